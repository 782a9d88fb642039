/*
 * Supplies the navigation bar color. onSettingChanged stores a chosen color, the dark-mode and
 * gesture-mode flags arrive through their update methods, and getNavigationBarColor combines these
 * on every call.
 */
package com.samsung.systemui.navillera.provider;

import android.content.Context;
import android.graphics.Color;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.splugins.navigationbar.ColorSetting;

public class ColorProviderImpl implements ColorSetting {
    public static final String TAG = "ColorProviderImpl";
    private int mColor = Color.WHITE;
    private Context mContext;
    private LogWrapper mLogWrapper;
    private boolean mIsDarkMode;
    private boolean mIsGestureMode;

    public ColorProviderImpl(Context context, LogWrapper logWrapper) {
        mContext = context;
        mLogWrapper = logWrapper;
        mIsDarkMode = false;
    }

    @Override
    public void addColorCallback(Runnable runnable) {
    }

    @Override
    public int getNavigationBarColor() {
        // Dark mode takes priority over everything else. Otherwise, gesture mode, or a stored
        // color still equal to the white default, maps to the light background resource. For
        // example, after onSettingChanged(0xFF000000) with both flags off, the stored black is
        // returned unchanged.
        int color = mColor;
        if (mIsDarkMode) {
            // near-black (0xFF010102)
            color = -16711422;
        } else if (mIsGestureMode || color == Color.WHITE) {
            color = mContext.getResources().getColor(R.color.light_navigation_bar_background_light);
        }
        return color;
    }

    @Override
    public void onSettingChanged(int color) {
        mLogWrapper.d(TAG, "onSettingChanged - " + Integer.toHexString(color));
        mColor = color;
    }

    @Override
    public void setNavigationBarColor(int c) {
    }

    public void updateDarkModeStatus(boolean isDarkMode) {
        mIsDarkMode = isDarkMode;
    }

    public void updateGestureMode(boolean isGestureMode) {
        mIsGestureMode = isGestureMode;
    }

    public boolean isDarkMode() {
        return mIsDarkMode;
    }
}
