package com.samsung.systemui.navillera.util;

import android.util.Log;

/**
 * Every tag gets the "NavStar." prefix, so filter logcat by that prefix.
 */
public class LogWrapper {
    private static final String MAIN_TAG = "NavStar.";

    public void d(String tag, String msg) {
        Log.d("NavStar." + tag, msg);
    }

    public void v(String tag, String msg) {
        Log.v("NavStar." + tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e("NavStar." + tag, msg);
    }

    public void w(String tag, String msg) {
        Log.w("NavStar." + tag, msg);
    }
}
