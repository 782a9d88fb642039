// Stand-in for the SystemUI plug-in API: an icon theme of a given type.
package com.samsung.systemui.splugins.navigationbar;

public class IconTheme extends IconThemeBase {
    private final IconThemeType mType;

    public IconTheme(IconThemeType type) {
        mType = type;
    }
}
