// Stand-in for SystemUI's navigation bar on one display (SystemUI is a host program, not rebuilt).
// It keeps what a plug-in sets on it and answers with its own defaults until then. A test creates
// it with the bar's context, hands it to PluginNavigationBar.onAttachedToWindow, and reads back
// getLayout(), getIconTheme(), getBarColor(), getBarHeight() / getBarInsetHeight() and the rest.
package com.samsung.systemui.splugins.host;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.samsung.systemui.splugins.navigationbar.BarLayoutParamsProvider;
import com.samsung.systemui.splugins.navigationbar.ButtonDispatcherProxyBase;
import com.samsung.systemui.splugins.navigationbar.ColorSetting;
import com.samsung.systemui.splugins.navigationbar.ExtendableBar;
import com.samsung.systemui.splugins.navigationbar.FeatureChecker;
import com.samsung.systemui.splugins.navigationbar.IconTheme;
import com.samsung.systemui.splugins.navigationbar.IconThemeBase;
import com.samsung.systemui.splugins.navigationbar.IconThemeType;
import com.samsung.systemui.splugins.navigationbar.LayoutProvider;
import com.samsung.systemui.splugins.navigationbar.LayoutProviderContainer;
import com.samsung.systemui.splugins.navigationbar.NavBarStoreAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HostNavigationBar implements ExtendableBar {
    private final Context mContext;
    private final int mDisplayId;
    public final Features features = new Features();
    public final Store store = new Store();

    // Looked up by name by the legacy plug-in path, which drops an entry to get a fresh proxy.
    private Map<Integer, Buttons> buttonDispatcherMap = new HashMap<>();

    private final LayoutProviderContainer mDefaultContainer = new DefaultContainer();
    private final ColorSetting mDefaultColorProvider = new DefaultColor();
    private final IconThemeBase mDefaultIconTheme = new IconTheme(IconThemeType.TYPE_DEFAULT);

    private LayoutProviderContainer mContainer = mDefaultContainer;
    private IconThemeBase mIconTheme = mDefaultIconTheme;
    private float mIconThemeAlpha = 1.0f;
    private ColorSetting mColorProvider = mDefaultColorProvider;
    private boolean mPluginColorProvider;
    private int mBarColor;
    private final Runnable mColorCallback = () -> updateOpaqueColor(mColorProvider.getNavigationBarColor());
    private BarLayoutParamsProvider mLayoutParamsProvider;
    private String mLayout;
    private boolean mBackGestureForced;
    private int[] mBackPanelColors = new int[4];
    private Drawable mBackIconLeft;
    private Drawable mBackIconRight;
    private boolean mForceShow;
    private boolean mForceImmersive;

    public HostNavigationBar(Context navigationBarContext, int displayId) {
        mContext = navigationBarContext;
        mDisplayId = displayId;
        mBarColor = mDefaultColorProvider.getNavigationBarColor();
        mLayout = buildLayout();
    }

    /** Device features the bar reports; a test sets the fields before attaching the bar. */
    public static class Features implements FeatureChecker {
        public boolean tablet, fold, multiFold, largeCoverScreen, searcle, navigationBarMigrated;

        public boolean isTablet() { return tablet; }
        public boolean isFoldableTypeFold() { return fold; }
        public boolean isFoldableTypeMultiFold() { return multiFold; }
        public boolean isDeviceSupportLargeCoverScreen() { return largeCoverScreen; }
        public boolean isSupportSearcle() { return searcle; }
        public boolean isNavigationBarMigrated() { return navigationBarMigrated; }
    }

    /** The bar's event store: raise(event) runs the plug-in's band for that event. */
    public class Store implements NavBarStoreAdapter {
        public boolean packAdded;
        public boolean gestureHintHidden;
        public boolean leftRemoteViewExist;
        public final Map<String, Runnable> bands = new HashMap<>();
        public final Map<String, List<String>> bandArgs = new HashMap<>();

        public void initPack() {
            packAdded = false;
            bands.clear();
            bandArgs.clear();
        }

        public void addPack() {
            packAdded = true;
        }

        public void removePack() {
            initPack();
        }

        public void addBand(String event, Runnable action, int displayId, List<String> args) {
            if (displayId == mDisplayId) {
                bands.put(event, action);
                bandArgs.put(event, args);
            }
        }

        public void removeBand(String event, int displayId) {
            if (displayId == mDisplayId) {
                bands.remove(event);
                bandArgs.remove(event);
            }
        }

        public Object getValue(String key, Object arg) {
            switch (key) {
                case "getHomeHandlePort":
                    return getLayoutProvider().getGestureWidth(getDisplaySize(), false);
                case "leftRemoteViewExist":
                    return leftRemoteViewExist;
                default:
                    return null;
            }
        }

        public void apply(String action, int displayId) {
            if (displayId != mDisplayId) {
                return;
            }
            if ("UpdateGestureHintVisibility".equals(action)) {
                gestureHintHidden = false;
            } else if ("ForceHideGestureHint".equals(action)) {
                gestureHintHidden = true;
            }
        }

        /** Raises a SystemUI event; only bands of an added pack run. */
        public void raise(String event) {
            Runnable band = bands.get(event);
            if (packAdded && band != null) {
                band.run();
            }
        }
    }

    /** Buttons the plug-in adds to the bar, as image views. */
    public class Buttons implements ButtonDispatcherProxyBase {
        public final Map<Integer, ImageView> views = new HashMap<>();

        public void addButton(int id) {
            views.computeIfAbsent(id, key -> {
                ImageView view = new ImageView(mContext);
                view.setId(key);
                return view;
            });
        }

        public void setButtonImage(int id, Drawable light, Drawable dark) {
            ImageView view = views.get(id);
            if (view != null) {
                view.setImageDrawable(isDarkBar() ? dark : light);
            }
        }

        public void setButtonOnClickListener(int id, View.OnClickListener listener) {
            ImageView view = views.get(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }

        public void setButtonVisibility(int id, int visibility) {
            ImageView view = views.get(id);
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /** SystemUI's own layout: three keys, order from the key-order setting. */
    private class DefaultLayout implements LayoutProvider {
        public String getLayout(boolean reverse) {
            return reverse ? "back;home;recent" : "recent;home;back";
        }

        public String getLayout(boolean reverse, int position) {
            return getLayout(reverse);
        }

        public String getGesturalLayout(boolean isLandscape, boolean handleExisting) {
            return handleExisting ? "home_handle" : "";
        }

        public int getButtonWidth(Point size, boolean isFlippedSecondaryHome) {
            return Math.min(size.x, size.y) / 5;
        }

        public int getButtonDistanceSize(Point size, boolean isFlippedSecondaryHome) {
            return 0;
        }

        public int getSpaceWidth(Point size, boolean isFlippedSecondaryHome, boolean isLandscape) {
            return Math.min(size.x, size.y) / 10;
        }

        public int getSpaceSidePadding(Point size, boolean isFlippedSecondaryHome) {
            return 0;
        }

        public int getGestureWidth(Point size, boolean isFlippedSecondaryHome) {
            return Math.min(size.x, size.y) / 3;
        }

        public int getVerticalLayoutID(boolean isNavBarReverse) {
            return 0;
        }
    }

    private class DefaultContainer implements LayoutProviderContainer {
        private final LayoutProvider mProvider = new DefaultLayout();

        public LayoutProvider updateLayoutProvider(boolean isPhone) {
            return mProvider;
        }

        public LayoutProvider updateLayoutProvider(boolean isCoverScreen, boolean isPhone) {
            return mProvider;
        }
    }

    /** SystemUI's own colour: white, or black at night. */
    private class DefaultColor implements ColorSetting {
        private final Set<Runnable> mCallbacks = new LinkedHashSet<>();
        private Integer mColor;

        public void addColorCallback(Runnable callback) {
            mCallbacks.add(callback);
        }

        public int getNavigationBarColor() {
            return mColor != null ? mColor : isDarkBar() ? Color.BLACK : Color.WHITE;
        }

        public void onSettingChanged(int color) {
            setNavigationBarColor(color);
        }

        public void setNavigationBarColor(int color) {
            mColor = color;
            mCallbacks.forEach(Runnable::run);
        }
    }

    /**
     * The layout string the bar inflates, asked from the current container the way the bar does:
     * gestural layout while gesture navigation is on, button layout with key order and position
     * from the settings otherwise.
     */
    public String buildLayout() {
        LayoutProvider provider = getLayoutProvider();
        if (isGestureMode()) {
            boolean landscape = mContext.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE;
            return provider.getGesturalLayout(landscape, Settings.Global.getInt(
                    mContext.getContentResolver(), "navigation_bar_gesture_hint", 1) == 1);
        }
        boolean reverse = Settings.Global.getInt(mContext.getContentResolver(),
                "navigationbar_key_order", 0) != 0;
        int position = Settings.Global.getInt(mContext.getContentResolver(),
                "navigationbar_key_position", 0);
        return provider.getLayout(reverse, position);
    }

    private LayoutProvider getLayoutProvider() {
        return mContainer.updateLayoutProvider(features.largeCoverScreen && mDisplayId == 1, !features.tablet);
    }

    private boolean isGestureMode() {
        return Settings.Global.getInt(mContext.getContentResolver(),
                "navigation_bar_gesture_while_hidden", 0) == 1;
    }

    private boolean isDarkBar() {
        return Settings.System.getInt(mContext.getContentResolver(), "display_night_theme", 0) == 1;
    }

    private Point getDisplaySize() {
        Resources res = mContext.getResources();
        return new Point(res.getDisplayMetrics().widthPixels, res.getDisplayMetrics().heightPixels);
    }

    /** Layout string of the last inflation (on container change or updateIconsAndHints(true)). */
    public String getLayout() {
        return mLayout;
    }

    public IconThemeBase getIconTheme() {
        return mIconTheme;
    }

    public float getIconThemeAlpha() {
        return mIconThemeAlpha;
    }

    public int getBarColor() {
        return mBarColor;
    }

    public ColorSetting getColorProvider() {
        return mColorProvider;
    }

    public boolean isPluginColorProvider() {
        return mPluginColorProvider;
    }

    public LayoutProviderContainer getLayoutProviderContainer() {
        return mContainer;
    }

    public BarLayoutParamsProvider getBarLayoutParamsProvider() {
        return mLayoutParamsProvider;
    }

    /** Window height: the plug-in's provider, else the framework's navigation bar height. */
    public int getBarHeight() {
        return mLayoutParamsProvider != null ? mLayoutParamsProvider.getBarHeight() : getDefaultHeight();
    }

    public int getBarInsetHeight() {
        return mLayoutParamsProvider != null ? mLayoutParamsProvider.getBarInsetHeight() : getDefaultHeight();
    }

    private int getDefaultHeight() {
        Resources res = Resources.getSystem();
        return res.getDimensionPixelSize(res.getIdentifier("navigation_bar_height", "dimen", "android"));
    }

    public boolean isBackGestureForced() {
        return mBackGestureForced;
    }

    public int[] getBackPanelColors() {
        return mBackPanelColors;
    }

    public Drawable getBackGestureIconLeft() {
        return mBackIconLeft;
    }

    public Drawable getBackGestureIconRight() {
        return mBackIconRight;
    }

    public boolean isForceShown() {
        return mForceShow;
    }

    public boolean isForceImmersive() {
        return mForceImmersive;
    }

    // ---- ExtendableBar ----

    public int getBarDisplayId() {
        return mDisplayId;
    }

    public List<Integer> getDisplayIdListWithNavigationBar() {
        return Collections.singletonList(mDisplayId);
    }

    public Context getNavigationBarContext() {
        return mContext;
    }

    public Context getNavigationBarContext(int displayId) {
        return displayId == mDisplayId ? mContext : null;
    }

    public ButtonDispatcherProxyBase getButtonDispatcherProxy() {
        return getButtonDispatcherProxy(mDisplayId);
    }

    public ButtonDispatcherProxyBase getButtonDispatcherProxy(int displayId) {
        return displayId == mDisplayId ? buttonDispatcherMap.computeIfAbsent(displayId, id -> new Buttons()) : null;
    }

    public FeatureChecker getFeatureChecker() {
        return features;
    }

    public NavBarStoreAdapter getNavBarStoreAdapter() {
        return store;
    }

    public ColorSetting getDefaultColorProvider() {
        return mDefaultColorProvider;
    }

    public IconThemeBase getDefaultIconTheme() {
        return mDefaultIconTheme;
    }

    public LayoutProviderContainer getDefaultLayoutProviderContainer() {
        return mDefaultContainer;
    }

    public LayoutProviderContainer getDefaultLayoutProviderContainer(int displayId) {
        return displayId == mDisplayId ? mDefaultContainer : null;
    }

    public void setLayoutProviderContainer(LayoutProviderContainer container) {
        mContainer = container != null ? container : mDefaultContainer;
        mLayout = buildLayout();
    }

    public void setLayoutProviderContainer(LayoutProviderContainer container, int displayId) {
        if (displayId == mDisplayId) {
            setLayoutProviderContainer(container);
        }
    }

    public void setBarLayoutParamsProvider(BarLayoutParamsProvider provider) {
        mLayoutParamsProvider = provider;
    }

    public void setBarLayoutParamsProvider(BarLayoutParamsProvider provider, int displayId) {
        if (displayId == mDisplayId) {
            mLayoutParamsProvider = provider;
        }
    }

    public void setDefaultBarLayoutParamsProvider() {
        mLayoutParamsProvider = null;
    }

    public void setDefaultBarLayoutParamsProvider(int displayId) {
        if (displayId == mDisplayId) {
            mLayoutParamsProvider = null;
        }
    }

    public void setColorProvider(ColorSetting provider, boolean isPluginProvider) {
        mColorProvider = provider;
        mPluginColorProvider = isPluginProvider;
        provider.addColorCallback(mColorCallback);
    }

    public void updateOpaqueColor(int color) {
        mBarColor = color;
    }

    public void setDefaultIconTheme(IconThemeBase theme) {
        mIconTheme = theme != null ? theme : mDefaultIconTheme;
    }

    public void setIconThemeAlpha(float alpha) {
        mIconThemeAlpha = alpha;
    }

    public void updateIconsAndHints(boolean needInflate) {
        if (needInflate) {
            mLayout = buildLayout();
        }
    }

    public void updateIconsAndHints(boolean needInflate, int displayId) {
        if (displayId == mDisplayId) {
            updateIconsAndHints(needInflate);
        }
    }

    public void forceSetBackGesture(boolean enabled) {
        mBackGestureForced = enabled;
    }

    public void updateBackPanelColor(int arrowDark, int arrowLight, int bgDark, int bgLight) {
        mBackPanelColors = new int[] {arrowDark, arrowLight, bgDark, bgLight};
    }

    public void updateBackGestureIcon(Drawable left, Drawable right) {
        mBackIconLeft = left;
        mBackIconRight = right;
    }

    /** Re-reads the immersive policy the plug-in writes to Settings.Global. */
    public void notifyForceImmersiveStateChanged() {
        String policy = Settings.Global.getString(mContext.getContentResolver(), "policy_control");
        mForceImmersive = policy != null && policy.startsWith("immersive.navigation");
    }

    public void setForceShowNavigationBarFlag(Context context, boolean show) {
        mForceShow = show;
    }

    public boolean isTaskbarEnabled() {
        return (features.tablet || features.fold)
                && Settings.Global.getInt(mContext.getContentResolver(), "task_bar", 1) == 1;
    }
}
