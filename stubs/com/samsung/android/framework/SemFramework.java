package com.samsung.android.framework;

import android.content.res.Configuration;
import android.view.WindowManager;

/**
 * Stand-in for the device framework's Samsung members on Android classes (Build.VERSION,
 * Configuration, WindowManager.LayoutParams), which the AOSP SDK lacks. Values come from Java
 * system properties named after the member; unset gives 0.
 */
public final class SemFramework {
    private SemFramework() {
    }

    /** Build.VERSION.SEM_PLATFORM_INT. */
    public static int platformInt() {
        return Integer.getInteger("SEM_PLATFORM_INT", 0);
    }

    /** Configuration.semDisplayDeviceType of the given configuration. */
    public static int displayDeviceType(Configuration config) {
        // The configuration is ignored here, so every configuration gives the same value, unlike
        // the framework, where each Configuration has its own.
        return Integer.getInteger("semDisplayDeviceType", 0);
    }

    /** WindowManager.LayoutParams.semAddExtensionFlags: AOSP windows have no such flags to add. */
    public static void addExtensionFlags(WindowManager.LayoutParams params, int flags) {
    }
}
