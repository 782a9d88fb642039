/*
 * Rebuilds and edits navigation bar icon lists so that each icon carries a width ratio and a
 * position for one of four layouts. getModifiedIconList drops the input's space and extrakey
 * entries. It then re-adds spaces for the lean layouts, and a zero-width extrakey placeholder
 * after each left or pin key in the custom layout, which getLayoutType later reads to tell the
 * layout back. Kept IconInfo objects are updated in place and reused in the returned list. The
 * other methods add or remove navkey and gap entries on a preset's list and resize the
 * placeholders from the number of navkey entries.
 */
package com.samsung.systemui.navillera.util;

import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Rewrites navigation bar icon lists for four layouts: 0 default, 1 lean right, 2 lean left and 3
 * custom.
 */
public class NavbarLayoutUtils {
    public static final int CUSTOM = 3;
    public static final int DEFAULT = 0;
    public static final int EXTRA_KEY_NUM = 2;
    public static final int LEAN_LEFT = 2;
    public static final int LEAN_RIGHT = 1;

    public static List<IconInfo> getModifiedIconList(List<IconInfo> list, int layoutType, String deviceType) {
        // Any device type other than "phone" counts as a theme, and extrakeyList is false, so
        // navkey entries are dropped.
        return getModifiedIconList(list, layoutType, !deviceType.equals("phone"), false);
    }

    public static List<IconInfo> getModifiedIconList(List<IconInfo> list, int layoutType, boolean isTheme, boolean extrakeyList) {
        boolean isExtraKey;
        int position = 1;
        ArrayList<IconInfo> newList = new ArrayList();
        if (layoutType == LEAN_RIGHT) {
            newList.add(new IconInfo("space", "empty", null, 1, 0.11f, false));
            newList.add(new IconInfo("space", "empty", null, 2, 0.11f, false));
            position = 3;
        }
        for (IconInfo iconInfo : list) {
            // Incoming spaces are skipped and rebuilt below, so laying out an already laid-out
            // list does not duplicate them.
            if (!"space".equals(iconInfo.getIconType())) {
                // extra keys are only kept when extrakeyList is set
                if (extrakeyList) {
                    isExtraKey = false;
                } else {
                    isExtraKey = "navkey".equals(iconInfo.getIconType());
                }
                if (!isExtraKey && !"extrakey".equals(iconInfo.getIconType())) {
                    iconInfo.setWidthRatio(getWidthRatio(layoutType, iconInfo.getIconType(), isTheme));
                    // Trace for DEFAULT with left, home, right: left stays at 1 with step 0, home
                    // is placed at 2 and returns 2 so position becomes 3, and right lands on 3. In
                    // both lean layouts the step is always 0, so every kept icon shares one
                    // position.
                    position += setPosition(layoutType, position, iconInfo);
                    newList.add(iconInfo);
                    if (layoutType == CUSTOM && ("left".equals(iconInfo.getIconType()) || "pin".equals(iconInfo.getIconType()))) {
                        // The placeholder takes the slot after its key, because setPosition has
                        // just advanced position by 1; its width starts at 0 and only
                        // reCalculateCustomLayoutSpace changes it.
                        newList.add(new IconInfo("extrakey", "extrakey", null, position, 0.0f, false));
                    }
                }
            }
        }
        if (layoutType == LEAN_LEFT) {
            // Since the lean step is 0, position is still 1 here, so these spaces sit at 2 and 3,
            // and getLayoutType finds the one at 3.
            newList.add(new IconInfo("space", "empty", null, position + 1, 0.11f, false));
            newList.add(new IconInfo("space", "empty", null, position + 2, 0.11f, false));
        }
        return newList;
    }

    /**
     * Left, right and pin always get 0.11. With a theme in the default layout, home gets 0.1 and
     * other keys 0.34. Otherwise home gets 0.34 in the default layout, and every other key gets
     * 0.22.
     */
    public static float getWidthRatio(int layout, String iconType, boolean isTheme) {
        boolean isSideKey = "left".equals(iconType) || "right".equals(iconType) || "pin".equals(iconType);
        if (isTheme && layout == DEFAULT) {
            return isSideKey ? 0.11f : "home".equals(iconType) ? 0.1f : 0.34f;
        } else {
            return isSideKey ? 0.11f : (layout == DEFAULT && "home".equals(iconType)) ? 0.34f : 0.22f;
        }
    }

    /**
     * Returns how far the caller's counter should move. Only home in the default layout, and left,
     * pin or right in the custom layout, return a nonzero step.
     */
    public static int setPosition(int layout, int index, IconInfo iconInfo) {
        int increment = 0;
        if (layout == DEFAULT && "home".equals(iconInfo.getIconType())) {
            iconInfo.setPosition(index + 1);
            return 2;
        }
        if (layout == CUSTOM) {
            if ("left".equals(iconInfo.getIconType()) || "pin".equals(iconInfo.getIconType())) {
                iconInfo.setPosition(index);
                return 1;
            } else if ("right".equals(iconInfo.getIconType())) {
                iconInfo.setPosition(index + 1);
                return 1;
            }
        }
        iconInfo.setPosition(index);
        return increment;
    }

    /**
     * Removes every entry whose key code matches the named key's static key code, not just the
     * first. It then resizes the placeholders for the remaining extra key count. isTheme is
     * passed on as the theme flag.
     */
    public static void removeExtraKeyToInfoList(NavbarPresetData presetData, String keyName, boolean isTheme) {
        ListIterator<IconInfo> iter = presetData.getIconInfoList().listIterator();
        int keyCode = NavbarKeyUtils.getStaticKeyCode(keyName);
        while (iter.hasNext()) {
            if (iter.next().getKeyCode() == keyCode) {
                iter.remove();
            }
        }
        reCalculateCustomLayoutSpace(presetData, isTheme);
    }

