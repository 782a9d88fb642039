// Stand-in for the SystemUI plug-in API: supplies the navigation bar window's sizes in pixels.
package com.samsung.systemui.splugins.navigationbar;

public interface BarLayoutParamsProvider {
    /** Height of the bar window. */
    int getBarHeight();

    /** Height the bar reports to apps as its inset. */
    int getBarInsetHeight();
}
