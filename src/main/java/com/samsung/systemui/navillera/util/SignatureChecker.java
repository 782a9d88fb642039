/*
 * Decides whether a named package shares at least one signing signature with this app by comparing
 * the two packages' signature arrays pair by pair.
 */
package com.samsung.systemui.navillera.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

public class SignatureChecker {
    public static boolean isSameSignatureCaller(Context context, String packageName) {
        boolean isSameSignature = false;

        // TextUtils.isEmpty also covers null, so a null or empty name returns false without a
        // package lookup.
        if(TextUtils.isEmpty(packageName)) {
            return isSameSignature;
        }

        Signature[] callerSignatures;
        Signature[] appSignatures;
        try {
            PackageManager packageManager = context.getPackageManager();

            PackageInfo callerPackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            PackageInfo appPackageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

            callerSignatures = callerPackageInfo.signatures;
            appSignatures = appPackageInfo.signatures;

            // Any equal pair sets the result to true; the break only leaves the inner loop, and
            // later comparisons never reset the flag.
            for (Signature appSignature : appSignatures) {
                for (Signature signature : callerSignatures) {
                    if (appSignature.equals(signature)) {
                        isSameSignature = true;
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If either package is not installed, the exception is printed and the result stays
            // false.
            e.printStackTrace();
        }

        return isSameSignature;
    }
}
