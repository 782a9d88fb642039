package com.samsung.systemui.navillera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.samsung.android.desktopmode.SemDesktopModeState;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository;
import com.samsung.systemui.navillera.finder.SearchProvider;
import com.samsung.systemui.navillera.provider.forceImmersive.view.TouchConsumingView;
import com.samsung.systemui.navillera.util.NavbarBitmapUtils;
import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.splugins.host.HostNavigationBar;
import com.samsung.systemui.splugins.navigationbar.IconType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavilleraServiceTest {
    private PluginHost host;
    private PreferenceWrapper prefs;
    private ContentResolver cr;

    @Before
    public void setUp() throws Exception {
        host = new PluginHost();
        host.svc.connect();
        prefs = new PreferenceWrapper(host.app);
        cr = host.app.getContentResolver();
    }

    private String dump() {
        StringWriter out = new StringWriter();
        host.svc.dump(new PrintWriter(out));
        return out.toString();
    }

    private int id(String name) {
        return host.app.getResources().getIdentifier(name, "id", host.app.getPackageName());
    }

    @Test
    public void lifecycleFollowsBarsAndSettings() {
        HostNavigationBar bar0 = host.attach(0);
        HostNavigationBar bar1 = host.attach(1);
        String dump = dump();
        assertTrue(dump, dump.contains("Navigation bar sets: 2"));
        assertEquals(dump, dump.indexOf("ButtonPreset enabled"), dump.lastIndexOf("ButtonPreset enabled"));

        prefs.setEnabled(true);
        host.send("INITIALIZED");
        assertEquals(0xFFF0F0F0, bar0.getBarColor());
        // A settings change reaches the plug-in through its observer and comes back as the app's broadcast.
        Settings.System.putInt(cr, "display_night_theme", 1);
        PluginHost.idle();
        assertEquals(0xFF010102, bar0.getBarColor());
        assertEquals(0xFF010102, bar1.getBarColor());

        host.svc.onDetachedFromWindow(bar1);
        PluginHost.idle();
        assertTrue(dump().contains("Navigation bar sets: 1"));
        Settings.System.putInt(cr, "display_night_theme", 0);
        PluginHost.idle();
        assertEquals(0xFFF0F0F0, bar0.getBarColor());
        assertEquals(0xFF010102, bar1.getBarColor());

        host.svc.onDestroy();
        Settings.System.putInt(cr, "display_night_theme", 1);
        PluginHost.idle();
        assertEquals(0xFFF0F0F0, bar0.getBarColor());

        host.svc.disconnect();
        PluginHost.idle();
        assertEquals("recent;home;back", bar0.getLayout());
        host.send("BUTTON_ENABLED", "enabled", true);
        assertEquals("recent;home;back", bar0.getLayout());
    }

    @Test
    public void buttonModeAppliesPresetHeightThemeAndKeyOrder() {
        prefs.setEnabled(true);
        HostNavigationBar bar = host.attach(0);
        String defaultLayout = bar.getLayout();
        assertTrue(defaultLayout, defaultLayout.startsWith("left,recent"));

        NavbarPresetData preset = host.customPreset();
        host.sendPreset(preset);
        PluginHost.assertCustomLayout(bar.getLayout());
        assertEquals(0xFF336699, bar.getBarColor());
        assertTrue(bar.getIconTheme().getIconTypes().contains(IconType.TYPE_HOME));
        HostNavigationBar.Buttons buttons = (HostNavigationBar.Buttons) bar.getButtonDispatcherProxy();
        assertNotNull(buttons.views.get(id("navbar_pin")).getDrawable());
        assertNotNull(buttons.views.get(id("nav_custom_key_1")).getDrawable());

        int height = bar.getBarHeight();
        host.send("NAVBAR_CUSTOM_HEIGHT_CHANGED", "prevProgress", 2, "nextProgress", 0,
                "presetData", NavbarPresetDataRepository.getPresetString(preset));
        assertTrue(height + " -> " + bar.getBarHeight(), bar.getBarHeight() < height);

        // The key position and key order settings re-apply the stored preset.
        assertTrue(bar.getLayout().startsWith("pin"));
        Settings.Global.putInt(cr, "navigationbar_key_position", 2);
        PluginHost.idle();
        assertEquals(defaultLayout, bar.getLayout());
        // A theme package with "use theme default" on takes the bar back to SystemUI's icons.
        Settings.System.putString(cr, "current_sec_active_themepackage", "theme.pkg");
        Settings.Global.putInt(cr, "navigationbar_use_theme_default", 1);
        PluginHost.idle();
        assertTrue(bar.getIconTheme().getIconTypes().isEmpty());
        Settings.Global.putInt(cr, "navigationbar_use_theme_default", 0);
        PluginHost.idle();
        assertTrue(bar.getIconTheme().getIconTypes().contains(IconType.TYPE_HOME));

        Settings.Global.putInt(cr, "navigationbar_key_order", 1);
        PluginHost.idle();
        assertEquals("left,back,backIME;home;recent,multi-window,right", bar.getLayout());

        // A preset imported through Galaxy To Share is laid out again for this device first.
        host.send("PRESET_CHANGED", "presetData", NavbarPresetDataRepository.getPresetString(preset),
                "bitmapList", NavbarBitmapUtils.getBitmapList(preset), "appliedByGTS", true);
        PluginHost.assertCustomLayout(bar.getLayout());

        prefs.setEnabled(false);
        host.send("BUTTON_ENABLED", "enabled", false);
        assertEquals("back;home;recent", bar.getLayout());
        assertEquals(0xFFFFFFFF, bar.getBarColor());
        assertTrue(bar.getIconTheme().getIconTypes().isEmpty());
    }

    private void doubleTap(View pin) {
        pin.performClick();
        pin.performClick();
        PluginHost.idle();
    }

    @Test
    public void pinDoubleTapHidesAndShowsBar() {
        prefs.setEnabled(true);
        prefs.setPinButtonEnable(true);
        HostNavigationBar bar = host.attach(0);
        host.sendPreset(host.customPreset());
        View pin = ((HostNavigationBar.Buttons) bar.getButtonDispatcherProxy()).views.get(id("navbar_pin"));
        String flags = "navigationbar_plugin_feature_flags";

        doubleTap(pin);
        assertEquals("immersive.navigation=*,-com.sec.android.app.launcher", Settings.Global.getString(cr, "policy_control"));
        assertTrue(bar.isForceImmersive());
        assertTrue(prefs.loadForceImmersiveActivated());
        assertEquals(1, Settings.Global.getInt(cr, flags, 0) & 1);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(host.app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        assertTrue(windows.get(windows.size() - 1) instanceof TouchConsumingView);

        doubleTap(pin);
        assertFalse(bar.isForceImmersive());
        assertFalse(prefs.loadForceImmersiveActivated());
        assertEquals(0, Settings.Global.getInt(cr, flags, 0) & 1);

        host.send("FORCE_IMMERSIVE_ON_HOMESCREEN_CHANGED", "hideOnHome", true);
        doubleTap(pin);
        assertEquals("immersive.navigation=*", Settings.Global.getString(cr, "policy_control"));
        doubleTap(pin);

        host.desktop.setDesktopModeState(new SemDesktopModeState(101));
        PluginHost.idle();
        doubleTap(pin);
        assertFalse(bar.isForceImmersive());
    }

    @Test
    public void gestureModeSetsHintHandleBackGestureAndIcons() {
        Settings.Global.putInt(cr, "navigation_bar_gesture_while_hidden", 1);
        Settings.Global.putInt(cr, "navigation_bar_gesture_detail_type", 1);
        prefs.setGestureEnabled(true);
        HostNavigationBar bar = host.attach(0);
        assertEquals("home_handle", bar.getLayout());
        Object handle = bar.store.getValue("getHomeHandlePort", null);
        int inset = bar.getBarInsetHeight();

        host.send("TRANSPARENT_HINT_ENABLED", "enabled", true, "hintEnabled", true);
        assertTrue(bar.getBarInsetHeight() < inset);
        host.send("CUSTOM_GESTURE_HANDLE_ENABLED", "enabled", true);
        host.send("UPDATE_GESTURE_HANDLE", "handleWidth", 7, "transparency", 1, "isBottomGesture", false);
        host.send("UPDATE_HANDLE_COLOR", "handleColor", 0xFF0000FF);
        assertTrue((Integer) bar.store.getValue("getHomeHandlePort", null) > (Integer) handle);
        // The handle icon is redrawn in the custom colour at the custom width.
        Drawable hint = bar.getIconTheme().getData(IconType.TYPE_GESTURE_HINT).mLightDrawable;
        assertEquals(bar.store.getValue("getHomeHandlePort", null), ((BitmapDrawable) hint).getBitmap().getWidth());

        host.send("BACK_GESTURE_IN_FULLSCREEN_ENABLED", "enabled", true);
        assertTrue(bar.isBackGestureForced());
        host.send("BACK_GESTURE_SENSITIVITY_CHANGED", "leftInsetScale", 4, "rightInsetScale", 0);
        assertTrue(Settings.Secure.getFloat(cr, "back_gesture_inset_scale_left", 0)
                > Settings.Secure.getFloat(cr, "back_gesture_inset_scale_right", 9));
        host.send("UPDATE_INDICATOR_COLOR", "arrowColor", 0xFFFF0000, "bgColor", 0xFF00FF00);
        assertEquals(0xFFFF0000, bar.getBackPanelColors()[1]);
        assertEquals(0xFF00FF00, bar.getBackPanelColors()[3]);
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        host.send("BACK_GESTURE_ICON_CHANGED", "left", icon, "right", icon);
        assertNotNull(bar.getBackGestureIconLeft());
        assertNotNull(bar.getBackGestureIconRight());
        host.send("BACK_GESTURE_ICON_CHANGED");
        assertNull(bar.getBackGestureIconLeft());

        host.send("GESTURE_ENABLED", "enabled", false);
        assertFalse(bar.isBackGestureForced());
        assertEquals(0, bar.getBackPanelColors()[1]);
        assertEquals(handle, bar.store.getValue("getHomeHandlePort", null));
        assertEquals(inset, bar.getBarInsetHeight());
    }

    @Test
    public void clearedAppDataResetsBarAndLocaleRefreshesSearch() {
        prefs.setEnabled(true);
        HostNavigationBar bar = host.attach(0);
        assertNotEquals("recent;home;back", bar.getLayout());
        host.app.sendBroadcast(new Intent("android.intent.action.PACKAGE_DATA_CLEARED",
                Uri.parse("package:com.samsung.systemui.navillera")));
        PluginHost.idle();
        assertEquals("recent;home;back", bar.getLayout());
        assertEquals(0xFFFFFFFF, bar.getBarColor());

        SearchProvider search = Robolectric.buildContentProvider(SearchProvider.class)
                .create("com.samsung.systemui.navillera.searchProvider").get();
        shadowOf(search).setCallingPackage(PluginHost.SYSTEMUI);
        Uri rows = Uri.parse("content://com.samsung.systemui.navillera.searchProvider/goodlock_search");
        assertEquals(0, cr.query(rows, null, null, null, null).getCount());
        host.app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        PluginHost.idle();
        Cursor cursor = cr.query(rows, null, null, null, null);
        assertTrue(cursor.getCount() > 0);
    }
}
