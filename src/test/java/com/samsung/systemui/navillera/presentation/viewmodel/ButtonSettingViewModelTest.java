/*
 * Robolectric tests that launch the main settings activity and drive its Buttons tab through the
 * real views. Each test then checks three kinds of effect: values written to the "navillera_prefs"
 * shared preferences, broadcasts whose actions start with ACTION, and the visible state of the
 * preset list, switches and dialogs. Every test begins with launch, which builds a fresh activity
 * and, if asked, taps the main switch. Every helper that acts on the screen idles the main looper
 * afterwards, so work the screen posts has run before the asserts read anything. Presets that were
 * stored or sent are parsed back through NavbarPresetDataRepository, so each comparison sees what
 * the receiving side would see.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository;
import com.samsung.systemui.navillera.presentation.view.ConfigSettingActivity;
import com.samsung.systemui.navillera.presentation.view.MainSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

/** Buttons tab of the main screen, driven through its views. */
@RunWith(RobolectricTestRunner.class)
public class ButtonSettingViewModelTest {
    /**
     * Every action checked here is this prefix plus a suffix such as "PRESET_CHANGED", joined in
     * sent.
     */
    private static final String ACTION = "android.intent.action.ACTION_NAVILLERA_";
    private Application app;
    private MainSettingActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The permission is granted before any activity is built, so every launch starts with the
        // image permission already held.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    /**
     * Replaces the activity field with a newly created and fully set-up activity. Calling it a
     * second time in a test, as launch(false) does, rebuilds the screen from stored state, which
     * is how the tests check that a change persists.
     */
    private void launch(boolean buttonModeOn) {
        activity = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        // Runs the work that setup posted, so the switch is clicked on a settled screen.
        idle();
        if (buttonModeOn) {
            click(R.id.main_switch_bar);
        }
    }

    /**
     * The main looper is paused under Robolectric, so posted work and listeners queued by a click
     * run only when this is called.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Uses the same file name and private mode (0) as the app, so the test reads exactly what the
     * screen wrote.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("navillera_prefs", 0);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.list_view);
    }

    /**
     * getChildAt indexes the rows that are currently attached, not adapter positions. The two only
     * match while every preset row is laid out, which the child-count asserts confirm for ten
     * rows.
     */
    private View preview(int position) {
        return list().getChildAt(position).findViewById(R.id.preview_view);
    }

    private List<NavbarPresetData> storedList() {
        // Reads the stored preset list back through the same repository parser the app uses.
        return NavbarPresetDataRepository.getNavbarPresetDataList(prefs().getString("presetDataListKey", null));
    }

