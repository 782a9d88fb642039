package com.samsung.systemui.navillera.provider;

import android.content.Context;
import android.content.res.Resources;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.splugins.navigationbar.BarLayoutParamsProvider;

/**
 * Sizes the navigation bar window. Button mode scales the default height by the custom height
 * factors; gesture mode uses the frame height with an inset that follows the hint; the setup
 * wizard style keeps the unscaled button height.
 */
public class NavBarLayoutParamsProvider implements BarLayoutParamsProvider {
    // Plug-in dimens resolved with the bar display's configuration (density).
    private final Resources mResources;
    private boolean mHintEnabled;
    private boolean mShouldShowSUWStyle;
    private boolean mGestureModeEnabled;
    private boolean mTransparentHintEnabled;
    private boolean mButtonModeEnabled;
    private float mNavScaleFactor = 1.0f;
    private float mNavInsetScaleFactor = 1.0f;

    public NavBarLayoutParamsProvider(Context navBarContext, Context pluginContext,
                                      boolean hintEnabled, boolean shouldShowSUWStyle) {
        mResources = pluginContext.createConfigurationContext(
                navBarContext.getResources().getConfiguration()).getResources();
        mHintEnabled = hintEnabled;
        mShouldShowSUWStyle = shouldShowSUWStyle;
    }

    @Override
    public int getBarHeight() {
        if (!mShouldShowSUWStyle && getGestureModeEnabled()) {
            return mResources.getDimensionPixelSize(R.dimen.navbar_frame_height);
        }
        return getButtonHeight(mNavScaleFactor);
    }

    @Override
    public int getBarInsetHeight() {
        if (mShouldShowSUWStyle || !getGestureModeEnabled()) {
            return getButtonHeight(mNavInsetScaleFactor);
        }
        if (mTransparentHintEnabled) {
            return mResources.getDimensionPixelSize(R.dimen.navbar_gesture_transparent_hint_height);
        }
        return mResources.getDimensionPixelSize(mHintEnabled
                ? R.dimen.navbar_gesture_hint_height : R.dimen.navbar_gesture_no_hint_height);
    }

    private int getButtonHeight(float scale) {
        int height = mResources.getDimensionPixelSize(R.dimen.navbar_button_default_height);
        return mButtonModeEnabled && !mShouldShowSUWStyle ? Math.round(height * scale) : height;
    }

    public boolean getShouldShowSUWStyle() {
        return mShouldShowSUWStyle;
    }

    public void setShouldShowSUWStyle(boolean shouldShowSUWStyle) {
        mShouldShowSUWStyle = shouldShowSUWStyle;
    }

    public boolean getGestureModeEnabled() {
        return mGestureModeEnabled;
    }

    public void setGestureModeEnabled(boolean enabled) {
        mGestureModeEnabled = enabled;
    }

    public void setHintEnabled(boolean enabled) {
        mHintEnabled = enabled;
    }

    public void setTransparentHintEnabled(boolean enabled) {
        mTransparentHintEnabled = enabled;
    }

    public void setButtonModeEnabled(boolean enabled) {
        mButtonModeEnabled = enabled;
    }

    public void setNavScaleFactor(float scale) {
        mNavScaleFactor = scale;
    }

    public void setNavInsetScaleFactor(float scale) {
        mNavInsetScaleFactor = scale;
    }
}
