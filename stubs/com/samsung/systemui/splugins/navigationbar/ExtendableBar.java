// Stand-in for the SystemUI plug-in API: the navigation bar handle SystemUI gives the plug-in.
// Methods with a displayId come from the legacy (one object for all displays) path.
package com.samsung.systemui.splugins.navigationbar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

public interface ExtendableBar {
    int getBarDisplayId();

    List<Integer> getDisplayIdListWithNavigationBar();

    Context getNavigationBarContext();

    Context getNavigationBarContext(int displayId);

    ButtonDispatcherProxyBase getButtonDispatcherProxy();

    ButtonDispatcherProxyBase getButtonDispatcherProxy(int displayId);

    FeatureChecker getFeatureChecker();

    NavBarStoreAdapter getNavBarStoreAdapter();

    ColorSetting getDefaultColorProvider();

    IconThemeBase getDefaultIconTheme();

    LayoutProviderContainer getDefaultLayoutProviderContainer();

    LayoutProviderContainer getDefaultLayoutProviderContainer(int displayId);

    void setLayoutProviderContainer(LayoutProviderContainer container);

    void setLayoutProviderContainer(LayoutProviderContainer container, int displayId);

    void setBarLayoutParamsProvider(BarLayoutParamsProvider provider);

    void setBarLayoutParamsProvider(BarLayoutParamsProvider provider, int displayId);

    void setDefaultBarLayoutParamsProvider();

    void setDefaultBarLayoutParamsProvider(int displayId);

    void setColorProvider(ColorSetting provider, boolean isPluginProvider);

    void updateOpaqueColor(int color);

    /** null restores the bar's own theme. */
    void setDefaultIconTheme(IconThemeBase theme);

    void setIconThemeAlpha(float alpha);

    void updateIconsAndHints(boolean needInflate);

    void updateIconsAndHints(boolean needInflate, int displayId);

    void forceSetBackGesture(boolean enabled);

    void updateBackPanelColor(int arrowDark, int arrowLight, int bgDark, int bgLight);

    void updateBackGestureIcon(Drawable left, Drawable right);

    void notifyForceImmersiveStateChanged();

    void setForceShowNavigationBarFlag(Context context, boolean show);

    boolean isTaskbarEnabled();
}
