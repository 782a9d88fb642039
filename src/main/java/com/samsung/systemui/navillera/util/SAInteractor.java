/*
 * Builds analytics records and hands them to an external content provider. Every public send
 * method fills an android Bundle and passes it through sendData, which calls ContentResolver.call
 * on the provider URI with a builder method name. A record is either an event (name, detail and an
 * optional long value) or a setting preference (the shared setting ID, a key name and one typed
 * value). For settings, the compile-time overload of sendSettingLog picks the bundle key, so an
 * int argument lands under the int key and a boolean under the boolean key. sendNavbarPresetLog
 * derives several values from one preset through getBgColorIndex, getLayoutType and the two
 * icon-list walkers, and sends each as its own record.
 */
package com.samsung.systemui.navillera.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;

import java.util.ArrayList;
import java.util.List;

public class SAInteractor {
    /**
     * Kept for the life of the object; it supplies the preset colour resource array and the
     * content resolver that every record goes through.
     */
    Context mContext;

    // SA interface
    private static final String METHOD_SCREEN_VIEW_BUILDER = "SA.ScreenViewBuilder";
    private static final String METHOD_EVENT_BUILDER = "SA.EventBuilder";
    private static final String METHOD_SETTING_PREF_BUILDER = "SA.SettingPrefBuilder";
    private static final String METHOD_SETTING_PREF_BUILDER_REMOVE = "SA.SettingPrefBuilder.Remove";

    /**
     * Bundle keys for event records; EventValue is filled only by the three-argument sendEventLog.
     */
    private static final String BUNDLE_EVENT_NAME = "EventName";
    private static final String BUNDLE_EVENT_DETAIL = "EventDetail";
    private static final String BUNDLE_EVENT_VALUE = "EventValue";

    /**
     * Bundle keys for setting records; each record carries exactly one of the typed value keys,
     * chosen by the sendSettingLog overload that builds it.
     */
    private static final String BUNDLE_SETTING_ID = "SettingID";
    private static final String BUNDLE_SETTING_NAME = "SettingName";
    private static final String BUNDLE_SETTING_VALUE_BOOLEAN = "SettingValueBoolean";
    private static final String BUNDLE_SETTING_VALUE_INT = "SettingValueInt";
    private static final String BUNDLE_SETTING_VALUE_LONG = "SettingValueLong";
    private static final String BUNDLE_SETTING_VALUE_FLOAT = "SettingValueFloat";
    private static final String BUNDLE_SETTING_VALUE_STRING = "SettingValueString";
    private static final String BUNDLE_SETTING_VALUE_STRING_SET = "SettingValueStringSet";
    // url info
    private static final String GOODLOCK_ANALYTICS_PROVIDER_URI = "content://com.samsung.android.goodlock.analyticsprovider";

    // Navillera specific
    public static final String NAVILLERA_EVENT_NAME = "NavStar Event Logs";
    /**
     * Event detail strings for callers of sendEventLog, paired with NAVILLERA_EVENT_NAME as the
     * event name.
     */
    public static final String NAVILLERA_EVENT_DETAIL_APPLY_EXTERNAL_ICON = "NavStar Apply External Image";
    public static final String NAVILLERA_EVENT_DETAIL_OPEN_THEMEPARK_PICKER = "NavStar Open ThemePark Picker";

    // Setting Preferences...
    private static final String NAVILLERA_SETTING_ID = "navillera_setting";

    /**
     * Setting key names, sent as SettingName under the common NAVILLERA_SETTING_ID.
     */
    private static final String NAVILLERA_SETTING_SETTING_ENABLED = "setting_enabled";
    private static final String NAVILLERA_SETTING_SHOW_AND_HIDE_BUTTON_ENABLED = "show_and_hide_btn";
    private static final String NAVILLERA_SETTING_BGCOLOR_INDEX = "bgcolor_index";
    private static final String NAVILLERA_SETTING_LAYOUT_TYPE = "layout_type";
    private static final String NAVILLERA_SETTING_ICON_OPACITY = "icon_opacity";
    private static final String NAVILLERA_SETTING_ICON_APPLY_TINT = "icon_tint_apply";
    private static final String NAVILLERA_SETTING_LAYOUT_EXTRA1 = "extra1_key";
    private static final String NAVILLERA_SETTING_LAYOUT_EXTRA2 = "extra2_key";

