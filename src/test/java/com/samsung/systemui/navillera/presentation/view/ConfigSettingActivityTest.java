/*
 * Drives the preset editor the way the main screen uses it. setUp clicks New on a main screen,
 * captures the intent started for a result, and builds the editor from that intent, since
 * Robolectric never launches started activities itself. Each test works the editor through its
 * tabs, dialogs and drag and drop, then reads the preset from the view model or from the result
 * intent. Some tests hand that result back to a main screen and read shared preferences and
 * broadcasts to see what was stored and applied. The helpers find views by text or id, reach
 * dialog grids, and drain the main looper after each step.
 */
package com.samsung.systemui.navillera.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository;
import com.samsung.systemui.navillera.util.PreferenceWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigSettingActivityTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    /**
     * The main screen that launched the editor. It is the one that receives results in most tests.
     */
    private MainSettingActivity mMain;
    /**
     * The launch intent from setUp. It is reused both to deliver results and to build more
     * editors.
     */
    private Intent mStarted;
    /**
     * The editor under test. Some tests replace it with an editor they build themselves.
     */
    private ConfigSettingActivity mConfig;

    @Before
    public void setUp() {
        // Activities get a display-bound context as on a device, so getDisplay() works.
        System.setProperty("robolectric.createActivityContexts", "true");
        mMain = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        idle();
        find(mMain.getWindow().getDecorView(), "New", 0).performClick();
        mStarted = shadowOf(mMain).getNextStartedActivityForResult().intent;
        assertTrue(mStarted.getBooleanExtra("isNewPreset", false));
        mConfig = Robolectric.buildActivity(ConfigSettingActivity.class, mStarted).setup().get();
        idle();
        // Drains every activity the editor started for a result while being set up. Later reads
        // then see only the launches caused by the test itself.
        while (shadowOf(mConfig).getNextStartedActivityForResult() != null) { }
    }

    @After
    public void tearDown() {
        // Clears the property so that test classes running later in the same JVM get the default
        // context behaviour.
        System.clearProperty("robolectric.createActivityContexts");
    }

    @Test
    public void newPresetWithIconAndLayoutIsSavedStoredAndApplied() {
        // Icon tab: the home key gets built-in icon 1 from the dialog.
        clickKeyIcon("HOME");
        // In the icon dialog, item 0 is the gallery, item 1 is the sticker chooser and item 2 is
        // the first built-in icon.
        dialogItem(2).performClick();
        idle();
        assertEquals("ic_icon_1", key(preview(), "home").getIconResourceId());
        // Layout tab: lean right. The editor has two tabs, Icons and Layout.
        assertEquals(2, ((ViewGroup) view(R.id.menu_tab)).getChildCount());
        find(view(R.id.menu_tab), "Layout", 0).performClick();
        view(R.id.right_layout).performClick();
        idle();
        assertEquals(View.VISIBLE, view(R.id.tuner_layout_container).getVisibility());
        NavbarPresetData result = save();
        assertEquals("ic_icon_1", key(result, "home").getIconResourceId());
        // Leaning the layout right puts a "space" entry at the front of the icon list.
        assertEquals("space", result.getIconInfoList().get(0).getIconType());

        // Only this hand-back makes the main screen store, select and broadcast the preset. The
        // editor itself only returns the preset.
        shadowOf(mMain).receiveResult(mStarted, Activity.RESULT_OK, shadowOf(mConfig).getResultIntent());
        idle();
        // A new repository reads from preferences, so these checks see what was persisted rather
        // than any state held in memory.
        NavbarPresetDataRepository repository = new NavbarPresetDataRepository(mApp, new PreferenceWrapper(mApp));
        NavbarPresetData stored = null;
        for (NavbarPresetData data : repository.loadPresetList()) {
            if (data.getId().equals(result.getId())) stored = data;
        }
        assertEquals("ic_icon_1", key(stored, "home").getIconResourceId());
        assertEquals(result.getId(), repository.loadPreset().getId());
        // The broadcast carries the preset serialized under "presetData". Parsing it back shows
        // that the applied preset is the one just saved.
        Intent applied = lastBroadcast("android.intent.action.ACTION_NAVILLERA_PRESET_CHANGED");
        assertEquals(result.getId(), NavbarPresetDataRepository.getNavbarPresetData(
                applied.getStringExtra("presetData")).getId());
    }

    @Test
    public void editedPresetReplacesItsEntryAndIsOnlyStoredWhenNotActive() {
        MainSettingActivity main = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        idle();
        List<View> previews = new ArrayList<>();
        collect(main.getWindow().getDecorView(), R.id.preview_view, previews);
        // Clicking the first preview makes it active. The broadcast captured next is the baseline
        // that the last assertion compares against.
        previews.get(0).performClick();
        idle();
        Intent applied = lastBroadcast("android.intent.action.ACTION_NAVILLERA_PRESET_CHANGED");
        previews.get(1).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The edit action is fired through the popup's listener rather than by clicking a shown
        // menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.style_edit));
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertFalse(edit.getBooleanExtra("isNewPreset", true));
        mConfig = Robolectric.buildActivity(ConfigSettingActivity.class, edit).setup().get();
        idle();
        clickKeyIcon("HOME");
        dialogItem(2).performClick();
        NavbarPresetData result = save();

        // The result goes to this second main screen, which started the edit, not to mMain.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, shadowOf(mConfig).getResultIntent());
        idle();
        List<NavbarPresetData> stored = new NavbarPresetDataRepository(mApp, new PreferenceWrapper(mApp)).loadPresetList();
        // The count does not change, so the edited preset replaced its entry at index 1 instead of
        // being added to the list.
        assertEquals(previews.size(), stored.size());
        assertEquals(result.getId(), stored.get(1).getId());
        assertEquals("ic_icon_1", key(stored.get(1), "home").getIconResourceId());
        // The same broadcast object is still the last one, so storing a preset that is not active
        // sends no new broadcast.
        assertSame(applied, lastBroadcast("android.intent.action.ACTION_NAVILLERA_PRESET_CHANGED"));
    }

    @Test
    public void galleryImageIsCroppedThroughFileProviderAndSavedUnderPreset() throws Exception {
        // A 200 by 100 PNG written to the files directory is the image returned from the picker.
        File png = new File(mApp.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        clickKeyIcon("BACK");
        dialogItem(0).performClick();
        Intent chooser = shadowOf(mConfig).getNextStartedActivityForResult().intent;
        // The pick intent is wrapped in a chooser, and the actual ACTION_PICK intent sits in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(mConfig).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        // The crop question: yes starts the crop app on a temp file shared through the FileProvider.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent crop = shadowOf(mConfig).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("com.samsung.systemui.navillera.fileprovider", crop.getData().getAuthority());
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // outputX is set to the icon_size dimension in pixels, so the cropped image matches the
        // icon size.
        assertEquals(mApp.getResources().getDimensionPixelSize(R.dimen.icon_size), crop.getIntExtra("outputX", 0));
        // The crop app answers with the same FileProvider URI it was given to write to.
        shadowOf(mConfig).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(crop.getData()));
        idle();
        IconInfo back = key(preview(), "back");
        // A custom image is marked by the resource id "0" and a file path. Before saving, that
        // path points to a temporary file.
        assertEquals("0", back.getIconResourceId());
        String temp = back.getIconResourcePath();
        assertTrue(new File(temp).isFile());

        NavbarPresetData result = save();
        String saved = key(result, "back").getIconResourcePath();
        // The saved image lives in a directory named after the preset id. The path is passed as
        // the failure message.
        assertTrue(saved, saved.contains(File.separator + result.getId() + File.separator));
        assertTrue(new File(saved).isFile());
        // The temp files shared with the crop app are removed once the preset is saved.
        assertFalse(new File(temp).exists());
    }

    @Test
    public void stickerChooserIsOfferedOnlyWithRecentThemeApp() {
        PackageInfo themeApp = new PackageInfo();
        themeApp.packageName = "com.samsung.android.themedesigner";
        // With version 100911999 the sticker item is refused; with 100912000 it starts the
        // chooser.
        themeApp.versionCode = 100911999;
        shadowOf(mApp.getPackageManager()).installPackage(themeApp);
        clickKeyIcon("HOME");
        dialogItem(1).performClick();
        idle();
        // The older version starts nothing and shows a dialog saying the theme app is needed
        // instead.
        assertNull(shadowOf(mConfig).getNextStartedActivityForResult());
        assertEquals(mApp.getString(R.string.button_setting_requires_themepark), shadowOf(
                (AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        themeApp.versionCode = 100912000;
        // Installing the same package name again replaces the recorded version.
        shadowOf(mApp.getPackageManager()).installPackage(themeApp);
        clickKeyIcon("HOME");
        dialogItem(1).performClick();
        Intent sticker = shadowOf(mConfig).getNextStartedActivityForResult().intent;
        assertEquals("com.samsung.android.themedesigner.choose_sticker", sticker.getAction());
        assertEquals("TypeB2", sticker.getStringExtra("sticker_type"));
    }

    @Test
    public void customLayoutTakesExtraKeyThatDragReorders() {
        find(view(R.id.menu_tab), "Layout", 0).performClick();
        view(R.id.custom_layout).performClick();
        idle();
        ((View) find(view(R.id.extra_key_grid_container), "Volume up", 0).getParent().getParent()).performClick();
        idle();
        List<IconInfo> list = preview().getIconInfoList();
        // The added extra key has the type "navkey" and is placed before the home key.
        int extra = indexOf(list, "navkey");
        assertTrue(extra < indexOf(list, "home"));
        // Dragged forward onto the home key, the extra key lands right after it.
        dragExtraKeyOnto("home");
        list = preview().getIconInfoList();
        assertTrue(indexOf(list, "navkey") > indexOf(list, "home"));
        assertTrue(indexOf(list, "navkey") < indexOf(list, "back"));
        NavbarPresetData saved = save();
        // Saving keeps exactly the order that the preview showed.
        assertEquals(indexOf(list, "navkey"), indexOf(saved.getIconInfoList(), "navkey"));

        // A preset with no right key: dragged onto the last key, the extra key goes last.
        saved.getIconInfoList().remove(indexOf(saved.getIconInfoList(), "right"));
        // The new editor reuses the setUp intent and overrides "presetData" with the altered
        // preset, so it opens the preset that has no right key.
        mConfig = Robolectric.buildActivity(ConfigSettingActivity.class, new Intent(mStarted)
                .putExtra("presetData", NavbarPresetDataRepository.getPresetString(saved))).setup().get();
        dragExtraKeyOnto("back");
        list = preview().getIconInfoList();
        assertEquals(list.size() - 1, indexOf(list, "navkey"));
    }

    /**
     * Finds the dragged key and the target key by the IconInfo tag on each child of the preview
     * bar; if several match, the last one wins. A long click starts the drag. The target is then
     * sent STARTED, ENTERED and DROP, with the dragged view as local state, in the order a real
     * drag delivers them.
     */
    private void dragExtraKeyOnto(String type) {
        ViewGroup bar = (ViewGroup) view(R.id.preview_view);
        View dragged = null;
        View target = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            IconInfo tag = (IconInfo) bar.getChildAt(i).getTag();
            if ("navkey".equals(tag.getIconType())) dragged = bar.getChildAt(i);
            if (type.equals(tag.getIconType())) target = bar.getChildAt(i);
        }
        // True means a long-click listener handled the press and started the drag.
        assertTrue(dragged.performLongClick());
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_ENTERED, DragEvent.ACTION_DROP}) {
            target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(dragged).build());
        }
        idle();
    }

    @Test
    public void cancelAsksAndDiscards() {
        clickKeyIcon("HOME");
        dialogItem(2).performClick();
        // Index 0 takes the first view whose text is "Cancel".
        find(mConfig.getWindow().getDecorView(), "Cancel", 0).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(mApp.getString(R.string.preview_cancel_dialog_body), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(mConfig.isFinishing());
        Intent result = shadowOf(mConfig).getResultIntent();
        // Confirming the cancel finishes the editor with a result that holds no preset data.
        assertNull(result.getStringExtra("resultPresetData"));
        int before = new NavbarPresetDataRepository(mApp, new PreferenceWrapper(mApp)).loadPresetList().size();
        // Even with RESULT_OK, a result without preset data stores nothing, and no preset-changed
        // broadcast is ever sent.
        shadowOf(mMain).receiveResult(mStarted, Activity.RESULT_OK, result);
        assertEquals(before, new NavbarPresetDataRepository(mApp, new PreferenceWrapper(mApp)).loadPresetList().size());
        assertNull(lastBroadcast("android.intent.action.ACTION_NAVILLERA_PRESET_CHANGED"));
    }

    @Test
    public void otherDisplayShowsToastAndFinishes() {
        // Adds a second display with the given size qualifiers and launches a new editor on it.
        int display = ShadowDisplayManager.addDisplay("w480dp-h800dp");
        ConfigSettingActivity other = Robolectric.buildActivity(ConfigSettingActivity.class, mStarted,
                ActivityOptions.makeBasic().setLaunchDisplayId(display).toBundle()).create().get();
        assertTrue(other.isFinishing());
        assertEquals(mApp.getString(R.string.block_to_enter_configuration_page), ShadowToast.getTextOfLatestToast());
        assertFalse(mConfig.isFinishing());
    }

    /**
     * Clicking Save finishes the editor with RESULT_OK and the preset serialized under
     * "resultPresetData", which is parsed back here.
     */
    private NavbarPresetData save() {
        find(mConfig.getWindow().getDecorView(), "Save", 0).performClick();
        assertTrue(mConfig.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mConfig).getResultCode());
        return NavbarPresetDataRepository.getNavbarPresetData(
                shadowOf(mConfig).getResultIntent().getStringExtra("resultPresetData"));
    }

    private void clickKeyIcon(String label) {
        ((View) find(view(R.id.icon_panel), label, 0).getParent()).performClick();
        idle();
    }

    private View dialogItem(int index) {
        // The icon dialog uses the extra_key_grid_container id for its option grid.
        ViewGroup grid = ShadowDialog.getLatestDialog().findViewById(R.id.extra_key_grid_container);
        return grid.getChildAt(index);
    }

    private NavbarPresetData preview() {
        // Reads the preview data straight from the editor's view model field.
        return mConfig.mConfigSettingViewModel.getPreviewViewModel().getData();
    }

    private View view(int id) {
        return mConfig.findViewById(id);
    }

    /**
     * Returns the last broadcast with the given action, or null if none was sent.
     */
    private Intent lastBroadcast(String action) {
        Intent last = null;
        for (Intent intent : shadowOf(mApp).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) last = intent;
        }
        return last;
    }

    private static IconInfo key(NavbarPresetData data, String type) {
        // If the type is missing, indexOf returns -1 and get throws, so a missing key fails the
        // test.
        return data.getIconInfoList().get(indexOf(data.getIconInfoList(), type));
    }

    private static int indexOf(List<IconInfo> list, String type) {
        for (int i = 0; i < list.size(); i++) {
            if (type.equals(list.get(i).getIconType())) return i;
        }
        return -1;
    }

    private static void idle() {
        // Runs every task already due on the paused main looper, so posted UI work finishes before
        // the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The n-th view under root whose text is the given one. */
    private static View find(View root, String text, int n) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        // Throws when there are fewer than n + 1 matches.
        return found.get(n);
    }

    /** Collects the views under v whose text (a String) or id (an Integer) is the given one. */
    private static void collect(View v, Object key, List<View> found) {
        // A String key matches text through contentEquals. An Integer key matches the id through
        // boxing. The walk is depth-first pre-order, so the index n follows layout order.
        if (key.equals(v.getId()) || v instanceof TextView && key.toString().contentEquals(((TextView) v).getText())) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), key, found);
        }
    }
}
