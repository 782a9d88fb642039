/*
 * Builds, parses and persists navigation bar presets. Default and sample icon layouts are
 * assembled in code, while presets, the applied preset and a recent color list travel as JSON
 * strings through PreferenceWrapper. getNewPresetDataList is the entry point for the preset list.
 * It loads the stored list through loadPresetList, which drops duplicate ids and rewrites storage
 * when any were dropped; on a null result it creates ten sample presets and saves them, so later
 * calls read them back. getPresetData searches that list with SwitchPredicate, while loadPreset
 * and save handle the single applied preset, which is stored apart from the list.
 */
package com.samsung.systemui.navillera.data.repository;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;
import com.samsung.systemui.navillera.util.PreferenceWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class NavbarPresetDataRepository {

    /**
     * Used to resolve key labels through NavbarKeyUtils and to read the preset background color
     * resource.
     */
    private Context mContext;
    /**
     * Storage for every JSON string this class reads or writes, and the source of the device type
     * and the key order setting.
     */
    private PreferenceWrapper mPrefWrapper;

    public NavbarPresetDataRepository(Context context, PreferenceWrapper prefWrapper) {
        super();
        mContext = context;
        mPrefWrapper = prefWrapper;
    }

    /**
     * Match used by SwitchPredicate selector 0. The preset's id is the receiver of equals, so
     * presets passed here need a non-null id; a null presetId simply never matches.
     */
    public static boolean isPresetWithId(String presetId, NavbarPresetData preset) {
        return preset.getId().equals(presetId);
    }

    /**
     * Same groups and weights as the phone branch of getDefaultIconInfo, with icon names ending in
     * _aosp. The left, recent, home, back and right weights add up to 1.0: 0.11 + 0.22 + 0.34 +
     * 0.22 + 0.11.
     */
    private List<IconInfo> getAospIconInfo() {
        List<IconInfo> list = new ArrayList<>();

        // left space
        list.add(new IconInfo("left", "left", null, 1, 0.11f, false, true, 0, "0"));
        // icons
        list.add(new IconInfo("recent", NavbarKeyUtils.getBasicKeyName(mContext, "recent"), null, 1, 0.22f, false, false, 0, "ic_sysbar_recent_dark_aosp"));
        // multi-window repeats recent's group 1 and weight 0.22 but sets the boolean that recent
        // leaves false; backIME does the same against back.
        list.add(new IconInfo("multi-window", NavbarKeyUtils.getBasicKeyName(mContext, "multi-window"), null, 1, 0.22f, true, false, 0, "ic_sysbar_docked_dark_aosp"));
        list.add(new IconInfo("home", NavbarKeyUtils.getBasicKeyName(mContext, "home"), null, 2, 0.34f, false, true, 0, "ic_sysbar_home_dark_aosp"));
        list.add(new IconInfo("back", NavbarKeyUtils.getBasicKeyName(mContext, "back"), null, 3, 0.22f, false, false, 0, "ic_sysbar_back_dark_aosp"));
        list.add(new IconInfo("backIME", NavbarKeyUtils.getBasicKeyName(mContext, "backIME"), null, 3, 0.22f, true, false, 0, "ic_sysbar_back_ime_dark_aosp"));
        // right space
        list.add(new IconInfo("right", "right", null, 3, 0.11f, false));

        return list;
    }

    private List<IconInfo> getDefaultIconInfo() {
        List<IconInfo> list = new ArrayList<>();
        // Only the exact string "phone" takes the first branch. Every other device type gets the
        // second layout, where recent through backIME all sit in group 2.
        if (mPrefWrapper.getDeviceType().equals("phone")) {
            // phone
            // left space
            list.add(new IconInfo("left", "left", null, 1, 0.11f, false, true, 0, "0"));
            // icons
            list.add(new IconInfo("recent", NavbarKeyUtils.getBasicKeyName(mContext, "recent"), null, 1, 0.22f, false, false, 0, "ic_sysbar_recent_dark"));
            // As in the AOSP list, multi-window copies recent's group and weight and differs only
            // in the boolean flag; backIME does the same against back.
            list.add(new IconInfo("multi-window", NavbarKeyUtils.getBasicKeyName(mContext, "multi-window"), null, 1, 0.22f, true, false, 0, "ic_sysbar_docked_dark"));
            list.add(new IconInfo("home", NavbarKeyUtils.getBasicKeyName(mContext, "home"), null, 2, 0.34f, false, true, 0, "ic_sysbar_home_dark"));
            list.add(new IconInfo("back", NavbarKeyUtils.getBasicKeyName(mContext, "back"), null, 3, 0.22f, false, false, 0, "ic_sysbar_back_dark"));
            list.add(new IconInfo("backIME", NavbarKeyUtils.getBasicKeyName(mContext, "backIME"), null, 3, 0.22f, true, false, 0, "ic_sysbar_back_ime_dark"));
            // right space
            list.add(new IconInfo("right", "right", null, 3, 0.11f, false));
        } else {
            // other devices
            // left space
            list.add(new IconInfo("left", "left", null, 1, 0.11f, false, true, 0, "0"));
            // icons
            list.add(new IconInfo("recent", NavbarKeyUtils.getBasicKeyName(mContext, "recent"), null, 2, 0.34f, false, false, 0, "ic_sysbar_recent_dark"));
            list.add(new IconInfo("multi-window", NavbarKeyUtils.getBasicKeyName(mContext, "multi-window"), null, 2, 0.34f, true, false, 0, "ic_sysbar_docked_dark"));
            // In the non-phone layout home gets 0.1 while recent and back get 0.34, so left,
            // recent, home, back and right still add to 0.11 + 0.34 + 0.1 + 0.34 + 0.11 = 1.0.
            list.add(new IconInfo("home", NavbarKeyUtils.getBasicKeyName(mContext, "home"), null, 2, 0.1f, false, true, 0, "ic_sysbar_home_dark"));
            list.add(new IconInfo("back", NavbarKeyUtils.getBasicKeyName(mContext, "back"), null, 2, 0.34f, false, false, 0, "ic_sysbar_back_dark"));
            list.add(new IconInfo("backIME", NavbarKeyUtils.getBasicKeyName(mContext, "backIME"), null, 2, 0.34f, true, false, 0, "ic_sysbar_back_ime_dark"));
            // right space
            list.add(new IconInfo("right", "right", null, 3, 0.11f, false));
        }

        return list;
    }

    public static NavbarPresetData getNavbarPresetData(String json) {
        return new Gson().fromJson(json, new TypeToken<NavbarPresetData>(){}.getType());
    }

    public static List<NavbarPresetData> getNavbarPresetDataList(String json) {
        // A new Gson is built per call. The anonymous TypeToken subclass keeps the generic type,
        // so the list elements are built as NavbarPresetData rather than plain maps.
        return new Gson().fromJson(json, new TypeToken<List<NavbarPresetData>>(){}.getType());
    }

    public static String getPresetListString(List<NavbarPresetData> list) {
        // Inverse of getNavbarPresetDataList: saveList stores this string and loadPresetList
        // parses it back.
        return new Gson().toJson(list);
    }

    public static String getPresetString(NavbarPresetData presetData) {
        return new Gson().toJson(presetData);
    }

    public static List<Integer> getRecentColorList(String json) {
        // Recent colors are stored as a JSON array of ints, written by saveRecentColor through
        // getRecentColorListString.
        return new Gson().fromJson(json, new TypeToken<List<Integer>>(){}.getType());
    }

    public static String getRecentColorListString(List<Integer> list) {
        return new Gson().toJson(list);
    }

    /**
     * Same groups and weights as getDefaultIconInfo, but each key's icon name comes from
     * its preset prefix and sample n. getNewPresetDataList passes 1 to 10.
     */
    private List<IconInfo> getSamplePreview(int n) {
        List<IconInfo> list = new ArrayList<>();
        // The device type is read once, so every key follows the same layout. For example, n = 3
        // gives the icon names preset_recent_3, preset_multi_3, preset_home_3, preset_back_3 and
        // preset_backime_3.
        boolean isPhoneType = mPrefWrapper.getDeviceType().equals("phone");

        // left space
        list.add(new IconInfo("left", "left", null, 1, 0.11f, false, true, 0, "0"));
        // icons
        list.add(new IconInfo("recent", NavbarKeyUtils.getBasicKeyName(mContext, "recent"), null, isPhoneType ? 1 : 2, isPhoneType ? 0.22f : 0.34f, false, false, 0, "preset_recent_" + n));
        list.add(new IconInfo("multi-window", NavbarKeyUtils.getBasicKeyName(mContext, "multi-window"), null, isPhoneType ? 1 : 2, isPhoneType ? 0.22f : 0.34f, true, false, 0, "preset_multi_" + n));
        list.add(new IconInfo("home", NavbarKeyUtils.getBasicKeyName(mContext, "home"), null, 2, isPhoneType ? 0.34f : 0.1f, false, true, 0, "preset_home_" + n));
        list.add(new IconInfo("back", NavbarKeyUtils.getBasicKeyName(mContext, "back"), null, isPhoneType ? 3 : 2, isPhoneType ? 0.22f : 0.34f, false, false, 0, "preset_back_" + n));
        list.add(new IconInfo("backIME", NavbarKeyUtils.getBasicKeyName(mContext, "backIME"), null, isPhoneType ? 3 : 2, isPhoneType ? 0.22f : 0.34f, true, false, 0, "preset_backime_" + n));
        // right space
        list.add(new IconInfo("right", "right", null, 3, 0.11f, false));

        return list;
    }

    /**
     * Builds one fresh preset from getDefaultIconInfo; nothing here writes it to
     * PreferenceWrapper.
     */
    public NavbarPresetData getNewPresetData() {
        NavbarPresetData defaultData = new NavbarPresetData();
        defaultData.setBgColor(mContext.getResources().getColor(R.color.navillera_color1, null));
        List<IconInfo> layoutFromConfiguration = getDefaultIconInfo();
        boolean layoutKeyOrder = mPrefWrapper.loadLayoutKeyOrder();
        // The stored key order setting is applied to the layout here, the same way
        // getNewPresetDataList applies it to each sample.
        List<IconInfo> iconInfoKeyOrder = NavbarKeyUtils.updateIconInfoKeyOrder(layoutFromConfiguration, layoutKeyOrder);
        defaultData.setIconList(iconInfoKeyOrder);
        defaultData.setIconSaveType(NavbarPresetData.TYPE_IMAGE);
        defaultData.setIconAlpha(NavbarPresetData.ALPHA_DEFAULT);
        defaultData.setReduceRatio(false);
        return defaultData;
    }

    public List<NavbarPresetData> getNewPresetDataList() {
        List<NavbarPresetData> presetList = loadPresetList();
        // Null means the stored string parsed to nothing. An empty list parsed from "[]" is not
        // null and is returned as is, so samples are created only when the parse gives null.
        if (presetList == null) {
            int size = 10;
            presetList = new ArrayList<>();
            // The key order is read once and applied to all ten samples.
            boolean isDefaultKeyOrder = mPrefWrapper.loadLayoutKeyOrder();
            // n runs from 1 to 10 inclusive, giving ten presets whose icon names end in _1 through
            // _10.
            for (int n = 1; n <= size; n++) {
                NavbarPresetData presetData = new NavbarPresetData();
                // setBgColor
                presetData.setBgColor(mContext.getResources()
                        .getColor(R.color.navillera_color1, null));
                // setIconList
                List<IconInfo> samplePreview = getSamplePreview(n);
                List<IconInfo> iconInfoKeyOrder = NavbarKeyUtils
                        .updateIconInfoKeyOrder(samplePreview, isDefaultKeyOrder);
                presetData.setIconList(iconInfoKeyOrder);

                presetData.setIconSaveType(NavbarPresetData.TYPE_IMAGE);
                presetData.setIconAlpha(NavbarPresetData.ALPHA_DEFAULT);
                presetData.setReduceRatio(false);
                presetList.add(presetData);
            }
            // Saving the generated list means the next call finds it through loadPresetList and
            // returns those presets instead of building new ones.
            saveList(presetList);
        }
        return presetList;
    }

    public NavbarPresetData getPresetData(String presetId) {
        // This lookup goes through getNewPresetDataList, so a lookup on empty storage first
        // creates and saves the ten samples. The cast is needed because SwitchPredicate implements
        // the raw Predicate type, which makes the collected list raw.
        List<NavbarPresetData> presets = (List<NavbarPresetData>) getNewPresetDataList().stream()
                .filter(new SwitchPredicate(0, presetId))
                .collect(Collectors.toList());

        // Returns the first preset with that id, or null when none matches.
        return presets.size() > 0? presets.get(0): null;
    }

    public NavbarPresetData loadPreset() {
        // The applied preset lives in its own preference, apart from the list, and is written by
        // save.
        String json = mPrefWrapper.loadAppliedPreset();
        return getNavbarPresetData(json);
    }

    public List<NavbarPresetData> loadPresetList() {
        String json = mPrefWrapper.loadPresetList();
        List<NavbarPresetData> presets = getNavbarPresetDataList(json);
        // check duplicated id
        if (presets != null) {
            int originalSize = presets.size();
            Set<String> idSet = new HashSet<>();
            // Walking from the end keeps the last copy of each id. For ids a, b, a, the loop
            // visits a, then b, then a again at index 0, which is removed, leaving b, a. Removing
            // by index while moving downward leaves the indexes still to visit unchanged.
            for (int i = originalSize - 1; i >= 0; i--) {
                String id = presets.get(i).getId();
                if (idSet.contains(id)) {
                    presets.remove(i);
                } else {
                    idSet.add(id);
                }
            }

            // save if duplicated data exists
            if (originalSize != presets.size()) {
                // Storage is rewritten only when something was removed, so a list without
                // duplicates causes no write.
                saveList(presets);
            }
        }
        // Null when the stored string parsed to null; getNewPresetDataList treats that as the
        // signal to create samples.
        return presets;
    }

    public List<Integer> loadRecentColorList() {
        return getRecentColorList(mPrefWrapper.loadRecentColorList());
    }

    public void save(NavbarPresetData presetData) {
        String json = getPresetString(presetData);
        // Overwrites the single applied preset; the stored preset list is not touched by this
        // call.
        mPrefWrapper.saveAppliedPreset(json);
    }

    public void saveList(List<NavbarPresetData> presets) {
        String json = getPresetListString(presets);
        // Replaces the whole stored list with the one given; there is no per-preset update.
        mPrefWrapper.savePresetList(json);
    }

    public void saveRecentColor(List<Integer> colorList) {
        String json = getRecentColorListString(colorList);
        // Replaces the stored recent colors with the whole list given.
        mPrefWrapper.saveRecentColorList(json);
    }
}