    /**
     * Preset-wide keys; cropped_image_preset_count is filled by sendUsingImageCropLog with a count
     * of cropped presets.
     */
    private static final String NAVILLERA_SETTING_PRESET_COUNT = "preset_count";
    private static final String NAVILLERA_SETTING_USED_PRESET_WITH_EXTERNAL_ICON = "used_preset_with_external_icon";
    private static final String NAVILLERA_SETTING_CROPPED_IMAGE_PRESET_COUNT = "cropped_image_preset_count";

    // System Colors
    private static final String NAVILLERA_SETTING_THEME_DEFAULT_ENABLED = "theme_default_enabled";

    // Icon/Key Images
    private static final String NAVILLERA_SETTING_ICON_BACK_IMAGE_USE = "back_image_use";
    private static final String NAVILLERA_SETTING_ICON_BACK_ALT_IMAGE_USE = "back_alt_image_use";
    private static final String NAVILLERA_SETTING_ICON_HOME_IMAGE_USE = "home_image_use";
    private static final String NAVILLERA_SETTING_ICON_RECENTS_IMAGE_USE = "recents_image_use";
    private static final String NAVILLERA_SETTING_ICON_DOCKED_IMAGE_USE = "docked_image_use";
    /**
     * The extra-key image keys follow the order in which navkey entries appear in the icon list,
     * not their key codes.
     */
    private static final String NAVILLERA_SETTING_ICON_EXTRA1_IMAGE_USE = "extra1_key_image_use";
    private static final String NAVILLERA_SETTING_ICON_EXTRA2_IMAGE_USE = "extra2_key_image_use";

    private static final String NAVILLERA_SETTING_GESTURE_MODE_ENABLED = "gesture_mode_enabled";
    private static final String NAVILLERA_SETTING_BACK_GESTURE_IN_FULLSCREEN = "back_gesture_in_fullscreen_enabled";
    private static final String NAVILLERA_SETTING_LEFT_BACK_GESTURE_SENSITIVITY = "left_back_gesture_sensitivity";
    private static final String NAVILLERA_SETTING_RIGHT_BACK_GESTURE_SENSITIVITY = "right_back_gesture_sensitivity";
    private static final String NAVILLERA_SETTING_FORCE_IMMERSIVE_ACTIVATED = "force_immersive_activated";
    private static final String NAVILLERA_SETTING_ENABLE_BOTTOM_GESTURE = "enable_bottom_gesture";
    private static final String NAVILLERA_SETTING_TRANSPARENT_HINT_ENABLED = "transparent_hint_enabled";

    // back gesture indicator
    private static final String NAVILLERA_SETTING_GESTURE_INDICATOR_BG_COLOR = "gesture_indicator_bg_color";
    private static final String NAVILLERA_SETTING_GESTURE_INDICATOR_ARROW_COLOR = "gesture_indicator_arrow_color";

    // customize nav handle
    private static final String NAVILLERA_SETTING_CUSTOM_HANDLE_ENABLED = "custom_handle_enabled";
    private static final String NAVILLERA_SETTING_CUSTOM_HANDLE_WIDTH = "custom_handle_width";
    private static final String NAVILLERA_SETTING_CUSTOM_HANDLE_TRANSPARENCY = "custom_handle_transparency";
    private static final String NAVILLERA_SETTING_CUSTOM_HANDLE_COLOR = "custom_handle_color";

    // customize nav bar height
    private static final String NAVILLERA_SETTING_CUSTOM_NAVBAR_HEIGHT = "custom_navbar_height";

    public SAInteractor(Context context) {
        this.mContext = context;
    }
    /**
     * The overloads differ only in the typed value key and the Bundle put method. Java picks the
     * overload from the static argument type, so a caller passing an int reaches the int overload
     * even though a long overload exists.
     */
    private void sendSettingLog(String id , String key, long value) {
        Bundle data = new Bundle();
        data.putString(BUNDLE_SETTING_ID, id);
        data.putString(BUNDLE_SETTING_NAME, key);
        data.putLong(BUNDLE_SETTING_VALUE_LONG, value);

        sendData(METHOD_SETTING_PREF_BUILDER, data);
    }

    private void sendSettingLog(String id , String key,int value) {
        Bundle data = new Bundle();
        data.putString(BUNDLE_SETTING_ID, id);
        data.putString(BUNDLE_SETTING_NAME, key);
        data.putInt(BUNDLE_SETTING_VALUE_INT, value);

        sendData(METHOD_SETTING_PREF_BUILDER, data);
    }

    private void sendSettingLog(String id , String key, float value) {
        Bundle data = new Bundle();
        data.putString(BUNDLE_SETTING_ID, id);
        data.putString(BUNDLE_SETTING_NAME, key);
        data.putFloat(BUNDLE_SETTING_VALUE_FLOAT, value);

        sendData(METHOD_SETTING_PREF_BUILDER, data);
    }

