/*
 * A content provider used as a command endpoint rather than a data store. Other components pass a
 * method name and a Bundle to call(), which first checks the caller's signature and then hands off
 * to a private handler. Each handler reads or writes state through PreferenceWrapper and
 * NavbarPresetDataRepository, then sends broadcast intents that carry the resulting navigation
 * bar, gesture, theme and immersive state. onCreate builds every helper field, so all handlers
 * depend on it having run first. The standard query, insert, update, delete and getType entry
 * points do nothing, and only one call() method returns data.
 */
package com.samsung.systemui.navillera.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.Gson;
import com.samsung.systemui.navillera.actions.NavStarAction;
import com.samsung.systemui.navillera.Navillera;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository;
import com.samsung.systemui.navillera.util.IntentActions;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarBitmapUtils;
import com.samsung.systemui.navillera.util.NavbarColorUtils;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;
import com.samsung.systemui.navillera.util.NavbarLayoutUtils;
import com.samsung.systemui.navillera.util.NavilleraSettingsHelper;
import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.navillera.util.SAInteractor;
import com.samsung.systemui.navillera.util.SignatureChecker;
import com.samsung.systemui.navillera.util.ToastWrapper;

import java.util.ArrayList;
import java.util.List;

public class NavilleraContentProvider extends ContentProvider {
    private static final String TAG = "NavContentProvider";
    /**
     * Application context set in onCreate; it is used for every broadcast, resource lookup and
     * helper construction.
     */
    Context mContext;
    /**
     * Bound to the main looper, so work posted through it, such as the alignment toast, runs on
     * the main thread whatever thread call() is on.
     */
    Handler mHandler;
    LogWrapper mLogWrapper;
    PreferenceWrapper mPreferenceWrapper;
    /**
     * Built over the same PreferenceWrapper instance held in mPreferenceWrapper.
     */
    NavbarPresetDataRepository mRepository;
    SAInteractor mSAInteractor;
    NavilleraSettingsHelper mSettingsHelper;
    ToastWrapper mToastWrapper;


    /**
     * forceEnabled turns the button service on before the check. The preset is only broadcast
     * while the service is enabled and the device is not in gesture mode.
     */
    private void applyNavilleraButtonService(boolean forceEnabled) {
        // The enabled flag is stored, so it stays on after this method returns, even when nothing
        // is broadcast below.
        if (forceEnabled) {
            this.mPreferenceWrapper.setEnabled(true);
        }
        // In gesture mode nothing is sent, even when forceEnabled is true.
        if (this.mPreferenceWrapper.isEnabled() && !this.mSettingsHelper.isGestureMode()) {
            applyNavilleraButtonService(this.mRepository.loadPreset());
        }
    }

    /**
     * Sends broadcasts in a fixed order: the two pin-button broadcasts when that option is on,
     * then the preset, then the custom height. Unlike the boolean overload, this one does not
     * check the enabled flag or gesture mode, so callers must do so if needed.
     */
    private void applyNavilleraButtonService(NavbarPresetData presetData) {
        boolean pinButtonEnabled = this.mPreferenceWrapper.loadPinButtonEnable();
        if (pinButtonEnabled) {
            Intent homeScreenIntent = new Intent();
            homeScreenIntent.setAction(NavStarAction.ACTION_NAVILLERA_FORCE_IMMERSIVE_ON_HOMESCREEN_CHANGED);
            // The extra is the inverse of the preference: showing on the home screen gives
            // hideOnHome false.
            homeScreenIntent.putExtra("hideOnHome", !this.mPreferenceWrapper.loadShowOnHomeScreen());
            this.mContext.sendBroadcast(homeScreenIntent);
            Intent immersiveStateIntent = new Intent();
            immersiveStateIntent.setAction(NavStarAction.ACTION_NAVILLERA_FORCE_IMMERSIVE_STATE_CHANGED);
            immersiveStateIntent.putExtra("forceImmersiveActivated", this.mPreferenceWrapper.loadForceImmersiveActivated());
            this.mContext.sendBroadcast(immersiveStateIntent);
        }
        // A missing preset is replaced by a fresh default and saved, so later loadPreset calls
        // return the same data that is broadcast here.
        if (presetData == null) {
            NavbarPresetData newPresetData = this.mRepository.getNewPresetData();
            this.mRepository.save(newPresetData);
            presetData = newPresetData;
        }
        String presetString = NavbarPresetDataRepository.getPresetString(presetData);
        Intent presetIntent = new Intent();
        presetIntent.setAction(NavStarAction.ACTION_NAVILLERA_PRESET_CHANGED);
        presetIntent.putExtra("presetData", presetString);
        // The bitmaps come from the same preset as the string, so receivers get matching data.
        presetIntent.putExtra("bitmapList", NavbarBitmapUtils.getBitmapList(presetData));
        this.mContext.sendBroadcast(presetIntent);
        Settings.Global.getInt(this.mContext.getContentResolver(), "navigationbar_key_position", this.mPreferenceWrapper.getDeviceType().equals("fold") ? 2 : 1);
        // The height broadcast repeats the same preset string, including a newly created default.
        broadcastNavBarCustomHeightIntent(presetData);
    }

