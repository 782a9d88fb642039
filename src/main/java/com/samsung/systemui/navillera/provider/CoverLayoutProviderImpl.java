package com.samsung.systemui.navillera.provider;

import android.content.Context;
import android.graphics.Point;

import com.samsung.systemui.navillera.util.NavbarGestureUtils;
import com.samsung.systemui.splugins.navigationbar.LayoutProvider;

/**
 * One shared instance for the large cover screen. It gets no icon list, so the layout and button
 * sizes are the default provider's; only the custom gesture handle width is applied.
 */
public class CoverLayoutProviderImpl implements LayoutProvider {
    private final LayoutProvider mDefaultLayoutProvider;
    private static CoverLayoutProviderImpl sInstance = null;

    /**
     * The first call's arguments fix the instance; arguments on later calls are ignored.
     */
    public static CoverLayoutProviderImpl getInstance(Context pluginContext, LayoutProvider defaultLayoutProvider) {
        if (sInstance == null) sInstance = new CoverLayoutProviderImpl(defaultLayoutProvider);
        return sInstance;
    }

    private CoverLayoutProviderImpl(LayoutProvider defaultLayoutProvider) {
        mDefaultLayoutProvider = defaultLayoutProvider;
    }

    public String getLayout(boolean reverse) {
        return mDefaultLayoutProvider.getLayout(reverse);
    }

    public String getLayout(boolean reverse, int position) {
        return mDefaultLayoutProvider.getLayout(reverse, position);
    }

    public String getGesturalLayout(boolean isLandscape, boolean handleExisting) {
        return mDefaultLayoutProvider.getGesturalLayout(isLandscape, handleExisting);
    }

    public int getButtonWidth(Point displaySize, boolean isRtl) {
        return mDefaultLayoutProvider.getButtonWidth(displaySize, isRtl);
    }

    public int getButtonDistanceSize(Point displaySize, boolean isRtl) {
        return mDefaultLayoutProvider.getButtonDistanceSize(displaySize, isRtl);
    }

    public int getSpaceWidth(Point displaySize, boolean isRtl, boolean isTablet) {
        return mDefaultLayoutProvider.getSpaceWidth(displaySize, isRtl, isTablet);
    }

    public int getSpaceSidePadding(Point displaySize, boolean isRtl) {
        return mDefaultLayoutProvider.getSpaceSidePadding(displaySize, isRtl);
    }

    public int getGestureWidth(Point displaySize, boolean isRtl) {
        if (NavbarGestureUtils.isApplyCustomizeHandle()) {
            return (int) (Math.min(displaySize.x, displaySize.y) * NavbarGestureUtils.getGestureRatio());
        }
        return mDefaultLayoutProvider.getGestureWidth(displaySize, isRtl);
    }

    public int getVerticalLayoutID(boolean isLandscape) {
        return mDefaultLayoutProvider.getVerticalLayoutID(isLandscape);
    }
}