    private void sendSettingLog(String id , String key, boolean value) {
        Bundle data = new Bundle();
        data.putString(BUNDLE_SETTING_ID, id);
        data.putString(BUNDLE_SETTING_NAME, key);
        data.putBoolean(BUNDLE_SETTING_VALUE_BOOLEAN, value);

        sendData(METHOD_SETTING_PREF_BUILDER, data);
    }

    private void sendSettingLog(String id , String key, String value) {
        Bundle data = new Bundle();
        data.putString(BUNDLE_SETTING_ID, id);
        data.putString(BUNDLE_SETTING_NAME, key);
        data.putString(BUNDLE_SETTING_VALUE_STRING, value);

        sendData(METHOD_SETTING_PREF_BUILDER, data);
    }

    /**
     * The list is stored under the StringSet key as an ArrayList; this method does not remove
     * duplicates or sort entries.
     */
    private void sendSettingLog(String id , String key, ArrayList<String> value) {
        Bundle data = new Bundle();
        data.putString(BUNDLE_SETTING_ID, id);
        data.putString(BUNDLE_SETTING_NAME, key);
        data.putStringArrayList(BUNDLE_SETTING_VALUE_STRING_SET, value);

        sendData(METHOD_SETTING_PREF_BUILDER, data);
    }

    /**
     * Event record with a numeric value; the two-argument overload below sends the same record
     * with no EventValue key at all, not with a zero.
     */
    public void sendEventLog(String eventName, String eventDetail, long eventValue) {
        Bundle data = new Bundle();
        data.putString(BUNDLE_EVENT_NAME, eventName);
        data.putString(BUNDLE_EVENT_DETAIL, eventDetail);
        data.putLong(BUNDLE_EVENT_VALUE, eventValue);

        sendData(METHOD_EVENT_BUILDER, data);
    }

    public void sendEventLog(String eventName, String eventDetail) {
        Bundle data = new Bundle();
        data.putString(BUNDLE_EVENT_NAME, eventName);
        data.putString(BUNDLE_EVENT_DETAIL, eventDetail);

        sendData(METHOD_EVENT_BUILDER, data);
    }

    /**
     * Maps a colour to a logging index. It returns the first position in the
     * navillera_preset_bg_color array holding exactly that int. Otherwise it returns the index
     * from NavbarColorUtils.getLoggingBgColorIndex, or the last array index when that lookup
     * returns INVALID_BOUND. Example: with a five-entry array, a colour equal to entry 2 gives 2;
     * an unmatched colour whose fallback lookup fails gives 4. The resource array is read again on
     * each call.
     */
    private int getBgColorIndex(int color) {
        int[] presetBgColors = mContext.getResources().getIntArray(R.array.navillera_preset_bg_color);
        int index = 0;
        while (index < presetBgColors.length) {
            // Compares full ARGB ints, so a colour that differs from a preset only in alpha does
            // not match it.
            if (color == presetBgColors[index])
                return index;

            index++;
        }

         // Only reached for non-preset colors. A result of INVALID_BOUND means that lookup also
         // found nothing.
         int result = NavbarColorUtils.getLoggingBgColorIndex(color);

        // if no color index is found, return last index
        if(result == NavbarColorUtils.INVALID_BOUND)
            return presetBgColors.length-1;

        return result;
    }

    /**
     * Classifies the layout from the first deciding entry in list order: a navkey entry gives 3, a
     * space at position 1 gives 1, and a space at position 3 gives 2. Spaces at other positions
     * and all other types are skipped, and a list with none of these, or an empty list, gives 0.
     * Example: [back, space at 3, home, navkey] returns 2, because the space is reached before the
     * navkey.
     */
    private int getLayoutType(List<IconInfo> iconInfoList) {
        int index = 0;
        while (index < iconInfoList.size()) {
            if ("navkey".equals((iconInfoList.get(index)).getIconType())) {
                return 3;
            } else {
                if ("space".equals((iconInfoList.get(index)).getIconType())) {
                    if ((iconInfoList.get(index)).getPosition() == 1)
                        return 1;

                    if ((iconInfoList.get(index)).getPosition() == 3)
                        return 2;
                }

                index++;
            }
        }
        return 0;
    }

