/*
 * Acts as the navigation-bar plugin entry point, turning host lifecycle hooks, setting-change
 * callbacks and broadcasts into calls on a shared dependency holder, a content-provider interactor
 * and a feature manager. onCreate builds the dependency set and seeds theme, provisioning and
 * night-mode state. Attaching a bar registers it and, on the first attach where the feature is
 * supported, creates the feature manager and refreshes finder data. connect registers two
 * receivers: one turns app broadcasts into calls on every activated feature, and the other
 * switches both modes off when the package's data is cleared. disconnect unregisters them and
 * switches off button and gesture mode on every activated feature.
 */
package com.samsung.systemui.navillera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.PatternMatcher;
import android.provider.Settings;

import com.samsung.android.desktopmode.SemDesktopModeManager;
import com.samsung.systemui.navillera.actions.NavStarAction;
import com.samsung.systemui.navillera.features.NavilleraFeature;
import com.samsung.systemui.navillera.features.NavilleraFeatureManager;
import com.samsung.systemui.navillera.finder.SearchHelper;
import com.samsung.systemui.navillera.provider.ColorProviderImpl;
import com.samsung.systemui.navillera.provider.NavilleraOptionProvider;
import com.samsung.systemui.navillera.util.IntentActions;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;
import com.samsung.systemui.navillera.util.NavbarLayoutUtils;
import com.samsung.systemui.navillera.util.NavilleraCPInteractor;
import com.samsung.systemui.navillera.util.SPluginVersionUtil;
import com.samsung.systemui.splugins.annotations.Requires;
import com.samsung.systemui.splugins.navigationbar.ExtendableBar;
import com.samsung.systemui.splugins.navigationbar.FeatureChecker;
import com.samsung.systemui.splugins.navigationbar.PluginNavigationBar;

import java.io.PrintWriter;
import java.util.ArrayList;

@Requires(
	target = PluginNavigationBar.class,
	version = 11000
)
public class NavilleraService extends BaseService implements PluginNavigationBar {
	private static final String TAG = "NavilleraService";
    /**
     * Bound to the main looper, so the delayed restore steps posted from the receiver always run
     * on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LogWrapper mLogWrapper;
    private NavilleraDependency mDependency;
    private SemDesktopModeManager mDesktopModeManager;
    private ColorProviderImpl mColorProvider;
    private NavilleraFeatureManager mFeatureManager;
    private FeatureChecker mFeatureChecker;

    private NavilleraCPInteractor mContentProvider;
    private NavilleraOptionProvider mOptionProvider;

    /**
     * Last display type seen by the listener. onCreate seeds it from the manager, so the first
     * callback only acts on a real change.
     */
    private int mLastDisplayType = 0;
    /**
     * Acts only when the reported display type differs from the stored one. For example, stored 0
     * and reported 0 does nothing, while 0 to 101 enters the branch once and stores 101. The
     * option provider and the content provider get the same flag, in that order.
     */
    private final SemDesktopModeManager.DesktopModeListener mDesktopModeListener =
            state -> {
                int displayType = state.getDisplayType();
                if (mLastDisplayType != displayType ) {
                    mLastDisplayType = displayType;
                    // 101: DeX standalone display type
                    if (displayType == 101) {
                        mLogWrapper.d(TAG, "Enter DeX StandAlone mode.");
                        mOptionProvider.updateDesktopMode(true);
                        mContentProvider.applyDesktopModeChanged(true);
                    } else {
                        mLogWrapper.d(TAG, "Exit DeX StandAlone mode.");
                        mOptionProvider.updateDesktopMode(false);
                        mContentProvider.applyDesktopModeChanged(false);
                    }
                }
            };

    /**
     * Non-null only after the deprecated connect(ExtendableBar) and until disconnect. While it is
     * set, the int-typed window hooks and updateDeviceStates go through it instead of the
     * content-provider path.
     */
    private LegacyNavilleraReceiver mLegacyReceiver = null;

