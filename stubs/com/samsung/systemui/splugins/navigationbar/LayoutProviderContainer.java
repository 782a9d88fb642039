// Stand-in for the SystemUI plug-in API: picks the LayoutProvider for the bar's screen.
package com.samsung.systemui.splugins.navigationbar;

public interface LayoutProviderContainer {
    LayoutProvider updateLayoutProvider(boolean isPhone);

    LayoutProvider updateLayoutProvider(boolean isCoverScreen, boolean isPhone);
}
