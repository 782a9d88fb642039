/*
 * Acts as the host side of the navigation-bar plug-in for tests. The constructor signs the caller
 * for the content provider, marks the device as set up, and checks the plug-in's Requires
 * annotation against the host interface version. It then creates the service with a context that
 * hands out a desktop-mode manager. attach, send and sendPreset drive the plug-in as the host and
 * the app's broadcasts would. Each ends in idle, so the main-looper and coroutine work they start
 * has finished before the caller asserts or changes settings.
 */
package com.samsung.systemui.navillera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.samsung.android.desktopmode.SemDesktopModeManager;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository;
import com.samsung.systemui.navillera.provider.NavilleraContentProvider;
import com.samsung.systemui.navillera.util.NavbarBitmapUtils;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;
import com.samsung.systemui.navillera.util.NavbarLayoutUtils;
import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.splugins.annotations.Requires;
import com.samsung.systemui.splugins.host.HostNavigationBar;
import com.samsung.systemui.splugins.navigationbar.PluginNavigationBar;

import kotlinx.coroutines.Dispatchers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Plays SystemUI's part: signs the caller, loads and creates the plug-in; tests connect it. */
class PluginHost {
    static final String SYSTEMUI = "com.android.systemui";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * One manager instance is returned for every desktop-mode lookup through pluginContext, so a
     * test can reach the same object the plug-in holds.
     */
    final SemDesktopModeManager desktop = new SemDesktopModeManager();
    /**
     * Both lookups are overridden because Context.getSystemService(Class) first maps the class to
     * a name through getSystemServiceName and then asks getSystemService(String).
     */
    final Context pluginContext = new ContextWrapper(app) {
        @Override
        public String getSystemServiceName(Class<?> serviceClass) {
            return serviceClass == SemDesktopModeManager.class ? "desktopmode" : super.getSystemServiceName(serviceClass);
        }

        @Override
        public Object getSystemService(String name) {
            return "desktopmode".equals(name) ? desktop : super.getSystemService(name);
        }
    };
    final NavilleraService svc;

    PluginHost() throws Exception {
        idle(); // provider calls left running by an earlier test finish first
        // SystemUI and the app share the platform certificate; the provider's gate checks it.
        Signed.provider(NavilleraContentProvider.class, "com.samsung.systemui.navillera.navilleraprovider");

        // Both flags are set to 1 before the plug-in is created, so the values are already in
        // place when it first reads them.
        Settings.Global.putInt(app.getContentResolver(), "device_provisioned", 1);
        Settings.Secure.putInt(app.getContentResolver(), "user_setup_complete", 1);
        // The plug-in is loaded by name and checked through its annotation, the way a host loads a
        // plug-in it is not linked against.
        Class<?> plugin = Class.forName("com.samsung.systemui.navillera.NavilleraService");
        Requires req = plugin.getAnnotation(Requires.class);
        // Rejects a plug-in built for another interface or for a newer version than this host
        // offers; an equal or older version passes.
        if (req.target() != PluginNavigationBar.class || req.version() > PluginNavigationBar.VERSION) {
            throw new IllegalStateException("plug-in needs " + req.target() + " v" + req.version());
        }
        // Needs a no-argument constructor, which must be reachable through getDeclaredConstructor.
        svc = (NavilleraService) plugin.getDeclaredConstructor().newInstance();
        svc.onCreate(app, pluginContext);
        idle(); // its start-up provider calls finish before a test changes the settings they read
    }

    HostNavigationBar attach(int displayId) {
        // A fresh bar is made for each call; the caller keeps it to read back what the plug-in
        // sets.
        HostNavigationBar bar = new HostNavigationBar(app, displayId);
        svc.onAttachedToWindow(bar);
        idle();
        return bar;
    }

