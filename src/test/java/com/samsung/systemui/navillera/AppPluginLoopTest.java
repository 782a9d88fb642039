package com.samsung.systemui.navillera;

import static com.samsung.systemui.navillera.Signed.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository;
import com.samsung.systemui.navillera.presentation.view.MainSettingActivity;
import com.samsung.systemui.navillera.provider.NavilleraContentProvider;
import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.splugins.host.HostNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A change on the settings screen reaches the bar: broadcast, plug-in, provider call, broadcast, bar. */
@RunWith(RobolectricTestRunner.class)
public class AppPluginLoopTest {
    @Test
    public void buttonModeSwitchReachesTheBar() {
        Signed.provider(NavilleraContentProvider.class, "com.samsung.systemui.navillera.navilleraprovider");
        HostNavigationBar bar = Signed.plugin();
        String layout = bar.getLayout();
        shadowOf(app()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        MainSettingActivity activity = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        // The provider answers the plug-in's start-up calls (attach, then INITIALIZED) with button mode off.
        Signed.await(() -> Collections.frequency(Signed.sent(), "BUTTON_ENABLED") == 2);
        assertEquals(layout, bar.getLayout());

        activity.findViewById(R.id.main_switch_bar).performClick();
        Signed.await(() -> !bar.getLayout().equals(layout));
        NavbarPresetData preset = new NavbarPresetDataRepository(app(), new PreferenceWrapper(app())).loadPreset();
        assertEquals(preset.getBgColor(), bar.getBarColor());
        assertEquals("left,recent,multi-window;home;back,backIME,right", bar.getLayout());
    }
}
