/*
 * Asks for the storage permissions the settings screen needs and forwards to MainSettingActivity
 * in a cleared task once they are all granted. When a request comes back denied, it either closes
 * or shows an alert that lists the affected permission groups and offers Cancel or the app's
 * system settings page. The alert's buttons and dismiss event reach private methods through static
 * bridges called by PermissionDialogClickListener and DialogDismissListener.
 */
package com.samsung.systemui.navillera.presentation.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarStorageUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionActivity extends AppCompatActivity {
    private static final String TAG = "PermissionActivity";

    private LogWrapper mLogWrapper;
    private AlertDialog mDialog;
    /**
     * Set when the custom alert is shown and cleared only by the dismiss callback, so at most one
     * alert is created at a time.
     */
    private boolean mCustomPermissionDialogShowing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLogWrapper = new LogWrapper();
        setContentView(R.layout.activity_permission);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the extra is true, the screen stays open even if every permission is already
        // granted, instead of forwarding to the main screen.
        boolean isFromAboutPage = getIntent()
                .getBooleanExtra("isFromAboutPage", false);
        if (checkPermission() && !isFromAboutPage) {
            Intent intent = new Intent(this, MainSettingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The View argument is unused, and the result handler does not check request code 0.
     */
    public void requestPermission(View view) {
        requestPermissions(NavbarStorageUtils.PERMISSIONS, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {

        // Empty result arrays, which the platform delivers when a request is interrupted, are
        // ignored with no dialog and no forwarding.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }

        mLogWrapper.d(TAG, "onRequestPermissionsResult()");
        mLogWrapper.d(TAG, " - permissions = " + Arrays.toString(permissions));
        mLogWrapper.d(TAG, " - grantResults = " + Arrays.toString(grantResults));
        boolean flag = true;

        // The loop is bounded by both array lengths, so arrays of different sizes cannot overrun.
        for (int idx = 0; idx < permissions.length && idx < grantResults.length; idx++) {
            if (grantResults[idx] != PackageManager.PERMISSION_GRANTED) {
                // A denial for which a rationale should be shown closes the activity at once. A
                // denial without one, as after a permanent refusal, only marks the request as
                // failed so the settings dialog is offered.
                if (shouldShowRequestPermissionRationale(permissions[idx])) {
                    finish();
                    return;
                }
                flag = false;
            }
        }

        if (flag) {
            Intent intent = new Intent(this, MainSettingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // A new alert is built only when none exists or the last one is no longer showing.
            if (mDialog == null || !mDialog.isShowing()) {

                ArrayList<String> permissionGroup = new ArrayList<>();
                // Group names are de-duplicated. For example, if both READ and
                // WRITE_EXTERNAL_STORAGE are in the request, the message gets a single "photos and
                // videos" line. Permissions without a group mapping are left out.
                for (String permission : permissions) {
                    String group = getPermissionGroupName(permission);
                    if (group != null && !permissionGroup.contains(group)) {
                        permissionGroup.add(group);
                    }
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(PermissionActivity.this);
                StringBuilder message = new StringBuilder(
                        getString(R.string.request_permission_message)).append('\n');
                for (String group : permissionGroup) {
                    message.append("\n\t- ").append(group);
                }
                builder.setMessage(message.toString())
                        .setNegativeButton(
                                R.string.dialog_cancel,
                                new PermissionDialogClickListener(this, 0))
                        .setPositiveButton(
                                R.string.settings,
                                new PermissionDialogClickListener(this, 1));
                builder.setCancelable(false);
                builder.setOnDismissListener(new DialogDismissListener(0, this));
                // This second guard uses the flag cleared on dismiss, so a dialog that is still
                // being torn down does not lead to a duplicate.
                if (!mCustomPermissionDialogShowing) {
                    mDialog = builder.create();
                    mDialog.show();
                    mCustomPermissionDialogShowing = true;
                }
            }
        }
    }

    private boolean checkPermission() {
        for (String permission : NavbarStorageUtils.PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                mLogWrapper.d(TAG, "PERMISSION_DENIED : " + permission);
                return false;
            }
        }

        return true;
    }

    /**
     * The three storage and media-image permissions share one display string; any other permission
     * maps to null.
     */
    private String getPermissionGroupName(String permission) {
        switch (permission) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_MEDIA_IMAGES:
                return getString(R.string.navstar_permission_photos_and_videos);
        }
        return null;
    }

    private void cancelPermissionRequest(DialogInterface dialog, int id) {
        finish();
    }

    /**
     * Opens this package's system app-details page, where the user can grant permissions by hand,
     * then closes this screen.
     */
    private void openAppSettings(DialogInterface dialog, int id) {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName())));
        finish();
    }

    /**
     * Reached through DialogDismissListener with index 0, so a later denial can show the alert
     * again.
     */
    private void resetDialogShowing(DialogInterface dialog) {
        mCustomPermissionDialogShowing = false;
    }

    /**
     * Static bridges used by PermissionDialogClickListener: index 0 is Cancel and any other index
     * opens Settings.
     */
    public static void handleCancelClick(PermissionActivity activity, DialogInterface dialog, int id) {
        activity.cancelPermissionRequest(dialog, id);
    }

    public static void handleSettingsClick(PermissionActivity activity, DialogInterface dialog, int id) {
        activity.openAppSettings(dialog, id);
    }

    public static void onDialogDismissed(PermissionActivity activity, DialogInterface dialog) {
        activity.resetDialogShowing(dialog);
    }
}
