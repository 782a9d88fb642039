/*
 * Receives broadcast intents that carry navigation bar customization changes and applies them to
 * an ExtendableBar, switching it between button mode, gesture mode and the bar's own defaults.
 * connect must run first: it stores the bar, feature checker and store adapter, and builds the
 * color and icon theme providers that every handler uses. onAttachedToWindow then builds
 * per-display layout and layout-params providers keyed by display id, and onDetachedFromWindow
 * drops them and restores that display's defaults. onReceive routes each action to one handler,
 * which updates shared option or provider state, loops over the cached display set and reports to
 * the content-provider interactor, with extra GTS notifications when the version utility supports
 * them.
 */
package com.samsung.systemui.navillera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;

import com.samsung.systemui.navillera.actions.NavStarAction;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository;
import com.samsung.systemui.navillera.provider.ColorProviderImpl;
import com.samsung.systemui.navillera.provider.IconThemeProviderImpl;
import com.samsung.systemui.navillera.provider.LayoutProviderContainerImpl;
import com.samsung.systemui.navillera.provider.NavBarLayoutParamsProvider;
import com.samsung.systemui.navillera.provider.NavilleraOptionProvider;
import com.samsung.systemui.navillera.util.IntentActions;
import com.samsung.systemui.navillera.util.LayoutUtils;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavBarAdapterUtils;
import com.samsung.systemui.navillera.util.NavbarBitmapUtils;
import com.samsung.systemui.navillera.util.NavbarGestureUtils;
import com.samsung.systemui.navillera.util.NavbarHeightAnimator;
import com.samsung.systemui.navillera.util.NavilleraCPInteractor;
import com.samsung.systemui.navillera.util.SPluginVersionUtil;
import com.samsung.systemui.splugins.navigationbar.ButtonDispatcherProxyBase;
import com.samsung.systemui.splugins.navigationbar.ColorSetting;
import com.samsung.systemui.splugins.navigationbar.ExtendableBar;
import com.samsung.systemui.splugins.navigationbar.FeatureChecker;
import com.samsung.systemui.splugins.navigationbar.IconThemeBase;
import com.samsung.systemui.splugins.navigationbar.LayoutProviderContainer;
import com.samsung.systemui.splugins.navigationbar.NavBarStoreAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Keeps bar state per display id; the per-display maps are filled lazily on attach, so a display
 * that was never attached has no entries, and most handlers check for a missing entry before using
 * it.
 */
@Deprecated(forRemoval = true, since = "One UI 6.0")
public class LegacyNavilleraReceiver extends BroadcastReceiver {
    private static final String TAG = "LegacyNavilleraService";

    private Context mMainContext;
    private Context mPluginContext;
    private ExtendableBar mNavigationBar;
    private Handler mHandler;

    private ColorProviderImpl mColorProvider;
    private ColorSetting mDefaultColorProvider;

    private IconThemeBase mDefaultIconTheme;

    private NavilleraCPInteractor mContentProvider;
    private NavilleraOptionProvider mOptionProvider;

    private SPluginVersionUtil mVersionUtil;
    private LogWrapper mLogWrapper;
    private NavBarStoreAdapter mNavBarStoreAdapter;
    private FeatureChecker mFeatureChecker;

    private NavilleraDependency mDependency;

    /**
     * Cached display ids; onAttachedToWindow adds to it directly and getNavigationBarSets refills
     * it from the bar only while it is empty, so once any display is attached the bar's own list
     * is no longer consulted.
     */
    private HashSet<Integer> mNavigationBarSets = new HashSet<>();
    /**
     * Holds the bar's dispatcher proxy captured on the first attach of each display; the entry is
     * removed on detach.
     */
    private HashMap<Integer, ButtonDispatcherProxyBase> mButtonDispatcherMap = new HashMap<>();
    /**
     * Plugin layout containers, created on the first attach of a display and removed on detach;
     * handlers install them when button mode or the custom gesture handle is turned on.
     */
    private HashMap<Integer, LayoutProviderContainerImpl> mLayoutProviderContainerMap = new HashMap<>();
    /**
     * The bar's own containers, recorded on first attach and never removed here, so detach,
     * disconnect and mode switches can put them back even after a display was detached and
     * reattached.
     */
    private HashMap<Integer, LayoutProviderContainer> mDefaultLayoutProviderContainerMap = new HashMap<>();
    /**
     * Per-display layout params providers, created on attach with the gesture hint setting and
     * removed on detach; mode handlers flip their flags and then install either them or the bar's
     * default provider.
     */
    private HashMap<Integer, NavBarLayoutParamsProvider> mLayoutParamsProviderMap = new HashMap<>();
    private IconThemeProviderImpl mIconThemeProvider;

    /**
     * Set by the button and gesture status handlers; enabling one mode clears the other, and
     * preset changes apply visuals only while this is true.
     */
    private boolean mButtonModeEnabled = false;
    private boolean mGestureModeEnabled = false;

    private int mLastDisplayType = 0;

