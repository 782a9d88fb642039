package com.samsung.systemui.navillera.provider;

import android.content.Context;

import java.util.function.BooleanSupplier;

/**
 * Layout params of the bar on a large cover screen. One shared instance; gesture mode is read from
 * the given supplier on each use instead of being set.
 */
public class NavBarCoverLayoutParams extends NavBarLayoutParamsProvider {
    private static NavBarCoverLayoutParams sInstance = null;
    private final BooleanSupplier mIsGestureMode;

    /**
     * The first call's arguments fix the instance; arguments on later calls are ignored.
     */
    public static NavBarCoverLayoutParams getInstance(Context navBarContext, Context pluginContext,
            boolean hintEnabled, BooleanSupplier isGestureMode) {
        if (sInstance == null) {
            sInstance = new NavBarCoverLayoutParams(navBarContext, pluginContext, hintEnabled, isGestureMode);
        }
        return sInstance;
    }

    private NavBarCoverLayoutParams(Context navBarContext, Context pluginContext,
            boolean hintEnabled, BooleanSupplier isGestureMode) {
        super(navBarContext, pluginContext, hintEnabled, false);
        mIsGestureMode = isGestureMode;
    }

    @Override
    public boolean getGestureModeEnabled() {
        return mIsGestureMode.getAsBoolean();
    }
}
