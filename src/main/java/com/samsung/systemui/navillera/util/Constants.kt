/*
 * Holds setting key names grouped under Global, Secure and System, matching the
 * android.provider.Settings tables they are read from. NAVIGATIONBAR_KEY_ORDER appears in both
 * Global and Secure with the same key string, so callers choose the table by which object they
 * use.
 */
package com.samsung.systemui.navillera.util

object Constants {

    const val DIAGMON_SERVICE_ID = "YOUR_DIAGMON_SERVICE_ID"

    object Global {
        const val NAVIGATION_BAR_BACK_GESTURE_SENSITIVITY =
            "navigation_bar_back_gesture_sensitivity"
        const val SEM_TASK_BAR_AVAILABLE = "sem_task_bar_available"
        const val NAVIGATION_BAR_GESTURE_HINT = "navigation_bar_gesture_hint"
        const val NAVIGATION_BAR_GESTURE_DETAIL_TYPE = "navigation_bar_gesture_detail_type"
        const val DEVICE_PROVISIONED = "device_provisioned"
        const val NAVIGATIONBAR_KEY_ORDER = "navigationbar_key_order"
        const val NAVIGATIONBAR_USE_THEME_DEFAULT = "navigationbar_use_theme_default"
        const val NAVIGATIONBAR_KEY_POSITION = "navigationbar_key_position"
        const val NAVIGATION_BAR_GESTURE_WHILE_HIDDEN = "navigation_bar_gesture_while_hidden"
    }

    object Secure {
        const val NAVIGATIONBAR_KEY_ORDER = "navigationbar_key_order"
        const val USER_SETUP_COMPLETE = "user_setup_complete"
    }

    object System {
        const val DISPLAY_NIGHT_THEME = "display_night_theme"
        const val CURRENT_SEC_ACTIVE_THEMEPACKAGE = "current_sec_active_themepackage"
    }
}
