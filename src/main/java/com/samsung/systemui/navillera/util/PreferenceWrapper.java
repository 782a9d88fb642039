/*
 * Gives typed getters and setters for a set of persisted settings: device type, presets, inset
 * scales, gesture handle and indicator colors, and a number of on/off flags. Each setting is bound
 * to one Prefs.Key and one value type. Every method passes the stored Context to a static Prefs
 * call, so nothing is cached here and each read sees the latest committed write. Reads fall back
 * to a per-method default when the key has never been stored, and writes commit synchronously
 * through Prefs before they return.
 */
package com.samsung.systemui.navillera.util;

import android.content.Context;

public class PreferenceWrapper {
    /**
     * Used only to reach the preferences file on each call; the wrapper holds no other state, so
     * two wrappers in one process read and write the same values.
     */
    private Context mContext;

    public PreferenceWrapper(Context context) {
        this.mContext = context;
    }

    /**
     * Falls back to "phone" when nothing is stored. Because putString with null removes the key,
     * setDeviceType(null) followed by this call also returns "phone", not null.
     */
    public String getDeviceType() {
        return Prefs.getString(this.mContext, Prefs.Key.NAVILLERA_DEVICE_TYPE, "phone");
    }

    public void setDeviceType(String type) {
        Prefs.putString(this.mContext, Prefs.Key.NAVILLERA_DEVICE_TYPE, type);
    }

