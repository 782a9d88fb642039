/*
 * Starts the main settings screen with various intents and system settings, then checks which tab
 * shows, what it broadcasts and what it launches. setUp grants the image permission so the main
 * screen opens itself instead of handing over to the permission screen. start() builds the
 * activity and drains the main looper. shownTab reads page visibility and tab selection together,
 * and initializedCount counts the initialisation broadcasts the application sent.
 */
package com.samsung.systemui.navillera.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.samsung.systemui.navillera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainSettingActivityTest {
    /**
     * The action the main screen broadcasts when it initialises.
     */
    private static final String INITIALIZED = "android.intent.action.ACTION_NAVILLERA_INITIALIZED";
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    private MainSettingActivity start(Intent intent) {
        MainSettingActivity activity = Robolectric.buildActivity(MainSettingActivity.class,
                intent.setClass(mApp, MainSettingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private MainSettingActivity search(String data) {
        // A search launch carries a path string in the "intent_data" extra.
        return start(new Intent("com.samsung.android.goodlock.SEARCH").putExtra("intent_data", data));
    }

    private static void setGestureMode(boolean on) {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                "navigation_bar_gesture_while_hidden", on ? 1 : 0);
    }

    /** 0 when only the Buttons page shows, 1 when only the Gestures page shows. */
    private static int shownTab(MainSettingActivity activity) {
        // Children 2 and 3 of the content root are the Buttons and Gestures pages. The tab
        // selection must agree with their visibility, and -1 means both pages or neither show.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        boolean buttons = root.getChildAt(2).getVisibility() == View.VISIBLE;
        boolean gestures = root.getChildAt(3).getVisibility() == View.VISIBLE;
        ViewGroup tabs = activity.findViewById(R.id.menu_tab);
        assertEquals(buttons, tabs.getChildAt(0).isSelected());
        assertEquals(gestures, tabs.getChildAt(1).isSelected());
        return buttons && !gestures ? 0 : gestures && !buttons ? 1 : -1;
    }

    private long initializedCount() {
        return shadowOf(mApp).getBroadcastIntents().stream()
                .filter(i -> INITIALIZED.equals(i.getAction())).count();
    }

    @Test
    public void opensOnModeTabInitialisesOnceAndBackFinishes() {
        MainSettingActivity activity = start(new Intent(Intent.ACTION_MAIN));
        assertEquals(0, shownTab(activity));
        assertEquals(1, initializedCount());

        setGestureMode(true);
        activity = start(new Intent(Intent.ACTION_MAIN));
        assertEquals(1, shownTab(activity));
        // A second main screen in the same application sends no second initialisation broadcast.
        assertEquals(1, initializedCount());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation button is an ImageButton, and clicking it finishes the
            // screen.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchIntentOpensMatchingTab() {
        setGestureMode(true);
        // A tab named in the path wins over the current mode. A bare search path falls back to the
        // mode, which here is gestures and gives 1.
        assertEquals(0, shownTab(search("navstar://search/buttons")));
        assertEquals(1, shownTab(search("navstar://search")));
        setGestureMode(false);
        assertEquals(1, shownTab(search("navstar://search/gestures")));
    }

    @Test
    public void pluginLoadFailureToastsAndFinishes() {
        // The setting is a comma-separated list of package names. Only a list that includes this
        // app's own package makes the screen toast and finish.
        Settings.Secure.putString(mApp.getContentResolver(), "all_splugin_load_failed", "other.plugin");
        assertFalse(start(new Intent(Intent.ACTION_MAIN)).isFinishing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        Settings.Secure.putString(mApp.getContentResolver(), "all_splugin_load_failed",
                "other.plugin," + mApp.getPackageName());
        assertTrue(start(new Intent(Intent.ACTION_MAIN)).isFinishing());
        assertEquals(mApp.getString(R.string.unplugged_toast_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareItemShowsOnlyWithHostAppAndLaunchesIt() {
        Toolbar toolbar = start(new Intent(Intent.ACTION_MAIN)).findViewById(R.id.toolbar);
        // The share item stays hidden until a launcher activity of the host app exists.
        assertFalse(toolbar.getMenu().findItem(R.id.action_gts).isVisible());

        ComponentName host = new ComponentName("com.samsung.android.gts", "com.samsung.android.gts.Main");
        shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(host);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(mApp.getPackageManager()).addIntentFilterForActivity(host, filter);

        MainSettingActivity activity = start(new Intent(Intent.ACTION_MAIN));
        toolbar = activity.findViewById(R.id.toolbar);
        MenuItem share = toolbar.getMenu().findItem(R.id.action_gts);
        assertTrue(share.isVisible());
        // The call returns true when the item is handled, and handling it launches the host's
        // launcher component.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_gts, 0));
        assertEquals(host, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