    /**
     * Copies every collaborator out of the dependency; the bar-related fields stay null until
     * connect, so any handler that uses them needs connect to have run.
     */
    public LegacyNavilleraReceiver(NavilleraDependency dependency) {
        mDependency = dependency;
        mMainContext = mDependency.getMainContext();
        mPluginContext = mDependency.getPluginContext();
        mContentProvider = mDependency.getCpInteractor();
        mOptionProvider = mDependency.getOptionProvider();
        mVersionUtil = mDependency.getSPluginVersionUtil();
        mLogWrapper = mDependency.getLogWrapper();
        mHandler = mDependency.getMainHandler();
    }

    /**
     * Unlike isTaskbarSettingsEnabled, this asks the bar for its live taskbar state instead of
     * reading the global setting; both also require canSupportTaskbar.
     */
    private boolean canShowTaskbarOnDisplay() {
        final boolean result = canSupportTaskbar() &&
                mNavigationBar.isTaskbarEnabled();
        mLogWrapper.d(TAG, "canShowTaskbarOnDisplay() : " + result);
        return result;
    }

    /**
     * True only when the version utility reports taskbar support and the device is a fold-type
     * foldable or a tablet; reads mFeatureChecker, which connect sets.
     */
    private boolean canSupportTaskbar() {
        return mVersionUtil.supportTaskbar() &&
                (mFeatureChecker.isFoldableTypeFold() || mFeatureChecker.isTablet());
    }

    /**
     * Undoes the custom gesture handle: each known display gets its recorded default layout
     * container back (displays without one are skipped), the handle positions return to 4, 8 and
     * 3, and the handle color to black. Width 4, transparency 3 and black match the defaults the
     * handle intents use when an extra is missing.
     */
    private void clearGestureCustomHandleSettings() {
        mLogWrapper.d(TAG, "clearGestureCustomHandleSettings()");
        for (int displayId : getNavigationBarSets()) {
            final LayoutProviderContainer container = mDefaultLayoutProviderContainerMap.get(displayId);
            if (container != null) {
                mNavigationBar.setLayoutProviderContainer(container, displayId);
            }
        }
        NavbarGestureUtils.setRatioPos(4);
        NavbarGestureUtils.setSamusngRatioPos(8);
        NavbarGestureUtils.setTransparencyPos(3);
        mIconThemeProvider.updateGestureHandleColor(Color.BLACK);
    }

    /**
     * Copies the bar's display list only when the cache is empty; if the bar reports no displays
     * the cache stays empty, so the next call asks the bar again.
     */
    private HashSet<Integer> getNavigationBarSets() {
        if (mNavigationBarSets.isEmpty()) {
            mLogWrapper.d(TAG, "getNavigationBarSets() " + "Update navigation bar lists "
                    + mNavigationBar.getDisplayIdListWithNavigationBar().toString());
            mNavigationBarSets = new HashSet<>(
                    mNavigationBar.getDisplayIdListWithNavigationBar());
        }
        return mNavigationBarSets;
    }

    /**
     * Reads two global settings to pick the init path. Example:
     * navigation_bar_gesture_while_hidden = 1 calls only initGestureSettings; with it 0 or
     * missing, the key order is pushed first (true when navigationbar_key_order is 0 or missing)
     * and then initButtonSettings runs.
     */
    private void initNavilleraSettings() {
        boolean defaultKeyOrder = Settings.Global.getInt(mMainContext.getContentResolver(),
                "navigationbar_key_order", 0) == 0;

        final boolean gestureModeOn = Settings.Global.getInt(mMainContext.getContentResolver(),
                "navigation_bar_gesture_while_hidden", 0) != 0;
        if (!gestureModeOn) {
            mContentProvider.layoutKeyOrderChanged(defaultKeyOrder, false);
            mContentProvider.initButtonSettings();
        } else {
            mContentProvider.initGestureSettings();
        }
    }

    /**
     * The task_bar setting counts as on when it is 1 or missing, so a device that can support a
     * taskbar and has never written the setting reports true.
     */
    private boolean isTaskbarSettingsEnabled() {
        final boolean isTaskbarEnabled = Settings.Global.getInt(
                mMainContext.getContentResolver(), "task_bar", 1) == 1;
        final boolean result = canSupportTaskbar() && isTaskbarEnabled;
        mLogWrapper.d(TAG, "isTaskbarSettingsEnabled() : " + result);
        return result;
    }

    /**
     * Asks the interactor to re-lay out the stored preset, telling it whether the device is a
     * tablet; runs from the restore action ahead of the settings refresh.
     */
    private void smartSwitchRelayout() {
        mDependency.getCpInteractor().reLayoutPresetBySmartSwitch(mDependency.getFeatureChecker().isTablet());
    }

    /**
     * initNavilleraSettings runs before updateDeviceStates, so the mode-specific init is issued
     * first and the device state follows it.
     */
    private void settingsAndDeviceRefresh() {
        initNavilleraSettings();
        updateDeviceStates();
    }

