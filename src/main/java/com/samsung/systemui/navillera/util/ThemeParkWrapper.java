/*
 * Checks whether PACKAGE_NAME_THEMEPARK is installed with a version code of at least
 * VERSION_CODE_TO_SUPPORT_CHOOSER. When needed, it shows a dialog whose OK button opens that
 * package's product page through getInstallPageIntent. The cancel button and back dismiss the
 * dialog without further action.
 */
package com.samsung.systemui.navillera.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.systemui.navillera.R;

public class ThemeParkWrapper {
    public static final String PACKAGE_NAME_THEMEPARK = "com.samsung.android.themedesigner";
    public static final String ACTION_CHOOSE_STICKER = "com.samsung.android.themedesigner.choose_sticker";
    public static final String EXTRA_PICKER_VERSION ="picker_version";
    public static final String EXTRA_STICKER_TYPE ="sticker_type";
    public static final String STICKER_TYPE_B2 ="TypeB2";
    public static final int VERSION_CODE_TO_SUPPORT_CHOOSER = 100912000;

    private static void onCancel(DialogInterface dialogInterface) {
    }

    public static void onNegativeClick(DialogInterface dialog, int which) {
    }

    public static void onPositiveClick(AppCompatActivity activity, DialogInterface dialog, int which) {
        activity.startActivity(getInstallPageIntent());
    }

    public static Intent getInstallPageIntent() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("samsungapps://ProductDetail/"+ PACKAGE_NAME_THEMEPARK));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        return intent;
    }

    /**
     * Returns 0 when the package is not installed, so a missing package fails any minimum-version
     * comparison against a positive threshold.
     */
    public static int getPackageVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);

            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return versionCode;
        }
        return versionCode;
    }

    /**
     * The threshold is inclusive: a version code of 100912000 is supported, 100911999 is not.
     */
    public static boolean isChooserSupported(Context context){
        if(!isRequiredAppInstalled(new String[]{ThemeParkWrapper.PACKAGE_NAME_THEMEPARK}, context)
                || ThemeParkWrapper.VERSION_CODE_TO_SUPPORT_CHOOSER > getPackageVersionCode(context, ThemeParkWrapper.PACKAGE_NAME_THEMEPARK))
            return false;

        return true;
    }

    private static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True only when every listed package is installed; the loop stops at the first missing one,
     * and an empty array returns true.
     */
    public static boolean isRequiredAppInstalled(String [] packageNameList, Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean result = true;

        for (String packageName : packageNameList) {
            if (!isPackageInstalled(packageName, packageManager)) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * The positive button starts the install-page intent from the given activity; the negative and
     * cancel listeners do nothing, leaving the dialog's default dismissal.
     */
    public static void showInstallDialog(AppCompatActivity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.button_setting_requires_themepark)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onPositiveClick(activity, dialog, which))
                .setNegativeButton(android.R.string.cancel, ThemeParkWrapper::onNegativeClick)
                .setOnCancelListener(ThemeParkWrapper::onCancel);

        builder.create().show();
    }


}
