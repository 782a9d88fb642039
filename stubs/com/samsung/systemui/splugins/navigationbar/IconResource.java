// Stand-in for the SystemUI plug-in API: one icon of a theme, for light and dark bars.
package com.samsung.systemui.splugins.navigationbar;

import android.graphics.drawable.Drawable;

public class IconResource {
    public IconType mIconType;
    public Drawable mLightDrawable;
    public Drawable mDarkDrawable;
    public boolean mTint;

    public IconResource(IconType type, Drawable light, Drawable dark, boolean tint) {
        mIconType = type;
        mLightDrawable = light;
        mDarkDrawable = dark;
        mTint = tint;
    }

    /** Older API form; the extra flag is always false from the plug-in and is not kept. */
    public IconResource(IconType type, Drawable light, Drawable dark, boolean tint, boolean flag) {
        this(type, light, dark, tint);
    }
}