    /**
     * Both progress extras default to 2 when absent. Height is animated only when taskbar settings
     * are off; one animator is started per cached display, each built from that display's params
     * provider and the preset parsed from the presetData string.
     */
    private void onButtonModeCustomHeightChanged(Intent intent) {
        final int originProgress = intent.getIntExtra("prevProgress", 2);
        final int changedProgress = intent.getIntExtra("nextProgress", 2);
        final String presetDataString = intent.getStringExtra("presetData");
        final NavbarPresetData presetData = NavbarPresetDataRepository.getNavbarPresetData(presetDataString);
        if (!isTaskbarSettingsEnabled()) {
            for (int displayId : getNavigationBarSets()) {
                NavbarHeightAnimator.getLayoutParamsAnimator(
                        mLayoutParamsProviderMap.get(displayId), mIconThemeProvider, mNavigationBar,
                        originProgress, changedProgress, presetData, displayId, mDependency).start();
            }
        }
    }

    /**
     * Stores the hide-on-home option, then refreshes pin visibility on every display whose
     * dispatcher proxy and context both exist. The visibility flag passed here is true, and GTS is
     * notified with true, whatever the hideOnHome value is.
     */
    private void onButtonModeForceImmersiveOnHomeChanged(Intent intent) {
        final boolean hideOnHome = intent.getBooleanExtra("hideOnHome", false);
        mOptionProvider.updateForceImmersiveOnHomeState(hideOnHome);
        for (int displayId : getNavigationBarSets()) {
            final ButtonDispatcherProxyBase buttonDispatcherProxy =
                    mNavigationBar.getButtonDispatcherProxy(displayId);
            final Context context = mNavigationBar.getNavigationBarContext(displayId);
            if (buttonDispatcherProxy != null && context != null) {
                NavBarAdapterUtils.updatePinVisibilityBand(mNavBarStoreAdapter,
                        buttonDispatcherProxy, context, true, displayId);
            }
        }
        if (mVersionUtil.supportGTS()) {
            mContentProvider.notifyGtsPinMode(true);
        }
    }

    /**
     * The option is stored before the icon refresh and the bar notification, so both read the new
     * activation state; pin icons are redrawn only when forceUpdateIcon is set.
     */
    private void onButtonModeForceImmersiveStateChanged(Intent intent) {
        final boolean immersiveActivated = intent.getBooleanExtra("forceImmersiveActivated", false);
        final boolean forceUpdateIcon = intent.getBooleanExtra("forceUpdateIcon", false);
        mOptionProvider.setPinButtonActivated(immersiveActivated);
        if (forceUpdateIcon) {
            for (int displayId : getNavigationBarSets()) {
                mIconThemeProvider.forceUpdatePinIconImage(displayId, immersiveActivated);
            }
        }
        mNavigationBar.notifyForceImmersiveStateChanged();
        if (mVersionUtil.supportGTS()) {
            mContentProvider.notifyGtsPinMode(true);
        }
    }

    /**
     * The pin enable flag is stored first and then drives both the per-display visibility update
     * and the GTS notification; displays lacking a proxy or a context are skipped.
     */
    private void onButtonModePinStatusChanged(Intent intent) {
        final boolean isPinEnabled = intent.getBooleanExtra("supportPin", false);
        mOptionProvider.setPinButtonEnable(isPinEnabled);
        for (int displayId : getNavigationBarSets()) {
            final ButtonDispatcherProxyBase buttonDispatcherProxy =
                    mNavigationBar.getButtonDispatcherProxy(displayId);
            final Context context = mNavigationBar.getNavigationBarContext(displayId);
            if (buttonDispatcherProxy != null && context != null) {
                NavBarAdapterUtils.updatePinVisibilityBand(mNavBarStoreAdapter,
                        buttonDispatcherProxy, context, isPinEnabled, displayId);
            }
        }
        if (mVersionUtil.supportGTS()) {
            mContentProvider.notifyGtsPinMode(isPinEnabled);
        }
    }

