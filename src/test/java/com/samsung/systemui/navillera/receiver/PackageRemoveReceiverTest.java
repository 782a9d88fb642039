/*
 * Robolectric test that hands PACKAGE_FULLY_REMOVED intents to the app's manifest receiver. It
 * checks that removing only the watched package turns both modes off, zeroes the plug-in feature
 * flags and sends the matching broadcasts. removed calls each registered receiver's onReceive
 * directly and then idles the main looper.
 */
package com.samsung.systemui.navillera.receiver;

import static com.samsung.systemui.navillera.Signed.app;
import static com.samsung.systemui.navillera.Signed.last;
import static com.samsung.systemui.navillera.Signed.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.samsung.systemui.navillera.util.PreferenceWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PackageRemoveReceiverTest {
    /** Robolectric registers the manifest receiver by action only (no data scheme), so it is handed the intent. */
    private static void removed(String pkg) {
        Intent intent = new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:" + pkg));
        // Only receivers whose filter lists the action are called, each with the same intent.
        shadowOf(app()).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction(Intent.ACTION_PACKAGE_FULLY_REMOVED))
                .forEach(w -> w.broadcastReceiver.onReceive(app(), intent));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void removingWatchedPackageTurnsBothModesOff() {
        PreferenceWrapper prefs = new PreferenceWrapper(app());
        prefs.setEnabled(true);
        prefs.setGestureEnabled(true);
        // The flags start nonzero, so the later 0 proves the receiver cleared them.
        Settings.Global.putInt(app().getContentResolver(), "navigationbar_plugin_feature_flags", 1 | 4 | 16);

        // Another package's removal leaves both modes on.
        removed("com.example.other");
        assertTrue(prefs.isEnabled() && prefs.isGestureEnabled());
        removed("com.samsung.android.goodlock");

        assertFalse(prefs.isEnabled() || prefs.isGestureEnabled());
        assertEquals(0, Settings.Global.getInt(app().getContentResolver(), "navigationbar_plugin_feature_flags", -1));
        // Exactly these two broadcasts are sent, both with enabled false. The gesture broadcast
        // also asks to clear the extra settings.
        assertEquals(List.of("BUTTON_ENABLED", "GESTURE_ENABLED"), sent());
        assertFalse(last("BUTTON_ENABLED").getBooleanExtra("enabled", true));
        assertFalse(last("GESTURE_ENABLED").getBooleanExtra("enabled", true));
        assertTrue(last("GESTURE_ENABLED").getBooleanExtra("clearExtraSettings", false));
    }
}
