// Stand-in for the SystemUI plug-in API: device features of the host.
package com.samsung.systemui.splugins.navigationbar;

public interface FeatureChecker {
    boolean isTablet();

    boolean isFoldableTypeFold();

    boolean isFoldableTypeMultiFold();

    boolean isDeviceSupportLargeCoverScreen();

    boolean isSupportSearcle();

    boolean isNavigationBarMigrated();
}