    /**
     * Copies the current theme-default state from system settings into the preference;
     * relayoutPresetBySmartSwitch calls it last.
     */
    private void adjustPreferencesFromSmartSwitch() {
        this.mPreferenceWrapper.setApplyThemeDefault(this.mSettingsHelper.isThemeDefault());
    }
    /**
     * Sends two broadcasts: handle width and transparency first, then color. isBottomGesture is
     * true only when the detailed gesture type is 0.
     */
    private void applyCustomHandleProperties() {
        int handleWidth = this.mPreferenceWrapper.getGestureHandleWidth();
        int transparency = this.mPreferenceWrapper.getGestureHandleTransparency();
        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_UPDATE_GESTURE_HANDLE);
        intent.putExtra("handleWidth", handleWidth);
        intent.putExtra("transparency", transparency);
        intent.putExtra("isBottomGesture", this.mSettingsHelper.getDetailedGestureType() == 0);
        this.mContext.sendBroadcast(intent);
        int handleColor = this.mPreferenceWrapper.getGestureHandleColor();
        Intent colorIntent = new Intent();
        colorIntent.setAction(NavStarAction.ACTION_NAVILLERA_UPDATE_HANDLE_COLOR);
        colorIntent.putExtra("handleColor", handleColor);
        this.mContext.sendBroadcast(colorIntent);
    }


    /**
     * Replays all stored gesture state as a fixed sequence of broadcasts. The hint,
     * fullscreen-back and sensitivity steps each send nothing while the gesture service is off.
     * The custom-handle, indicator-color and back-icon steps do not check it.
     */
    private void applyNavilleraGestureService() {
        updateGestureTransparentHintEnabled(this.mSettingsHelper.isGestureHintsEnabled());
        updateForceSetBackGestureEnabled(this.mPreferenceWrapper.loadBackGestureInFullscreen());
        updateBackGestureSensitivity();
        initCustomHandleProperties();
        updateSideBackGestureIndicatorEnabled();
        updateBackGestureIconEnabled();
    }

    /**
     * Height progress is forced to 2 when a theme package is active and apply-theme-default is on,
     * or when the taskbar is enabled. For example, with the taskbar on and a stored height of 5, 2
     * is sent. prevProgress and nextProgress always carry the same value.
     */
    private void broadcastNavBarCustomHeightIntent(NavbarPresetData presetData) {
        int progress;
        boolean forceDisabledByTheme = this.mSettingsHelper.getCurrentThemePackage() != null && this.mPreferenceWrapper.isApplyThemeDefault();
        boolean isTaskbarEnabled = this.mPreferenceWrapper.isTaskbarEnabled();
        boolean isForceNavBarHeightDisabled = forceDisabledByTheme || isTaskbarEnabled;
        Intent navBarCustomHeightIntent = new Intent();
        if (isForceNavBarHeightDisabled) {
            progress = 2;
        } else {
            progress = this.mPreferenceWrapper.getNavBarCustomHeight();
        }
        navBarCustomHeightIntent.setAction(NavStarAction.ACTION_NAVILLERA_NAVBAR_CUSTOM_HEIGHT_CHANGED);
        navBarCustomHeightIntent.putExtra("prevProgress", progress);
        navBarCustomHeightIntent.putExtra("nextProgress", progress);
        navBarCustomHeightIntent.putExtra("presetData", NavbarPresetDataRepository.getPresetString(presetData));
        this.mContext.sendBroadcast(navBarCustomHeightIntent);
    }
    /**
     * Only resets the stored swipe-from-bottom status. Unlike setGestureExtraSettings, it does not
     * touch the key flags.
     */
    private void clearGestureExtraSettings() {
        this.mPreferenceWrapper.setEnableSwipeFromBottomGestureStatus(false);
    }



    /**
     * True only when the button service, the pin button and force-immersive are all on. This is
     * the one handler whose result call() returns to the caller.
     */
    private Bundle getForceImmersiveActivated() {
        Bundle returnData = new Bundle();
        returnData.putBoolean(IntentActions.BUNDLE_BOOL_RESULT, this.mPreferenceWrapper.isEnabled() && this.mPreferenceWrapper.loadPinButtonEnable() && this.mPreferenceWrapper.loadForceImmersiveActivated());
        return returnData;
    }
    /**
     * Broadcasts the stored custom-handle flag with no further condition.
     */
    private void initCustomHandleProperties() {
        boolean enabled = this.mPreferenceWrapper.loadCustomizeGestureHandleEnabled();
        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_CUSTOM_GESTURE_HANDLE_ENABLED);
        intent.putExtra(IntentActions.BUNDLE_ENABLED, enabled);
        this.mContext.sendBroadcast(intent);
    }

    /**
     * Broadcasts the stored button-enabled flag as is. updateButtonSettings, by contrast, also
     * forces false when gesture mode is turned on.
     */
    private void initNavilleraButtonService() {
        boolean enabled = this.mPreferenceWrapper.isEnabled();
        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_BUTTON_ENABLED);
        intent.putExtra(IntentActions.BUNDLE_ENABLED, enabled);
        this.mContext.sendBroadcast(intent);
    }

    /**
     * Broadcasts the stored gesture flag as is. updateGestureSettings, by contrast, ANDs it with
     * the caller's value.
     */
    private void initNavilleraGestureService() {
        boolean enabled = this.mPreferenceWrapper.isGestureEnabled();
        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_GESTURE_ENABLED);
        intent.putExtra(IntentActions.BUNDLE_ENABLED, enabled);
        this.mContext.sendBroadcast(intent);
    }




    /**
     * Runs on the main thread because notifyAlignmentPolicy posts it through mHandler.
     */
    private void showAlignmentPolicyToast() {
        this.mToastWrapper.sendToast(this.mContext.getResources().getString(R.string.layout_setting_notify_alignment_policy));
    }

    /**
     * One-time migration. While the stored level is 0 or below, the background color, icon save
     * type and icon alpha are reset on the applied preset and on every listed preset, and the
     * level becomes 1. For example, level 0 gives patched presets and a stored 1; a later call
     * reads 1, skips the body and rewrites 1 unchanged.
     */
    private void migratePatches() {
        int patchesLevel = this.mPreferenceWrapper.getMigratePatchesLevel();
        if (patchesLevel <= 0) {
            patchesLevel = 1;
            int normalColor = this.mContext.getResources().getColor(R.color.navillera_color1, null);
            NavbarPresetData presetData = this.mRepository.loadPreset();
            if (presetData != null) {
                presetData.setBgColor(normalColor);
                // The icon save type takes the new level value, 1.
                presetData.setIconSaveType(patchesLevel);
                presetData.setIconAlpha(NavbarPresetData.ALPHA_DEFAULT);
                this.mRepository.save(presetData);
            }
            List<NavbarPresetData> presetList = this.mRepository.loadPresetList();
            if (presetList != null) {
                for (NavbarPresetData listedPreset : presetList) {
                    // Null entries are skipped but stay in the list that is saved back.
                    if (listedPreset != null) {
                        listedPreset.setBgColor(normalColor);
                        listedPreset.setIconSaveType(patchesLevel);
                        listedPreset.setIconAlpha(NavbarPresetData.ALPHA_DEFAULT);
                    }
                }
                this.mRepository.saveList(presetList);
            }
        }
        this.mPreferenceWrapper.setMigratePatchesLevel(patchesLevel);
    }

    /**
     * The toast is shown only when the caller's flag is true.
     */
    private void notifyAlignmentPolicy(boolean currentPreset) {
        if (currentPreset) {
            this.mHandler.post(this::showAlignmentPolicyToast);
        }
    }


    /**
     * Applies the stored swipe-from-bottom status to key flag bit 4.
     */
    private void setGestureExtraSettings() {
        updateEnableBottomGestureStatus(this.mPreferenceWrapper.getEnableSwipeFromBottomStatus());
    }

    /**
     * The caller's value can be overridden. If the current theme package equals the package the
     * user chose to deactivate, the global navigationbar_use_theme_default setting is written as 0
     * and enabled becomes false. The log gets 1 or 0 only in gesture mode or when theme default
     * can change, otherwise -1. The broadcasts go out only while the button service is on.
     */
    private void updateApplyThemeDefaultChanged(boolean enabled) {
        if (enabled) {
            String themePkgName = this.mSettingsHelper.getCurrentThemePackage();
            String preferedDisablePkgName = this.mPreferenceWrapper.loadDeactivateThemepackage();
            this.mLogWrapper.d(TAG, "updateApplyThemeDefaultChanged prefTheme : " + preferedDisablePkgName + ", currentTheme : " + themePkgName);
            // With no stored package the check is skipped. With no current theme, equals is false,
            // so there is no override.
            if (preferedDisablePkgName != null && preferedDisablePkgName.equals(themePkgName)) {
                Settings.Global.putInt(this.mContext.getContentResolver(), "navigationbar_use_theme_default", 0);
                enabled = false;
            }
        }
        if (this.mSettingsHelper.isGestureMode() || this.mSettingsHelper.isThemeDefaultChangable()) {
            this.mSAInteractor.sendApplyThemeDefaultLog(enabled ? 1 : 0);
        } else {
            this.mSAInteractor.sendApplyThemeDefaultLog(-1);
        }
        if (this.mPreferenceWrapper.isEnabled()) {
            Intent intent = new Intent();
            intent.setAction(NavStarAction.ACTION_NAVILLERA_BUTTON_THEME_DEFAULT_CHANGED);
            intent.putExtra(IntentActions.BUNDLE_ENABLED, enabled);
            this.mContext.sendBroadcast(intent);
            // Height is re-sent because broadcastNavBarCustomHeightIntent depends on the
            // apply-theme-default preference and the theme package.
            broadcastNavBarCustomHeightIntent(this.mRepository.loadPreset());
        }
    }
    /**
     * When disabled, apply-theme-default is forced on and -1 is logged. When enabled, the log gets
     * the live theme-default state. The theme-changed broadcast is sent either way and carries no
     * extras.
     */
    private void updateApplyThemeDefaultEnableService(boolean enabled) {
        if (enabled) {
            this.mSAInteractor.sendApplyThemeDefaultLog(this.mSettingsHelper.isThemeDefault() ? 1 : 0);
        } else {
            this.mPreferenceWrapper.setApplyThemeDefault(true);
            this.mSAInteractor.sendApplyThemeDefaultLog(-1);
        }
        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_THEME_CHANGED);
        this.mContext.sendBroadcast(intent);
    }
    /**
     * Loads the icon named by the stored resource and inverts black icons in dark mode. Nothing is
     * sent when no bitmap results. Both sides get the same bitmap, with a 500 ms delayTime extra.
     */
    private void updateBackGestureIconEnabled() {
        String backGestureIconResource = this.mPreferenceWrapper.getBackGestureIconResource();
        Bitmap backGestureIconBitmap = NavbarBitmapUtils.getBitmapFromResource(this.mContext, backGestureIconResource);
        if (NavbarBitmapUtils.isBlackIcon(backGestureIconResource) && this.mSettingsHelper.isDarkMode()) {
            backGestureIconBitmap = NavbarBitmapUtils.getInvertedBitmap(backGestureIconBitmap);
        }
        if (backGestureIconBitmap != null) {
            Intent intent = new Intent();
            intent.setAction(NavStarAction.ACTION_NAVILLERA_BACK_GESTURE_ICON_CHANGED);
            intent.putExtra("left", backGestureIconBitmap);
            intent.putExtra("right", backGestureIconBitmap);
            intent.putExtra("delayTime", 500L);
            this.mContext.sendBroadcast(intent);
        }
    }
    /**
     * Sends the scales written by updateBackGestureInsetScale, only while the gesture service is
     * on.
     */
    private void updateBackGestureSensitivity() {
        if (this.mPreferenceWrapper.isGestureEnabled()) {
            int leftScale = this.mPreferenceWrapper.getLeftInsetScale();
            int rightScale = this.mPreferenceWrapper.getRightInsetScale();
            Intent intent = new Intent();
            intent.setAction(NavStarAction.ACTION_NAVILLERA_BACK_GESTURE_SENSITIVITY_CHANGED);
            intent.putExtra("leftInsetScale", leftScale);
            intent.putExtra("rightInsetScale", rightScale);
            this.mContext.sendBroadcast(intent);
        }
    }
    /**
     * Gesture mode turning on always yields false. Otherwise the stored flag is sent and logged.
     */
    private void updateButtonSettings(boolean isGestureTurnedOn) {
        boolean isEnabled = !isGestureTurnedOn && this.mPreferenceWrapper.isEnabled();
        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_BUTTON_ENABLED);
        intent.putExtra(IntentActions.BUNDLE_ENABLED, isEnabled);
        this.mContext.sendBroadcast(intent);
        this.mSAInteractor.sendSettingOnLog(isEnabled);
    }

    /**
     * Sets or clears flag value 4 through NavbarKeyUtils.
     */
    private void updateEnableBottomGestureStatus(boolean enable) {
        if (enable) {
            NavbarKeyUtils.setFlags(this.mContext, 4);
        } else {
            NavbarKeyUtils.clearFlags(this.mContext, 4);
        }
    }

    /**
     * Stores the value before broadcasting, so later preset broadcasts from
     * applyNavilleraButtonService send the same state. forceUpdateIcon asks receivers to refresh
     * the icon.
     */
    private void updateForceImmersiveActivatedChanged(boolean enabled) {
        this.mSAInteractor.sendForceImmersiveActivatedLog(enabled);
        this.mPreferenceWrapper.setForceImmersiveActivated(enabled);
        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_FORCE_IMMERSIVE_STATE_CHANGED);
        intent.putExtra("forceImmersiveActivated", enabled);
        intent.putExtra("forceUpdateIcon", true);
        this.mContext.sendBroadcast(intent);
    }
    /**
     * The stored preference is not changed. Only while all four conditions hold, desktop mode
     * turning on sends activated false and turning off sends true, which suspends and restores the
     * stored state.
     */
    private void updateForceImmersiveStateOnDeXMode(boolean desktopModeEnabled) {
        boolean isNavStarMode = this.mPreferenceWrapper.isEnabled() && this.mPreferenceWrapper.loadPinButtonEnable() && this.mPreferenceWrapper.loadForceImmersiveActivated() && !this.mSettingsHelper.isGestureMode();
        if (isNavStarMode) {
            Intent intent = new Intent();
            intent.setAction(NavStarAction.ACTION_NAVILLERA_FORCE_IMMERSIVE_STATE_CHANGED);
            intent.putExtra("forceImmersiveActivated", !desktopModeEnabled);
            intent.putExtra("forceUpdateIcon", true);
            this.mContext.sendBroadcast(intent);
        }
    }

    private void updateForceSetBackGestureEnabled(boolean enabled) {
        if (this.mPreferenceWrapper.isGestureEnabled()) {
            Intent intent = new Intent();
            intent.setAction(NavStarAction.ACTION_NAVILLERA_BACK_GESTURE_IN_FULLSCREEN_ENABLED);
            intent.putExtra(IntentActions.BUNDLE_ENABLED, enabled);
            this.mContext.sendBroadcast(intent);
        }
    }
    /**
     * Sent whenever called, unlike the transparent-hint broadcast that call() sends alongside it.
     */
    private void updateGestureNavBarLayoutParams(boolean enabled) {
        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_GESTURE_HINT_STATUS_CHANGED);
        intent.putExtra("hintEnabled", enabled);
        this.mContext.sendBroadcast(intent);
    }

    /**
     * True only when both the caller's value and the stored gesture flag are true; the same value
     * is logged.
     */
    private void updateGestureSettings(boolean enabled) {
        boolean isEnabled = enabled && this.mPreferenceWrapper.isGestureEnabled();
        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_GESTURE_ENABLED);
        intent.putExtra(IntentActions.BUNDLE_ENABLED, isEnabled);
        this.mContext.sendBroadcast(intent);
        this.mSAInteractor.sendGestureModeLog(isEnabled);
    }
    /**
     * Sent only when the gesture service and the transparent-hint preference are both on.
     * BUNDLE_ENABLED is then always true, and hintEnabled carries the caller's value.
     */
    private void updateGestureTransparentHintEnabled(boolean enabled) {
        if (this.mPreferenceWrapper.isGestureEnabled() && this.mPreferenceWrapper.loadTransparentHintEnabled()) {
            Intent intent = new Intent();
            intent.setAction(NavStarAction.ACTION_NAVILLERA_TRANSPARENT_HINT_ENABLED);
            intent.putExtra(IntentActions.BUNDLE_ENABLED, true);
            intent.putExtra("hintEnabled", enabled);
            this.mContext.sendBroadcast(intent);
        }
    }
    /**
     * Stores the order flag, then reorders and saves the applied preset, or a new default when
     * none exists. It may rebroadcast that preset, and only then reorders and saves every listed
     * preset.
     */
    private void updateKeyOrderNavilleraService(boolean value, boolean forceEnabled) {
        this.mPreferenceWrapper.setLayoutKeyOrder(value);
        NavbarPresetData presetData = this.mRepository.loadPreset();
        if (presetData == null) {
            presetData = this.mRepository.getNewPresetData();
            presetData.setIconList(NavbarKeyUtils.updateIconInfoKeyOrder(presetData.getIconInfoList(), value));
        } else {
            presetData.setIconList(NavbarKeyUtils.updateIconInfoKeyOrder(presetData.getIconInfoList(), value));
        }
        this.mRepository.save(presetData);
        // The preset is non-null here, so no extra default is created inside. This path skips the
        // gesture-mode check that the boolean overload makes.
        if (this.mPreferenceWrapper.isEnabled() && forceEnabled) {
            applyNavilleraButtonService(presetData);
        }
        List<NavbarPresetData> presetList = this.mRepository.loadPresetList();
        if (presetList != null) {
            for (NavbarPresetData preset : presetList) {
                preset.setIconList(NavbarKeyUtils.updateIconInfoKeyOrder(preset.getIconInfoList(), value));
            }
            this.mRepository.saveList(presetList);
        }
    }



    /**
     * The fold flag wins over the tablet flag: true and true store "fold". Swipe-from-bottom is
     * stored true only when simplified gesture is on and NavbarKeyUtils reports the swipe enabled.
     */
    private void updateNavilleraDeviceState(boolean isTablet, boolean isFold, boolean taskbarEnabled, boolean isSupportSearcle, boolean isNavBarMigrated, boolean isSimplifiedGesture) {
        this.mLogWrapper.d(TAG, "updateNavilleraDeviceState() isTablet : " + isTablet + ",isFold : " + isFold + ", taskbarEnabled : " + taskbarEnabled + ", isSupportSearcle : " + isSupportSearcle + ", isNavBarMigrated : " + isNavBarMigrated + ", isSimplifiedGesture : " + isSimplifiedGesture);

        if (isFold) {
            this.mPreferenceWrapper.setDeviceType("fold");
        } else if (isTablet) {
            this.mPreferenceWrapper.setDeviceType("tablet");
        } else {
            this.mPreferenceWrapper.setDeviceType("phone");
        }
        this.mPreferenceWrapper.updateTaskbarStatus(taskbarEnabled);
        this.mPreferenceWrapper.setSupportSearcle(isSupportSearcle);
        this.mPreferenceWrapper.setSimplifiedGesture(isSimplifiedGesture);
        this.mPreferenceWrapper.setEnableSwipeFromBottomGestureStatus(isSimplifiedGesture && NavbarKeyUtils.isEnabledSwipeFromBottom(this.mContext));
        this.mPreferenceWrapper.setNavBarMigrated(isNavBarMigrated);
    }
    /**
     * Sent only while the button service is on.
     */
    private void updateNightModeChanged(boolean isNightModeOn) {
        if (this.mPreferenceWrapper.isEnabled()) {
            Intent intent = new Intent();
            intent.setAction(NavStarAction.ACTION_NAVILLERA_NIGHT_MODE_CHANGED);
            intent.putExtra("isNightModeOn", isNightModeOn);
            this.mContext.sendBroadcast(intent);
        }
    }

    private void updateSideBackGestureIndicatorEnabled() {
        int arrowColor = this.mPreferenceWrapper.getBackGestureIndicatorArrowColor();
        int bgColor = this.mPreferenceWrapper.getBackGestureIndicatorBGColor();
        // Only broadcast when the indicator colors differ from the defaults
        if (arrowColor != NavbarColorUtils.DEFAULT_INDICATOR_ARROW_COLOR || bgColor != NavbarColorUtils.DEFAULT_INDICATOR_BG_COLOR) {
            Intent intent = new Intent();
            intent.setAction(NavStarAction.ACTION_NAVILLERA_UPDATE_INDICATOR_COLOR);
            intent.putExtra("arrowColor", arrowColor);
            intent.putExtra("bgColor", bgColor);
            // reset and immediate are always false on this path.
            intent.putExtra("reset", false);
            intent.putExtra("immediate", false);
            this.mContext.sendBroadcast(intent);
        }
    }

    /**
     * The signature check comes first; a mismatched caller gets null and no state changes. Method
     * names are matched in order and the first match wins. An unknown name falls through to return
     * null. Only METHOD_GET_FORCE_IMMERSIVE_ACTIVATE returns a Bundle.
     */
    @Override
    public Bundle call(@androidx.annotation.NonNull String method, @androidx.annotation.Nullable String arg, @androidx.annotation.Nullable Bundle extras) {
        String caller = getCallingPackage();
        if (!SignatureChecker.isSameSignatureCaller(this.mContext, caller)) {
            return null;
        }
        this.mLogWrapper.d(TAG, "call : " + method);
        if (IntentActions.METHOD_MIGRATE_PATCHES.equals(method)) {
            migratePatches();
        } else if (IntentActions.METHOD_UPDATE_DEVICE_STATE.equals(method)) {
            // Bundle.getBoolean yields false for any missing key, here for all six flags.
            updateNavilleraDeviceState(extras.getBoolean(IntentActions.BUNDLE_IS_TABLET), extras.getBoolean(IntentActions.BUNDLE_IS_FOLDABLE_TYPE_FOLD), extras.getBoolean(IntentActions.BUNDLE_TASKBAR_ENABLED), extras.getBoolean(IntentActions.BUNDLE_SUPPORT_SEARCLE, false), extras.getBoolean(IntentActions.BUNDLE_NAVBAR_MIGRATED, false), extras.getBoolean(IntentActions.BUNDLE_NAVBAR_SIMPLIFIED_GESTURE, false));
        } else if (IntentActions.METHOD_INIT_BUTTON_SETTINGS.equals(method)) {
            initNavilleraButtonService();
        } else if (IntentActions.METHOD_INIT_GESTURE_SETTINGS.equals(method)) {
            initNavilleraGestureService();
        } else if (IntentActions.METHOD_APPLY_BUTTON_SETTINGS.equals(method) || IntentActions.METHOD_KEY_POSITION_CHANGED.equals(method)) {
            applyNavilleraButtonService(extras.getBoolean(IntentActions.BUNDLE_FORCE_ENABLED, false));
        } else if (IntentActions.METHOD_APPLY_GESTURE_SETTINGS.equals(method)) {
            applyNavilleraGestureService();
        } else if (IntentActions.METHOD_KEY_ORDER_CHANGED.equals(method)) {
            updateKeyOrderNavilleraService(extras.getBoolean(IntentActions.BUNDLE_KEY_ORDER), extras.getBoolean(IntentActions.BUNDLE_FORCE_ENABLED));
        } else if (IntentActions.METHOD_OPEN_THEME_CHANGED.equals(method)) {
            updateApplyThemeDefaultEnableService(extras.getBoolean(IntentActions.BUNDLE_THEME_DEFAULT_ENABLED));
        } else if (IntentActions.METHOD_OPEN_THEME_DEFAULT_CHANGED.equals(method)) {
            updateApplyThemeDefaultChanged(extras.getBoolean(IntentActions.BUNDLE_THEME_DEFAULT_CHANGED));
        } else if (IntentActions.METHOD_FORCE_IMMERSIVE_STATE_CHANGED.equals(method)) {
            updateForceImmersiveActivatedChanged(extras.getBoolean(IntentActions.BUNDLE_FORCE_IMMERSIVE_ACTIVATED));
        } else if (IntentActions.METHOD_GESTURE_TYPE_CHANGED.equals(method)) {
            // The disabling broadcast is always sent before the enabling one. Turning gestures on
            // switches buttons off first; turning them off switches gestures off first.
            if (extras.getBoolean(IntentActions.BUNDLE_IS_GESTURE_MODE)) {
                updateButtonSettings(true);
                updateGestureSettings(true);
            } else {
                updateGestureSettings(false);
                updateButtonSettings(false);
            }
        } else if (IntentActions.METHOD_NIGHT_MODE_CHANGED.equals(method)) {
            updateNightModeChanged(extras.getBoolean(IntentActions.BUNDLE_IS_NIGHT_MODE_ON));
            // The back icon is re-sent because black icons are inverted in dark mode.
            if (this.mPreferenceWrapper.isGestureEnabled()) {
                updateBackGestureIconEnabled();
            }
        } else if (IntentActions.METHOD_BACK_GESTURE_SENSITIVITY_CHANGED.equals(method)) {
            updateBackGestureInsetScale(extras.getInt(IntentActions.BUNDLE_BACK_GESTURE_SENSITIVITY));
        } else if (IntentActions.METHOD_GESTURE_HINT_CHANGED.equals(method)) {
            boolean isGestureHint = extras.getBoolean(IntentActions.BUNDLE_GESTURE_HINT_ENABLED);
            updateGestureTransparentHintEnabled(isGestureHint);
            // Both hint broadcasts are attempted; the first goes out only under its gesture
            // conditions.
            updateGestureNavBarLayoutParams(isGestureHint);
        } else if (IntentActions.METHOD_DESKTOP_MODE_CHANGED.equals(method)) {
            updateForceImmersiveStateOnDeXMode(extras.getBoolean(IntentActions.BUNDLE_DESKTOP_MODE_ENABLED));
        } else if (IntentActions.METHOD_GET_FORCE_IMMERSIVE_ACTIVATE.equals(method)) {
            return getForceImmersiveActivated();
        } else if (IntentActions.METHOD_NOTIFY_ALIGNMENT_POLICY.equals(method)) {
            notifyAlignmentPolicy(extras.getBoolean(IntentActions.BUNDLE_PRESET_HAS_SPACE));
        } else if (IntentActions.METHOD_APPLY_CUSTOM_HANDLE_PROPERTIES.equals(method)) {
            applyCustomHandleProperties();
        } else if (IntentActions.METHOD_UPDATE_PRESET_TO_PREF.equals(method)) {
            // The JSON string is parsed and appended; see savePresetToPref.
            savePresetToPref(extras.getString(IntentActions.BUNDLE_PRESET_STR_DATA));
        } else if (IntentActions.METHOD_RELAYOUT_PRESET.equals(method)) {
            relayoutPresetBySmartSwitch(extras.getBoolean(IntentActions.BUNDLE_IS_TABLET));
        } else if (IntentActions.METHOD_CLEAR_GESTURE_EXTRA_SETTINGS.equals(method)) {
            clearGestureExtraSettings();
        } else if (IntentActions.METHOD_SET_GESTURE_EXTRA_SETTINGS.equals(method)) {
            setGestureExtraSettings();
        }
        return null;
    }

    /**
     * Data operations are not supported. query and getType return null, insert returns null, and
     * update and delete report 0 rows.
     */
    @Override
    @androidx.annotation.Nullable
    public Cursor query(@androidx.annotation.NonNull Uri uri, @androidx.annotation.Nullable String[] projection, @androidx.annotation.Nullable String selection, @androidx.annotation.Nullable String[] selectionArgs, @androidx.annotation.Nullable String sortOrder) {
        return null;
    }

    @Override
    public String getType(@androidx.annotation.NonNull Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@androidx.annotation.NonNull Uri uri, @androidx.annotation.Nullable ContentValues values) {
        return null;
    }

    /**
     * The context comes from the application object, not from the provider's own context. The
     * preference wrapper is built before the repository because the repository takes it.
     */
    @Override
    public boolean onCreate() {
        this.mLogWrapper = new LogWrapper();
        Context applicationContext = Navillera.getApplication().getApplicationContext();
        this.mContext = applicationContext;
        this.mPreferenceWrapper = new PreferenceWrapper(applicationContext);
        this.mRepository = new NavbarPresetDataRepository(this.mContext, this.mPreferenceWrapper);
        this.mSAInteractor = new SAInteractor(this.mContext);
        this.mSettingsHelper = new NavilleraSettingsHelper(this.mContext);
        this.mToastWrapper = new ToastWrapper(this.mContext);
        this.mHandler = new Handler(Looper.getMainLooper());
        // Returning true reports that the provider loaded.
        return true;
    }

    @Override
    public int delete(@androidx.annotation.NonNull Uri uri, @androidx.annotation.Nullable String selection, @androidx.annotation.Nullable String[] selectionArgs) {
        return 0;
    }

    /**
     * Every listed preset gets its icon list rebuilt for the tablet or non-tablet layout and its
     * custom spacing recalculated. The applied preset is then parsed from the stored
     * applied-preset string, not from loadPreset. Only its icon list is rebuilt before it is
     * saved. The theme-default preference is synced last.
     */
    public void relayoutPresetBySmartSwitch(boolean isTablet) {
        List<NavbarPresetData> presetList = this.mRepository.loadPresetList();
        // No list is stored before the settings screen first opens; then only the applied preset
        // is relaid out.
        if (presetList != null) {
            ArrayList<NavbarPresetData> list = new ArrayList<>();
            for (NavbarPresetData preset : presetList) {
                preset.setIconList(NavbarLayoutUtils.getModifiedIconList(preset.getIconInfoList(), NavbarLayoutUtils.getLayoutType(preset), isTablet, true));
                NavbarLayoutUtils.reCalculateCustomLayoutSpace(preset, isTablet);
                list.add(preset);
            }
            this.mRepository.saveList(list);
        }
        NavbarPresetData savePreset = NavbarPresetDataRepository.getNavbarPresetData(this.mPreferenceWrapper.loadAppliedPreset());
        if (savePreset != null) {
            savePreset.setIconList(NavbarLayoutUtils.getModifiedIconList(savePreset.getIconInfoList(), NavbarLayoutUtils.getLayoutType(savePreset), isTablet, true));
        }
        this.mRepository.save(savePreset);
        adjustPreferencesFromSmartSwitch();
    }
    /**
     * Appends the parsed preset to the list and writes the applied-preset string and the list
     * string directly through PreferenceWrapper, bypassing the repository's save methods. Calling
     * twice with the same data adds two equal entries.
     */
    public void savePresetToPref(String data) {
        List<NavbarPresetData> presetList = this.mRepository.loadPresetList();
        // No list is stored before the settings screen first opens; the shared preset starts it.
        if (presetList == null) {
            presetList = new ArrayList<>();
        }
        presetList.add(new Gson().fromJson(data, NavbarPresetData.class));
        this.mPreferenceWrapper.saveAppliedPreset(data);
        this.mPreferenceWrapper.savePresetList(NavbarPresetDataRepository.getPresetListString(presetList));
    }

    @Override
    public int update(@androidx.annotation.NonNull Uri uri, @androidx.annotation.Nullable ContentValues values, @androidx.annotation.Nullable String selection, @androidx.annotation.Nullable String[] selectionArgs) {
        return 0;
    }

    /**
     * Both sides get the progress shifted by one: progress 0 stores scale 1, and progress 3 stores
     * 4. Nothing is broadcast here; updateBackGestureSensitivity sends these values later.
     */
    public void updateBackGestureInsetScale(int progress) {
        this.mPreferenceWrapper.setLeftInsetScale(progress + 1);
        this.mPreferenceWrapper.setRightInsetScale(progress + 1);
    }
}
