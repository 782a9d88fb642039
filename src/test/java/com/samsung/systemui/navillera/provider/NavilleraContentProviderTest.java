/*
 * Robolectric tests for NavilleraContentProvider's call methods, reached through the app's content
 * resolver. Signed.provider registers the provider under its authority in setUp. call sends a
 * method name with a Bundle holding a single boolean. Effects are read through PreferenceWrapper,
 * and the broadcasts through Signed.sent and Signed.last. Calls from a caller installed with a
 * different signature return null and change nothing.
 */
package com.samsung.systemui.navillera.provider;

import static com.samsung.systemui.navillera.Signed.CALLER;
import static com.samsung.systemui.navillera.Signed.app;
import static com.samsung.systemui.navillera.Signed.last;
import static com.samsung.systemui.navillera.Signed.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.systemui.navillera.Signed;
import com.samsung.systemui.navillera.util.PreferenceWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavilleraContentProviderTest {
    private PreferenceWrapper prefs;

    @Before
    public void setUp() {
        Signed.provider(NavilleraContentProvider.class, "com.samsung.systemui.navillera.navilleraprovider");
        prefs = new PreferenceWrapper(app());
    }

    /**
     * Wraps one boolean under key as the extras; the second argument passed to call is always
     * null.
     */
    private static Bundle call(String method, String key, boolean value) {
        Bundle extras = new Bundle();
        extras.putBoolean(key, value);
        return app().getContentResolver().call(
                Uri.parse("content://com.samsung.systemui.navillera.navilleraprovider"), method, null, extras);
    }

    @Test
    public void answersThePluginsCalls() {
        // A winner value of true stores the device type "fold".
        call("UpdateDeviceState", "navigationbar_winner", true);
        assertEquals("fold", prefs.getDeviceType());

        call("ApplyButtonSettings", "force_enabled", true);
        assertTrue(prefs.isEnabled());
        // Applying button settings sends exactly these two actions, in this order. The preset they
        // carry is the applied preset.
        assertEquals(List.of("PRESET_CHANGED", "NAVBAR_CUSTOM_HEIGHT_CHANGED"), sent());
        assertEquals(prefs.loadAppliedPreset(), last("PRESET_CHANGED").getStringExtra("presetData"));

        // A gesture type change sends BUTTON_ENABLED with false, and GESTURE_ENABLED is the last
        // action sent.
        call("GestureTypeChanged", "navigationbar_gesture_mode", true);
        assertFalse(last("BUTTON_ENABLED").getBooleanExtra("enabled", true));
        assertEquals("GESTURE_ENABLED", sent().get(sent().size() - 1));

        prefs.setPinButtonEnable(true);
        call("ForceImmersiveStateChanged", "navigationbar_force_immersive_activated", true);
        assertTrue(prefs.loadForceImmersiveActivated());
        // The getter returns its answer in the result Bundle under "getResultValue".
        assertTrue(call("getNavstarForceImmersiveActivate", "", false).getBoolean("getResultValue"));
    }

    @Test
    public void relayoutWithoutStoredPresetListSyncsThemeDefault() {
        // With no stored preset list, relayout stores none and leaves theme default off.
        call("RelayoutPreset", "navigationbar_tablet", true);
        assertNull(prefs.loadPresetList());
        assertFalse(prefs.isApplyThemeDefault());
    }

    @Test
    public void refusesOtherCertificatesAndUnknownMethods() {
        // An unknown method changes nothing, which the empty sent list at the end confirms.
        call("NoSuchMethod", "force_enabled", true);
        // Reinstalling CALLER with another signature makes both calls below return null.
        Signed.install(CALLER, new Signature("ffee"));
        assertNull(call("ApplyButtonSettings", "force_enabled", true));
        prefs.setPinButtonEnable(true);
        prefs.setForceImmersiveActivated(true);
        assertNull(call("getNavstarForceImmersiveActivate", "", false));
        assertFalse(prefs.isEnabled());
        assertEquals(List.of(), sent());
    }
}
