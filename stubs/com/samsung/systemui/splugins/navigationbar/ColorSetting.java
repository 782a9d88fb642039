// Stand-in for the SystemUI plug-in API: supplies the navigation bar's background colour.
package com.samsung.systemui.splugins.navigationbar;

public interface ColorSetting {
    void addColorCallback(Runnable callback);

    int getNavigationBarColor();

    void onSettingChanged(int color);

    void setNavigationBarColor(int color);
}