    /**
     * Bitmaps are attached to the parsed preset in every mode, but color, icon theme, layout
     * containers and alpha are applied only in button mode. The GTS notification, and the
     * preference update when appliedByGTS is set, happen in either mode.
     */
    private void onButtonModePresetChanged(Intent intent) {
        final String presetData = intent.getStringExtra("presetData");
        final NavbarPresetData navbarPresetData = NavbarPresetDataRepository.getNavbarPresetData(presetData);
        final ArrayList bitmapList = (ArrayList) intent.getSerializableExtra("bitmapList");

        NavbarBitmapUtils.setBitmapList(navbarPresetData, bitmapList);
        mLogWrapper.d(TAG, "onButtonModePresetChanged() "
                + "Preset: " + navbarPresetData.showData());
        if (mButtonModeEnabled) {
            // The provider is updated before it is installed and before its bar color is read for
            // the opaque color, so the bar receives the preset background in both places.
            mColorProvider.onSettingChanged(navbarPresetData.getBgColor());
            mNavigationBar.setColorProvider(mColorProvider, true);
            mNavigationBar.updateOpaqueColor(mColorProvider.getNavigationBarColor());

            for (int displayId : getNavigationBarSets()) {
                mIconThemeProvider.updateIconTheme(
                        navbarPresetData.getIconInfoList(), navbarPresetData.getIconSaveType(), displayId);
                final LayoutProviderContainerImpl layoutProviderContainer =
                        mLayoutProviderContainerMap.get(displayId);
                if (layoutProviderContainer != null) {
                    layoutProviderContainer.setLayout(navbarPresetData.getIconInfoList());
                    layoutProviderContainer.setLayoutInfo(navbarPresetData.isReduceRatio());
                    mNavigationBar.setLayoutProviderContainer(layoutProviderContainer, displayId);
                }
            }
            mNavigationBar.setDefaultIconTheme(mIconThemeProvider.getPluginIconTheme());
            mNavigationBar.setIconThemeAlpha(mIconThemeProvider.getIconThemeAlpha());

            // Alignment is reported only on tablets and fold-type devices. Example: an icon list
            // holding one entry of type space gives hasSpace true, and the loop stops at that
            // entry; a list with no such entry gives false.
            if (mFeatureChecker.isTablet() || mFeatureChecker.isFoldableTypeFold()) {
                boolean hasSpace = false;
                for (IconInfo iconInfo : navbarPresetData.getIconInfoList()) {
                    if ("space".equals(iconInfo.getIconType())) {
                        hasSpace = true;
                        break;
                    }
                }
                mContentProvider.notifyAlignmentPolicy(hasSpace);
            }
        }
        if (mVersionUtil.supportGTS()) {
            mContentProvider.notifyGtsPresetData(presetData, bitmapList, mFeatureChecker.isTablet(),
                    mFeatureChecker.isFoldableTypeFold());
        }
        final boolean appliedByGTS = intent.getBooleanExtra("appliedByGTS", false);
        if (appliedByGTS) {
            mContentProvider.updatePresetToPref(presetData);
        }
    }

    /**
     * Resets the store pack before either branch and adds it back only when enabling. Enabling
     * clears the gesture flag and hands the rest to applyButtonSettings; disabling puts back the
     * default containers, color, icon theme and full alpha, and turns the pin button off.
     */
    private void onButtonModeStatusChanged(Intent intent) {
        final boolean enabled = intent.getBooleanExtra(IntentActions.BUNDLE_ENABLED, false);
        final boolean isForced = intent.getBooleanExtra("forceByGTS", false);
        mLogWrapper.d(TAG, "onButtonModeStatusChanged() : " + enabled + ", force : " + isForced);

        mNavBarStoreAdapter.initPack();
        if (enabled) {
            mButtonModeEnabled = true;
            mGestureModeEnabled = false;
            mNavBarStoreAdapter.addPack();
            mContentProvider.applyButtonSettings(isForced);
        } else {
            mButtonModeEnabled = false;
            for (int displayId : getNavigationBarSets()) {
                final LayoutProviderContainer container = mDefaultLayoutProviderContainerMap.get(displayId);
                mNavigationBar.setLayoutProviderContainer(container, displayId);
            }
            mNavigationBar.setColorProvider(mDefaultColorProvider, false);
            mNavigationBar.updateOpaqueColor(mDefaultColorProvider.getNavigationBarColor());
            mNavigationBar.setDefaultIconTheme(mDefaultIconTheme);
            mNavigationBar.setIconThemeAlpha(1.0f /* Default IconTheme is 1.0f */);
            mOptionProvider.setPinButtonEnable(false);
        }

        // Runs for both branches: each params provider records the mode, then the bar gets the
        // plugin provider when enabling or its own default when disabling.
        for (int displayId : getNavigationBarSets()) {
            final NavBarLayoutParamsProvider paramsProvider = mLayoutParamsProviderMap.get(displayId);
            if (paramsProvider != null) {
                paramsProvider.setButtonModeEnabled(enabled);
                if (enabled) {
                    mNavigationBar.setBarLayoutParamsProvider(paramsProvider, displayId);
                } else {
                    mNavigationBar.setDefaultBarLayoutParamsProvider(displayId);
                }
            }
        }
        if (mVersionUtil.supportGTS()) {
            mContentProvider.notifyGtsButtonMode(enabled);
        }
    }

    /**
     * Only forwards the flag to GTS when supported; nothing on the bar changes.
     */
    private void onButtonModeThemeDefaultChanged(Intent intent) {
        if (mVersionUtil.supportGTS()) {
            final boolean themeDefaultEnabled = intent.getBooleanExtra(IntentActions.BUNDLE_ENABLED, false);
            mContentProvider.notifyGtsThemeDefault(themeDefaultEnabled);
        }
    }

