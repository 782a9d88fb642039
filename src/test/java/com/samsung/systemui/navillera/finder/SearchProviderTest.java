/*
 * Tests the search provider. After the plug-in starts, a query on the search path returns one row
 * per feature title, with a deep link in suggest_intent_data. Opening the settings activity with
 * that link selects the matching tab. A caller with a different certificate, or a query on a
 * different path, gets nothing. setUp registers the provider with the caller signed by CERT; a
 * test that needs another certificate reinstalls the caller afterwards.
 */
package com.samsung.systemui.navillera.finder;

import static com.samsung.systemui.navillera.Signed.CALLER;
import static com.samsung.systemui.navillera.Signed.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.Signed;
import com.samsung.systemui.navillera.presentation.view.MainSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class SearchProviderTest {
    @Before
    public void setUp() {
        Signed.provider(SearchProvider.class, "com.samsung.systemui.navillera.searchProvider");
    }

    private static Cursor query(String path) {
        return app().getContentResolver().query(
                Uri.parse("content://com.samsung.systemui.navillera.searchProvider/" + path), null, null, null, null);
    }

    private static Map<String, String> rows() {
        Map<String, String> rows = new TreeMap<>();
        // Rows are keyed by suggest_text_1 in a TreeMap, so a title that appears twice keeps only
        // its last link.
        try (Cursor c = query("goodlock_search")) {
            while (c.moveToNext()) {
                rows.put(c.getString(c.getColumnIndexOrThrow("suggest_text_1")),
                        c.getString(c.getColumnIndexOrThrow("suggest_intent_data")));
            }
        }
        return rows;
    }

    @Test
    public void pluginFeaturesFillTheSearch() {
        // The plug-in is started before the query, so the features it sets up appear in the
        // results.
        Signed.plugin();
        Map<String, String> rows = rows();
        assertEquals("navstar://search/buttons", rows.get(app().getString(R.string.preset_show_pin_button_menu_title)));

        shadowOf(app()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Intent search = new Intent("com.samsung.android.goodlock.SEARCH")
                .putExtra("intent_data", rows.get(app().getString(R.string.preset_custom_navbar_height_title)));
        // The deep link goes in the intent_data extra of the search action. The height title's
        // link must select the first tab, and the gesture handle width's link the second.
        ViewGroup tabs = Robolectric.buildActivity(MainSettingActivity.class, search).setup().get().findViewById(R.id.menu_tab);
        assertTrue(tabs.getChildAt(0).isSelected());
        search.putExtra("intent_data", rows.get(app().getString(R.string.gesture_setting_gesture_handle_width)));
        tabs = Robolectric.buildActivity(MainSettingActivity.class, search).setup().get().findViewById(R.id.menu_tab);
        assertTrue(tabs.getChildAt(1).isSelected());
    }

    @Test
    public void refusesOtherCertificatesAndOtherPaths() {
        // Reinstalls the caller with a different certificate after setUp installed it with CERT,
        // so the certificate comparison fails.
        Signed.install(CALLER, new Signature("ffee"));
        Signed.plugin();
        // The known path still returns a cursor, only an empty one, since rows() reads it without
        // a null check; an unknown path returns null.
        assertEquals(Map.of(), rows());
        assertNull(query("other"));
    }
}
