/*
 * Shared setup for code that checks its caller's signing certificate. install signs the app with
 * CERT and installs a caller with a given certificate, so an equal certificate passes a signature
 * comparison and any other fails. provider creates a provider with CALLER as the calling package.
 * plugin drives the plug-in through create, connect and attach. await, sent and last let tests
 * wait for, and read, the broadcasts that result. All of this state lives in Robolectric's package
 * manager and application shadows.
 */
package com.samsung.systemui.navillera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.samsung.systemui.splugins.host.HostNavigationBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Test setup: the app signed with CERT, callers installed with a certificate, providers as the manifest names them. */
public final class Signed {
    public static final Signature CERT = new Signature("0a1b2c3d");
    public static final String CALLER = "com.android.systemui";

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs the app with CERT and installs the package with the given certificate. */
    public static void install(String pkg, Signature cert) {
        // The app's own signatures are overwritten on each call, so the app always holds exactly
        // CERT.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[] {CERT};
        PackageInfo caller = new PackageInfo();
        caller.packageName = pkg;
        caller.signatures = new Signature[] {cert};
        // Installing again under the same name replaces the earlier entry. This is how a test
        // switches the caller's certificate after provider has installed it with CERT.
        shadowOf(app().getPackageManager()).installPackage(caller);
    }

    /** Creates the provider under its manifest authority, called from CALLER installed with CERT. */
    public static <T extends ContentProvider> T provider(Class<T> type, String authority) {
        install(CALLER, CERT);
        T provider = Robolectric.buildContentProvider(type).create(authority).get();
        // Calls reaching the provider report CALLER as their package, so CALLER's certificate is
        // the one compared.
        shadowOf(provider).setCallingPackage(CALLER);
        return provider;
    }

    /** SystemUI's part: creates and connects the plug-in and attaches a bar on display 0. */
    public static HostNavigationBar plugin() {
        NavilleraService service = new NavilleraService();
        // Passes the app as both host and plug-in context, unlike PluginHost, which wraps it to
        // supply the desktop-mode manager.
        service.onCreate(app(), app());
        service.connect();
        HostNavigationBar bar = new HostNavigationBar(app(), 0);
        service.onAttachedToWindow(bar);
        PluginHost.idle(); // its start-up provider calls finish first
        return bar;
    }

    /** Runs the main looper until the condition holds (work may arrive from background threads). */
    public static void await(BooleanSupplier done) {
        // A ten-second wall-clock limit. The condition is checked after each looper run, so a
        // condition that already holds returns after one idle.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** Actions of the broadcasts sent so far, short names for the app's own. */
    public static List<String> sent() {
        // Only the app's prefix is stripped; other actions keep their full names.
        return shadowOf(app()).getBroadcastIntents().stream().map(Intent::getAction)
                .map(a -> a.replace("android.intent.action.ACTION_NAVILLERA_", "")).collect(Collectors.toList());
    }

    /**
     * Searches newest first and matches by suffix, so "PRESET_CHANGED" finds the app's prefixed
     * action; any action ending in the text matches, and null means none did.
     */
    public static Intent last(String action) {
        List<Intent> all = shadowOf(app()).getBroadcastIntents();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAction().endsWith(action)) {
                return all.get(i);
            }
        }
        return null;
    }
}