    @Override
	public void connect() {
		// Unregisters first so repeated connect calls do not register twice. unregisterReceiver
		// throws IllegalArgumentException for a receiver that is not registered, which the empty
		// catch absorbs.
		try {
			mMainContext.unregisterReceiver(mReceiver);
			mMainContext.unregisterReceiver(mSysReceiver);
		} catch (Exception ex) {
		}
		registerReceiver(mReceiver);
		registerSysReceiver();
	}

	@Override
	@Deprecated(forRemoval = true, since = "One UI 6.0")
	public void onAttachedToWindow(int type) {
		// The int-typed hook has no effect unless the legacy path was set up by
		// connect(ExtendableBar).
		if (mLegacyReceiver != null) {
			mLegacyReceiver.onAttachedToWindow(type);
		}
	}

	@Override
	@Deprecated(forRemoval = true, since = "One UI 6.0")
	public void onDetachedFromWindow(int type) {
		if (mLegacyReceiver != null) {
			mLegacyReceiver.onDetachedFromWindow(type);
		}
	}

	@Override
	public void onAttachedToWindow(ExtendableBar bar) {
		mLogWrapper.d(TAG, "onAttachedToWindow() bar: " + bar + ",displayId : " + bar.getBarDisplayId());
		// The bar is added to the holder before the cached collaborators are re-read and before
		// device states are pushed, so both see the new bar.
		mDependency.addBarAndDependencies(bar);
		updateDependencyFeatures();
		// The feature manager is built at most once, on the first attach where the feature is
		// supported. Later attaches reuse it, and if support is missing it stays null.
		if (mFeatureManager == null) {
			if (mDependency.getSPluginVersionUtil().supportNavilleraFeature()) {
				mLogWrapper.d(TAG, "create FeatureManager");
				mFeatureManager = getNavilleraFeatureManager();
				// Supported features are computed before finder data is refreshed on each of them.
				// Only then is the search helper asked to update.
				mFeatureManager.updateAllSupportedFeatures();
				mFeatureManager.getSupportedFeatures().forEach(NavilleraFeature::onUpdateFinderData);
				mLogWrapper.d(TAG, "request search data update");
				SearchHelper.requestUpdate(mPluginContext);
			}
		}

		// Device states and settings are pushed again on every attach, so a newly added bar picks
		// up the current layout and mode.
		updateDeviceStates();
        initNavilleraSettings();
	}

	@Override
	public void onDetachedFromWindow(ExtendableBar bar) {
		mLogWrapper.d(TAG, "onDetachedFromWindow() bar: " + bar + ",displayId : " + bar.getBarDisplayId());
		// After removal, states and settings are recomputed for the bars that remain.
		mDependency.removeBarAndDependencies(bar);
        updateDeviceStates();
        initNavilleraSettings();
	}

	@Override
	public int getVersion() {
		// Matches the version in the @Requires annotation on this class.
		return 11000;
	}

	@Override
	public void onCreate(Context sysuiContext, Context context) {
		// The super call comes first, because everything below reads mMainContext and
		// mPluginContext.
		super.onCreate(sysuiContext, context);
		// Created here because getNavilleraDependency hands it to the option and color providers.
		// updateDependencyFeatures then replaces it with the holder's wrapper.
		mLogWrapper = new LogWrapper();
		mDependency = getNavilleraDependency();
		updateDependencyFeatures();
		// The manager may be null, in which case desktop-mode tracking is skipped. The display
		// type is read before the listener is registered, so the listener compares against the
		// current state.
		if (mDesktopModeManager != null) {
			mLastDisplayType = mDesktopModeManager.getDesktopModeState().getDisplayType();
			mDesktopModeManager.registerListener(mDesktopModeListener);
		}

        // Theme default is enabled while a theme package is active.
        String theme = Settings.System.getString(mMainContext.getContentResolver(),
                "current_sec_active_themepackage");
        mContentProvider.applyThemeDefaultEnabledChanged(theme != null && !theme.isEmpty());
        mDependency.getCpInteractor().migratePatches();
        // Any nonzero value counts as provisioned, and an unset value reads as 0, so it counts as
        // not provisioned.
        boolean provisioned = Settings.Global.getInt(mMainContext.getContentResolver(),
                "device_provisioned", 0) != 0;
        mDependency.updateDeviceProvisioned(provisioned);
        // Only the exact value 1 enables night mode. An unset value reads as 0, which gives false.
        boolean nightMode = Settings.System.getInt(mMainContext.getContentResolver(),
                "display_night_theme", 0) == 1;
        mColorProvider.updateDarkModeStatus(nightMode);
        mLogWrapper.d(TAG, "onCreate");
	}

