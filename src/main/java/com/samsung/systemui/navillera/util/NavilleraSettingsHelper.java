/*
 * Reads and writes navigation bar, gesture and theme values in the system settings store through
 * the Context's ContentResolver, using the System, Global or Secure table per key. getInstance
 * builds one shared instance from the first Context it receives, and later calls ignore their
 * argument. Each getter passes a fallback that applies when the key is unset.
 */
package com.samsung.systemui.navillera.util;

import android.content.Context;
import android.provider.Settings;

public class NavilleraSettingsHelper {
    public static final int NAVILLERA_THEME_DEFAULT_DISABLED = 0;
    public static final int NAVILLERA_THEME_DEFAULT_ENABLED = 1;
    public static final int NAVILLERA_THEME_DEFAULT_UNCHANGEABLE = -1;
    private static NavilleraSettingsHelper sInstance;
    private Context mContext;

    public NavilleraSettingsHelper(Context context) {
        mContext = context;
    }

    public static NavilleraSettingsHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NavilleraSettingsHelper(context);
        }
        return sInstance;
    }

    public boolean isDarkMode() {
        // An unset value reads as 0, so dark mode is reported off; any nonzero value means on.
        int state = Settings.System.getInt(mContext.getContentResolver(), "display_night_theme", 0);
        return state != 0;
    }

    public int getBackGestureSensitivity() {
        return Settings.Global.getInt(mContext.getContentResolver(), "navigation_bar_back_gesture_sensitivity", 1);
    }

    public boolean isLayoutOrderDefault() {
        // DeviceTypeUtil decides which table holds the key order; in either one, 0 or an unset
        // value means the default order.
        if (DeviceTypeUtil.isNavigationBarKeyOrderInSecureDB()) {
            return Settings.Secure.getInt(mContext.getContentResolver(), "navigationbar_key_order", 0) == 0;
        }
        return Settings.Global.getInt(mContext.getContentResolver(), "navigationbar_key_order", 0) == 0;
    }

    public boolean isGestureMode() {
        // Only exactly 1 counts as gesture mode, unlike isTaskbarEnabled, where any nonzero value
        // is true.
        return Settings.Global.getInt(mContext.getContentResolver(), "navigation_bar_gesture_while_hidden", 0) == 1;
    }

    public boolean isGestureHintsEnabled() {
        // Unset defaults to 1, so hints are reported on until they are turned off.
        return Settings.Global.getInt(mContext.getContentResolver(), "navigation_bar_gesture_hint", 1) == 1;
    }

    public int getDetailedGestureType() {
        return Settings.Global.getInt(mContext.getContentResolver(), "navigation_bar_gesture_detail_type", 1);
    }

    public boolean isTaskbarEnabled() {
        return Settings.Global.getInt(mContext.getContentResolver(), "sem_task_bar_available", 0) != 0;
    }

    public String getCurrentThemePackage() {
        // getString returns null when the key has never been set.
        return Settings.System.getString(mContext.getContentResolver(), "current_sec_active_themepackage");
    }

    public boolean isThemeDefault() {
        return Settings.Global.getInt(mContext.getContentResolver(), "navigationbar_use_theme_default", 0) == 1;
    }

    public void setThemeDefault(boolean enabled) {
        Settings.Global.putInt(mContext.getContentResolver(), "navigationbar_use_theme_default", enabled ? 1 : 0);
    }

    public boolean isThemeDefaultChangable() {
        String themePackageName = getCurrentThemePackage();
        // Changeable only when a theme package name is set; null or empty means no.
        return themePackageName != null && !themePackageName.isEmpty();
    }

    public void setLeftSensitivityScale(float scale) {
        Settings.Secure.putFloat(mContext.getContentResolver(), "back_gesture_inset_scale_left", scale);
    }

    public void setRightSensitivityScale(float scale) {
        Settings.Secure.putFloat(mContext.getContentResolver(), "back_gesture_inset_scale_right", scale);
    }
}
