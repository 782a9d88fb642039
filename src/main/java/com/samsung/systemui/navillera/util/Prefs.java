/*
 * Thin static layer over one SharedPreferences file, used by PreferenceWrapper to read and write
 * string, int and boolean values. Each call looks up the file by name through the given Context.
 * Reads return the caller's default when the key is absent; writes open an editor, set one key and
 * commit it synchronously. The Key annotation lists the allowed key names so lint can flag calls
 * that pass any other string.
 */
package com.samsung.systemui.navillera.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Turns off lint's CommitPrefEdits check for the chained edit() calls below.
 */
@SuppressLint("CommitPrefEdits")
public final class Prefs {

    /**
     * Every get and put goes through this one file name, so values saved under a different name
     * would not be visible here.
     */
    private static final String PREFS_NAVILLERA = "navillera_prefs";

    /**
     * Context.getSharedPreferences returns the same instance for the same name within a process,
     * so calling this on every access does not make copies. MODE_MULTI_PROCESS asks the platform
     * to reload the file when another process has changed it.
     */
    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFS_NAVILLERA, Context.MODE_MULTI_PROCESS);
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException. In
     * PreferenceWrapper each key is read and written with exactly one type.
     */
    public static String getString(Context context, @Key String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }

    /**
     * commit() writes to disk before returning, and its boolean result is not passed back to the
     * caller. A null value removes the key, so the next getString returns its default.
     */
    public static void putString(Context context, @Key String key, String value) {
        get(context).edit().putString(key, value).commit();
    }

    public static int getInt(Context context, @Key String key, int defaultValue) {
        return get(context).getInt(key, defaultValue);
    }

    /**
     * Each call opens its own editor and commits, so writing several keys costs one synchronous
     * disk write per key.
     */
    public static void putInt(Context context, @Key String key, int value) {
        get(context).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context context, @Key String key, boolean defaultValue) {
        return get(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, @Key String key, boolean value) {
        get(context).edit().putBoolean(key, value).commit();
    }

    /**
     * SOURCE retention means the annotation is used only by compile-time and lint checks; at
     * runtime, key parameters are plain strings.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            // A Key constant missing from this list would make lint report its use as an argument
            // to a @Key parameter.
            Key.NAVILLERA_DEVICE_TYPE,
            Key.NAVILLERA_ENABLED,
            Key.NAVILLERA_GESTURE_ENABLED,
            Key.NAVILLERA_INITIALIZED,
            Key.KEYS_NAVILLERA_FORCE_IMMERSIVE_LAUNCH_COUNT,
            Key.APPLIED_PRESET_DATA_KEY,
            Key.PRESET_DATA_LIST_KEY,
            Key.GTS_PRESET_DATA_KEY,
            Key.LAYOUT_SETTING_KEY_ORDER,
            Key.OPENTHEME_DEACTIVATE_THEME_PACKAGE,
            Key.FORCE_IMMERSIVE_ON_HOMESCREEN,
            Key.FORCE_IMMERSIVE_ACTIVATED,
            Key.MIGRATE_PATCHES,
            Key.NAVBAR_CUSTOM_HEIGHT,
            Key.NAVBAR_SIMPLIFIED_GESTURE,
            Key.RIGHT_INSET_SCALE,
            Key.LEFT_INSET_SCALE,
            Key.APPLY_THEME_DEFAULT,
            Key.TASKBAR_ENABLED,
            Key.SHOW_PIN_BUTTON_ENABLE,
            Key.GESTURE_ENABLE_SWIPE_FROM_BOTTOM,
            Key.SUPPORT_SEARCLE,
            Key.NAVBAR_MIGRATED,
            Key.TRANSPARENT_HINT_ENABLED,
            Key.BACK_GESTURE_ICON_RESOURCE,
            Key.CUSTOMIZE_GESTURE_HANDLE_ENABLED,
            Key.GESTURE_HANDLE_COLOR,
            Key.GESTURE_HANDLE_TRANSPARENCY,
            Key.GESTURE_HANDLE_WIDTH,
            Key.BACK_GESTURE_IN_FULLSCREEN,
            Key.COLOR_SETTING_RECENT_COLOR_LIST,
            Key.GESTURE_HANDLE_RECENT_COLOR_LIST,
            Key.GESTURE_INDICATOR_ARROW_COLOR,
            Key.GESTURE_INDICATOR_BACKGROUND_COLOR
    })
    public @interface Key {
        // These values are the literal names stored in the file. Changing a value strands data
        // already saved under the old name, while renaming only the Java constant has no effect on
        // stored data.
        String NAVILLERA_DEVICE_TYPE = "NavilleraDeviceType";
        String NAVILLERA_ENABLED = "NavilleraEnabled";
        String NAVILLERA_INITIALIZED = "NavilleraInitialized";
        String NAVILLERA_GESTURE_ENABLED = "NavilleraGestureEnabled";
        String KEYS_NAVILLERA_FORCE_IMMERSIVE_LAUNCH_COUNT = "NavilleraForceImmersiveLaunchCount";
        // Lookups are case-sensitive and the names mix capitalisation styles, so each string must
        // be kept exactly as written.
        String APPLIED_PRESET_DATA_KEY = "presetDataKey";
        String PRESET_DATA_LIST_KEY = "presetDataListKey";
        String GTS_PRESET_DATA_KEY = "gtsPresetDataKey";
        String LAYOUT_SETTING_KEY_ORDER = "layoutSettingKeyOrder";
        String OPENTHEME_DEACTIVATE_THEME_PACKAGE = "openThemeDeactivateThemepackage";
        String FORCE_IMMERSIVE_ON_HOMESCREEN = "ForceImmersiveOnHomeScreen";
        String FORCE_IMMERSIVE_ACTIVATED = "forceImmersiveActivated";
        String MIGRATE_PATCHES = "MigratePatches";
        String NAVBAR_CUSTOM_HEIGHT = "NavBarCustomHeight";
        String NAVBAR_SIMPLIFIED_GESTURE = "SimplifiedGesture";
        String RIGHT_INSET_SCALE = "RightInsetScale";
        String LEFT_INSET_SCALE = "LeftInsetScale";
        String APPLY_THEME_DEFAULT = "ApplyThemeDefault";
        String TASKBAR_ENABLED = "TaskbarEnabled";
        String SHOW_PIN_BUTTON_ENABLE = "showPinButtonEnabled";
        String GESTURE_ENABLE_SWIPE_FROM_BOTTOM = "EnableSwipeFromBottom";
        String SUPPORT_SEARCLE = "SupportSearcle";
        String NAVBAR_MIGRATED = "NavBarMigrated";
        String TRANSPARENT_HINT_ENABLED = "TransparentHintEnabled";
        String BACK_GESTURE_ICON_RESOURCE = "BackGestureIconResource";
        String CUSTOMIZE_GESTURE_HANDLE_ENABLED = "CustomizeGestureHandleEnabled";
        String GESTURE_HANDLE_COLOR = "GestureHandleColor";
        String GESTURE_INDICATOR_BACKGROUND_COLOR = "IndicatorBackgroundColor";
        String GESTURE_INDICATOR_ARROW_COLOR = "IndicatorArrowColor";
        String GESTURE_HANDLE_TRANSPARENCY = "GestureHandleTransparency";
        String GESTURE_HANDLE_WIDTH = "GestureHandleWidth";
        String BACK_GESTURE_IN_FULLSCREEN = "BackGestureInFullScreen";
        String COLOR_SETTING_RECENT_COLOR_LIST = "colorSettingRecentColorList";
        String GESTURE_HANDLE_RECENT_COLOR_LIST = "GestureHandleRecentColorList";
    }
}
