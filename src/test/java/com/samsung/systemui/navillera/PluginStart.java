/*
 * Runs the plug-in through one full start as the host would, then prints the bar's layout, icon
 * types, colour and size for a person to read; it asserts nothing. Connecting and enabling button
 * mode come before attach, so the bar is attached with button mode already on. The preset
 * broadcast comes last, so the printed state is the one it produced.
 */
package com.samsung.systemui.navillera;

import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.splugins.host.HostNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays SystemUI's part once: load, create, connect, attach a bar, deliver the app's preset broadcast
 * with button mode on, and print what the bar holds. Not a test of its own (no *Test name).
 */
@RunWith(RobolectricTestRunner.class)
public class PluginStart {
    @Test
    public void start() throws Exception {
        PluginHost host = new PluginHost();
        host.svc.connect();
        new PreferenceWrapper(host.app).setEnabled(true);
        HostNavigationBar bar = host.attach(0);
        host.sendPreset(host.customPreset());

        System.out.println("layout string:   " + bar.getLayout());
        System.out.println("icon theme keys: " + bar.getIconTheme().getIconTypes());
        // toHexString drops leading zeros; an opaque colour such as 0xFF336699 prints as ff336699.
        System.out.println("bar colour:      #" + Integer.toHexString(bar.getBarColor()));
        System.out.println("layout params:   height " + bar.getBarHeight() + ", inset " + bar.getBarInsetHeight());
    }
}
