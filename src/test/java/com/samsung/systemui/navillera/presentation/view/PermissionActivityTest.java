/*
 * Checks the permission screen that the main screen hands over to when the image permission is
 * missing. openAndRequest builds the main screen, follows its hand-over, clicks the request button
 * and consumes the system request. Each test then calls onRequestPermissionsResult directly to
 * simulate the user's answer. It checks whether the screen returns to the main screen, finishes
 * quietly, or shows a dialog that leads to the app's settings page.
 */
package com.samsung.systemui.navillera.presentation.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.samsung.systemui.navillera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    private static final String[] PERMISSION = {Manifest.permission.READ_MEDIA_IMAGES};
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** The main screen hands over to this screen; its button asks for the permission. */
    private PermissionActivity openAndRequest() {
        // Without the permission, the main screen starts the permission screen and finishes at
        // once.
        MainSettingActivity main = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        Intent handOver = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), handOver.getComponent().getClassName());
        assertTrue(main.isFinishing());

        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, handOver)
                .setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The request button is the last child of the content root.
        View button = root.getChildAt(root.getChildCount() - 1);
        assertTrue(button instanceof Button);
        button.performClick();
        assertArrayEquals(PERMISSION, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Consuming this launch means later reads see only what the permission screen itself
        // starts.
        shadowOf(activity).getNextStartedActivity(); // the system's permission request
        return activity;
    }

    @Test
    public void grantedReturnsToMainScreen() {
        PermissionActivity activity = openAndRequest();
        // The grant is set before the callback, so any permission check made while handling it
        // also sees the permission as granted.
        shadowOf(mApp).grantPermissions(PERMISSION);
        activity.onRequestPermissionsResult(0, PERMISSION, new int[] {PackageManager.PERMISSION_GRANTED});

        assertEquals(MainSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedWithRationaleFinishesWithoutDialog() {
        PermissionActivity activity = openAndRequest();
        // With a rationale available the screen simply finishes and shows no dialog.
        shadowOf(mApp.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSION[0], true);
        activity.onRequestPermissionsResult(0, PERMISSION, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void deniedShowsDialogWithCancelAndSettings() {
        PermissionActivity activity = openAndRequest();
        int[] denied = {PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(0, PERMISSION, denied);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message ends with a bullet line naming the photos and videos permission.
        assertTrue(shadowOf(dialog).getMessage().toString()
                .endsWith("- " + mApp.getString(R.string.navstar_permission_photos_and_videos)));
        assertFalse(activity.isFinishing());

        // A second denial while the dialog shows does not stack another one.
        activity.onRequestPermissionsResult(0, PERMISSION, denied);
        // The dialog returned is still the first one, so no second dialog was created.
        assertEquals(dialog, ShadowAlertDialog.getLatestDialog());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page opened is the details page for this package.
        assertEquals(Uri.parse("package:" + mApp.getPackageName()), settings.getData());
        assertTrue(activity.isFinishing());

        // A fresh run checks the negative button, which finishes the screen and starts nothing.
        activity = openAndRequest();
        activity.onRequestPermissionsResult(0, PERMISSION, denied);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
