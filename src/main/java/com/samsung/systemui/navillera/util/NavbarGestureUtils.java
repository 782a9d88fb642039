/*
 * Holds process-wide gesture settings as positions into fixed lookup tables and turns them into
 * ratios, an indicator width and stored inset scales. Setters accept a position and fall back to a
 * default when it is outside the table, so the ratio getters can index without checks.
 * getIndicatorWidth and getInsetScale take their position from the caller unchecked. All state is
 * static, so every caller sees the last value set.
 */
package com.samsung.systemui.navillera.util;

import android.content.Context;
import android.provider.Settings;

import com.samsung.systemui.navillera.R;

public class NavbarGestureUtils {
    private static boolean sApplyCustomizeHandle = false;
    /**
     * Pixel inset cached from resources; 0 means it has not been loaded yet.
     */
    private static int sInset = 0;
    private static int sRatioPos = 0;
    private static int sSamsungRatioPos = 0;
    /**
     * Defaults to 3, so gesTransparency returns 0.45 until a position is set.
     */
    private static int sTransparencyPos = 3;

    // Scale based on 0.5 to 2.0
    private static float[] sInsetScale = {0.5f, 0.75f, 1.0f, 1.33f, 1.66f, 2.0f};

    /**
     * Nine entries; setRatioPos falls back to index 4 (0.26).
     */
    private static float[] sGestureRatio = {0.1f, 0.14f, 0.18f, 0.22f, 0.26f, 0.3f, 0.34f, 0.38f, 0.42f};
    /**
     * The phone and tablet tables both have nine entries, so a position checked against the phone
     * table is valid for either.
     */
    private static float[] sSamsungGesturePhoneRatio = {0.0444f, 0.0666f, 0.0889f, 0.1110f, 0.1333f, 0.1555f, 0.1778f,
            0.1999f, 0.2222f};
    private static float[] sSamsungGestureTabletRatio = {0.0319f, 0.0488f, 0.0570f, 0.0653f, 0.0825f, 0.0994f, 0.1163f,
            0.1331f, 0.15f};
    private static float[] sTransparencyRatio = {0.15f, 0.25f, 0.35f, 0.45f, 0.55f, 0.65f, 0.75f, 0.85f};

    public static float gesTransparency() {
        return sTransparencyRatio[sTransparencyPos];
    }

    public static float getGestureRatio() {
        return sGestureRatio[sRatioPos];
    }

    /**
     * insetScalePos must be 0–5. For example, an inset of 24 px at position 3 gives 24 × 1.33 =
     * 31.92, truncated to 31.
     */
    public static int getIndicatorWidth(Context context, int insetScalePos) {
        // If the resource yields 0, the read repeats on every call.
        if (sInset == 0) {
            // init inset value from resource
            sInset = DimensionUtilsKt.getDimensionPixelSizeWithDefault(
                    context.getResources(), R.dimen.config_backGestureInset, 24.0f);
        }

        return (int) (sInset * sInsetScale[insetScalePos]);
    }

    public static float getInsetScale(Context context, int insetScalePos) {
        return sInsetScale[insetScalePos];
    }

    public static float getSamsungGestureRatio(boolean isTablet) {
        return isTablet ? sSamsungGestureTabletRatio[sSamsungRatioPos] : sSamsungGesturePhoneRatio[sSamsungRatioPos];
    }

    public static boolean isApplyCustomizeHandle() {
        return sApplyCustomizeHandle;
    }

    public static void setApplyCustomizeHandle(boolean applyCustomizeHandle) {
        sApplyCustomizeHandle = applyCustomizeHandle;
    }

    public static void setLeftInsetScale(Context context, int insetScalePos) {
        // Stores the scale value, not the position, under a Secure settings key.
        Settings.Secure.putFloat(context.getContentResolver(), "back_gesture_inset_scale_left", getInsetScale(context, insetScalePos));
    }

    public static void setRatioPos(int pos) {
        if (pos < 0 || pos >= sGestureRatio.length) {
            sRatioPos = 4;
        } else {
            sRatioPos = pos;
        }
    }

    public static void setRightInsetScale(Context context, int insetScalePos) {
        Settings.Secure.putFloat(context.getContentResolver(), "back_gesture_inset_scale_right", getInsetScale(context, insetScalePos));
    }

    public static void setSamusngRatioPos(int pos) {
        if (pos < 0 || pos >= sSamsungGesturePhoneRatio.length) {
            // An out-of-range position picks the last entry, 0.2222 on phones and 0.15 on tablets.
            sSamsungRatioPos = 8;
        } else {
            sSamsungRatioPos = pos;
        }
    }

    public static void setTransparencyPos(int pos) {
        if (pos < 0 || pos >= sTransparencyRatio.length) {
            // Out-of-range positions restore the default of 3.
            sTransparencyPos = 3;
        } else {
            sTransparencyPos = pos;
        }
    }
}
