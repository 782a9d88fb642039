/*
 * Robolectric tests that open the main settings activity on its Gestures tab and drive that tab
 * through its views. Each test checks stored preferences, global and secure settings, and the
 * broadcasts sent. open writes the system gesture-mode setting before the activity is built,
 * selects the second tab, and fixes root, under which view looks up every id. tearDown destroys
 * the controller after each test, so every test must call open. The handle seek bars store and
 * send their values from a background thread, so awaitHandle polls in real time. The colour
 * pickers' live previews appear only once the looper has been idled for 125 ms.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.picker3.app.SeslColorPickerDialog;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.view.BackGestureIndicatorView;
import com.samsung.systemui.navillera.presentation.view.MainSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.List;

/** The Gestures tab of the main screen, driven through its views. */
@RunWith(RobolectricTestRunner.class)
public class GestureSettingViewModelTest {
    /**
     * ARGB colours as signed ints. RED and GREEN are what palette swatches 0 and 4 produce in
     * these tests, and BLACK is the handle colour after a reset.
     */
    private static final int BLACK = 0xFF000000;
    private static final int RED = 0xFFFF0000;
    private static final int GREEN = 0xFF00FF00;
    /**
     * The arrow colour these tests see sent whenever no arrow colour is stored.
     */
    private static final int ARROW = -11053225;
    private Application app;
    private ActivityController<MainSettingActivity> controller;
    private MainSettingActivity activity;
    private View root;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so opening the screen never waits on the image
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The plug-in reports this device state; it shows the back-indicator options.
        prefs().edit().putBoolean("SupportSearcle", true).commit();
    }

    @After
    public void tearDown() {
        // controller is set only by open, so a test that never opens the screen would fail here
        // with a NullPointerException.
        controller.pause().stop().destroy();
    }

    /** Opens the screen with the system in gesture mode or not, on the Gestures tab. */
    private void open(boolean systemGestureMode) {
        // Written before the activity is built, so the screen reads the system mode when it is
        // created.
        global("navigation_bar_gesture_while_hidden", systemGestureMode ? 1 : 0);
        controller = Robolectric.buildActivity(MainSettingActivity.class).setup();
        activity = controller.get();
        ViewGroup tabs = activity.findViewById(R.id.menu_tab);
        // Tab child 1 is the Gestures tab.
        tabs.getChildAt(1).performClick();
        idle();
        ViewGroup main = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // root is reached by child positions in the content layout, so a change to that layout's
        // order breaks every lookup in these tests.
        root = ((ViewGroup) main.getChildAt(3)).getChildAt(0);
    }

    private void openEnabled() {
        // The main switch only turns on when the system is in gesture mode, which open(true) sets.
        open(true);
        click(R.id.main_switch_bar);
    }

    private void global(String name, int value) {
        Settings.Global.putInt(app.getContentResolver(), name, value);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("navillera_prefs", 0);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) root.findViewById(id);
    }

    private void click(int id) {
        View v = view(id);
        // Fails the test if the control is hidden or disabled, rather than letting performClick
        // fire on a control the user could not reach.
        assertTrue(v.isShown() && v.isEnabled());
        v.performClick();
        idle();
    }

    private void touch(View bar, int action) {
        long t = SystemClock.uptimeMillis();
        // Down lands at x 1 and later events at width − 1, at mid height, so a drag spans the bar
        // from its start to its end.
        float x = action == MotionEvent.ACTION_DOWN ? 1 : bar.getWidth() - 1;
        assertTrue(bar.isEnabled());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, bar.getHeight() / 2f, 0));
    }

    /** Drags a seek bar from its start to its end and lets go. */
    private void drag(int id) {
        View bar = view(id);
        touch(bar, MotionEvent.ACTION_DOWN);
        touch(bar, MotionEvent.ACTION_MOVE);
        touch(bar, MotionEvent.ACTION_UP);
    }

    /** The seek bars of the handle store and send their values from a background thread after 150 ms. */
    private Intent awaitHandle(int width, int transparency) throws InterruptedException {
        // Allows up to 500 polls 20 ms apart, about ten seconds. The prefs are checked only after
        // a matching broadcast appears. Because transparency defaults to 3 here, an expected 3
        // also passes when nothing was stored.
        for (int i = 0; i < 500; i++) {
            Intent handle = last("UPDATE_GESTURE_HANDLE");
            if (handle != null && handle.getIntExtra("handleWidth", -1) == width
                    && handle.getIntExtra("transparency", -1) == transparency) {
                assertEquals(width, prefs().getInt("GestureHandleWidth", -1));
                assertEquals(transparency, prefs().getInt("GestureHandleTransparency", 3));
                return handle;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no handle " + width + "/" + transparency);
    }

    private Intent last(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Scans from the newest broadcast backwards, so the first match is the latest; returns
        // null when there is none.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (("android.intent.action.ACTION_NAVILLERA_" + action).equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    private AlertDialog dialog() {
        // The cast fails if the newest dialog is not an AlertDialog; the assert requires that it
        // is still showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private String okStartsSettings() {
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        // Throws a NullPointerException if pressing OK started no activity.
        return shadowOf(activity).getNextStartedActivity().getAction();
    }

    /** Opens a colour picker from the view with the given id and taps palette swatch i. */
    private SeslColorPickerDialog pick(int id, int i) {
        // Opening the picker goes through click, so its trigger must be visible and enabled.
        click(id);
        SeslColorPickerDialog picker = (SeslColorPickerDialog) dialog();
        ((ViewGroup) picker.getColorPicker().getChildAt(1)).getChildAt(i).performClick();
        return picker;
    }

    private void chooseIcon(int i) {
        // Opens the icon list dialog; its grid children are tapped by index.
        click(R.id.side_back_gesture_icon_option);
        ((ViewGroup) dialog().findViewById(R.id.extra_key_grid_container)).getChildAt(i).performClick();
        idle();
    }

    // A13: main switch

    @Test
    public void gestureSwitchStoresAndBroadcasts() {
        // Turning gesture mode on stores the flag, broadcasts enabled true, and enables the
        // options.
        openEnabled();
        assertTrue(prefs().getBoolean("NavilleraGestureEnabled", false));
        assertTrue(last("GESTURE_ENABLED").getBooleanExtra("enabled", false));
        assertTrue(view(R.id.toggle_transparent_hint).isEnabled());
    }

    @Test
    public void gestureSwitchOutsideGestureModeSendsUserToSystemSettings() {
        // The system is not in gesture mode, so the switch tap is refused.
        open(false);
        click(R.id.main_switch_bar);
        assertFalse(prefs().contains("NavilleraGestureEnabled"));
        assertNull(last("GESTURE_ENABLED"));
        assertFalse(((CompoundButton) ((ViewGroup) view(R.id.main_switch_bar)).getChildAt(0)).isChecked());
        // The options stay disabled, and OK in the dialog opens the system navigation bar
        // settings.
        assertFalse(view(R.id.toggle_transparent_hint).isEnabled());
        assertEquals("com.samsung.settings.NAVIGATION_BAR_SETTING", okStartsSettings());
    }

    // A14, A15, A18 (switch)

    @Test
    public void optionSwitchesStoreAndBroadcast() {
        openEnabled();
        // Each of these switches starts off, so one click turns it on.
        click(R.id.toggle_transparent_hint);
        click(R.id.toggle_allow_back_gesture_in_fullscreen);
        click(R.id.toggle_customize_gesture_handle);
        assertTrue(prefs().getBoolean("TransparentHintEnabled", false));
        assertTrue(prefs().getBoolean("BackGestureInFullScreen", false));
        assertTrue(prefs().getBoolean("CustomizeGestureHandleEnabled", false));
        Intent hint = last("TRANSPARENT_HINT_ENABLED");
        // This broadcast carries both enabled and hintEnabled, and both must be true.
        assertTrue(hint.getBooleanExtra("enabled", false) && hint.getBooleanExtra("hintEnabled", false));
        assertTrue(last("BACK_GESTURE_IN_FULLSCREEN_ENABLED").getBooleanExtra("enabled", false));
        assertTrue(last("CUSTOM_GESTURE_HANDLE_ENABLED").getBooleanExtra("enabled", false));
    }

    @Test
    public void transparentHintNeedsSystemHintSetting() {
        // With the system hint setting at 0, the transparent hint cannot be turned on, and OK
        // leads to the detail settings instead.
        global("navigation_bar_gesture_hint", 0);
        openEnabled();
        click(R.id.toggle_transparent_hint);
        assertFalse(((CompoundButton) view(R.id.toggle_transparent_hint)).isChecked());
        assertFalse(prefs().contains("TransparentHintEnabled"));
        assertNull(last("TRANSPARENT_HINT_ENABLED"));
        assertEquals("com.samsung.settings.NAVIGATION_BAR_DETAIL_SETTING", okStartsSettings());
    }

    // A16

    @Test
    public void swipeFromBottomSetsFeatureFlag() {
        // Set before opening; click asserts that the swipe-from-bottom switch is then shown and
        // enabled.
        prefs().edit().putBoolean("SimplifiedGesture", true).commit();
        openEnabled();
        click(R.id.toggle_enable_extra_gesture_settings);
        assertTrue(prefs().getBoolean("EnableSwipeFromBottom", false));
        // Starting from an unset value, the global feature flags end up exactly 4.
        assertEquals(4, Settings.Global.getInt(app.getContentResolver(), "navigationbar_plugin_feature_flags", 0));
        assertEquals("com.samsung.settings.NAVIGATION_BAR_DETAIL_SETTING", okStartsSettings());
    }

    // A17

    @Test
    public void sensitivityDragShowsIndicatorAndReleaseStores() {
        openEnabled();
        BackGestureIndicatorView indicator = null;
        // The indicator is added straight to the window manager, not to the activity layout. If no
        // such view is found, the next line fails with a NullPointerException.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (v instanceof BackGestureIndicatorView) {
                indicator = (BackGestureIndicatorView) v;
            }
        }
        ImageView left = indicator.findViewById(R.id.indicator_left);
        View bar = view(R.id.left_seekbar);
        touch(bar, MotionEvent.ACTION_DOWN);
        touch(bar, MotionEvent.ACTION_MOVE);
        // The indicator drawable has width only while the drag is in progress. After release its
        // width is 0.
        assertTrue(left.getDrawable().getIntrinsicWidth() > 0);
        touch(bar, MotionEvent.ACTION_UP);
        assertEquals(0, left.getDrawable().getIntrinsicWidth());
        // A full drag stores 5 and writes a secure inset scale of 2.0. The right bar behaves the
        // same.
        assertEquals(5, prefs().getInt("LeftInsetScale", -1));
        assertEquals(2.0f, Settings.Secure.getFloat(app.getContentResolver(), "back_gesture_inset_scale_left", 0), 0);
        drag(R.id.right_seekbar);
        assertEquals(5, prefs().getInt("RightInsetScale", -1));
        assertEquals(2.0f, Settings.Secure.getFloat(app.getContentResolver(), "back_gesture_inset_scale_right", 0), 0);
    }

    // A18: handle width, colour, reset

    @Test
    public void handleWidthIsStoredAndResetRestoresDefaults() throws Exception {
        openEnabled();
        click(R.id.toggle_customize_gesture_handle);
        // A full width drag gives 8 while transparency stays at 3. isBottomGesture is sent false.
        drag(R.id.customize_handle_width_seekbar);
        assertFalse(awaitHandle(8, 3).getBooleanExtra("isBottomGesture", true));
        drag(R.id.customize_handle_transparency_seekbar);
        awaitHandle(8, 7);

        // After a colour is picked with OK, reset restores width 4, transparency 3 and black, and
        // clears the recent-colour list.
        press(pick(R.id.customize_handle_color, 0), AlertDialog.BUTTON_POSITIVE);
        click(R.id.gesture_hint_handle_reset_button);
        awaitHandle(4, 3);
        assertEquals(BLACK, prefs().getInt("GestureHandleColor", 0));
        assertEquals(BLACK, last("UPDATE_HANDLE_COLOR").getIntExtra("handleColor", 0));
        assertNull(prefs().getString("GestureHandleRecentColorList", null));
    }

    @Test
    public void handleColourPreviewsStoresOnOkAndRollsBackOnCancel() {
        openEnabled();
        click(R.id.toggle_customize_gesture_handle);
        SeslColorPickerDialog picker = pick(R.id.customize_handle_color, 0);
        // The preview broadcast is delayed, so it is sent only after idling. Nothing is stored
        // until OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(125));
        assertEquals(RED, last("UPDATE_HANDLE_COLOR").getIntExtra("handleColor", 0));
        assertFalse(prefs().contains("GestureHandleColor"));
        press(picker, AlertDialog.BUTTON_POSITIVE);
        assertEquals(RED, prefs().getInt("GestureHandleColor", 0));
        // The recent list is stored as a bracketed list of ints; 0xFFFF0000 as a signed int is
        // -65536.
        assertEquals("[-65536]", prefs().getString("GestureHandleRecentColorList", null));

        picker = pick(R.id.customize_handle_color, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(125));
        // Cancel leaves the stored colour unchanged and sends the previous colour again.
        press(picker, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(RED, prefs().getInt("GestureHandleColor", 0));
        assertEquals(RED, last("UPDATE_HANDLE_COLOR").getIntExtra("handleColor", 0));
    }

    // A19, A20 (clear)

    @Test
    public void indicatorColourIsStoredAndResetAlsoClearsIcon() {
        openEnabled();
        // An icon is chosen first so the later reset can be shown to clear it.
        chooseIcon(2);
        SeslColorPickerDialog picker = pick(R.id.side_back_gesture_custom_arrow_color, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(125));
        assertEquals(GREEN, last("UPDATE_INDICATOR_COLOR").getIntExtra("arrowColor", 0));
        press(picker, AlertDialog.BUTTON_NEGATIVE);
        // Cancelling the arrow picker sends ARROW again and stores no arrow colour.
        assertEquals(ARROW, last("UPDATE_INDICATOR_COLOR").getIntExtra("arrowColor", 0));
        assertFalse(prefs().contains("IndicatorArrowColor"));

        press(pick(R.id.side_back_gesture_custom_background_color, 0), AlertDialog.BUTTON_POSITIVE);
        assertEquals(RED, prefs().getInt("IndicatorBackgroundColor", 0));
        Intent colour = last("UPDATE_INDICATOR_COLOR");
        assertEquals(RED, colour.getIntExtra("bgColor", 0));
        assertEquals(ARROW, colour.getIntExtra("arrowColor", 0));
        // An ordinary colour change sends reset false, and the arrow colour stays ARROW.
        assertFalse(colour.getBooleanExtra("reset", true));

        click(R.id.side_back_gesture_custom_reset_button);
        // Reset stores the background -1447444, sends reset true, removes the stored icon, and
        // sends an icon change without a left bitmap.
        assertEquals(-1447444, prefs().getInt("IndicatorBackgroundColor", 0));
        assertTrue(last("UPDATE_INDICATOR_COLOR").getBooleanExtra("reset", false));
        assertFalse(prefs().contains("BackGestureIconResource"));
        assertFalse(last("BACK_GESTURE_ICON_CHANGED").hasExtra("left"));
    }

    // A20: built-in icon and gallery image

    @Test
    public void backGestureIconFromListAndFromGallery() {
        openEnabled();
        chooseIcon(2);
        // Grid item 2 stores "preset_back_1", and the same bitmap object is sent for both sides.
        assertEquals("preset_back_1", prefs().getString("BackGestureIconResource", null));
        Bitmap builtIn = last("BACK_GESTURE_ICON_CHANGED").getParcelableExtra("left", Bitmap.class);
        assertSame(builtIn, last("BACK_GESTURE_ICON_CHANGED").getParcelableExtra("right", Bitmap.class));

        // Grid item 0 starts a chooser for result that wraps an ACTION_PICK intent.
        chooseIcon(0);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getAction());
        Uri image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The content resolver returns a 40×20 PNG for that image URI, so the activity can decode
        // the result.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(image,
                () -> new ByteArrayInputStream(png.toByteArray()));
        // The picked image is copied to back_gesture_icon.png in the external files directory. Its
        // file URI is stored, and the same bitmap is sent and shown in the preview.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));

        File file = new File(app.getExternalFilesDir(null), "back_gesture_icon.png");
        assertTrue(file.exists());
        assertEquals(Uri.fromFile(file).toString(), prefs().getString("BackGestureIconResource", null));
        Bitmap left = last("BACK_GESTURE_ICON_CHANGED").getParcelableExtra("left", Bitmap.class);
        assertNotNull(left);
        ImageView shown = view(R.id.side_back_gesture_icon_image);
        assertSame(left, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }
}