    @Override
    public void onDestroy() {
        super.onDestroy(mMainContext);
        // The option state is reset before the desktop-mode listener is removed.
        mOptionProvider.resetOption();
        if (mDesktopModeManager != null) {
            mDesktopModeManager.unregisterListener(mDesktopModeListener);
        }
        mLogWrapper.d(TAG, "onDestroy()");
    }

    @Override
	@Deprecated(forRemoval = true, since = "One UI 6.0")
	public void connect(ExtendableBar bar) {
		// Mirrors connect(), but the legacy receiver is replaced by a new instance on each call,
		// so the previous one is unregistered first. Any failure from an unregistered receiver is
		// swallowed.
		try {
			mMainContext.unregisterReceiver(mLegacyReceiver);
			mMainContext.unregisterReceiver(mSysReceiver);
		} catch (Exception ex) {
		}
		mLegacyReceiver = new LegacyNavilleraReceiver(mDependency);
		registerReceiver(mLegacyReceiver);
		registerSysReceiver();
		// The bar is handed to the legacy receiver only after both receivers are registered.
		mLegacyReceiver.connect(bar);
	}

	private void registerSysReceiver() {
		// Matches only package-data-cleared broadcasts whose package URI's scheme-specific part
		// starts with this plugin's package name, a prefix match.
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.PACKAGE_DATA_CLEARED");
		filter.addDataScheme("package");
		filter.addDataSchemeSpecificPart("com.samsung.systemui.navillera",
				PatternMatcher.PATTERN_PREFIX);
		mMainContext.registerReceiver(mSysReceiver, filter);
	}

	/**
	 * Handles clearing of the plugin's data by turning button mode off, then gesture mode off with
	 * clearExtraSettings set, then resetting the key flags. It builds new intents because both
	 * helpers read their flags from intent extras.
	 */
	private final BroadcastReceiver mSysReceiver =
			new BroadcastReceiver() {
				public void onReceive(
						Context context, Intent intent) {
					final String action = intent.getAction();
					if (action == null) {
						return;
					}
					switch (action) {
						case "android.intent.action.PACKAGE_DATA_CLEARED":
							mLogWrapper.d(
									TAG,
									"onReceive ACTION_PACKAGE_DATA_CLEARED");
							Intent raw = new Intent();
							raw.putExtra(IntentActions.BUNDLE_ENABLED, false);
							actionNavilleraButtonEnabled(raw);
							raw = new Intent();
							raw.putExtra(IntentActions.BUNDLE_ENABLED, false);
							raw.putExtra("clearExtraSettings", true);
							actionNavilleraGestureEnabled(raw);
							NavbarKeyUtils.resetFlags(context, 0);
							break;
					}
				}
			};

