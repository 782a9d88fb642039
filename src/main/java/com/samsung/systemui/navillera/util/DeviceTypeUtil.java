/*
 * Reads system properties by running the getprop command and combines them with platform version
 * checks to decide navigation features. getProperty returns the first line of output, trimmed, or
 * null when that line is empty or the command cannot start. getPropertyInt falls back to the
 * default for null or non-numeric values.
 */
package com.samsung.systemui.navillera.util;

import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.android.framework.SemFramework;

import java.io.IOException;
import java.util.Scanner;

public class DeviceTypeUtil {
    public static final String TAG = "DeviceTypeUtil";
    public static final String DEVICE_TYPE_TABLET = "tablet";
    public static final String DEVICE_TYPE_FOLD = "fold";
    public static final String DEVICE_TYPE_PHONE = "phone";

    public static String getProperty(String property) {
        Process process = null;
        Scanner scanner = null;
        String result = null;

        try {
            process = new ProcessBuilder("getprop", property).start();
            scanner = new Scanner(process.getInputStream());
            String line = scanner.nextLine().trim();

            if (!line.isEmpty()) {
                result = line;
            } else {
                result = null;
            }
        } catch (IOException e) {
            // getprop could not be started; report no value
        } finally {
            if (scanner != null) {
                scanner.close();
            }
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    public static int getPropertyInt(String key, int defaultValue) {
        String prop = getProperty(key);
        if (prop == null) {
            return defaultValue;
        }

        try {
            return Integer.parseInt(prop);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The early return applies only when the first API level is 34: there, a theme string
     * containing SupportLegacyGestureOptions with old gestures off gives false. Otherwise the
     * result needs a platformInt of at least 150100, plus either a first API level of 34 or more
     * or old gestures on. An unreadable level becomes -1, which leaves isOldGestureEnabled as the
     * only way to get true.
     */
    public static boolean isSimplifiedGesture(boolean isOldGestureEnabled) {
        int deviceVersion = getPropertyInt("ro.product.first_api_level", -1);

        if (deviceVersion == 34 && SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_FRAMEWORK_CONFIG_NAVIGATION_BAR_THEME").contains("SupportLegacyGestureOptions") && !isOldGestureEnabled) {
            return false;
        }

        if (SemFramework.platformInt() >= 150100) {
            return deviceVersion >= 34 || isOldGestureEnabled;
        }
        return false;
    }

    public static boolean isNavigationBarKeyOrderInSecureDB() {
        return SemFramework.platformInt() >= 170500;
    }

    public static boolean isMultiFoldFeatureSupported() {
        return SemFramework.platformInt() >= 170500;
    }
}