    /**
     * Same order as the preset path: update the provider, install it, then read its bar color for
     * the opaque color.
     */
    private void onDarkModeChanged(Intent intent) {
        final boolean nightModeOn = intent.getBooleanExtra("isNightModeOn", false);
        mLogWrapper.d(TAG, "nightModeOn : " + nightModeOn);
        mColorProvider.updateDarkModeStatus(nightModeOn);
        mNavigationBar.setColorProvider(mColorProvider, true);
        mNavigationBar.updateOpaqueColor(mColorProvider.getNavigationBarColor());
    }

    /**
     * Both scales default to 2 when the extras are absent and are written through the main
     * context.
     */
    private void onGestureModeBackGestureSensitivityChanged(Intent intent) {
        final int left = intent.getIntExtra("leftInsetScale", 2);
        final int right = intent.getIntExtra("rightInsetScale", 2);
        mLogWrapper.d(TAG, "onGestureModeBackGestureSensitivityChanged() : " + left + "," + right);
        NavbarGestureUtils.setLeftInsetScale(mMainContext, left);
        NavbarGestureUtils.setRightInsetScale(mMainContext, right);
    }

    /**
     * Handle color defaults to black. The icon theme is rebuilt after the color is stored so the
     * new color is used, and the default display's icons and hints are refreshed only when the bar
     * is not showing a taskbar.
     */
    private void onGestureModeCustomHandleColorChanged(Intent intent) {
        final int handleColor = intent.getIntExtra("handleColor", Color.BLACK);
        mLogWrapper.d(TAG, "onGestureCustomHandleColorChanged() : " + handleColor);
        mIconThemeProvider.updateGestureHandleColor(handleColor);
        updateIconTheme(true);
        if (!canShowTaskbarOnDisplay()) {
            mNavigationBar.updateIconsAndHints(false, Display.DEFAULT_DISPLAY);
        }
    }

    /**
     * Width goes to the bottom-gesture ratio when isBottomGesture is set and to the plain ratio
     * otherwise, while transparency is always written. Example: width 6 with isBottomGesture false
     * changes only the plain ratio position and leaves the bottom-gesture one as it was.
     */
    private void onGestureModeCustomHandlePropertiesChanged(Intent intent) {
        final int width = intent.getIntExtra("handleWidth", 4);
        final int transparency = intent.getIntExtra("transparency", 3);
        mLogWrapper.d(TAG, "onGestureModeCustomHandlePropertiesChanged() : "
                + width + "," + transparency);
        final boolean isBottomGesture = intent.getBooleanExtra("isBottomGesture", false);
        if (isBottomGesture) {
            NavbarGestureUtils.setSamusngRatioPos(width);
        } else {
            NavbarGestureUtils.setRatioPos(width);
        }
        NavbarGestureUtils.setTransparencyPos(transparency);
        updateIconTheme(true);
        if (!canShowTaskbarOnDisplay()) {
            mNavigationBar.updateIconsAndHints(true, Display.DEFAULT_DISPLAY);
        }
    }

    /**
     * Enabling installs each display's plugin layout container and asks the interactor to apply
     * the stored handle settings; disabling falls back through clearGestureCustomHandleSettings.
     * The icon theme is rebuilt in both cases after the handle color status changes.
     */
    private void onGestureModeCustomHandleStatusChanged(Intent intent) {
        final boolean enabled = intent.getBooleanExtra(IntentActions.BUNDLE_ENABLED, false);
        mLogWrapper.d(TAG, "onGestureModeCustomHandleStatusChanged() : " + enabled);
        mIconThemeProvider.updateGestureHandleColorStatus(enabled);
        NavbarGestureUtils.setApplyCustomizeHandle(enabled);
        if (enabled) {
            for (int displayId : getNavigationBarSets()) {
                final LayoutProviderContainerImpl layoutProviderContainer =
                        mLayoutProviderContainerMap.get(displayId);
                if (layoutProviderContainer != null) {
                    mNavigationBar.setLayoutProviderContainer(layoutProviderContainer, displayId);
                }
            }
            mContentProvider.applyCustomHandleSettings();
        } else {
            clearGestureCustomHandleSettings();
        }
        updateIconTheme(true);
    }

    private void onGestureModeForceSetBackStatusChanged(boolean enabled) {
        mLogWrapper.d(TAG, "onGestureForceSetBackStatusChanged() : " + enabled);
        mNavigationBar.forceSetBackGesture(enabled);
    }