    public static void addExtraKeyToInfoList(NavbarPresetData presetData, IconInfo iconInfo, boolean isTheme) {
        List<IconInfo> infoList = presetData.getIconInfoList();
        // Index 2 falls just after the extrakey placeholder when a custom list starts with a left
        // or pin key; a list with fewer than two entries makes add throw
        // IndexOutOfBoundsException.
        infoList.add(2, iconInfo);
        reCalculateCustomLayoutSpace(presetData, isTheme);
        presetData.setIconList(infoList);
    }

    public static void removeCustomGapToInfoList(NavbarPresetData presetData) {
        presetData.getIconInfoList().removeIf(NavbarLayoutUtils::isGap);
    }

    /**
     * Returns a new list and leaves the input list unchanged, though it reuses its IconInfo
     * objects; each zero-width gap copies the position of the key it follows.
     */
    public static List<IconInfo> addCustomGapToInfoList(List<IconInfo> infoList) {
        int gapCount = 0;
        ArrayList<IconInfo> customIconList = new ArrayList();
        for (IconInfo iconInfo : infoList) {
            if ("navkey".equals(iconInfo.getIconType()) || "multi-window".equals(iconInfo.getIconType()) || "home".equals(iconInfo.getIconType()) || "backIME".equals(iconInfo.getIconType())) {
                customIconList.add(iconInfo);
                // at most three gaps are inserted
                if (gapCount != 3) {
                    customIconList.add(new IconInfo("gap", "gap", null, iconInfo.getPosition(), 0.0f, false));
                    gapCount++;
                }
            } else {
                customIconList.add(iconInfo);
            }
        }
        return customIconList;
    }

    public static void adjustCustomLayoutButtonWidth(NavbarPresetData presetData, int layoutType, int extraLayoutType) {
        // Gaps are stripped first so repeated calls do not stack them, and they come back only for
        // lean right with a non-custom extra layout.
        removeCustomGapToInfoList(presetData);
        if (!isCustomLayout(extraLayoutType) && layoutType == LEAN_RIGHT) {
            presetData.setIconList(addCustomGapToInfoList(presetData.getIconInfoList()));
        }
    }

    private static boolean isGapType(IconInfo iconInfo) {
        return "gap".equals(iconInfo.getIconType());
    }

    public static boolean isGap(IconInfo iconInfo) {
        return isGapType(iconInfo);
    }

    public static boolean isCustomLayout(int extraLayoutType) {
        return extraLayoutType == CUSTOM;
    }

    public static boolean isExtraKeyEmpty(NavbarPresetData presetData) {
        for (IconInfo iconInfo : presetData.getIconInfoList()) {
            if ("navkey".equals(iconInfo.getIconType())) {
                return false;
            }
        }
        return true;
    }

    public static int getExtraKeyCount(NavbarPresetData presetData) {
        int count = 0;
        for (IconInfo iconInfo : presetData.getIconInfoList()) {
            if ("navkey".equals(iconInfo.getIconType())) {
                count++;
            }
        }
        return count;
    }

    /**
     * One key gives 0.13 with a theme and 0.12 without, two give 0.02 and 0.01, and any other
     * count, including 0, gives 0.24 and 0.23.
     */
    public static float getExtraSpaceWidthRatio(int count, boolean isTheme) {
        if (isTheme) {
            if (count == 1) {
                return 0.13f;
            }
            return count == EXTRA_KEY_NUM ? 0.02f : 0.24f;
        }
        if (count == 1) {
            return 0.12f;
        }
        return count == EXTRA_KEY_NUM ? 0.01f : 0.23f;
    }

    public static void reCalculateCustomLayoutSpace(NavbarPresetData presetData, boolean isTheme) {
        // Every placeholder gets the same ratio; for example, two navkeys without a theme set each
        // one to 0.01.
        for (IconInfo iconInfo : presetData.getIconInfoList()) {
            if ("extrakey".equals(iconInfo.getIconType())) {
                iconInfo.setWidthRatio(getExtraSpaceWidthRatio(getExtraKeyCount(presetData), isTheme));
            }
        }
    }

    public static int getLayoutType(NavbarPresetData data) {
        // The first decisive entry in list order wins; spaces at other positions, like the
        // lean-left one at 2, are passed over.
        for (IconInfo iconInfo : data.getIconInfoList()) {
            if ("extrakey".equals(iconInfo.getIconType())) {
                return CUSTOM;
            }
            if ("space".equals(iconInfo.getIconType())) {
                if (iconInfo.getPosition() == 1) {
                    return LEAN_RIGHT;
                }
                if (iconInfo.getPosition() == 3) {
                    return LEAN_LEFT;
                }
            }
        }
        return DEFAULT;
    }

    public static String getRelayoutPresetStr(String presetStr, boolean isTheme) {
        NavbarPresetData presetData = NavbarPresetDataRepository.getNavbarPresetData(presetStr);
        // The layout is read from the stored entries before they are rebuilt, and extrakeyList is
        // true so that navkey entries survive.
        presetData.setIconList(getModifiedIconList(presetData.getIconInfoList(), getLayoutType(presetData), isTheme, true));
        return NavbarPresetDataRepository.getPresetString(presetData);
    }
}