    public boolean isEnabled() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.NAVILLERA_ENABLED, false);
    }

    public void setEnabled(boolean enabled) {
        Prefs.putBoolean(this.mContext, Prefs.Key.NAVILLERA_ENABLED, enabled);
    }

    /**
     * Like isEnabled, this defaults to false, so a fresh install reads as not initialized until
     * setInitialized(true) has been committed.
     */
    public boolean getInitialized() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.NAVILLERA_INITIALIZED, false);
    }

    public void setInitialized(boolean initialized) {
        Prefs.putBoolean(this.mContext, Prefs.Key.NAVILLERA_INITIALIZED, initialized);
    }

    /**
     * Returns null until a string is saved, so callers must handle null. saveAppliedPreset(null)
     * removes the key, and this returns null again afterwards.
     */
    public String loadAppliedPreset() {
        return Prefs.getString(this.mContext, Prefs.Key.APPLIED_PRESET_DATA_KEY, null);
    }

    public void saveAppliedPreset(String appliedPreset) {
        Prefs.putString(this.mContext, Prefs.Key.APPLIED_PRESET_DATA_KEY, appliedPreset);
    }

    /**
     * The whole list is stored as one string under a single key, so callers must encode and decode
     * it themselves. The default is null, never an empty string.
     */
    public String loadPresetList() {
        return Prefs.getString(this.mContext, Prefs.Key.PRESET_DATA_LIST_KEY, null);
    }

    public void savePresetList(String presetList) {
        Prefs.putString(this.mContext, Prefs.Key.PRESET_DATA_LIST_KEY, presetList);
    }

    /**
     * Defaults to true, unlike most flags in this class, which default to false.
     */
    public boolean loadLayoutKeyOrder() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.LAYOUT_SETTING_KEY_ORDER, true);
    }

    public void setLayoutKeyOrder(boolean order) {
        Prefs.putBoolean(this.mContext, Prefs.Key.LAYOUT_SETTING_KEY_ORDER, order);
    }

    /**
     * Returns null when no package name has been saved.
     */
    public String loadDeactivateThemepackage() {
        return Prefs.getString(this.mContext, Prefs.Key.OPENTHEME_DEACTIVATE_THEME_PACKAGE, null);
    }

    public void setDeactivateThemePackage(String themePackage) {
        Prefs.putString(this.mContext, Prefs.Key.OPENTHEME_DEACTIVATE_THEME_PACKAGE, themePackage);
    }

    /**
     * Overwrites the stored level with newLevel as given; nothing here checks that the level only
     * grows.
     */
    public void setMigratePatchesLevel(int newLevel) {
        Prefs.putInt(this.mContext, Prefs.Key.MIGRATE_PATCHES, newLevel);
    }

    /**
     * Reads 0 before the first setMigratePatchesLevel call.
     */
    public int getMigratePatchesLevel() {
        return Prefs.getInt(this.mContext, Prefs.Key.MIGRATE_PATCHES, 0);
    }

    /**
     * Defaults to 2 when unset; both inset-scale getters use the same default of 2.
     */
    public int getNavBarCustomHeight() {
        return Prefs.getInt(this.mContext, Prefs.Key.NAVBAR_CUSTOM_HEIGHT, 2);
    }

    public void setNavBarCustomHeight(int navbarHeight) {
        Prefs.putInt(this.mContext, Prefs.Key.NAVBAR_CUSTOM_HEIGHT, navbarHeight);
    }

    public boolean isSimplifiedGesture() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.NAVBAR_SIMPLIFIED_GESTURE, false);
    }

    public void setSimplifiedGesture(boolean simplified) {
        Prefs.putBoolean(this.mContext, Prefs.Key.NAVBAR_SIMPLIFIED_GESTURE, simplified);
    }

    /**
     * Stored under the FORCE_IMMERSIVE_ON_HOMESCREEN key and defaults to true, so an unset value
     * reads as enabled.
     */
    public boolean loadShowOnHomeScreen() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.FORCE_IMMERSIVE_ON_HOMESCREEN, true);
    }

    public void setShowOnHomeScreen(boolean showOnHomeScreen) {
        Prefs.putBoolean(this.mContext, Prefs.Key.FORCE_IMMERSIVE_ON_HOMESCREEN, showOnHomeScreen);
    }

    public boolean isGestureEnabled() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.NAVILLERA_GESTURE_ENABLED, false);
    }

    public void setGestureEnabled(boolean enabled) {
        Prefs.putBoolean(this.mContext, Prefs.Key.NAVILLERA_GESTURE_ENABLED, enabled);
    }

    public boolean loadPinButtonEnable() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.SHOW_PIN_BUTTON_ENABLE, false);
    }

    public void setPinButtonEnable(boolean enabled) {
        Prefs.putBoolean(this.mContext, Prefs.Key.SHOW_PIN_BUTTON_ENABLE, enabled);
    }

    public boolean loadForceImmersiveActivated() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.FORCE_IMMERSIVE_ACTIVATED, false);
    }

    public void setForceImmersiveActivated(boolean activated) {
        Prefs.putBoolean(this.mContext, Prefs.Key.FORCE_IMMERSIVE_ACTIVATED, activated);
    }

    /**
     * Starts at 0. The setter stores the count as given, so recording one launch means reading
     * this value and writing back value + 1 (for example, 0 becomes 1).
     */
    public int getForceImmersiveLaunchCount() {
        return Prefs.getInt(this.mContext, Prefs.Key.KEYS_NAVILLERA_FORCE_IMMERSIVE_LAUNCH_COUNT, 0);
    }

    public void setForceImmersiveLaunchCount(int count) {
        Prefs.putInt(this.mContext, Prefs.Key.KEYS_NAVILLERA_FORCE_IMMERSIVE_LAUNCH_COUNT, count);
    }

    /**
     * Defaults to true, so an unset value reads as applying the default.
     */
    public boolean isApplyThemeDefault() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.APPLY_THEME_DEFAULT, true);
    }

    public void setApplyThemeDefault(boolean applyDefault) {
        Prefs.putBoolean(this.mContext, Prefs.Key.APPLY_THEME_DEFAULT, applyDefault);
    }

    public boolean isTaskbarEnabled() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.TASKBAR_ENABLED, false);
    }

    /**
     * Writes the same TASKBAR_ENABLED key that isTaskbarEnabled reads.
     */
    public void updateTaskbarStatus(boolean taskbarEnabled) {
        Prefs.putBoolean(this.mContext, Prefs.Key.TASKBAR_ENABLED, taskbarEnabled);
    }

    public int getLeftInsetScale() {
        return Prefs.getInt(this.mContext, Prefs.Key.LEFT_INSET_SCALE, 2);
    }

    public void setLeftInsetScale(int leftInsetScale) {
        Prefs.putInt(this.mContext, Prefs.Key.LEFT_INSET_SCALE, leftInsetScale);
    }

    public int getRightInsetScale() {
        return Prefs.getInt(this.mContext, Prefs.Key.RIGHT_INSET_SCALE, 2);
    }

    public void setRightInsetScale(int rightInsetScale) {
        Prefs.putInt(this.mContext, Prefs.Key.RIGHT_INSET_SCALE, rightInsetScale);
    }

    /**
     * Pairs with getEnableSwipeFromBottomStatus, which reads this key with a default of false.
     */
    public void setEnableSwipeFromBottomGestureStatus(boolean isEnabled) {
        Prefs.putBoolean(this.mContext, Prefs.Key.GESTURE_ENABLE_SWIPE_FROM_BOTTOM, isEnabled);
    }

    public boolean getEnableSwipeFromBottomStatus() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.GESTURE_ENABLE_SWIPE_FROM_BOTTOM, false);
    }

    public boolean isSupportSearcle() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.SUPPORT_SEARCLE, false);
    }

    public void setSupportSearcle(boolean isSupportSearcle) {
        Prefs.putBoolean(this.mContext, Prefs.Key.SUPPORT_SEARCLE, isSupportSearcle);
    }

    public boolean isNavBarMigrated() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.NAVBAR_MIGRATED, false);
    }

    public void setNavBarMigrated(boolean migrated) {
        Prefs.putBoolean(this.mContext, Prefs.Key.NAVBAR_MIGRATED, migrated);
    }

    public boolean loadTransparentHintEnabled() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.TRANSPARENT_HINT_ENABLED, false);
    }

    public void setTransparentHintEnabled(boolean transparentHintEnabled) {
        Prefs.putBoolean(this.mContext, Prefs.Key.TRANSPARENT_HINT_ENABLED, transparentHintEnabled);
    }

    /**
     * A null name removes the key, so the getter below returns null again.
     */
    public void setBackGestureIconResource(String name) {
        Prefs.putString(this.mContext, Prefs.Key.BACK_GESTURE_ICON_RESOURCE, name);
    }

    public String getBackGestureIconResource() {
        return Prefs.getString(this.mContext, Prefs.Key.BACK_GESTURE_ICON_RESOURCE, null);
    }

    public void setBackGestureIndicatorBGColor(int colorInt) {
        Prefs.putInt(this.mContext, Prefs.Key.GESTURE_INDICATOR_BACKGROUND_COLOR, colorInt);
    }

    /**
     * Returns whatever int setBackGestureIndicatorBGColor stored, or
     * NavbarColorUtils.DEFAULT_INDICATOR_BG_COLOR if none was stored.
     */
    public int getBackGestureIndicatorBGColor() {
        return Prefs.getInt(this.mContext, Prefs.Key.GESTURE_INDICATOR_BACKGROUND_COLOR, NavbarColorUtils.DEFAULT_INDICATOR_BG_COLOR);
    }

    public void setBackGestureIndicatorArrowColor(int colorInt) {
        Prefs.putInt(this.mContext, Prefs.Key.GESTURE_INDICATOR_ARROW_COLOR, colorInt);
    }

    public int getBackGestureIndicatorArrowColor() {
        return Prefs.getInt(this.mContext, Prefs.Key.GESTURE_INDICATOR_ARROW_COLOR, NavbarColorUtils.DEFAULT_INDICATOR_ARROW_COLOR);
    }

    public boolean loadCustomizeGestureHandleEnabled() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.CUSTOMIZE_GESTURE_HANDLE_ENABLED, false);
    }

    public void setCustomizeGestureHandleEnabled(boolean customizeEnabled) {
        Prefs.putBoolean(this.mContext, Prefs.Key.CUSTOMIZE_GESTURE_HANDLE_ENABLED, customizeEnabled);
    }

    public void setGestureHandleColor(int color) {
        Prefs.putInt(this.mContext, Prefs.Key.GESTURE_HANDLE_COLOR, color);
    }

    /**
     * The default DEFAULT_CUSTOM_HANDLE_COLOR is 0xFF000000, fully opaque black.
     */
    public int getGestureHandleColor() {
        // Uses a different NavbarColorUtils default constant from the two indicator-color getters
        // above.
        return Prefs.getInt(this.mContext, Prefs.Key.GESTURE_HANDLE_COLOR, NavbarColorUtils.DEFAULT_CUSTOM_HANDLE_COLOR);
    }

    public void setGestureHandleTransparency(int transparency) {
        Prefs.putInt(this.mContext, Prefs.Key.GESTURE_HANDLE_TRANSPARENCY, transparency);
    }

    public int getGestureHandleTransparency() {
        // Defaults to 3 when unset; the stored int is returned as is, with no range check.
        return Prefs.getInt(this.mContext, Prefs.Key.GESTURE_HANDLE_TRANSPARENCY, 3);
    }

    public void setGestureHandleWidth(int width) {
        Prefs.putInt(this.mContext, Prefs.Key.GESTURE_HANDLE_WIDTH, width);
    }

    public int getGestureHandleWidth() {
        // Defaults to 4 when unset; as with transparency, any int written by the setter is
        // returned unchanged.
        return Prefs.getInt(this.mContext, Prefs.Key.GESTURE_HANDLE_WIDTH, 4);
    }

    public void setBackGestureInFullscreen(boolean enabled) {
        Prefs.putBoolean(this.mContext, Prefs.Key.BACK_GESTURE_IN_FULLSCREEN, enabled);
    }

    public boolean loadBackGestureInFullscreen() {
        return Prefs.getBoolean(this.mContext, Prefs.Key.BACK_GESTURE_IN_FULLSCREEN, false);
    }

    /**
     * This recent-color list and the gesture-handle list below are stored under separate keys, so
     * saving one never changes the other. Both default to null.
     */
    public String loadRecentColorList() {
        return Prefs.getString(this.mContext, Prefs.Key.COLOR_SETTING_RECENT_COLOR_LIST, null);
    }

    public void saveRecentColorList(String colorList) {
        Prefs.putString(this.mContext, Prefs.Key.COLOR_SETTING_RECENT_COLOR_LIST, colorList);
    }

    public String loadGestureHandleRecentColorList() {
        return Prefs.getString(this.mContext, Prefs.Key.GESTURE_HANDLE_RECENT_COLOR_LIST, null);
    }

    public void saveGestureHandleRecentColorList(String colorList) {
        Prefs.putString(this.mContext, Prefs.Key.GESTURE_HANDLE_RECENT_COLOR_LIST, colorList);
    }

}