    /**
     * Logs the key codes of the first two navkey entries in list order as extra1 and extra2, using
     * -1 for a slot with no entry; both records are always sent. Example: navkeys with codes 10
     * then 20 give 10 and 20, and a single navkey with code 10 gives 10 and -1.
     */
    private void loggingExtraKey(List<IconInfo> iconInfoList) {
        int index = 0;

        int extraKey1 = -1, extraKey2 = -1;
        while (index < iconInfoList.size()) {

            if ("navkey".equals((iconInfoList.get(index)).getIconType())) {
                if(extraKey1 == -1) {
                    extraKey1 = iconInfoList.get(index).getKeyCode();
                }else if(extraKey2 == -1){
                    extraKey2 = iconInfoList.get(index).getKeyCode();
                }else{
                    // A third navkey ends the scan, since both slots are already filled.
                    break;
                }
            }
            index++;
        }

        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_LAYOUT_EXTRA1, extraKey1);
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_LAYOUT_EXTRA2, extraKey2);
    }

    /**
     * Sends one boolean per matching entry, true when getIconResourcePath is non-null. Entries of
     * other types send nothing, and a type that appears twice sends two records under the same
     * key.
     */
    private void loggingIconImageUse(List<IconInfo> iconInfoList) {
        int index = 0;

        boolean haveExtraKey1 = false;
        while (index < iconInfoList.size()) {

            if ("back".equals((iconInfoList.get(index)).getIconType())) {
                sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_ICON_BACK_IMAGE_USE,
                        (iconInfoList.get(index)).getIconResourcePath() != null);
            }else if ("backIME".equals((iconInfoList.get(index)).getIconType())) {
                sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_ICON_BACK_ALT_IMAGE_USE,
                        (iconInfoList.get(index)).getIconResourcePath() != null);
            }else if ("home".equals((iconInfoList.get(index)).getIconType())) {
                sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_ICON_HOME_IMAGE_USE,
                        (iconInfoList.get(index)).getIconResourcePath() != null);
            }else if ("recent".equals((iconInfoList.get(index)).getIconType())) {
                sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_ICON_RECENTS_IMAGE_USE,
                        (iconInfoList.get(index)).getIconResourcePath() != null);
            }else if ("multi-window".equals((iconInfoList.get(index)).getIconType())) {
                sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_ICON_DOCKED_IMAGE_USE,
                        (iconInfoList.get(index)).getIconResourcePath() != null);
            }else if ("navkey".equals((iconInfoList.get(index)).getIconType())) {
                // The first navkey reports under extra1; every later navkey, including a third or
                // fourth, reports under extra2, whereas loggingExtraKey stops after two.
                if(!haveExtraKey1) {
                    sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_ICON_EXTRA1_IMAGE_USE,
                            (iconInfoList.get(index)).getIconResourcePath() != null);
                    haveExtraKey1 = true;
                }else{
                    sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_ICON_EXTRA2_IMAGE_USE,
                            (iconInfoList.get(index)).getIconResourcePath() != null);
                }
            }

            index++;
        }

    }

    /**
     * Every record goes through here: the provider URI is parsed on each call, and
     * ContentResolver.call receives the method name, a null arg and the bundle, with its return
     * value ignored. An IllegalArgumentException, which the resolver throws when no provider is
     * registered for the URI, is dropped so that a missing provider does not reach the caller;
     * other exceptions are not caught.
     */
    private void sendData(String method, Bundle data) {

        try{
            mContext.getContentResolver().call(Uri.parse(GOODLOCK_ANALYTICS_PROVIDER_URI), method, null, data);
        }catch (IllegalArgumentException e){

        }
    }

    // Send Log Functions

    public void sendSettingOnLog(boolean enabled){
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_SETTING_ENABLED, enabled);
    }

    public void sendUsedPresetWithExternalIconLog(boolean enabled){
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_USED_PRESET_WITH_EXTERNAL_ICON, enabled);
    }

    /**
     * Counts presets whose isIconCropped is true and sends the count through the int overload; an
     * empty list sends 0.
     */
    public void sendUsingImageCropLog(List<NavbarPresetData> presetDataList){
        int countCroppedImagePreset = 0;
        for(NavbarPresetData data : presetDataList)
            if(data.isIconCropped()){
                countCroppedImagePreset++;
            }

        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_CROPPED_IMAGE_PRESET_COUNT, countCroppedImagePreset);
    }

    /**
     * Sent through the int overload, so the value goes under SettingValueInt.
     */
    public void sendApplyThemeDefaultLog(int themeDefaultPreset){
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_THEME_DEFAULT_ENABLED, themeDefaultPreset);
    }

    public void sendGestureModeLog(boolean enabled){
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_GESTURE_MODE_ENABLED, enabled);
    }

    public void sendBackGestureInFullscreenEnabledLog(boolean enabled){
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_BACK_GESTURE_IN_FULLSCREEN, enabled);
    }

    /**
     * isLeft selects the left or right sensitivity key; the value itself is sent unchanged as an
     * int.
     */
    public void sendBackGestureSentivityLog(final int sensitivity, final boolean isLeft){
        String key = isLeft?NAVILLERA_SETTING_LEFT_BACK_GESTURE_SENSITIVITY : NAVILLERA_SETTING_RIGHT_BACK_GESTURE_SENSITIVITY;
        sendSettingLog(NAVILLERA_SETTING_ID, key, sensitivity);
    }

    public void sendForceImmersiveActivatedLog(boolean enabled){
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_FORCE_IMMERSIVE_ACTIVATED, enabled);
    }

    /**
     * The immersive preset value is logged under the show_and_hide_btn key.
     */
    public void sendImmersiveLog(int immersivePreset){
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_SHOW_AND_HIDE_BUTTON_ENABLED, immersivePreset);
    }
    public void sendEnableBottomGestureStatus(boolean enabled){
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_ENABLE_BOTTOM_GESTURE, enabled);
    }

    public void sendTransparentHintEnabledLog(boolean enabled){
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_TRANSPARENT_HINT_ENABLED, enabled);
    }

    /**
     * Sends a series of records from one preset, in this order: background colour index, layout
     * type, the two extra key codes, one image-use flag per recognised icon, the opacity bucket,
     * and the icon save type. getIconInfoList is called separately for each helper that walks the
     * icons.
     */
    public void sendNavbarPresetLog(NavbarPresetData navbarPreset) {
        sendSettingLog(NAVILLERA_SETTING_ID,NAVILLERA_SETTING_BGCOLOR_INDEX, getBgColorIndex(navbarPreset.getBgColor()));
        sendSettingLog(NAVILLERA_SETTING_ID,NAVILLERA_SETTING_LAYOUT_TYPE, getLayoutType(navbarPreset.getIconInfoList()));

        loggingExtraKey(navbarPreset.getIconInfoList());
        loggingIconImageUse(navbarPreset.getIconInfoList());
        // Opacity is divided by ten and rounded up: an alpha of 255 gives 25.5, logged as 26, an
        // alpha of 1 gives 1, and only 0 gives 0.
        sendSettingLog(NAVILLERA_SETTING_ID,NAVILLERA_SETTING_ICON_OPACITY, (int)Math.ceil(navbarPreset.getIconAlphaValue()/10.0f));
        sendSettingLog(NAVILLERA_SETTING_ID,NAVILLERA_SETTING_ICON_APPLY_TINT, navbarPreset.getIconSaveType());
    }

    public void sendPresetCountLog(int count) {
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_PRESET_COUNT, count);
    }

    public void sendBackGestureIndicatorBGColorLog(int color) {
        // Masking with 0xFFFFFF drops the alpha byte, and %06X zero-pads to six upper-case hex
        // digits, so 0x80FF0000 logs as #FF0000 and 0xFF00000A as #00000A.
        String colorHexString = String.format("#%06X", (0xFFFFFF & color));
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_GESTURE_INDICATOR_BG_COLOR, colorHexString);
    }

    public void sendBackGestureIndicatorArrowColorLog(int color) {
        // Same alpha-free hex format as the background colour log above.
        String colorHexString = String.format("#%06X", (0xFFFFFF & color));
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_GESTURE_INDICATOR_ARROW_COLOR, colorHexString);
    }

    public void sendCustomHandleEnabledLog(boolean enabled) {
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_CUSTOM_HANDLE_ENABLED, enabled);
    }

    public void sendCustomHandleWidthLog(int width) {
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_CUSTOM_HANDLE_WIDTH, width);
    }

    public void sendCustomHandleTransparencyLog(int transparency) {
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_CUSTOM_HANDLE_TRANSPARENCY, transparency);
    }

    public void sendCustomHandleColorLog(int color) {
        // Same alpha-free six-digit hex format as the gesture indicator colour logs.
        String colorHexString = String.format("#%06X", (0xFFFFFF & color));
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_CUSTOM_HANDLE_COLOR, colorHexString);
    }

    public void sendCustomNavBarHeightLog(int presetIndex) {
        sendSettingLog(NAVILLERA_SETTING_ID, NAVILLERA_SETTING_CUSTOM_NAVBAR_HEIGHT, presetIndex);
    }
}
