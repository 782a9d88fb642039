/*
 * Picks derived colors for a navigation bar from a user-chosen color and pushes changes into the
 * running bar by reflection. getLoggingBgColorIndex sorts a color into one of four brightness
 * classes from its HSV values. hasHighBound turns that class into a light/dark decision, which
 * getAdaptiveColor uses to darken or lighten a color, while isLightNavigationBar applies its own
 * HSV test to choose the icon tint. The two reflection methods walk private fields of the given
 * bar object and call a method on the object they reach; any failure along that chain is printed
 * and otherwise ignored.
 */
package com.samsung.systemui.navillera.util;

import android.content.Context;
import android.graphics.Color;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.splugins.navigationbar.ExtendableBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NavbarColorUtils {
    /**
     * Class codes returned by getLoggingBgColorIndex, ordered from darkest (10) to brightest (13);
     * only 12 and 13 count as high in hasHighBound.
     */
    private static final int COLOR_HIGH_BOUND = 12;
    private static final int COLOR_LOW_BOUND = 10;
    private static final int COLOR_MID_BOUND = 11;
    private static final int COLOR_TOP_BOUND = 13;
    public static final boolean DEBUG_MODE = false;
    public static final int DEFAULT_CUSTOM_HANDLE_COLOR = -16777216;
    public static final int DEFAULT_INDICATOR_ARROW_COLOR = -11053225;
    public static final int DEFAULT_INDICATOR_BG_COLOR = -1447444;
    public static final int INVALID_BOUND = 99;

    /**
     * Applies the light navigation bar background resource as the color.
     */
    public void reflectToUpdateOpaqueColor(ExtendableBar extendableBar, Context context) {
        reflectToUpdateOpaqueColor(extendableBar, context, R.color.light_navigation_bar_background_light);
    }

    /**
     * Walks extendableBar.mNavigationBarView, then mBarTransitions declared on that view's
     * superclass (getDeclaredField does not search superclasses, hence getSuperclass), then calls
     * its public updateModeBackgroundColor(int, int) with mode 4 and the resolved color.
     */
    public void reflectToUpdateOpaqueColor(ExtendableBar extendableBar, Context context, int colorResId) {
        try {
            Field navigationBarViewField = extendableBar.getClass().getDeclaredField("mNavigationBarView");
            navigationBarViewField.setAccessible(true);
            Object navigationBarView = navigationBarViewField.get(extendableBar);
            Field barTransitionsField = navigationBarView.getClass().getSuperclass().getDeclaredField("mBarTransitions");
            barTransitionsField.setAccessible(true);
            Object barTransitions = barTransitionsField.get(navigationBarView);
            barTransitions.getClass().getMethod("updateModeBackgroundColor", new Class[]{Integer.TYPE, Integer.TYPE}).invoke(barTransitions, new Object[]{Integer.valueOf(4), Integer.valueOf(context.getResources().getColor(colorResId))});
        } catch (Exception e) {
            // A missing field, a null link or an access failure ends up here, so the color is
            // simply not applied.
            e.printStackTrace();
        }
    }

    /**
     * Returns a color shifted away from the input's brightness class, with full alpha. For
     * example, white 0xFFFFFFFF is class 13, so the shift is -76 and each channel becomes 179; a
     * dark color instead gets +76 per channel, clamped to 255.
     */
    public static int getAdaptiveColor(int customColor) {
        if (customColor == DEFAULT_CUSTOM_HANDLE_COLOR) {
            // The default handle color gets its own fixed result instead of the shift.
            return -986896;
        }

        int bound = hasHighBound(customColor) ? -1 : 1;

        // shift each channel by 30% of 255, darker for bright colors and lighter otherwise
        int shift = (int) (bound * 76.5);
        // The cast truncates toward zero, so the shift is exactly 76 or -76.
        int r = ((customColor >> 16) & 0xFF) + shift;
        int g = ((customColor >> 8) & 0xFF) + shift;
        int b = (customColor & 0xFF) + shift;

        // Clamps each channel to 0..255 so the shift cannot spill into a neighbouring channel when
        // the channels are packed.
        r = r >= 255 ? 255 : r;
        r = r < 0 ? 0 : r;
        g = g >= 255 ? 255 : g;
        g = g < 0 ? 0 : g;
        b = b >= 255 ? 255 : b;
        b = b < 0 ? 0 : b;

        // Subtraction binds tighter than OR, so 16777216 (2^24) is taken from b alone; because b
        // is 0..255, this leaves the top 8 bits set and b in the low byte, which gives an opaque
        // color.
        return (r << 16) | (g << 8) | b - 16777216;
    }

    /**
     * Returns a color resource id, not a color: the dark icon color for light bars and the light
     * one otherwise.
     */
    public static int getImageTint(int customColor) {
        return isLightNavigationBar(customColor) ? R.color.navbar_icon_color_dark : R.color.navbar_icon_color_light;
    }

    /**
     * Classifies by HSV, with hue 0–360 and saturation and value 0–1. The tests run in order:
     * near-white (saturation ≤ 0.2, value ≥ 0.95) is 13, near-black (value ≤ 0.05) is 10, and
     * other colors fall into a hue band whose own saturation and value limits decide 12 versus 11.
     * For example, pure yellow (hue 60, s 1, v 1) matches the first clause of the 50–145 band and
     * gives 12.
     */
    public static int getLoggingBgColorIndex(int customColor) {
        float[] hsv = new float[3];
        Color.colorToHSV(customColor, hsv);
        int loggingIndex = INVALID_BOUND;
        if (hsv[1] <= 0.20 && hsv[2] >= 0.95)
            loggingIndex = COLOR_TOP_BOUND;
        else if (hsv[2] <= 0.05)
            loggingIndex = COLOR_LOW_BOUND;
        else {
            // Hues at or below 30, or from 190 up, take the else branch; a hue of exactly 30 lands
            // there, not in the 30–50 band.
            if (!((hsv[0] <= 30) || (hsv[0] >= 190 && hsv[0] <= 360))) {
                if (hsv[0] >= 50 && hsv[0] <= 145) {
                    // In this band a value of 0.85–0.95 counts as high at any saturation, whereas
                    // the 30–50 and 145–190 band below also requires saturation ≤ 0.45.
                    if ((hsv[1] >= 0.2 && hsv[2] >= 0.95) || (hsv[2] >= 0.85 && hsv[2] <= 0.95) || (hsv[1] <= 0.2 && hsv[2] >= 0.7 && hsv[2] <= 0.85)) {
                        loggingIndex = COLOR_HIGH_BOUND;
                    } else {
                        loggingIndex = COLOR_MID_BOUND;
                    }
                } else if ((hsv[0] >= 30 && hsv[0] <= 50) || (hsv[0] >= 145 && hsv[0] <= 190)) {
                    if ((hsv[1] >= 0.2 && hsv[2] >= 0.95) || (hsv[1] <= 0.45 && hsv[2] >= 0.85 && hsv[2] <= 0.95) || (hsv[1] <= 0.15 && hsv[2] >= 0.7 && hsv[2] <= 0.85)) {
                        loggingIndex = COLOR_HIGH_BOUND;
                    } else {
                        loggingIndex = COLOR_MID_BOUND;
                    }
                }
            } else {
                // This band is the strictest: bright colors count as high only with saturation
                // between 0.2 and 0.45, and mid-bright ones need saturation ≤ 0.05.
                if ((hsv[1] >= 0.2 && hsv[1] <= 0.45 && hsv[2] >= 0.95) || (hsv[1] <= 0.45 && hsv[2] >= 0.85 && hsv[2] <= 0.95) || (hsv[1] <= 0.05 && hsv[2] >= 0.7 && hsv[2] <= 0.85)) {
                    loggingIndex = COLOR_HIGH_BOUND;
                } else {
                    loggingIndex = COLOR_MID_BOUND;
                }
            }
        }
        return loggingIndex;
    }

    /**
     * True for classes 13 and 12, which getAdaptiveColor answers by darkening.
     */
    public static boolean hasHighBound(int color) {
        int index = getLoggingBgColorIndex(color);
        if (index == COLOR_TOP_BOUND || index == COLOR_HIGH_BOUND)
            return true;
        return false;
    }

    /**
     * Light means saturation below 0.3 and value at least 0.88. Pure white passes, but pure yellow
     * (saturation 1) does not, even though getLoggingBgColorIndex rates yellow as high.
     */
    public static boolean isLightNavigationBar(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return (hsv[1] < 0.3f && hsv[2] >= 0.88f);
    }

    /**
     * Chooses the field to read from the bar's runtime class name, then follows that object's
     * superclass field mEdgeBackGestureHandler to its mEdgeBackPlugin and calls the plugin's
     * no-argument updateConfiguration. Because getDeclaredMethod is used, the method must be
     * declared on the plugin's own class. Failures are printed and swallowed.
     */
    public static void reflectToUpdateConfiguration(ExtendableBar extendableBar, Context context) {
        String extendableBarName = "taskbarDelegate";
        try {
            if (extendableBar.getClass().getTypeName().contains("SamsungPluginNavigationBar")) {
                extendableBarName = "navigationBarView";
            }
            Field navigationBarViewField = extendableBar.getClass().getDeclaredField(extendableBarName);
            navigationBarViewField.setAccessible(true);
            Object navigationBarView = navigationBarViewField.get(extendableBar);
            Field edgeBackGestureHandlerField = navigationBarView.getClass().getSuperclass().getDeclaredField("mEdgeBackGestureHandler");
            edgeBackGestureHandlerField.setAccessible(true);
            Object edgeBackGestureHandler = edgeBackGestureHandlerField.get(navigationBarView);
            Field edgeBackPluginField = edgeBackGestureHandler.getClass().getDeclaredField("mEdgeBackPlugin");
            edgeBackPluginField.setAccessible(true);
            Object edgeBackPlugin = edgeBackPluginField.get(edgeBackGestureHandler);
            Method method = edgeBackPlugin.getClass().getDeclaredMethod("updateConfiguration", new Class[0]);
            method.setAccessible(true);
            method.invoke(edgeBackPlugin, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
