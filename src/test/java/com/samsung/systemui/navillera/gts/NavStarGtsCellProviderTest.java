/*
 * Tests the provider that exports and imports the navigation bar preset through call methods.
 * GtsPresetChanged stores the current preset. getGtsItem returns that preset as JSON, plus path
 * and content-uri extras for each icon file. setGtsItem imports a preset, writes its images and
 * turns button mode on. getUserConfigItems and resetUserConfigItems list and reset that mode. Each
 * test starts from the repository's new preset and the index of its home key, which the per-icon
 * extra names embed.
 */
package com.samsung.systemui.navillera.gts;

import static com.samsung.systemui.navillera.Signed.app;
import static com.samsung.systemui.navillera.Signed.last;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.samsung.systemui.navillera.Signed;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository;
import com.samsung.systemui.navillera.provider.NavilleraContentProvider;
import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.splugins.host.HostNavigationBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavStarGtsCellProviderTest {
    private final PreferenceWrapper prefs = new PreferenceWrapper(app());
    private NavbarPresetData preset;
    /**
     * Index of the home key in the preset's icon list; per-icon extras are named like
     * key_navstar_home3_path when the key sits at index 3.
     */
    private int home;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(NavStarGtsCellProvider.class, "com.samsung.systemui.navillera.gts");
        preset = new NavbarPresetDataRepository(app(), prefs).getNewPresetData();
        List<IconInfo> icons = preset.getIconInfoList();
        // The empty loop only advances home. It throws IndexOutOfBoundsException if the preset has
        // no home key.
        for (home = 0; !"home".equals(icons.get(home).getIconType()); home++) { }
    }

    private static Bundle gts(String method, String key, Object value) {
        Bundle extras = new Bundle();
        // Only Bundle and String values are expected; anything else fails the String cast.
        if (value instanceof Bundle) extras.putBundle(key, (Bundle) value);
        else extras.putString(key, (String) value);
        // The arg string is empty; all input travels in extras.
        return app().getContentResolver().call(Uri.parse("content://com.samsung.systemui.navillera.gts"), method, "", extras);
    }

    private static Bundle item(NavbarPresetData preset, String... embedded) {
        Bundle e = new Bundle();
        // The preset is serialised with Gson, the same form getGtsItem returns. Each pair of
        // embedded strings becomes one extra.
        e.putString("key_navstar_preset", new Gson().toJson(preset));
        for (int i = 0; i < embedded.length; i += 2) e.putString(embedded[i], embedded[i + 1]);
        Bundle item = new Bundle();
        item.putString("key", "key_navstar_preset");
        item.putBundle("embedded", e);
        return item;
    }

    @Test
    public void exportsCurrentPresetWithIconFiles() throws Exception {
        // Icon files live under the external files directory, in a folder named after the preset
        // id.
        File icon = new File(app().getExternalFilesDir(null), preset.getId() + "/home.png");
        icon.getParentFile().mkdirs();
        Files.write(icon.toPath(), new byte[] {1, 2, 3});
        preset.getIconInfoList().get(home).setIconResourcePath(icon.getPath());
        preset.getIconInfoList().get(home).setUriInfo(Uri.fromFile(icon));
        int back = 0;
        while (!"back".equals(preset.getIconInfoList().get(back).getIconType())) back++;
        // The back key gets a path but no uri. The export must leave it out, because only icons
        // with a uri get _path and _uri extras.
        preset.getIconInfoList().get(back).setIconResourcePath(icon.getPath()); // a path but no uri
        gts("GtsPresetChanged", "preset_str_data", new Gson().toJson(preset));

        Bundle e = gts("getGtsItem", "key", "key_navstar_preset").getBundle("item").getBundle("embedded");
        assertEquals(preset.getId(), new Gson().fromJson(e.getString("key_navstar_preset"), NavbarPresetData.class).getId());
        assertEquals(icon.getPath(), e.getString("key_navstar_home" + home + "_path"));
        assertFalse(e.containsKey("key_navstar_back" + back + "_path"));
        Uri uri = Uri.parse(e.getString("key_navstar_home" + home + "_uri"));
        // The export hands the file out under the app's FileProvider authority, and reading that
        // uri must return the same three bytes.
        assertEquals("com.samsung.systemui.navillera.fileprovider", uri.getAuthority());
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
    }

    @Test
    public void importsPresetFromAnotherDevice() throws Exception {
        // The plug-in's content provider is registered and signed first, because the plug-in's
        // start-up calls go through it. layout records the bar's state before the import.
        Signed.provider(NavilleraContentProvider.class, "com.samsung.systemui.navillera.navilleraprovider");
        HostNavigationBar bar = Signed.plugin();
        String layout = bar.getLayout();
        File sent = File.createTempFile("shared", ".png");
        // The sender's image is a 4 × 4 PNG in a temp file, passed as a file uri. The path extra
        // names where the import must write it on this device.
        try (FileOutputStream out = new FileOutputStream(sent)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File icon = new File(app().getExternalFilesDir(null), preset.getId() + "/home.png");
        Bundle result = gts("setGtsItem", "item", item(preset, "key_navstar_home" + home + "_path", icon.getPath(),
                "key_navstar_home" + home + "_uri", Uri.fromFile(sent).toString())).getBundle("result");

        assertEquals("Pass", result.getString("type"));
        assertTrue(icon.length() > 0);
        // The bar changes only after background work, so the test waits until the layout differs
        // from the one recorded before the import.
        Signed.await(() -> !bar.getLayout().equals(layout));
        assertTrue(prefs.isEnabled());
        assertEquals(preset.getId(), new NavbarPresetDataRepository(app(), prefs).loadPreset().getId());
    }

    @Test
    public void importsPresetWithoutImages() {
        // A preset with no image extras still imports.
        assertEquals("Pass", gts("setGtsItem", "item", item(preset)).getBundle("result").getString("type"));
        assertTrue(last("PRESET_CHANGED").getBooleanExtra("appliedByGTS", false));
        // No image folder is created when no image was sent.
        assertFalse(new File(app().getExternalFilesDir(null), preset.getId()).exists());
        // BUTTON_ENABLED is sent later, from background work, so the test waits for it rather than
        // asserting at once.
        Signed.await(() -> last("BUTTON_ENABLED") != null);
    }

    @Test
    public void resetsButtonMode() {
        prefs.setEnabled(true);
        // With button mode on, exactly one config item is listed.
        assertEquals(1, gts("getUserConfigItems", "", "").getStringArrayList("titles").size());
        assertEquals("ResetPass", gts("resetUserConfigItems", "", "").getBundle("result").getString("type"));
        assertFalse(prefs.isEnabled());
        // The reset must broadcast enabled as false; the default of true makes a missing extra
        // fail the check.
        assertFalse(last("BUTTON_ENABLED").getBooleanExtra("enabled", true));
    }
}
