package com.samsung.systemui.navillera.features;

import functions.SdkConfig;

public final class NavilleraFeatureLookup implements SdkConfig {
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a NavilleraFeature or the cast throws; the boolean result is
        // returned boxed.
        return NavilleraFeatureManager.isActivatable((NavilleraFeature) obj);
    }
}
