/*
 * Prefixes each tag with NavStar. before passing it to android.util.Log at debug, verbose, error
 * or warning level; for example, PackageRemoveReceiver logs under NavStar.PackageRemoveReceiver.
 */
package com.samsung.systemui.navillera.util;

import android.util.Log;

public class LogWrapper {
    private static final String MAIN_TAG = "NavStar.";

    public void d(String tag, String msg) {
        Log.d(MAIN_TAG + tag, msg);
    }

    public void v(String tag, String msg) {
        Log.v(MAIN_TAG + tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(MAIN_TAG + tag, msg);
    }

    public void w(String tag, String msg) {
        Log.w(MAIN_TAG + tag, msg);
    }
}