    /** The last broadcast of that action, or null. */
    private Intent sent(String action) {
        // The loop keeps overwriting last, so the latest matching broadcast wins. Null means the
        // action was never sent, which tests assert directly.
        Intent last = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ((ACTION + action).equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }

    /** The preset of the last PRESET_CHANGED, parsed as the plug-in parses it. */
    private NavbarPresetData sentPreset() {
        // Fails with a NullPointerException if no PRESET_CHANGED was sent, because sent returns
        // null in that case.
        return NavbarPresetDataRepository.getNavbarPresetData(sent("PRESET_CHANGED").getStringExtra("presetData"));
    }

    private PopupMenu longPress(int position) {
        // performLongClick returns false when the listener does not consume the event, so this
        // also checks that behaviour before fetching the popup the long press opened.
        assertFalse(preview(position).performLongClick());
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private void choose(PopupMenu popup, int itemId) {
        MenuItem item = popup.getMenu().findItem(itemId);
        // Calls the popup's own item listener with the looked-up item, as a tap on that entry
        // would. findItem returns null for an id that is not in the menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        idle();
    }

    private void dragHeightTo(int x) {
        SeekBar seekBar = activity.findViewById(R.id.custom_navbar_height_seekbar);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same x with equal timestamps make the seek bar jump straight to
        // the progress under x. With x 0 the progress becomes 0, as
        // heightSeekBarStoresAndSendsBothProgressValues asserts.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
        idle();
    }

    /**
     * Keeps the icon types in list order, so tests can check both slot 0 and whether a type is
     * present anywhere.
     */
    private List<String> iconTypes(NavbarPresetData preset) {
        List<String> types = new ArrayList<>();
        for (IconInfo info : preset.getIconInfoList()) {
            types.add(info.getIconType());
        }
        return types;
    }

    @Test
    public void buttonModeSwitchStoresStateAndTellsThePlugin() {
        launch(true);

        // Turning button mode on stores the flag, broadcasts enabled true, and enables both the
        // previews and the pin switch.
        assertTrue(prefs().getBoolean("NavilleraEnabled", false));
        assertTrue(sent("BUTTON_ENABLED").getBooleanExtra("enabled", false));
        assertTrue(preview(0).isEnabled());
        assertTrue(activity.findViewById(R.id.toggle_show_pin_button).isEnabled());
    }

    @Test
    public void buttonModeSwitchInGestureModeOnlyOffersNavigationBarSettings() {
        // Written before launch so the screen starts out treating the system as being in gesture
        // mode, where the button switch is refused.
        Settings.Global.putInt(app.getContentResolver(), "navigation_bar_gesture_while_hidden", 1);
        launch(true);

        // Nothing is stored, nothing is sent, and the switch's first child stays unchecked.
        assertFalse(prefs().contains("NavilleraEnabled"));
        assertNull(sent("BUTTON_ENABLED"));
        ViewGroup switchBar = activity.findViewById(R.id.main_switch_bar);
        assertFalse(((CompoundButton) switchBar.getChildAt(0)).isChecked());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's positive button is the only way forward; it opens the system navigation bar
        // settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("com.samsung.settings.NAVIGATION_BAR_SETTING",
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void tappingASamplePresetStoresItAndSendsItsJson() {
        launch(true);
        List<NavbarPresetData> samples = storedList();
        // A fresh install seeds ten sample presets, and all ten rows are attached to the list.
        assertEquals(10, samples.size());
        assertEquals(10, list().getChildCount());

        preview(3).performClick();
        idle();

        String stored = prefs().getString("presetDataKey", null);
        assertEquals(samples.get(3).getId(), NavbarPresetDataRepository.getNavbarPresetData(stored).getId());
        // Sent and parsed as the plug-in parses it, the preset is the stored one.
        assertEquals(stored, NavbarPresetDataRepository.getPresetString(sentPreset()));
        // The PRESET_CHANGED broadcast also carries a bitmapList, which holds seven entries for
        // this sample.
        assertEquals(7, ((ArrayList<?>) sent("PRESET_CHANGED").getSerializableExtra("bitmapList")).size());
        // Child 1 of a row is its selection mark: visible on the tapped row 3 and invisible on row
        // 0.
        assertEquals(View.VISIBLE, ((ViewGroup) list().getChildAt(3)).getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, ((ViewGroup) list().getChildAt(0)).getChildAt(1).getVisibility());
    }

    @Test
    public void pinSwitchTurnsLeftSpaceIntoPinAndBack() {
        launch(true);
        // A preset is applied first so the pin switch has a stored preset to rewrite.
        preview(0).performClick();
        idle();

        // Turning pin on replaces the "left" icon in slot 0 with "pin" in both the sent preset and
        // the stored one. Turning it off reverses this.
        click(R.id.toggle_show_pin_button);
        assertTrue(prefs().getBoolean("showPinButtonEnabled", false));
        assertTrue(sent("PIN_BUTTON_ENABLED_CHANGED").getBooleanExtra("supportPin", false));
        assertEquals("pin", iconTypes(sentPreset()).get(0));
        assertFalse(iconTypes(sentPreset()).contains("left"));
        assertEquals("pin", NavbarPresetDataRepository.getNavbarPresetData(
                prefs().getString("presetDataKey", null)).getIconInfoList().get(0).getIconType());

        click(R.id.toggle_show_pin_button);
        assertFalse(sent("PIN_BUTTON_ENABLED_CHANGED").getBooleanExtra("supportPin", true));
        assertEquals("left", iconTypes(sentPreset()).get(0));
        assertFalse(iconTypes(sentPreset()).contains("pin"));
    }

    @Test
    public void showOnHomeSwitchStoresStateAndSendsHideOnHome() {
        launch(true);
        // The on-home option stays GONE until the pin switch is turned on.
        assertEquals(View.GONE, activity.findViewById(R.id.force_immersive_on_home).getVisibility());
        click(R.id.toggle_show_pin_button);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.force_immersive_on_home).getVisibility());

        click(R.id.toggle_force_immersive_on_home);

        // The stored preference reads false against a default of true, proving it was written. The
        // broadcast extra is the inverse: hideOnHome is true.
        assertFalse(prefs().getBoolean("ForceImmersiveOnHomeScreen", true));
        assertTrue(sent("FORCE_IMMERSIVE_ON_HOMESCREEN_CHANGED").getBooleanExtra("hideOnHome", false));
    }

    @Test
    public void themeDefaultSwitchWritesTheGlobalSettingAndBroadcasts() {
        // An active theme package must be set, otherwise the theme-default switch has no theme to
        // act on.
        Settings.System.putString(app.getContentResolver(), "current_sec_active_themepackage", "theme.pkg");
        launch(true);

        click(R.id.toggle_theme_default_disable);

        // Turning the switch on writes global 1, stores ApplyThemeDefault, and clears
        // openThemeDeactivateThemepackage to an empty string.
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "navigationbar_use_theme_default", 0));
        assertTrue(prefs().getBoolean("ApplyThemeDefault", false));
        assertEquals("", prefs().getString("openThemeDeactivateThemepackage", null));
        assertTrue(sent("BUTTON_THEME_DEFAULT_CHANGED").getBooleanExtra("enabled", false));
    }

    @Test
    public void heightSeekBarStoresAndSendsBothProgressValues() {
        launch(true);
        // Sample 2 is applied here; its starting height progress is 2, as prevProgress later
        // shows.
        preview(2).performClick();
        idle();

        dragHeightTo(0);

        assertEquals(0, prefs().getInt("NavBarCustomHeight", -1));
        Intent intent = sent("NAVBAR_CUSTOM_HEIGHT_CHANGED");
        // The broadcast carries both the old progress (2) and the new one (0), together with the
        // currently stored preset string.
        assertEquals(2, intent.getIntExtra("prevProgress", -1));
        assertEquals(0, intent.getIntExtra("nextProgress", -1));
        assertEquals(prefs().getString("presetDataKey", null), intent.getStringExtra("presetData"));
        // Relaunching reads the stored height back into the seek bar.
        launch(false);
        assertEquals(0, ((SeekBar) activity.findViewById(R.id.custom_navbar_height_seekbar)).getProgress());
    }

    @Test
    public void heightSeekBarUnderThemeDefaultIsUndoneAndOffersToTurnItOff() {
        Settings.System.putString(app.getContentResolver(), "current_sec_active_themepackage", "theme.pkg");
        // Theme default is already on before launch, so the height must not change.
        Settings.Global.putInt(app.getContentResolver(), "navigationbar_use_theme_default", 1);
        launch(true);

        dragHeightTo(0);

        // The drag is undone: the progress returns to 2, and nothing is stored or sent.
        assertEquals(2, ((SeekBar) activity.findViewById(R.id.custom_navbar_height_seekbar)).getProgress());
        assertFalse(prefs().contains("NavBarCustomHeight"));
        assertNull(sent("NAVBAR_CUSTOM_HEIGHT_CHANGED"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting the dialog turns theme default off, remembers the active theme package, and
        // broadcasts enabled false.
        assertEquals(0, Settings.Global.getInt(app.getContentResolver(), "navigationbar_use_theme_default", 1));
        assertEquals("theme.pkg", prefs().getString("openThemeDeactivateThemepackage", null));
        assertFalse(sent("BUTTON_THEME_DEFAULT_CHANGED").getBooleanExtra("enabled", true));
    }

    @Test
    public void longPressMenuEditsAndDeletesAPreset() {
        launch(true);
        // The target is captured before deletion so it can be compared by id afterwards.
        NavbarPresetData target = storedList().get(2);

        choose(longPress(2), R.id.style_edit);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConfigSettingActivity.class.getName(), started.intent.getComponent().getClassName());
        // Editing uses request code 1, and isNewPreset false marks an existing preset.
        assertEquals(1, started.requestCode);
        assertEquals(NavbarPresetDataRepository.getPresetString(target), started.intent.getStringExtra("presetData"));
        assertFalse(started.intent.getBooleanExtra("isNewPreset", true));

        // Delete removes the preset from the stored list and from the list view. The relaunch
        // confirms the count of nine persists.
        choose(longPress(2), R.id.style_delete);
        List<NavbarPresetData> left = storedList();
        assertEquals(9, left.size());
        for (NavbarPresetData preset : left) {
            assertFalse(target.getId().equals(preset.getId()));
        }
        assertEquals(9, list().getChildCount());
        launch(false);
        assertEquals(9, list().getChildCount());

        // The applied preset cannot be deleted.
        preview(0).performClick();
        idle();
        // With preset 0 applied, its delete entry is disabled.
        assertFalse(longPress(0).getMenu().findItem(R.id.style_delete).isEnabled());
    }
}
