/*
 * Holds broadcast action strings as compile-time constants in one object, so every user refers to
 * the same values. Most share the android.intent.action.ACTION_NAVILLERA_ prefix and name a
 * setting or state change, while the last four form request and response pairs for backup and
 * restore under a separate com.samsung.android.intent.action prefix.
 */
package com.samsung.systemui.navillera.actions

object NavStarAction {
    /**
     * Because these are const val, their values are inlined wherever they are used, so editing a
     * string here only takes effect in code that is recompiled against it.
     */
    const val ACTION_NAVILLERA_INITIALIZED = "android.intent.action.ACTION_NAVILLERA_INITIALIZED"
    const val ACTION_NAVILLERA_RESTORE_PREFERENCES = "android.intent.action.ACTION_NAVILLERA_RESTORE_PREFERENCES"

    const val ACTION_NAVILLERA_UPDATE_GESTURE_HANDLE = "android.intent.action.ACTION_NAVILLERA_UPDATE_GESTURE_HANDLE"
    const val ACTION_NAVILLERA_CUSTOM_GESTURE_HANDLE_ENABLED = "android.intent.action.ACTION_NAVILLERA_CUSTOM_GESTURE_HANDLE_ENABLED"

    const val ACTION_NAVILLERA_THEME_CHANGED = "android.intent.action.ACTION_NAVILLERA_THEME_CHANGED"
    const val ACTION_NAVILLERA_GESTURE_HINT_STATUS_CHANGED = "android.intent.action.ACTION_NAVILLERA_GESTURE_HINT_STATUS_CHANGED"
    const val ACTION_NAVILLERA_BACK_GESTURE_SENSITIVITY_CHANGED = "android.intent.action.ACTION_NAVILLERA_BACK_GESTURE_SENSITIVITY_CHANGED"
    const val ACTION_NAVILLERA_BACK_GESTURE_ICON_CHANGED = "android.intent.action.ACTION_NAVILLERA_BACK_GESTURE_ICON_CHANGED"
    const val ACTION_NAVILLERA_BACK_GESTURE_IN_FULLSCREEN_ENABLED = "android.intent.action.ACTION_NAVILLERA_BACK_GESTURE_IN_FULLSCREEN_ENABLED"
    const val ACTION_NAVILLERA_GESTURE_ENABLED = "android.intent.action.ACTION_NAVILLERA_GESTURE_ENABLED"
    const val ACTION_NAVILLERA_PRESET_CHANGED = "android.intent.action.ACTION_NAVILLERA_PRESET_CHANGED"
    const val ACTION_NAVILLERA_BUTTON_ENABLED = "android.intent.action.ACTION_NAVILLERA_BUTTON_ENABLED"
    const val ACTION_NAVILLERA_BUTTON_THEME_DEFAULT_CHANGED = "android.intent.action.ACTION_NAVILLERA_BUTTON_THEME_DEFAULT_CHANGED"
    const val ACTION_NAVILLERA_UPDATE_HANDLE_COLOR = "android.intent.action.ACTION_NAVILLERA_UPDATE_HANDLE_COLOR"
    const val ACTION_NAVILLERA_UPDATE_INDICATOR_COLOR = "android.intent.action.ACTION_NAVILLERA_UPDATE_INDICATOR_COLOR"
    const val ACTION_NAVILLERA_FORCE_IMMERSIVE_STATE_CHANGED = "android.intent.action.ACTION_NAVILLERA_FORCE_IMMERSIVE_STATE_CHANGED"
    const val ACTION_NAVILLERA_FORCE_IMMERSIVE_ON_HOMESCREEN_CHANGED = "android.intent.action.ACTION_NAVILLERA_FORCE_IMMERSIVE_ON_HOMESCREEN_CHANGED"
    const val ACTION_NAVILLERA_PIN_BUTTON_ENABLED_CHANGED = "android.intent.action.ACTION_NAVILLERA_PIN_BUTTON_ENABLED_CHANGED"
    const val ACTION_NAVILLERA_NAVBAR_CUSTOM_HEIGHT_CHANGED = "android.intent.action.ACTION_NAVILLERA_NAVBAR_CUSTOM_HEIGHT_CHANGED"

    const val ACTION_NAVILLERA_TRANSPARENT_HINT_ENABLED = "android.intent.action.ACTION_NAVILLERA_TRANSPARENT_HINT_ENABLED"
    const val ACTION_NAVILLERA_NIGHT_MODE_CHANGED = "android.intent.action.ACTION_NAVILLERA_NIGHT_MODE_CHANGED"

    /**
     * The string values here end in _NAVSTAR and do not contain the NAVILLERA text of the constant
     * names, so searching for the names will not find the raw strings in received intents or logs.
     */
    const val ACTION_NAVILLERA_REQUEST_BACKUP = "com.samsung.android.intent.action.REQUEST_BACKUP_NAVSTAR"
    const val ACTION_NAVILLERA_RESPONSE_BACKUP = "com.samsung.android.intent.action.RESPONSE_BACKUP_NAVSTAR"
    /**
     * Each REQUEST action has a RESPONSE action with the same suffix beside it, one pair for
     * backup and one for restore.
     */
    const val ACTION_NAVILLERA_REQUEST_RESTORE = "com.samsung.android.intent.action.REQUEST_RESTORE_NAVSTAR"
    const val ACTION_NAVILLERA_RESPONSE_RESTORE = "com.samsung.android.intent.action.RESPONSE_RESTORE_NAVSTAR"
}
