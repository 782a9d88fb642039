/*
 * Checks the application's start-up against the diagnostics SDK. Without the agent package
 * installed, it stores no configuration and leaves the crash handler alone. With the agent
 * installed, onCreate stores a configuration and installs a crash handler that passes crashes on
 * to the handler set before it. setUp and tearDown restore the process-wide default handler and
 * the static SdkBaseHelper fields, because both outlive a single test and would otherwise leak
 * into the next one.
 */
package com.samsung.systemui.navillera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import diagmon.DiagUncaughtHandler;
import diagmon.SdkBaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavilleraTest {
    /**
     * Default handler present before each test; tearDown puts it back.
     */
    private Thread.UncaughtExceptionHandler mSavedHandler;

    @Before
    public void setUp() {
        mSavedHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(mSavedHandler);
        SdkBaseHelper.configuration = null;
        SdkBaseHelper.configurationType = 0;
        SdkBaseHelper.uncaughtExceptionLoggingEnabled = false;
    }

    @Test
    public void startsWithoutDiagnosticsAgent() {
        // Robolectric creates the app class named in the manifest and runs onCreate before the
        // test, with no agent installed, so the static getter must return that same instance.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Navillera);
        assertSame(RuntimeEnvironment.getApplication(), Navillera.getApplication());
        assertNull(SdkBaseHelper.configuration);
        assertTrue(!(Thread.getDefaultUncaughtExceptionHandler() instanceof DiagUncaughtHandler));
    }

    @Test
    public void withAgentStoresConfigurationAndChainsCrashHandler() {
        PackageInfo agent = new PackageInfo();
        agent.packageName = "com.sec.android.diagmonagent";
        agent.versionCode = 100;
        // Installing a package with this name and version code makes the next onCreate take the
        // agent path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(agent);
        List<Throwable> previous = new ArrayList<>();
        // A recording handler is set as the default so the test can see whether the new handler
        // forwards to it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> previous.add(e));

        // onCreate runs a second time by hand, now that the agent is installed.
        RuntimeEnvironment.getApplication().onCreate();

        assertEquals(2, SdkBaseHelper.configurationType);
        assertEquals("DIAGMON_SERVICE_ID_PLACEHOLDER", SdkBaseHelper.configuration.serviceId);
        assertTrue(SdkBaseHelper.configuration.agreed);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof DiagUncaughtHandler);
        RuntimeException crash = new RuntimeException("crash");
        // Calling the handler directly, rather than throwing, keeps the test thread alive. The
        // crash must reach the earlier handler unchanged and exactly once.
        handler.uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of(crash), previous);
    }
}
