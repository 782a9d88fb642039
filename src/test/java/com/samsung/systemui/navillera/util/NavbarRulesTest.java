/*
 * Checks rules that presets and feature flags rest on. These are the flag bits stored in
 * Settings.Global under navigationbar_plugin_feature_flags, the swap of the back and recent key
 * groups, and the key widths relocatePresetData sets for each value of its flag. Presets come from
 * NavbarPresetDataRepository.getNewPresetData and are compared through describe and width.
 */
package com.samsung.systemui.navillera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules presets and feature flags rest on, called as their callers in the program call them. */
@RunWith(RobolectricTestRunner.class)
public class NavbarRulesTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final PreferenceWrapper mPrefs = new PreferenceWrapper(mApp);

    @Test
    public void flagsAreSetClearedAndResetByScope() {
        for (int flag : new int[] {1, 2, 4, 16}) {
            NavbarKeyUtils.setFlags(mApp, flag);
        }
        // setFlags ORs each bit into the stored value: 1 | 2 | 4 | 16 = 23.
        assertEquals(1 | 2 | 4 | 16, storedFlags());
        assertTrue(NavbarKeyUtils.isEnabledSwipeFromBottom(mApp));
        NavbarKeyUtils.clearFlags(mApp, 4);
        assertEquals(1 | 2 | 16, storedFlags());
        // Only bit 4 changed, 23 to 19, so it is the bit isEnabledSwipeFromBottom reads.
        assertFalse(NavbarKeyUtils.isEnabledSwipeFromBottom(mApp));
        // Gesture scope (2) keeps the button-mode bits; button scope (1) keeps the gesture bits.
        NavbarKeyUtils.resetFlags(mApp, 2);
        // 19 (bits 1, 2, 16) becomes 17: scope 2 drops only bit 2 of these.
        assertEquals(1 | 16, storedFlags());
        NavbarKeyUtils.setFlags(mApp, 2 | 4);
        NavbarKeyUtils.resetFlags(mApp, 1);
        // 17 with 2 | 4 set is 23, which becomes 6: scope 1 drops bits 1 and 16 and keeps 2 and 4.
        assertEquals(2 | 4, storedFlags());
        // Scope 0 clears every bit.
        NavbarKeyUtils.resetFlags(mApp, 0);
        assertEquals(0, storedFlags());
    }

    @Test
    public void keyOrderSwapsRecentAndBackGroupsAndBack() {
        mPrefs.setLayoutKeyOrder(false);
        List<IconInfo> reversed = new NavbarPresetDataRepository(mApp, mPrefs).getNewPresetData().getIconInfoList();
        // With the order flag false, the back group sits at position 1 and recent at 3; left, home
        // and right hold 1, 2 and 3.
        assertEquals("[left:1, back:1, backIME:1, home:2, recent:3, multi-window:3, right:3]", describe(reversed));
        assertEquals(describe(reversed), describe(NavbarKeyUtils.updateIconInfoKeyOrder(reversed, false)));
        // true moves back and backIME to position 3 and recent and multi-window to 1, leaving the
        // other keys unchanged; false gives the same types and positions.
        assertEquals("[left:1, recent:1, multi-window:1, home:2, back:3, backIME:3, right:3]",
                describe(NavbarKeyUtils.updateIconInfoKeyOrder(reversed, true)));
    }

    @Test
    public void relocationLaysOutCopyForPhoneOrTabletBar() {
        mPrefs.setDeviceType("fold");
        NavbarPresetData preset = new NavbarPresetDataRepository(mApp, mPrefs).getNewPresetData();
        List<IconInfo> tablet = NavbarKeyUtils.relocatePresetData(preset.getIconInfoList(), false);
        List<IconInfo> phone = NavbarKeyUtils.relocatePresetData(tablet, true);
        // A delta of 0 means the floats must match exactly; from the false-flag list, home goes
        // from 0.1 to 0.34 and recent from 0.34 to 0.22.
        assertEquals(0.34f, width(phone, "home"), 0f);
        assertEquals(0.22f, width(phone, "recent"), 0f);
        // The given list is left as it was.
        assertEquals(0.1f, width(tablet, "home"), 0f);
        assertEquals(0.34f, width(tablet, "recent"), 0f);

        // A custom layout keeps its extra key; the placeholder width follows the bar.
        preset.setIconList(NavbarLayoutUtils.getModifiedIconList(preset.getIconInfoList(), NavbarLayoutUtils.CUSTOM, "fold"));
        NavbarLayoutUtils.addExtraKeyToInfoList(preset, NavbarKeyUtils.createExtraKeyButton(mApp, "volume_up"), true);
        phone = NavbarKeyUtils.relocatePresetData(preset.getIconInfoList(), true);
        assertTrue(describe(phone).contains("navkey"));
        // The relocated extra key gets 0.12, while the preset's own list still holds 0.13.
        assertEquals(0.12f, width(phone, "extrakey"), 0f);
        assertEquals(0.13f, width(preset.getIconInfoList(), "extrakey"), 0f);
        assertTrue(NavbarKeyUtils.isCustomLayout(phone));
    }

    private int storedFlags() {
        return Settings.Global.getInt(mApp.getContentResolver(), "navigationbar_plugin_feature_flags", 0);
    }

    /**
     * The first icon of that type wins; a missing type throws an AssertionError naming it, which
     * fails the test.
     */
    private static float width(List<IconInfo> list, String type) {
        for (IconInfo info : list) {
            if (type.equals(info.getIconType())) return info.getWidthRatio();
        }
        throw new AssertionError(type);
    }

    /**
     * One "type:position" entry per icon in list order, so a string compare checks both order and
     * positions.
     */
    private static String describe(List<IconInfo> list) {
        List<String> out = new ArrayList<>();
        for (IconInfo info : list) {
            out.add(info.getIconType() + ":" + info.getPosition());
        }
        return out.toString();
    }
}