	private final BroadcastReceiver mReceiver =
			new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// The whole receiver does nothing when the feature is unsupported. The check
					// runs before the action is even logged.
					if (!mDependency.getSPluginVersionUtil().supportNavilleraFeature()) {
						return;
					}
					final String action = intent.getAction();
					mLogWrapper.d(TAG, "onReceive : " + action);
					if (action == null) {
						return;
					}
					// Catches Throwable, so a failing feature callback or a missing feature
					// manager only logs and never escapes onReceive.
					try {
						switch (action) {
							case NavStarAction.ACTION_NAVILLERA_BUTTON_ENABLED:
								actionNavilleraButtonEnabled(intent);
								break;
							case NavStarAction.ACTION_NAVILLERA_PRESET_CHANGED: {
								String presetData = intent.getStringExtra("presetData");
								ArrayList bitmapList = (ArrayList) intent.getSerializableExtra("bitmapList");
								boolean appliedByGTS = intent.getBooleanExtra("appliedByGTS", false);
								// The preset is relaid out only when the GTS flag is set, using a
								// flag that is true on tablets or folding devices. Otherwise the
								// raw preset string is passed through unchanged.
								String preset = appliedByGTS
										? NavbarLayoutUtils.getRelayoutPresetStr(presetData,
												mFeatureChecker.isTablet() || mFeatureChecker.isFoldableTypeFold())
										: presetData;
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onButtonModePresetChanged(preset, bitmapList, appliedByGTS));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_PIN_BUTTON_ENABLED_CHANGED: {
								boolean supportPin = intent.getBooleanExtra("supportPin", false);
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onButtonModePinStatusChanged(supportPin));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_FORCE_IMMERSIVE_ON_HOMESCREEN_CHANGED: {
								boolean hideOnHome = intent.getBooleanExtra("hideOnHome", false);
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onButtonModeForceImmersiveOnHomeChanged(hideOnHome));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_FORCE_IMMERSIVE_STATE_CHANGED: {
								boolean activated = intent.getBooleanExtra("forceImmersiveActivated", false);
								boolean forceUpdateIcon = intent.getBooleanExtra("forceUpdateIcon", false);
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onButtonModeForceImmersiveStatusChanged(activated, forceUpdateIcon));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_NAVBAR_CUSTOM_HEIGHT_CHANGED: {
								// Both progress values fall back to 2 when the extra is absent.
								int prevProgress = intent.getIntExtra("prevProgress", 2);
								int nextProgress = intent.getIntExtra("nextProgress", 2);
								String presetData = intent.getStringExtra("presetData");
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onButtonModeNavCustomHeightChanged(prevProgress, nextProgress, presetData));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_BUTTON_THEME_DEFAULT_CHANGED: {
								boolean enabled = intent.getBooleanExtra(IntentActions.BUNDLE_ENABLED, false);
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onButtonModeThemeDefaultChanged(enabled));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_GESTURE_ENABLED:
								actionNavilleraGestureEnabled(intent);
								break;
							case NavStarAction.ACTION_NAVILLERA_TRANSPARENT_HINT_ENABLED: {
								boolean enabled = intent.getBooleanExtra(IntentActions.BUNDLE_ENABLED, false);
								boolean hintEnabled = intent.getBooleanExtra("hintEnabled", true);
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onGestureModeTransparentHintStatusChanged(enabled, hintEnabled));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_BACK_GESTURE_IN_FULLSCREEN_ENABLED: {
								boolean enabled = intent.getBooleanExtra(IntentActions.BUNDLE_ENABLED, false);
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onGestureModeForceSetBackStatusChanged(enabled));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_BACK_GESTURE_SENSITIVITY_CHANGED: {
								int leftInsetScale = intent.getIntExtra("leftInsetScale", 2);
								int rightInsetScale = intent.getIntExtra("rightInsetScale", 2);
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onGestureModeBackGestureSensitivityChanged(leftInsetScale, rightInsetScale));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_CUSTOM_GESTURE_HANDLE_ENABLED: {
								boolean enabled = intent.getBooleanExtra(IntentActions.BUNDLE_ENABLED, false);
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onGestureModeCustomHandleStatusChanged(enabled));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_UPDATE_GESTURE_HANDLE: {
								// Width falls back to 4 and transparency to 3 when the extras are
								// missing.
								int handleWidth = intent.getIntExtra("handleWidth", 4);
								int transparency = intent.getIntExtra("transparency", 3);
								boolean isBottomGesture = intent.getBooleanExtra("isBottomGesture", false);
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onGestureModeCustomHandlePropertiesChanged(handleWidth, transparency, isBottomGesture));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_UPDATE_HANDLE_COLOR: {
								// A missing extra gives Color.BLACK as the handle color.
								int handleColor = intent.getIntExtra("handleColor", Color.BLACK);
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onGestureModeCustomHandleColorChanged(handleColor));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_THEME_CHANGED:
								mFeatureManager.getAllActivateFeatures().forEach(NavilleraFeature::onGestureModeThemeChanged);
								break;
							case NavStarAction.ACTION_NAVILLERA_UPDATE_INDICATOR_COLOR: {
								int arrowColor = intent.getIntExtra("arrowColor", 0);
								int bgColor = intent.getIntExtra("bgColor", 0);
								boolean reset = intent.getBooleanExtra("reset", false);
								boolean immediate = intent.getBooleanExtra("immediate", true);
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onGestureModeSideBackIndicatorChanged(arrowColor, bgColor, reset, immediate));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_BACK_GESTURE_ICON_CHANGED: {
								long delayTime = intent.getLongExtra("delayTime", 0L);
								// Uses the typed getParcelableExtra overload, which returns null
								// for an absent or mismatched extra.
								Bitmap left = intent.getParcelableExtra("left", Bitmap.class);
								Bitmap right = intent.getParcelableExtra("right", Bitmap.class);
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onGestureModeBackGestureIconChanged(left, right, delayTime));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_NIGHT_MODE_CHANGED: {
								boolean isNightModeOn = intent.getBooleanExtra("isNightModeOn", false);
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onDarkModeChanged(isNightModeOn));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_GESTURE_HINT_STATUS_CHANGED: {
								boolean hintEnabled = intent.getBooleanExtra("hintEnabled", true);
								mFeatureManager.getAllActivateFeatures()
										.forEach(feature -> feature.onGestureModeUpdateGestureHintStatus(hintEnabled));
								break;
							}
							case NavStarAction.ACTION_NAVILLERA_RESTORE_PREFERENCES:
								// Posts three staged steps after the broadcast returns: the preset
								// relayout at 500 ms, settings init at 1000 ms and the
								// device-state push at 1500 ms. They therefore always run in that
								// order, on the main thread.
								mHandler.postDelayed(() -> mDependency.getCpInteractor()
										.reLayoutPresetBySmartSwitch(mFeatureChecker.isTablet()
												|| mFeatureChecker.isFoldableTypeFold()), 500L);
								mHandler.postDelayed(() -> initNavilleraSettings(), 1000L);
								mHandler.postDelayed(() -> updateDeviceStates(), 1500L);
								break;
							case "android.intent.action.LOCALE_CHANGED":
								// A locale change refreshes finder data for every supported
								// feature, not only the activated ones.
								mFeatureManager.getSupportedFeatures().forEach(NavilleraFeature::onUpdateFinderData);
								break;
							case NavStarAction.ACTION_NAVILLERA_INITIALIZED:
								mLogWrapper.d(TAG, "onReceive initialized");
								initNavilleraSettings();
								updateDeviceStates();
								break;
							default:
								break;
						}
					} catch (Throwable e) {
						mLogWrapper.v(TAG, "onReceive apply fail");
						e.printStackTrace();
					}
				}
			};

	/**
	 * Copies the collaborators from the holder into fields. It runs in onCreate and again on each
	 * attach, so the fields always reflect the holder's current instances.
	 */
	private void updateDependencyFeatures() {
		mContentProvider = mDependency.getCpInteractor();
		mOptionProvider = mDependency.getOptionProvider();
		mLogWrapper = mDependency.getLogWrapper();
		mDesktopModeManager = mDependency.getDesktopManager();
		mColorProvider = mDependency.getColorProvider();
        mFeatureChecker = mDependency.getFeatureChecker();
	}

	/**
	 * Builds a new content-provider interactor and an option provider that wraps it, then passes
	 * them with the other collaborators to NavilleraDependency.getInstance. It reads mLogWrapper,
	 * so it must run after that field is set.
	 */
	public NavilleraDependency getNavilleraDependency() {
		NavilleraCPInteractor cpInteractor = new NavilleraCPInteractor(mMainContext);
		NavilleraOptionProvider optionProvider = new NavilleraOptionProvider(mMainContext,
				mPluginContext,
				mLogWrapper,
				cpInteractor);

		return NavilleraDependency.getInstance(mMainContext,mPluginContext, mHandler, mLogWrapper,  cpInteractor,
				optionProvider, new SPluginVersionUtil(mMainContext),
				new ColorProviderImpl(mPluginContext, mLogWrapper),
				mPluginContext.getSystemService(SemDesktopModeManager.class));
	}

	/**
	 * Returns a new manager on every call. onAttachedToWindow(ExtendableBar) guards its own use so
	 * the field is filled only once.
	 */
	public NavilleraFeatureManager getNavilleraFeatureManager()
	{
		return new NavilleraFeatureManager(mPluginContext, mDependency);
	}

	private void actionNavilleraButtonEnabled(Intent intent) {
		// Both flags default to false when missing, so an intent with no extras turns button mode
		// off.
		final boolean enabled = intent.getBooleanExtra(IntentActions.BUNDLE_ENABLED, false);
		final boolean forcedByGTS = intent.getBooleanExtra("forceByGTS", false);
		try {
			// If one feature throws, forEach stops and the remaining features are not notified.
			// The exception is only printed.
			mFeatureManager.getAllActivateFeatures()
					.forEach(feature -> feature.onButtonModeStatusChanged(enabled, forcedByGTS));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void actionNavilleraGestureEnabled(Intent intent) {
		final boolean enabled = intent.getBooleanExtra(IntentActions.BUNDLE_ENABLED, false);
		final boolean clearExtraSettings = intent.getBooleanExtra("clearExtraSettings", false);
        // Extra settings are cleared before the features are told about the new gesture state.
        if (clearExtraSettings) {
            mContentProvider.clearExtraSettings();
        }
		try {
			mFeatureManager.getAllActivateFeatures()
					.forEach(feature -> feature.onGestureModeStatusChanged(enabled));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void disconnect() {
		mLogWrapper.d(TAG, "disconnect");
		try {
			// Tears down the legacy path and nulls the field, so later updateDeviceStates calls
			// use the content-provider path.
			if (mLegacyReceiver != null) {
				mLegacyReceiver.disconnect();
				mMainContext.unregisterReceiver(mLegacyReceiver);
				mMainContext.unregisterReceiver(mSysReceiver);
				mLegacyReceiver = null;
			}
		} catch (Exception ex) {
		}
		try {
			// Unregisters the receivers added by connect(). If the legacy block already removed
			// mSysReceiver, the resulting exception is swallowed.
			mMainContext.unregisterReceiver(mReceiver);
			mMainContext.unregisterReceiver(mSysReceiver);
		} catch (Exception ex) {
		}

		// Button and gesture modes are turned off in separate try blocks, so a failure in one does
		// not skip the other.
		try {
			mFeatureManager.getAllActivateFeatures()
					.forEach(NavilleraService::disableButtonMode);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mFeatureManager.getAllActivateFeatures()
					.forEach(NavilleraService::disableGestureMode);
		} catch (Exception e) {
			e.printStackTrace();
		}

		NavbarKeyUtils.resetFlags(mPluginContext, 0);
	}

	@Override
	public void dump(PrintWriter pw) {
		// Does nothing until onCreate has run and a supported bar has been attached, because both
		// fields are needed.
		if (mFeatureManager == null || mDependency == null) {
			return;
		}
		pw.println("Dump of NavStar: ");
		pw.println("Navigation bar sets: " + mDependency.getNavigationBars().size());
		mFeatureManager.getAllActivateFeatures()
				.forEach( (feature) -> feature.dump(pw));
	}

	@Override
	public void onUserSetupCompleteChanged(boolean userSetupComplete) {
		mDependency.updateUserSetupComplete(userSetupComplete);
	}

	@Override
	public void onDeviceProvisionedChanged(boolean deviceProvisioned) {
		mDependency.updateDeviceProvisioned(deviceProvisioned);
	}

	@Override
	public void onNavigationKeyOrderChanged(boolean isDefaultSet) {
		mContentProvider.layoutKeyOrderChanged(isDefaultSet, true);
	}

	@Override
	public void onNavigationKeyPositionChanged() {
		mContentProvider.applyKeyPositionChanged();
	}

	@Override
	public void onGestureHintEnabledChange(boolean gestureHintEnabled) {
		// The hint state is stored in the holder only when the feature is supported, but the
		// content provider is always notified.
		if (mDependency.getSPluginVersionUtil().supportNavilleraFeature()) {
			mDependency.setGestureHintEnabled(gestureHintEnabled);
		}
		mContentProvider.applyGestureHintStateChanged(gestureHintEnabled);
	}

	@Override
	public void onDefaultThemeChanged(boolean defaultTheme) {
		mContentProvider.applyThemeDefaultChanged(defaultTheme);
	}

	@Override
	public void onGestureTypeChanged(boolean gestureEnabled) {
		// As with the gesture hint, the holder is updated only when the feature is supported,
		// while the content provider is always told.
		if (mDependency.getSPluginVersionUtil().supportNavilleraFeature()) {
			mDependency.setGestureEnabled(gestureEnabled);
		}
		mContentProvider.applyGestureTypeChanged(gestureEnabled);
	}

	@Override
	public void onNightModeChanged(boolean enabled) {
		// The color provider's dark-mode flag is updated before the content provider applies the
		// change.
		mColorProvider.updateDarkModeStatus(enabled);
		mContentProvider.applyNightModeChanged(enabled);
	}

	@Override
	public void onCurrentSecActiveThemePackageChanged(boolean enabled) {
		mContentProvider.applyThemeDefaultEnabledChanged(enabled);
        // Applies the theme-default state and then also sends the GTS notification with the same
        // flag.
        mContentProvider.notifyGtsThemeDefault(enabled);
	}

	private void initNavilleraSettings() {
		boolean defaultSet =
				mDependency.getSettingsHelper().isLayoutOrderDefault();
		// A global value of 0, or an unset value, means button mode: key order is applied without
		// the extra flag, then button settings are initialised. Any other value initialises
		// gesture settings, and extra settings are applied in both cases.
		if (Settings.Global.getInt(mMainContext.getContentResolver(),
				"navigation_bar_gesture_while_hidden", 0) == 0) {
			mContentProvider.layoutKeyOrderChanged(defaultSet, false);
			mContentProvider.initButtonSettings();
		} else {
			mContentProvider.initGestureSettings();
		}
        mContentProvider.setExtraSettings();
	}

	@Override
	public void onBackGestureSensitivityChanged(int backGestureSensitivity) {
		mContentProvider.applyBackGestureSensitivityChanged(backGestureSensitivity);
	}

	private static void disableButtonMode(NavilleraFeature navilleraFeature) {
		navilleraFeature.onButtonModeStatusChanged(false, false);
	}

	private static void disableGestureMode(NavilleraFeature navilleraFeature) {
		navilleraFeature.onGestureModeStatusChanged(false);
	}

    @Override
    public void updateDeviceStates() {
        // The legacy receiver handles this when present. Otherwise five flags from the feature
        // checker and settings helper are passed together to the content provider.
        if (mLegacyReceiver != null) {
            mLegacyReceiver.updateDeviceStates();
        } else {
            mDependency.getCpInteractor().updateDeviceState(
                    mFeatureChecker.isTablet(),
                    mFeatureChecker.isFoldableTypeFold(),
                    mDependency.getSettingsHelper().isTaskbarEnabled(),
                    mFeatureChecker.isSupportSearcle(),
                    mFeatureChecker.isNavigationBarMigrated());
        }
    }
}