    /**
     * Mirrors the button status handler: the pack is reset first, and the color and icon providers
     * learn the new mode before any theme is rebuilt. Disabling returns to the default theme,
     * turns off forced back gesture and recomputes the insets from the global sensitivity.
     */
    private void onGestureModeStatusChanged(Intent intent) {
        final boolean enabled = intent.getBooleanExtra(IntentActions.BUNDLE_ENABLED, false);
        mLogWrapper.d(TAG, "onGestureModeStatusChanged() : " + enabled);

        mNavBarStoreAdapter.initPack();

        mColorProvider.updateGestureMode(enabled);
        mIconThemeProvider.updateGestureSettingEnabled(enabled);
        if (enabled) {
            mGestureModeEnabled = true;
            mButtonModeEnabled = false;
            mNavBarStoreAdapter.addPack();
            mContentProvider.applyGestureSettings();
            updateIconTheme(true);
        } else {
            mGestureModeEnabled = false;
            updateIconTheme(false);
            onGestureModeForceSetBackStatusChanged(false);
            int backGestureSensitivity = Settings.Global.getInt(mMainContext.getContentResolver(),
                    "navigation_bar_back_gesture_sensitivity", 1);
            // The inset scale is the stored sensitivity plus one. Example: the missing-setting
            // default of 1 gives scale 2 for both edges, the same value the sensitivity intent
            // uses when its extras are absent.
            NavbarGestureUtils.setLeftInsetScale(mMainContext, backGestureSensitivity + 1);
            NavbarGestureUtils.setRightInsetScale(mMainContext, backGestureSensitivity + 1);
            clearGestureCustomHandleSettings();
        }

        // Every cached display gets its icons and hints refreshed, even one without a params
        // provider.
        for (int displayId : getNavigationBarSets()) {
            final NavBarLayoutParamsProvider paramsProvider = mLayoutParamsProviderMap.get(displayId);
            if (paramsProvider != null) {
                paramsProvider.setGestureModeEnabled(enabled);
                if (enabled) {
                    mNavigationBar.setBarLayoutParamsProvider(paramsProvider, displayId);
                } else {
                    mNavigationBar.setDefaultBarLayoutParamsProvider(displayId);
                }
            }
            mNavigationBar.updateIconsAndHints(false, displayId);
        }
    }

    /**
     * Nothing happens while a taskbar is shown. The hint is transparent only when both flags are
     * set: transparent true with hintEnabled false gives false, and because hintEnabled defaults
     * to true, an intent carrying only the enabled flag decides alone.
     */
    private void onGestureModeTransparentHintStatusChanged(Intent intent) {
        final boolean transparentHintEnabled = intent.getBooleanExtra(IntentActions.BUNDLE_ENABLED, false);
        final boolean hintEnabled = intent.getBooleanExtra("hintEnabled", true);
        if (!canShowTaskbarOnDisplay()) {
            mLogWrapper.d(TAG, "onGestureTransparentHintStatusChanged() : " + transparentHintEnabled);
            final boolean isTransparentHintEnabled = transparentHintEnabled && hintEnabled;
            updateTransparentHint(isTransparentHintEnabled);
        }
    }

    /**
     * hintEnabled defaults to true; each provider is handed back to the bar after the change, as
     * every other edit of these providers in this class does.
     */
    private void onGestureModeUpdateGestureHintStatus(Intent intent) {
        final boolean hintEnabled = intent.getBooleanExtra("hintEnabled", true);
        for (int displayId : getNavigationBarSets()) {
            final NavBarLayoutParamsProvider paramsProvider = mLayoutParamsProviderMap.get(displayId);
            if (paramsProvider != null) {
                paramsProvider.setHintEnabled(hintEnabled);
                mNavigationBar.setBarLayoutParamsProvider(paramsProvider, displayId);
            }
        }
    }

