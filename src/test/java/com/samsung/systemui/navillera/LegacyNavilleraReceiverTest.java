package com.samsung.systemui.navillera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.splugins.host.HostNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SystemUI without the feature API: connect(bar) and onAttachedToWindow(displayId). */
@RunWith(RobolectricTestRunner.class)
public class LegacyNavilleraReceiverTest {
    @Test
    public void legacyPathAppliesButtonAndGestureBroadcasts() throws Exception {
        PluginHost host = new PluginHost();
        PreferenceWrapper prefs = new PreferenceWrapper(host.app);
        prefs.setEnabled(true);
        HostNavigationBar bar = new HostNavigationBar(host.app, 0);
        host.svc.connect(bar);
        host.svc.onAttachedToWindow(0);
        PluginHost.idle();
        assertTrue(bar.getLayout(), bar.getLayout().startsWith("left,recent"));
        assertEquals(0xFFF0F0F0, bar.getBarColor());
        host.sendPreset(host.customPreset());
        PluginHost.assertCustomLayout(bar.getLayout());
        assertEquals(0xFF336699, bar.getBarColor());
        host.send("NIGHT_MODE_CHANGED", "isNightModeOn", true);
        assertEquals(0xFF010102, bar.getBarColor());
        host.send("NIGHT_MODE_CHANGED", "isNightModeOn", false);
        assertEquals(0xFF336699, bar.getBarColor());

        prefs.setEnabled(false);
        prefs.setGestureEnabled(true);
        host.send("BUTTON_ENABLED", "enabled", false);
        assertEquals("recent;home;back", bar.getLayout());
        assertEquals(0xFFFFFFFF, bar.getBarColor());

        Settings.Global.putInt(host.app.getContentResolver(), "navigation_bar_gesture_while_hidden", 1);
        host.send("GESTURE_ENABLED", "enabled", true);
        assertEquals("home_handle", bar.getLayout());
        host.send("TRANSPARENT_HINT_ENABLED", "enabled", true, "hintEnabled", true);
        bar.store.raise("OnNavBarWindowStateHidden");
        assertTrue(bar.store.gestureHintHidden);
        host.send("BACK_GESTURE_IN_FULLSCREEN_ENABLED", "enabled", true);
        assertTrue(bar.isBackGestureForced());

        host.svc.disconnect();
        assertNull(bar.getBarLayoutParamsProvider());
    }
}
