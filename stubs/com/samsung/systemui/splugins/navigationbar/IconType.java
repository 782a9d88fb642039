// Stand-in for the SystemUI plug-in API: the navigation bar icons a theme can supply.
package com.samsung.systemui.splugins.navigationbar;

public enum IconType {
    TYPE_BACK,
    TYPE_BACK_LAND,
    TYPE_BACK_ALT,
    TYPE_BACK_ALT_LAND,
    TYPE_HOME,
    TYPE_RECENT,
    TYPE_IME,
    TYPE_SHOW_PIN,
    TYPE_HIDE_PIN,
    TYPE_A11Y,
    TYPE_GESTURE_HINT,
    TYPE_GESTURE_HINT_VI,
    TYPE_GESTURE_HANDLE_HINT,
    TYPE_SECONDARY_HOME_HANDLE
}