    /**
     * Looks up the field buttonDispatcherMap by name on the bar's runtime class and removes this
     * display's entry; getDeclaredField sees only fields declared on that exact class. Any
     * failure, such as a missing field or a value that is not a Map, is printed and swallowed, so
     * the attach continues.
     */
    private void reflectButtonDispatcherProxy(int displayId) {
        try {
            final Field field = mNavigationBar.getClass().getDeclaredField("buttonDispatcherMap");
            field.setAccessible(true);
            final Map map = (Map) field.get(mNavigationBar);
            map.remove(displayId);
            field.set(mNavigationBar, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true rebuilds the plugin theme before installing it; false installs the default theme
     * captured on the first attach.
     */
    private void updateIconTheme(boolean isApplyTheme) {
        if (isApplyTheme) {
            mIconThemeProvider.updatePluginIconTheme();
            mNavigationBar.setDefaultIconTheme(mIconThemeProvider.getPluginIconTheme());
        } else {
            mNavigationBar.setDefaultIconTheme(mDefaultIconTheme);
        }
    }

    /**
     * The static flag is set first, then each display's params provider is updated and
     * reinstalled; the store update runs only when the version utility supports it, and it also
     * runs for displays without a params provider.
     */
    private void updateTransparentHint(boolean isActive) {
        NavBarAdapterUtils.setTransparentHintEnabled(isActive);
        for (int displayId : getNavigationBarSets()) {
            final NavBarLayoutParamsProvider paramsProvider =
                    mLayoutParamsProviderMap.get(displayId);
            final Context navigationBarContext = mNavigationBar.getNavigationBarContext(displayId);
            if (paramsProvider != null) {
                paramsProvider.setTransparentHintEnabled(isActive);
                mNavigationBar.setBarLayoutParamsProvider(paramsProvider, displayId);
            }
            if (mVersionUtil.supportReflectTransparentHint()) {
                NavBarAdapterUtils.updateTransparentHint(mNavBarStoreAdapter,
                        navigationBarContext, mNavigationBar, displayId);
            }
        }
    }

    /**
     * Must be called before any handler or disconnect. updateDeviceStates runs after
     * mFeatureChecker is set because it reads it; dark mode starts from display_night_theme, where
     * 1 means on and missing means off. The default display is attached here only when taskbar
     * settings are on.
     */
    public void connect(ExtendableBar navigationBar) {
        mLogWrapper.d(TAG, "connect()");
        mNavigationBar = navigationBar;
        mFeatureChecker = mNavigationBar.getFeatureChecker();
        mDefaultColorProvider = mNavigationBar.getDefaultColorProvider();
        mColorProvider = new ColorProviderImpl(mPluginContext, mLogWrapper);
        mNavBarStoreAdapter = mNavigationBar.getNavBarStoreAdapter();

        updateDeviceStates();

        mColorProvider.updateDarkModeStatus(Settings.System.getInt(
                mMainContext.getContentResolver(), "display_night_theme", 0) == 1);

        mIconThemeProvider = new IconThemeProviderImpl(mPluginContext, mOptionProvider,
                mLogWrapper, mNavBarStoreAdapter, mNavigationBar, mVersionUtil);
        if (isTaskbarSettingsEnabled()) {
            onAttachedToWindow(Display.DEFAULT_DISPLAY);
        }
    }

    /**
     * Puts back the bar's default color, theme, containers, params providers and full alpha,
     * resets options, recomputes back-gesture insets from the global sensitivity (1 gives 2) and
     * removes the store pack. The default display is detached only under the same taskbar
     * condition that attached it in connect.
     */
    public void disconnect() {
        mNavigationBar.setColorProvider(mDefaultColorProvider, false);
        mNavigationBar.updateOpaqueColor(mDefaultColorProvider.getNavigationBarColor());
        mNavigationBar.setDefaultIconTheme(mDefaultIconTheme);

        for (int displayId : getNavigationBarSets()) {
            final LayoutProviderContainer layoutProviderContainer =
                    mDefaultLayoutProviderContainerMap.get(displayId);
            if (layoutProviderContainer != null) {
                mNavigationBar.setLayoutProviderContainer(layoutProviderContainer, displayId);
            }
            mNavigationBar.setDefaultBarLayoutParamsProvider(displayId);
            mNavigationBar.updateIconsAndHints(false, displayId);
        }
        mNavigationBar.setIconThemeAlpha(1.0f /* Default IconTheme is 1.0f */);

        mOptionProvider.resetOption();
        int backGestureSensitivity = Settings.Global.getInt(mMainContext.getContentResolver(),
                "navigation_bar_back_gesture_sensitivity", 1);
        NavbarGestureUtils.setLeftInsetScale(mMainContext, backGestureSensitivity + 1);
        NavbarGestureUtils.setRightInsetScale(mMainContext, backGestureSensitivity + 1);

        mNavBarStoreAdapter.removePack();
        if (isTaskbarSettingsEnabled()) {
            onDetachedFromWindow(Display.DEFAULT_DISPLAY);
        }
    }

    /**
     * Does nothing before connect. Each per-display entry is created only when missing, so a
     * repeated attach keeps the existing providers; the default icon theme is captured once, while
     * settings are reinitialized on every attach.
     */
    public void onAttachedToWindow(int displayId) {
        mLogWrapper.d(TAG, "onAttachedToWindow() displayId : " + displayId);
        if (mNavigationBar != null) {
            mNavigationBarSets.add(displayId);
            // Drop the bar's own dispatcher entry for this display when no taskbar is shown.
            if (!canShowTaskbarOnDisplay()) {
                reflectButtonDispatcherProxy(displayId);
            }
            // Initialize ButtonDispatcherProxy
            if (mButtonDispatcherMap.get(displayId) == null) {
                mButtonDispatcherMap.put(displayId,
                        mNavigationBar.getButtonDispatcherProxy(displayId));
            }
            // Initialize LayoutProviderContainer
            if (mLayoutProviderContainerMap.get(displayId) == null) {
                // The plugin container receives the bar's current default container for this
                // display and a LayoutUtils built over the shared option provider.
                final LayoutProviderContainerImpl layoutProviderContainer =
                        new LayoutProviderContainerImpl(
                                mNavigationBar.getNavigationBarContext(displayId),
                                mPluginContext,
                                mLogWrapper,
                                mDependency.getSettingsHelper(),
                                mNavigationBar.getDefaultLayoutProviderContainer(displayId),
                                new LayoutUtils(mOptionProvider),
                                mFeatureChecker,
                                mNavigationBar,
                                true);
                mLayoutProviderContainerMap.put(displayId, layoutProviderContainer);
            }
            // Store default LayoutProviderContainer
            if (mDefaultLayoutProviderContainerMap.get(displayId) == null) {
                mDefaultLayoutProviderContainerMap.put(displayId,
                        mNavigationBar.getDefaultLayoutProviderContainer(displayId));
            }
            // Initialize NavBarLayoutParamsProvider
            if (mLayoutParamsProviderMap.get(displayId) == null) {
                // The gesture hint counts as on when navigation_bar_gesture_hint is 1 or missing.
                final boolean hintEnabled =  Settings.Global.getInt(
                        mMainContext.getContentResolver(),
                        "navigation_bar_gesture_hint", 1) == 1;
                final Context navigationBarContext = mNavigationBar.getNavigationBarContext(displayId);
                final NavBarLayoutParamsProvider paramsProvider =
                        new NavBarLayoutParamsProvider(navigationBarContext,
                                mPluginContext, hintEnabled, false);
                mLayoutParamsProviderMap.put(displayId, paramsProvider);
            }
            if (mDefaultIconTheme == null) {
                mDefaultIconTheme = mNavigationBar.getDefaultIconTheme();
            }
            initNavilleraSettings();
        }
    }

    /**
     * Drops this display's cached entries but keeps its recorded default container, which is then
     * handed back to the bar with the default params provider. Unlike attach, this method does not
     * check that connect has run.
     */
    public void onDetachedFromWindow(int displayId) {
        mLogWrapper.d(TAG, "onDetachedFromWindow() displayId : " + displayId);
        mNavigationBarSets.remove(displayId);
        mButtonDispatcherMap.remove(displayId);
        mLayoutProviderContainerMap.remove(displayId);
        mLayoutParamsProviderMap.remove(displayId);

        final LayoutProviderContainer defaultLayoutProviderContainer =
                mDefaultLayoutProviderContainerMap.get(displayId);
        mNavigationBar.setLayoutProviderContainer(defaultLayoutProviderContainer, displayId);
        mNavigationBar.setDefaultBarLayoutParamsProvider(displayId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        mLogWrapper.d(TAG, "onReceive : " + action);

        // Every handler runs inside this try, so any exception, including a null action failing on
        // equals or a handler used before connect, is logged and printed rather than thrown out of
        // onReceive.
        try {
            if (action.equals(NavStarAction.ACTION_NAVILLERA_BUTTON_ENABLED)) {
                onButtonModeStatusChanged(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_PRESET_CHANGED)) {
                onButtonModePresetChanged(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_PIN_BUTTON_ENABLED_CHANGED)) {
                onButtonModePinStatusChanged(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_FORCE_IMMERSIVE_ON_HOMESCREEN_CHANGED)) {
                onButtonModeForceImmersiveOnHomeChanged(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_FORCE_IMMERSIVE_STATE_CHANGED)) {
                onButtonModeForceImmersiveStateChanged(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_NAVBAR_CUSTOM_HEIGHT_CHANGED)) {
                onButtonModeCustomHeightChanged(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_BUTTON_THEME_DEFAULT_CHANGED)) {
                onButtonModeThemeDefaultChanged(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_GESTURE_ENABLED)) {
                onGestureModeStatusChanged(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_TRANSPARENT_HINT_ENABLED)) {
                onGestureModeTransparentHintStatusChanged(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_BACK_GESTURE_IN_FULLSCREEN_ENABLED)) {
                onGestureModeForceSetBackStatusChanged(intent.getBooleanExtra(IntentActions.BUNDLE_ENABLED, false));
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_BACK_GESTURE_SENSITIVITY_CHANGED)) {
                onGestureModeBackGestureSensitivityChanged(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_CUSTOM_GESTURE_HANDLE_ENABLED)) {
                onGestureModeCustomHandleStatusChanged(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_UPDATE_GESTURE_HANDLE)) {
                onGestureModeCustomHandlePropertiesChanged(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_UPDATE_HANDLE_COLOR)) {
                onGestureModeCustomHandleColorChanged(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_NIGHT_MODE_CHANGED)) {
                onDarkModeChanged(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_GESTURE_HINT_STATUS_CHANGED)) {
                onGestureModeUpdateGestureHintStatus(intent);
            } else if (action.equals(NavStarAction.ACTION_NAVILLERA_RESTORE_PREFERENCES)) {
                // Both tasks go to the main handler; the 500 ms and 1000 ms delays make the preset
                // relayout run before the settings and device refresh.
                mHandler.postDelayed(() -> smartSwitchRelayout(), 500);
                mHandler.postDelayed(() -> settingsAndDeviceRefresh(), 1000);
            }
        } catch (Exception e) {
            mLogWrapper.v(TAG, "onReceive apply fail");
            e.printStackTrace();
        }
    }

    /**
     * Sends the tablet flag, the fold-type flag, the taskbar-setting result and two more
     * feature-checker flags in one call; reads mFeatureChecker, so it is valid only after connect,
     * and it also runs from the restore path.
     */
    public void updateDeviceStates() {
        mLogWrapper.d(TAG, "updateDeviceStates()");
        mContentProvider.updateDeviceState(
                mFeatureChecker.isTablet(),
                mFeatureChecker.isFoldableTypeFold(),
                isTaskbarSettingsEnabled(),
                mFeatureChecker.isSupportSearcle(),
                mFeatureChecker.isNavigationBarMigrated());
    }
}
