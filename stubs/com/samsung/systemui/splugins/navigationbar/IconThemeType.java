// Stand-in for the SystemUI plug-in API: kinds of icon theme.
package com.samsung.systemui.splugins.navigationbar;

public enum IconThemeType {
    TYPE_DEFAULT
}
