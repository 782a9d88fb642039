package com.samsung.systemui.navillera.util;

import android.content.Context;

/**
 * Resolves resource names of this package to ids; 0 when no such resource exists.
 */
public class NavbarResourceIdentifier {
    public static int getDrawableResource(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getStringResource(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