    /** The app's custom layout (layout 3) with an extra key, and the pin in place of the left key. */
    NavbarPresetData customPreset() {
        // Starts from the repository's new default preset, then changes it in place.
        NavbarPresetData preset = new NavbarPresetDataRepository(app, new PreferenceWrapper(app)).getNewPresetData();
        preset.setIconList(NavbarLayoutUtils.getModifiedIconList(preset.getIconInfoList(), NavbarLayoutUtils.CUSTOM, "phone"));
        NavbarLayoutUtils.addExtraKeyToInfoList(preset, NavbarKeyUtils.createExtraKeyButton(app, "volume_up"), false);
        // Index 0 is the key that assertCustomLayout expects to see as the whole first group,
        // "pin".
        preset.getIconInfoList().get(0).setIconType("pin");
        preset.setBgColor(0xFF336699);
        return preset;
    }

    /** The bar takes three groups (start;centre;end): the pin, then the extra key among the middle keys. */
    static void assertCustomLayout(String layout) {
        // A limit of -1 keeps trailing empty groups, so "pin;x;" splits into three groups, not
        // two, and the length check still counts an empty end group.
        String[] groups = layout.split(";", -1);
        assertEquals(layout, 3, groups.length);
        assertTrue(layout, groups[0].equals("pin") && groups[1].contains("navkey("));
    }

    void sendPreset(NavbarPresetData preset) {
        // The preset travels as its string form plus its bitmap list, under these two extra names.
        send("PRESET_CHANGED", "presetData", NavbarPresetDataRepository.getPresetString(preset),
                "bitmapList", NavbarBitmapUtils.getBitmapList(preset));
    }

    /** Sends one of the app's broadcasts and lets everything it sets off run. */
    void send(String action, Object... extras) {
        Intent intent = new Intent("android.intent.action.ACTION_NAVILLERA_" + action);
        // Extras alternate name and value. An odd count throws ArrayIndexOutOfBoundsException, and
        // a non-String name throws ClassCastException. Values are tried as Boolean, Integer,
        // String and Parcelable in that order; anything else is cast to Serializable and throws if
        // it is not.
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) v);
            else if (v instanceof Integer) intent.putExtra((String) extras[i], (Integer) v);
            else if (v instanceof String) intent.putExtra((String) extras[i], (String) v);
            else if (v instanceof android.os.Parcelable) intent.putExtra((String) extras[i], (android.os.Parcelable) v);
            else intent.putExtra((String) extras[i], (java.io.Serializable) v);
        }
        app.sendBroadcast(intent);
        idle();
    }

    /**
     * Runs the main looper (and its clock) until neither it nor the coroutine pool (the plug-in's
     * provider calls run on IO threads) has had work for a while.
     */
    static void idle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Stops after 8 quiet rounds in a row, or after 400 rounds (about 400 × 25 ms = 10 s of
        // sleep) if work never settles; reaching the cap raises no failure.
        for (int round = 0, quiet = 0; quiet < 8 && round < 400; round++) {
            try {
                // The real sleep gives IO threads time to pick up and finish work, which advancing
                // the looper clock does not do.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Busy is sampled before idleFor, so a round in which the looper still had work resets
            // quiet to 0, and only later rounds can count as quiet.
            boolean busy = !main.isIdle() || poolBusy();
            // Advances the looper clock by 50 ms, running posted messages and delayed messages
            // that fall due.
            main.idleFor(Duration.ofMillis(50));
            quiet = busy ? 0 : quiet + 1;
        }
    }

    /** Whether the shared coroutine scheduler holds an IO task or a CPU task, queued or running. */
    private static boolean poolBusy() {
        try {
            Object dispatcher = Dispatchers.getDefault();
            // The private scheduler field sits on the dispatcher's superclass. If the coroutines
            // library lays it out differently, NoSuchFieldException is turned into
            // IllegalStateException.
            Field field = dispatcher.getClass().getSuperclass().getDeclaredField("coroutineScheduler");
            field.setAccessible(true);
            Matcher m = Pattern.compile("global CPU queue size = (\\d+).*blocking tasks = (\\d+), CPUs acquired = (\\d+)")
                    .matcher(field.get(dispatcher).toString());
            // Busy if the text does not match, or if any count is nonzero. The three counts are
            // concatenated, so only 0, 0, 0 gives "000"; for example, 0, 1, 0 gives "010".
            return !m.find() || !(m.group(1) + m.group(2) + m.group(3)).equals("000");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
