/*
 * Turns an inflated layout root into its binding object for the thirteen layouts of this module. A
 * layout resource id is first mapped to a small local number, then the root view's tag picks the
 * portrait or landscape binding class; ids this module does not know yield null. Tag strings also
 * map back to layout ids and property ids map to names. The base adapters mapper is reported as a
 * dependency, so the data-binding runtime can try that mapper for lookups this class cannot
 * answer.
 */
package com.samsung.systemui.navillera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.systemui.navillera.databinding.ActivityAboutBindingImpl;
import com.samsung.systemui.navillera.databinding.ActivityButtonSettingBindingImpl;
import com.samsung.systemui.navillera.databinding.ActivityConfigSettingBindingImpl;
import com.samsung.systemui.navillera.databinding.ActivityGestureSettingBindingImpl;
import com.samsung.systemui.navillera.databinding.ActivityIconSettingBindingImpl;
import com.samsung.systemui.navillera.databinding.ActivityLayoutSettingBindingImpl;
import com.samsung.systemui.navillera.databinding.ActivityLayoutSettingBindingLandImpl;
import com.samsung.systemui.navillera.databinding.ActivityMainSettingBindingImpl;
import com.samsung.systemui.navillera.databinding.DialogExtraKeySelectItemBindingImpl;
import com.samsung.systemui.navillera.databinding.DialogIconViewSelectBindingImpl;
import com.samsung.systemui.navillera.databinding.DialogIconViewSelectBindingLandImpl;
import com.samsung.systemui.navillera.databinding.DialogIconViewSelectItemBindingImpl;
import com.samsung.systemui.navillera.databinding.IconListItemBindingImpl;
import com.samsung.systemui.navillera.databinding.KeyBindingImpl;
import com.samsung.systemui.navillera.databinding.LayoutPreviewListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers serve only as switch labels inside this class, one per layout, so a landscape
     * variant shares the number of its portrait layout.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;
    private static final int LAYOUT_ACTIVITYBUTTONSETTING = 2;
    private static final int LAYOUT_ACTIVITYCONFIGSETTING = 3;
    private static final int LAYOUT_ACTIVITYGESTURESETTING = 4;
    private static final int LAYOUT_ACTIVITYICONSETTING = 5;
    private static final int LAYOUT_ACTIVITYLAYOUTSETTING = 6;
    private static final int LAYOUT_ACTIVITYMAINSETTING = 7;
    private static final int LAYOUT_DIALOGEXTRAKEYSELECTITEM = 8;
    private static final int LAYOUT_DIALOGICONVIEWSELECT = 9;
    private static final int LAYOUT_DIALOGICONVIEWSELECTITEM = 10;
    private static final int LAYOUT_ICONLISTITEM = 11;
    private static final int LAYOUT_KEY = 12;
    private static final int LAYOUT_LAYOUTPREVIEWLISTITEM = 13;
    /**
     * Maps a layout resource id to its local number. It is filled once in the static block below
     * and only read afterwards; capacity 13 matches its entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

    /**
     * Holds the property-name table in a nested class, so the 58 strings are only built when
     * convertBrIdToString first touches sKeys; Java initializes a nested class on its first use.
     */
    public static class InnerBrLookup {
        /**
         * Indexed by the BR ids 0 to 57; each number and name here must match the BR constant of
         * that name.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(58);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "allowedBackGestureSensitivity");
            sKeys.put(2, "allowedCustomizeBottomGestureHandle");
            sKeys.put(3, "allowedCustomizeGestureHandle");
            sKeys.put(4, "allowedCustomizeSideAndBottomGestureHandle");
            sKeys.put(5, "allowedTransparentHint");
            sKeys.put(6, "backGestureInFullscreenEnabled");
            sKeys.put(7, "backGestureSensitivityEnabled");
            sKeys.put(8, "bgColor");
            sKeys.put(9, "buttonModeEnabled");
            sKeys.put(10, "buttonSettingViewModel");
            sKeys.put(11, "buttonSettingVisible");
            sKeys.put(12, "customLayoutActivated");
            sKeys.put(13, "customLayoutView");
            sKeys.put(14, "customizeGestureHandleEnabled");
            sKeys.put(15, "data");
            sKeys.put(16, "disabled");
            sKeys.put(17, "dragListener");
            sKeys.put(18, "drawLongClickBg");
            sKeys.put(19, "enabled");
            sKeys.put(20, "extraGestureSettingsEnabled");
            sKeys.put(21, "extraKeyGrid");
            sKeys.put(22, "foldable");
            sKeys.put(23, "forceImmersiveOnHomeEnabled");
            sKeys.put(24, "gestureModeEnabled");
            sKeys.put(25, "gestureSettingViewModel");
            sKeys.put(26, "gestureSettingVisible");
            sKeys.put(27, "iconGrid");
            sKeys.put(28, "iconList");
            sKeys.put(29, "iconSelectBarVisible");
            sKeys.put(30, "iconSettingViewModel");
            sKeys.put(31, "iconType");
            sKeys.put(32, "iconViewSelectDialog");
            sKeys.put(33, "image");
            sKeys.put(34, "keyAlpha");
            sKeys.put(35, "keyInfo");
            sKeys.put(36, "keyName");
            sKeys.put(37, "layoutSelectBarVisible");
            sKeys.put(38, "layoutSettingViewModel");
            sKeys.put(39, "layoutType");
            sKeys.put(40, "longClickable");
            sKeys.put(41, "navBarMigrated");
            sKeys.put(42, "pinButtonEnabled");
            sKeys.put(43, "previewViewModel");
            sKeys.put(44, "selected");
            sKeys.put(45, "simplifiedGesture");
            sKeys.put(46, "supportAdvancedOption");
            sKeys.put(47, "supportFeatureOnTaskbar");
            sKeys.put(48, "supportMovablePosition");
            sKeys.put(49, "supportSearcle");
            sKeys.put(50, "supportThemeDefaultOption");
            sKeys.put(51, "tablet");
            sKeys.put(52, "taskbarEnabled");
            sKeys.put(53, "themeDefault");
            sKeys.put(54, "titleColor");
            sKeys.put(55, "transparentHintEnabled");
            sKeys.put(56, "viewModel");
            sKeys.put(57, "visible");
        }
    }

    /**
     * Reverse table from view tag to layout resource id, built lazily on the first use through
     * getLayoutId.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Fifteen tags for thirteen layouts: activity_layout_setting and dialog_icon_view_select
         * each have a layout tag and a layout-land tag, and both tags of a pair map to the same
         * resource id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap(15);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/activity_about_0", R.layout.activity_about);
            sKeys.put("layout/activity_button_setting_0", R.layout.activity_button_setting);
            sKeys.put("layout/activity_config_setting_0", R.layout.activity_config_setting);
            sKeys.put("layout/activity_gesture_setting_0", R.layout.activity_gesture_setting);
            sKeys.put("layout/activity_icon_setting_0", R.layout.activity_icon_setting);
            sKeys.put("layout-land/activity_layout_setting_0", R.layout.activity_layout_setting);
            sKeys.put("layout/activity_layout_setting_0", R.layout.activity_layout_setting);
            sKeys.put("layout/activity_main_setting_0", R.layout.activity_main_setting);
            sKeys.put("layout/dialog_extra_key_select_item_0", R.layout.dialog_extra_key_select_item);
            sKeys.put("layout/dialog_icon_view_select_0", R.layout.dialog_icon_view_select);
            sKeys.put("layout-land/dialog_icon_view_select_0", R.layout.dialog_icon_view_select);
            sKeys.put("layout/dialog_icon_view_select_item_0", R.layout.dialog_icon_view_select_item);
            sKeys.put("layout/icon_list_item_0", R.layout.icon_list_item);
            sKeys.put("layout/key_0", R.layout.key);
            sKeys.put("layout/layout_preview_list_item_0", R.layout.layout_preview_list_item);
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_button_setting, LAYOUT_ACTIVITYBUTTONSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config_setting, LAYOUT_ACTIVITYCONFIGSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gesture_setting, LAYOUT_ACTIVITYGESTURESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_icon_setting, LAYOUT_ACTIVITYICONSETTING);
        // Each layout with a landscape variant gets one entry here; the landscape choice is made
        // later from the root's tag, not from the resource id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_layout_setting, LAYOUT_ACTIVITYLAYOUTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_setting, LAYOUT_ACTIVITYMAINSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_extra_key_select_item, LAYOUT_DIALOGEXTRAKEYSELECTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_icon_view_select, LAYOUT_DIALOGICONVIEWSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_icon_view_select_item, LAYOUT_DIALOGICONVIEWSELECTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_list_item, LAYOUT_ICONLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.key, LAYOUT_KEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_list_item, LAYOUT_LAYOUTPREVIEWLISTITEM);
    }

    /**
     * For a known layout the root must carry the tag set at inflation. A missing tag throws
     * RuntimeException and a wrong tag throws IllegalArgumentException. An unknown layoutId
     * returns null, which tells the caller this mapper has no binding for it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // SparseIntArray.get returns 0 for a key it does not hold and local numbers start at 1, so
        // this test separates this module's layouts from all others.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A bound layout's root carries a tag naming its layout file. Without it the binding
            // class cannot be chosen, so the method fails instead of picking one.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The tag must be the exact string for the layout; for example R.layout.key looks up
            // local 12, and only the tag layout/key_0 yields a KeyBindingImpl.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYABOUT:
                    if (!"layout/activity_about_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                    }
                    return new ActivityAboutBindingImpl(bindingComponent, view);
                case LAYOUT_ACTIVITYBUTTONSETTING:
                    if (!"layout/activity_button_setting_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_button_setting is invalid. Received: " + tag);
                    }
                    return new ActivityButtonSettingBindingImpl(bindingComponent, view);
                case LAYOUT_ACTIVITYCONFIGSETTING:
                    if (!"layout/activity_config_setting_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_config_setting is invalid. Received: " + tag);
                    }
                    return new ActivityConfigSettingBindingImpl(bindingComponent, view);
                case LAYOUT_ACTIVITYGESTURESETTING:
                    if (!"layout/activity_gesture_setting_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_gesture_setting is invalid. Received: " + tag);
                    }
                    return new ActivityGestureSettingBindingImpl(bindingComponent, view);
                case LAYOUT_ACTIVITYICONSETTING:
                    if (!"layout/activity_icon_setting_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_icon_setting is invalid. Received: " + tag);
                    }
                    return new ActivityIconSettingBindingImpl(bindingComponent, view);
                // Example: R.layout.activity_layout_setting looks up local 6. A root tagged
                // layout-land/activity_layout_setting_0 gets the landscape binding class, one
                // tagged layout/activity_layout_setting_0 gets the portrait one, and any other tag
                // throws.
                case LAYOUT_ACTIVITYLAYOUTSETTING /*6*/:
                    if ("layout-land/activity_layout_setting_0".equals(tag)) {
                        return new ActivityLayoutSettingBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/activity_layout_setting_0".equals(tag)) {
                        return new ActivityLayoutSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_layout_setting is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAINSETTING /*7*/:
                    if (! "layout/activity_main_setting_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_main_setting is invalid. Received: " + tag);
                    }
                    return new ActivityMainSettingBindingImpl(bindingComponent, view);
                case LAYOUT_DIALOGEXTRAKEYSELECTITEM /*8*/:
                    if (! "layout/dialog_extra_key_select_item_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_extra_key_select_item is invalid. Received: " + tag);
                    }
                    return new DialogExtraKeySelectItemBindingImpl(bindingComponent, view);
                // Same split as LAYOUT_ACTIVITYLAYOUTSETTING but with the portrait tag tested
                // first; the two tags differ, so the order of the tests does not change the
                // outcome.
                case LAYOUT_DIALOGICONVIEWSELECT /*9*/:
                    if ("layout/dialog_icon_view_select_0".equals(tag)) {
                        return new DialogIconViewSelectBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/dialog_icon_view_select_0".equals(tag)) {
                        return new DialogIconViewSelectBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_icon_view_select is invalid. Received: " + tag);
                case LAYOUT_DIALOGICONVIEWSELECTITEM /*10*/:
                    if (! "layout/dialog_icon_view_select_item_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_icon_view_select_item is invalid. Received: " + tag);
                    }
                    return new DialogIconViewSelectItemBindingImpl(bindingComponent, view);
                case LAYOUT_ICONLISTITEM /*11*/:
                    if (! "layout/icon_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for icon_list_item is invalid. Received: " + tag);
                    }
                    return new IconListItemBindingImpl(bindingComponent, view);
                case LAYOUT_KEY /*12*/:
                    if (! "layout/key_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for key is invalid. Received: " + tag);
                    }
                    return new KeyBindingImpl(bindingComponent, view);
                case LAYOUT_LAYOUTPREVIEWLISTITEM /*13*/:
                    if (! "layout/layout_preview_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_preview_list_item is invalid. Received: " + tag);
                    }
                    return new LayoutPreviewListItemBindingImpl(bindingComponent, view);
            }
        }
        // Reached when the lookup gave 0, meaning the layout id is not one of this module's
        // layouts.
        return null;
    }

    /**
     * Multi-root variant: for a known layout with a non-empty array it only requires the first
     * view to carry a tag. It returns null in every case, as it also does for a null or empty
     * array or an unknown layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    /**
     * Converts a tag back to its layout resource id; null or an unlisted tag gives 0. For example,
     * both layout-land/dialog_icon_view_select_0 and layout/dialog_icon_view_select_0 give
     * R.layout.dialog_icon_view_select.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId != null ? layoutId.intValue() : 0;
    }

    /**
     * Name of the property with the given BR id, for example 34 gives keyAlpha; ids outside 0 to
     * 57 give null because SparseArray.get returns null for a missing key.
     */
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Names the mapper of the androidx data-binding base adapters library as the one other mapper,
     * so the data-binding runtime can also consult it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, holding exactly one mapper.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
