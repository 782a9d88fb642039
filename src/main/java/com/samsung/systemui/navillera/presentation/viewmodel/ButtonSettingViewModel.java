/*
 * Runs the button-mode section of the navigation bar settings screen. It builds one
 * PreviewViewModel per stored preset from NavbarPresetDataRepository and exposes switch states to
 * data binding. Each user change is saved through PreferenceWrapper or the repository and then
 * broadcast as an intent. The RecyclerView, layout manager and adapter are static, so every
 * instance shares them and they outlive a single activity. The constructor creates the layout
 * manager and adapter, init() fills the list, setCustomHeightSeekBar and setSwitchBar attach
 * widgets, and onActivityResult takes back presets edited in ConfigSettingActivity.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.framework.SemFramework;
import com.samsung.systemui.navillera.actions.NavStarAction;
import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository;
import com.samsung.systemui.navillera.presentation.view.ConfigSettingActivity;
import com.samsung.systemui.navillera.presentation.view.MainSettingActivity;
import com.samsung.systemui.navillera.presentation.view.NavbarPresetSelectedCallback;
import com.samsung.systemui.navillera.presentation.view.adapter.PresetListAdapter;
import com.samsung.systemui.navillera.presentation.viewmodel.factory.IconViewModelFactory;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarBitmapUtils;
import com.samsung.systemui.navillera.util.NavilleraSettingsHelper;
import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.navillera.util.SAInteractor;
import com.samsung.systemui.navillera.util.ToastWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ButtonSettingViewModel extends BaseObservable {
    private static final String TAG = "ButtonSettingViewModel";
    /**
     * Request code passed to startActivityForResult in startConfigSetting and matched again in
     * onActivityResult.
     */
    private static final int NAVILLERA_CONFIG_SETTING = 1;
    private final Context mContext;
    private final MainSettingActivity mActivity;
    private final NavilleraSettingsHelper mSettingsHelper;
    private final PreferenceWrapper mPrefWrapper;
    private final NavbarPresetDataRepository mDataRepository;
    private final ToastWrapper mToastWrapper;
    private final SAInteractor mSAInteractor;
    private final IconViewModelFactory mIconFactory;
    private final int mTitleColor;
    private final LogWrapper mLogWrapper;
    /**
     * Final and only cleared and refilled in place, so the list object handed to each
     * PresetListAdapter stays the same one this class edits; setPreviewList is still called after
     * changes.
     */
    private final List<PreviewViewModel> mPresetList = new ArrayList<>();
    /**
     * The three static fields are replaced by each constructor and by onConfigurationChanged. The
     * recycler view is set by setAdapterAndLayoutManager and cleared in onDestroy.
     */
    private static RecyclerView sRecyclerView;
    private static LinearLayoutManager sLayoutManager;
    private static PresetListAdapter sListAdapter;
    /**
     * Raw preset data behind mPresetList. It is replaced in init and onActivityResult, and edited
     * in place by updatePresetList and deletePreset.
     */
    private List<NavbarPresetData> mPresetDataList = new ArrayList<>();
    /**
     * Set true when ConfigSettingActivity is launched so repeated taps open it only once; only
     * init clears it again.
     */
    private boolean mIsConfigSettingStarted = false;
    private boolean mIsEnabled;
    private boolean mIsPinButtonEnabled;
    private boolean mIsForceImmersiveOnHomeEnabled;
    private boolean mIsThemeDefault;
    private int mActionMode;
    /**
     * Taken once in setCustomHeightSeekBar; init only updates its progress when it is already set.
     */
    private SeslSeekBar mNavBarCustomHeightSeekBar;
    /**
     * The same callback is given to every PreviewViewModel, so select, edit and delete on any
     * preview card come back here.
     */
    private final NavbarPresetSelectedCallback mPresetCallback = new NavbarPresetSelectedCallback() {
        @Override
        public void onPresetSelected(Context context, NavbarPresetData data) {
            // The preset is applied before the highlight moves, so the navbar changes even if the
            // list update fails later.
            applyNavbarPreset(data);
            updateNavbarPresetBackground(data.getId());
            mSAInteractor.sendNavbarPresetLog(data);
            mSAInteractor.sendUsedPresetWithExternalIconLog(data.isExternalIconUsed());
        }

        @Override
        public void onPresetEdit(NavbarPresetData data) {
            startConfigSetting(data, false);
        }

        @Override
        public void onPresetDelete(NavbarPresetData data) {
            deletePreset(data);
            // Logged after deletePreset has rebuilt mPresetList, so the count is the number of
            // presets left.
            mSAInteractor.sendPresetCountLog(mPresetList.size());
        }
    };

    public ButtonSettingViewModel(final MainSettingActivity activity,
                                  final PreferenceWrapper prefWrapper,
                                  final LogWrapper logWrapper,
                                  final ToastWrapper toastWrapper,
                                  final NavilleraSettingsHelper settingsHelper) {
        mActivity = activity;
        // Resources and broadcasts use the application context, while dialogs and activity starts
        // go through mActivity.
        mContext = mActivity.getApplicationContext();
        mPrefWrapper = prefWrapper;
        mLogWrapper = logWrapper;
        mToastWrapper = toastWrapper;
        mSettingsHelper = settingsHelper;
        mActionMode = 0;
        mTitleColor = mContext.getResources().getColor(R.color.switch_background, null);
        // Copies the settings helper's layout-order state into preferences before any preset is
        // built.
        mPrefWrapper.setLayoutKeyOrder(mSettingsHelper.isLayoutOrderDefault());
        mIconFactory = new IconViewModelFactory(mContext);
        mDataRepository = new NavbarPresetDataRepository(mContext, prefWrapper);
        mSAInteractor = new SAInteractor(mContext);

        int orientation = mContext.getResources().getConfiguration().orientation;
        // Portrait gives one column and any other orientation gives two; a landscape device shows
        // presets two per row.
        int spanCount = orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 2;
        sLayoutManager = new GridLayoutManager(mContext, spanCount);
        sListAdapter = new PresetListAdapter(mPresetList);
    }

    /**
     * The preview list is rebuilt before setButtonModeEnabled, so that loop pushes the enabled
     * flag into the new previews. alignPresetList then runs on the finished list.
     */
    public void init() {
        mPresetDataList = mDataRepository.getNewPresetDataList();
        setPresetList(mPresetDataList);
        // Button mode counts as on only when the preference is enabled and the system is not in
        // gesture mode.
        setButtonModeEnabled(mPrefWrapper.isEnabled() && !mSettingsHelper.isGestureMode());
        mIsPinButtonEnabled = mPrefWrapper.loadPinButtonEnable();
        mIsForceImmersiveOnHomeEnabled = mPrefWrapper.loadShowOnHomeScreen();
        mIsConfigSettingStarted = false;
        mIsThemeDefault = mSettingsHelper.isThemeDefault();
        alignPresetList();
        // The recycler view is null before the binding adapter has run and after onDestroy.
        if (sRecyclerView != null) {
            sRecyclerView.setAdapter(sListAdapter);
        }
        if (mNavBarCustomHeightSeekBar != null) {
            mNavBarCustomHeightSeekBar.setProgress(mPrefWrapper.getNavBarCustomHeight());
        }

        // data binding property ids
        notifyPropertyChanged(BR.pinButtonEnabled);
        notifyPropertyChanged(BR.forceImmersiveOnHomeEnabled);
        notifyPropertyChanged(BR.themeDefault);
        notifyPropertyChanged(BR.supportThemeDefaultOption);
        notifyPropertyChanged(BR.supportFeatureOnTaskbar);
    }

    /**
     * Reloads state only while button mode is active, then rebuilds the layout manager for the new
     * orientation. The new static manager and adapter are assigned before the recycler view is
     * touched, so they are kept even if the catch fires, for example when no recycler view is
     * bound.
     */
    public void onConfigurationChanged(final Configuration config) {
        if (mPrefWrapper.isEnabled() && !mSettingsHelper.isGestureMode()) {
            init();
        }
        try {
            int orientation = config.orientation;
            int spanCount = orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 2;
            sLayoutManager = new GridLayoutManager(mContext, spanCount);
            sListAdapter = new PresetListAdapter(mPresetList);

            sRecyclerView.setLayoutManager(sLayoutManager);
            sRecyclerView.setAdapter(sListAdapter);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Only successful results are handled. The stored list is reloaded and rebuilt first, and then
     * the returned preset is merged in.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case NAVILLERA_CONFIG_SETTING:
                final String jsonStr = data.getStringExtra("resultPresetData");
                mPresetDataList = mDataRepository.loadPresetList();
                setPresetList(mPresetDataList);
                if (jsonStr != null) {
                    NavbarPresetData navbarPresetData = NavbarPresetDataRepository.getNavbarPresetData(jsonStr);
                    updatePresetList(navbarPresetData);
                    // The returned preset is applied at once when nothing is stored yet, or when
                    // it is the preset currently in use.
                    if (mDataRepository.loadPreset() == null
                            || (navbarPresetData.getId()
                            .equals(mDataRepository.loadPreset().getId()))) {
                        applyNavbarPreset(navbarPresetData);
                    }
                    final boolean isNewPreset = data.getBooleanExtra("isNewPreset", false);
                    // A newly created preset is also applied and highlighted even when another
                    // preset was current.
                    if (isNewPreset) {
                        applyNavbarPreset(navbarPresetData);
                        updateNavbarPresetBackground(navbarPresetData.getId());
                    }
                    mSAInteractor.sendPresetCountLog(mPresetList.size());
                    mSAInteractor.sendNavbarPresetLog(navbarPresetData);
                } else {
                    // With no JSON extra, only the rebuilt preview list is pushed to the adapter.
                    sListAdapter.setPreviewList(mPresetList);
                }
                break;
        }
    }

    public void onDestroy() {
        // Only the view reference is dropped; the static adapter and layout manager remain until
        // the next constructor.
        sRecyclerView = null;
    }

    public boolean isButtonModeEnabled() {
        return mIsEnabled;
    }

    public boolean isThemeDefault() {
        return mIsThemeDefault;
    }

    public boolean isPinButtonEnabled() {
        return mIsPinButtonEnabled;
    }

    public boolean isForceImmersiveOnHomeEnabled() {
        return mIsForceImmersiveOnHomeEnabled;
    }

    public boolean isFoldable() {
        return mPrefWrapper.getDeviceType().equals("fold");
    }

    public boolean isTablet() {
        return mPrefWrapper.getDeviceType().equals("tablet");
    }

    public boolean isSupportFeatureOnTaskbar() {
        // Returns true only when button mode is on and either the display type reported by
        // SemFramework equals 5 or the taskbar preference is off.
        final int displayType = SemFramework.displayDeviceType(mContext.getResources().getConfiguration());
        boolean onExternalDisplay = displayType == 5;
        return isButtonModeEnabled() &&
                (onExternalDisplay || !mPrefWrapper.isTaskbarEnabled());
    }

    public boolean isSupportAdvancedOption() {
        return true;
    }

    public boolean isSupportThemeDefaultOption() {
        // The theme-default switch is offered only outside gesture mode and when the helper
        // reports it can be changed.
        return !mSettingsHelper.isGestureMode() && mSettingsHelper.isThemeDefaultChangable();
    }


    /**
     * Returns the live list rather than a copy.
     */
    public List<PreviewViewModel> getPresetList() {
        return mPresetList;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    /**
     * Saves the flag and reapplies the stored preset (or a fresh default) so checkSupportPinButton
     * rewrites its icon types. It then broadcasts the value read back from preferences and logs
     * the new immersive state.
     */
    private void applyPinButtonEnabled(boolean enabled) {
        mLogWrapper.d(TAG, "applyPinButtonEnabled : " + enabled);
        notifyPropertyChanged(BR.pinButtonEnabled);
        mPrefWrapper.setPinButtonEnable(enabled);
        NavbarPresetData preset = mDataRepository.loadPreset();
        if (preset == null) {
            preset = mDataRepository.getNewPresetData();
        }
        applyNavbarPreset(preset);

        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_PIN_BUTTON_ENABLED_CHANGED);
        intent.putExtra("supportPin", mPrefWrapper.loadPinButtonEnable());
        mContext.sendBroadcast(intent);
        sendImmersiveLog();
    }

    /**
     * Click handler that simply flips the current state.
     */
    public void checkPinButtonChanged(View view) {
        mIsPinButtonEnabled = !mIsPinButtonEnabled;
        applyPinButtonEnabled(mIsPinButtonEnabled);
    }

    /**
     * Switch handler that ignores a value equal to the current one, so a rebound switch does not
     * send a second broadcast.
     */
    public void checkPinButtonChanged(View view, boolean checked) {
        if (mIsPinButtonEnabled == checked) return;

        mIsPinButtonEnabled = checked;
        applyPinButtonEnabled(mIsPinButtonEnabled);
    }

    /**
     * Rewrites icon types in place before the preset is saved. With pin enabled, every "left" icon
     * becomes "pin"; with it disabled, every "pin" becomes "left". Other types are left unchanged.
     */
    private void checkSupportPinButton(NavbarPresetData data) {
        final boolean pinEnable = mPrefWrapper.loadPinButtonEnable();
        for (IconInfo info : data.getIconInfoList()) {
            if (pinEnable) {
                if ("left".equals(info.getIconType())) {
                    info.setIconType("pin");
                }
            } else {
                if ("pin".equals(info.getIconType())) {
                    info.setIconType("left");
                }
            }
        }
    }

    /**
     * Used as the dialog task from onCustomHeightSeekBarStopTrackingTouch: turns theme default off
     * through the normal apply path.
     */
    private void disableThemeDefault() {
        mIsThemeDefault = false;
        applyThemeDefaultChanged(mIsThemeDefault);
    }

    /**
     * If the stored height is 2, no height broadcast is sent. Otherwise enabling broadcasts 2 and
     * disabling broadcasts the stored height, and log=false keeps the stored value. Example:
     * stored 4, enable gives prev 4 and next 2 with the preference still 4; a later disable gives
     * prev 4 and next 4.
     */
    private void applyThemeDefaultChanged(boolean enabled) {
        int curr = mPrefWrapper.getNavBarCustomHeight();
        if (curr != 2) {
            if (enabled) {
                applyNavBarCustomHeight(2, false);
            } else {
                applyNavBarCustomHeight(curr, false);
            }
        }
        mLogWrapper.d(TAG, "applyThemeDefaultChanged : " + enabled+", package : "+ mSettingsHelper.getCurrentThemePackage());
        notifyPropertyChanged(BR.themeDefault);
        mPrefWrapper.setApplyThemeDefault(enabled);
        // Enabling clears the saved theme package; disabling records the theme package that is
        // currently active.
        mPrefWrapper.setDeactivateThemePackage(enabled ? "":mSettingsHelper.getCurrentThemePackage());

        mSettingsHelper.setThemeDefault(enabled);

        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_BUTTON_THEME_DEFAULT_CHANGED);
        intent.putExtra("enabled", enabled);
        mContext.sendBroadcast(intent);
    }

    public void checkThemeDefaultChanged(View view) {
        mIsThemeDefault = !mIsThemeDefault;
        applyThemeDefaultChanged(mIsThemeDefault);
    }

    /**
     * Same guard as the pin switch, so an unchanged value sends no broadcast.
     */
    public void checkThemeDefaultChanged(View view, boolean enabled) {
        if (mIsThemeDefault == enabled) return;
        mIsThemeDefault = enabled;
        applyThemeDefaultChanged(mIsThemeDefault);
    }

    private void applyForceImmersiveOnHomeScreenEnabled(boolean enabled) {
        mLogWrapper.d(TAG, "applyForceImmersiveOnHomeScreenEnabled : " + enabled);
        notifyPropertyChanged(BR.forceImmersiveOnHomeEnabled);
        mPrefWrapper.setShowOnHomeScreen(enabled);

        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_FORCE_IMMERSIVE_ON_HOMESCREEN_CHANGED);
        // The extra is the inverse of the stored show-on-home flag.
        intent.putExtra("hideOnHome", !mPrefWrapper.loadShowOnHomeScreen());
        mContext.sendBroadcast(intent);
        sendImmersiveLog();
    }

    public void checkForceImmersiveOnHomeChanged(View view) {
        mIsForceImmersiveOnHomeEnabled = !mIsForceImmersiveOnHomeEnabled;
        applyForceImmersiveOnHomeScreenEnabled(mIsForceImmersiveOnHomeEnabled);
    }

    public void checkForceImmersiveOnHomeChanged(View view, boolean checked) {
        if (mIsForceImmersiveOnHomeEnabled == checked) return;
        mIsForceImmersiveOnHomeEnabled = checked;
        applyForceImmersiveOnHomeScreenEnabled(mIsForceImmersiveOnHomeEnabled);
    }

    /**
     * Log value 0 means pin is off, 1 means pin is on but hidden on home, and 2 means pin is on
     * and shown on home.
     */
    private void sendImmersiveLog() {
        if (!mPrefWrapper.loadPinButtonEnable()) {
            mSAInteractor.sendImmersiveLog(0);
        } else {
            if (mPrefWrapper.loadShowOnHomeScreen()) {
                mSAInteractor.sendImmersiveLog(2);
            } else {
                mSAInteractor.sendImmersiveLog(1);
            }
        }
    }

    /**
     * The preset travels to ConfigSettingActivity as JSON; the edited result comes back through
     * onActivityResult under the same request code.
     */
    private void startConfigSetting(final NavbarPresetData data,
                                    final boolean isNewPreset) {
        if (!mIsConfigSettingStarted) {
            this.mIsConfigSettingStarted = true;
            String presetJson = NavbarPresetDataRepository.getPresetString(data);
            Intent intent = new Intent(mContext, ConfigSettingActivity.class);
            intent.putExtra("presetData", presetJson);
            intent.putExtra("isNewPreset", isNewPreset);
            this.mActivity.startActivityForResult(intent, NAVILLERA_CONFIG_SETTING);
        }
    }

    private void applyNavBarCustomHeight(int height, boolean log) {
        mLogWrapper.d(TAG, "applyNavBarCustomHeight : " + height);
        // The previous height is read before any save, so the broadcast can carry both the old and
        // the new value.
        int prevHeight = mPrefWrapper.getNavBarCustomHeight();
        // Only user-driven changes (log=true) are stored and logged; theme-default changes
        // broadcast a height without storing it.
        if (log) {
            mPrefWrapper.setNavBarCustomHeight(height);
            mSAInteractor.sendCustomNavBarHeightLog(height);
        }
        NavbarPresetData preset = mDataRepository.loadPreset();
        if (preset == null) {
            preset = mDataRepository.getNewPresetData();
        }
        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_NAVBAR_CUSTOM_HEIGHT_CHANGED);
        intent.putExtra("prevProgress", prevHeight);
        intent.putExtra("nextProgress", height);
        intent.putExtra("presetData", NavbarPresetDataRepository.getPresetString(preset));
        mContext.sendBroadcast(intent);
    }

    /**
     * While theme default is on and a theme package is active, the drag is undone by restoring the
     * stored height and a dialog offers to turn theme default off. Otherwise the new height is
     * stored and broadcast. It relies on the seek bar having been set, which holds when it is
     * called from that bar's listener.
     */
    public void onCustomHeightSeekBarStopTrackingTouch(int progress) {


        if (mIsThemeDefault && mSettingsHelper.getCurrentThemePackage() != null) {
                mNavBarCustomHeightSeekBar.setProgress(mPrefWrapper.getNavBarCustomHeight());
            showDialog(R.string.button_setting_customize_navbar_alert_title
                    , this::disableThemeDefault);
        } else {
            applyNavBarCustomHeight(progress, true);
        }
    }

    /**
     * Also notifies the taskbar property, because isSupportFeatureOnTaskbar depends on mIsEnabled.
     */
    public void setButtonModeEnabled(boolean enabled) {
        mIsEnabled = enabled;

        for (PreviewViewModel previewModel : mPresetList) {
            previewModel.setEnabled(mIsEnabled);
        }
        notifyPropertyChanged(BR.buttonModeEnabled);
        notifyPropertyChanged(BR.supportFeatureOnTaskbar);
    }

    private void applyNavilleraService(boolean enabled) {
        mLogWrapper.d(TAG, "applyNavilleraService : " + enabled);
        // Runs after setButtonModeEnabled, so mIsEnabled already equals the enabled argument here.
        mPrefWrapper.setEnabled(mIsEnabled);
        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_BUTTON_ENABLED);
        intent.putExtra("enabled", enabled);
        mContext.sendBroadcast(intent);
        sListAdapter.setPreviewList(mPresetList);
    }

    /**
     * Shows the prompt whose OK button opens the system navigation bar settings.
     */
    private void showDialog() {
        showDialog(R.string.button_setting_show_navbar_setting_alert_title);
    }
    /**
     * OK runs the given task; Cancel does nothing, and a touch outside dismisses the dialog
     * without running it.
     */
    private void showDialog(int resId, Runnable task) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(resId);
        builder.setPositiveButton(R.string.dialog_ok
                , new ConfigDialogClickListener(this, task));
        builder.setNegativeButton(R.string.dialog_cancel
                , new SettingDialogClickListener());
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * OK here opens the system navigation bar settings screen through ConfigDialogClickListener.
     */
    private void showDialog(int resId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(resId);
        builder.setPositiveButton(R.string.dialog_ok
                , new ConfigDialogClickListener(this));
        builder.setNegativeButton(R.string.dialog_cancel
                , new SettingDialogClickListener());
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * In gesture mode the switch change is not applied. Instead the settings prompt is shown, and
     * notifying the property makes the bound switch read back the unchanged mIsEnabled. Otherwise
     * the state is updated, broadcast and logged.
     */
    public void checkButtonModeChanged(View view, boolean checked) {
        if (mIsEnabled == checked) return;

        if (mSettingsHelper.isGestureMode()) {
            if (mIsEnabled != checked) {
                showDialog();
                notifyPropertyChanged(BR.buttonModeEnabled);
            }
            return;
        }
        setButtonModeEnabled(checked);
        applyNavilleraService(mIsEnabled);
        mSAInteractor.sendSettingOnLog(checked);
    }

    /**
     * Static so data binding can call it. Binding the same view again is skipped so its adapter is
     * not reset, and any exception while binding is swallowed.
     */
    public static void setAdapterAndLayoutManager(RecyclerView recyclerView, Object object) {
        try {
            if (sRecyclerView == recyclerView) {
                return;
            }
            sRecyclerView = recyclerView;
            sRecyclerView.setAdapter(sListAdapter);
            sRecyclerView.setLayoutManager(sLayoutManager);
        } catch (Exception ignored) {

        }
    }

    /**
     * Previews take the current mIsEnabled. The one whose id matches the stored preset is marked
     * selected; when nothing is stored, presetId is null and no preview is selected.
     */
    private void setPresetList(List<NavbarPresetData> presetDataList) {
        mPresetList.clear();
        String presetId = mDataRepository.loadPreset() != null
                ? mDataRepository.loadPreset().getId() : null;
        for (NavbarPresetData data : presetDataList) {
            mPresetList.add(new PreviewViewModel(mContext, data
                    , null, mIconFactory, mPresetCallback
                    , null, mIsEnabled
                    , data.getId().equals(presetId), true,false));
        }
    }

    /**
     * Moves the first selected preview to the front. Every preview with that id is removed first
     * and then the single instance is reinserted, so [A, B*, C] becomes [B, A, C]. With no
     * selection, order and adapter are left untouched.
     */
    private void alignPresetList() {
        if (mPresetList.isEmpty()) return;

        PreviewViewModel firstSelectedPreview = null;
        for (int i = 0; i < mPresetList.size(); i++) {
            if (mPresetList.get(i).isSelected()) {
                firstSelectedPreview = mPresetList.get(i);
                break;
            }
        }
        if (firstSelectedPreview == null) return;

        for (ListIterator<PreviewViewModel> it = mPresetList.listIterator(); it.hasNext(); ) {
            PreviewViewModel preview = it.next();
            if (firstSelectedPreview.getData().getId().equals(preview.getData().getId())) {
                it.remove();
            }
        }
        mPresetList.add(0, firstSelectedPreview);
        sListAdapter.setPreviewList(mPresetList);
    }

    /**
     * Pin icon types are fixed before saving, so the stored preset matches the pin setting. In
     * gesture mode the preset is still saved, but only a toast is shown and nothing is broadcast.
     */
    private void applyNavbarPreset(NavbarPresetData data) {
        mLogWrapper.d(TAG, "applyNavbarpreset Data : " + data.getId());
        checkSupportPinButton(data);
        mDataRepository.save(data);
        if (mSettingsHelper.isGestureMode()) {
            mToastWrapper.sendToast(mContext
                    .getResources().getString(R.string.navillera_disable_by_gesture_mode_on));
            return;
        }
        String presetData = NavbarPresetDataRepository.getPresetString(data);

        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_PRESET_CHANGED);
        intent.putExtra("presetData", presetData);
        // The broadcast carries the preset JSON plus the bitmaps made from it by
        // NavbarBitmapUtils.
        intent.putExtra("bitmapList", NavbarBitmapUtils.getBitmapList(data));
        mContext.sendBroadcast(intent);
    }

    /**
     * Highlights exactly the previews whose id equals curPresetId and clears all the others.
     */
    private void updateNavbarPresetBackground(final String curPresetId) {
        for (PreviewViewModel previewModel : mPresetList) {
            if (curPresetId.equals(previewModel.getData().getId())) {
                previewModel.setSelected(true);
            } else {
                previewModel.setSelected(false);
            }
        }
    }


    /**
     * Only the first seek bar passed in is kept; later calls re-register the listener on that
     * stored bar rather than the argument.
     */
    public void setCustomHeightSeekBar(final SeslSeekBar seekBar) {
        if (mNavBarCustomHeightSeekBar == null) {
            mNavBarCustomHeightSeekBar = seekBar;
            mNavBarCustomHeightSeekBar.setProgress(mPrefWrapper.getNavBarCustomHeight());
        }

        mNavBarCustomHeightSeekBar.setOnSeekBarChangeListener(new SeslSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeslSeekBar seekBar,
                                          int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeslSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeslSeekBar seekBar) {
                // Only the release of a drag is acted on, so moving the thumb does not broadcast
                // each step.
                onCustomHeightSeekBarStopTrackingTouch(seekBar.getProgress());
            }
        });
    }

    private boolean centerAligned() {
        // Reads the global key-position setting, defaulting to 2 on foldables and 1 otherwise; the
        // result is true when the value is 1.
        return  Settings.Global.getInt(mContext.getContentResolver(), "navigationbar_key_position",
                isFoldable() ? 2 : 1) == 1;
    }


    public void setSwitchBar(final SeslSwitchBar switchBar) {
        switchBar.addOnSwitchChangeListener((switchView, isChecked) -> checkButtonModeChanged(switchView, isChecked));
    }

    public void onNewButtonClicked(View view) {
        // Starts from the repository's default preset and flags it as new so onActivityResult
        // applies and highlights it.
        startConfigSetting(mDataRepository.getNewPresetData(), true);
    }

    /**
     * Merges the edited preset, rebuilds mPresetDataList in preview order and saves it. The
     * previews are then rebuilt so the selection is read again from the stored preset.
     */
    private void updatePresetList(NavbarPresetData data) {
        applyMainPreviewToList(data);

        mPresetDataList.clear();
        for (PreviewViewModel previewViewModel : mPresetList) {
            mPresetDataList.add(previewViewModel.getData());
        }
        mDataRepository.saveList(mPresetDataList);

        setPresetList(mPresetDataList);
        sListAdapter.setPreviewList(mPresetList);
        mSAInteractor.sendUsingImageCropLog(mPresetDataList);
    }

    /**
     * Replaces the data of the preview with a matching id and returns. An unknown id is appended
     * as a new preview that is enabled and not selected.
     */
    private void applyMainPreviewToList(NavbarPresetData data) {
        for (PreviewViewModel previewViewModel : mPresetList) {
            if (data.getId().equals(previewViewModel.getData().getId())) {
                previewViewModel.setPresetData(data);
                return;
            }
        }
        PreviewViewModel mainPreviewViewModel = new PreviewViewModel(mContext, data,
                null, mIconFactory,
                mPresetCallback,
                null,
                false,
                false, true,false);
        mPresetList.add(mainPreviewViewModel);
        mainPreviewViewModel.setEnabled(true);
    }

    /**
     * Removes every entry with the deleted id, then rebuilds, realigns, refreshes and saves the
     * list in that order.
     */
    private void deletePreset(NavbarPresetData data) {
        mPresetDataList.removeIf(presetData -> data.getId().equals(presetData.getId()));
        setPresetList(mPresetDataList);
        alignPresetList();
        sListAdapter.setPreviewList(mPresetList);
        mDataRepository.saveList(mPresetDataList);
        mSAInteractor.sendUsingImageCropLog(mPresetDataList);
    }

    /**
     * The constructor used decides the action: without a task the OK button opens navigation bar
     * settings, and with a task it runs that task.
     */
    private static class ConfigDialogClickListener implements DialogInterface.OnClickListener {
        private final ButtonSettingViewModel mViewModel;
        private final Runnable mTask;
        private enum Action {
            NAV_BAR_SETITNG,
            DISABLE_THEME_DEFAULT
        }
        private final Action mAction;

        public ConfigDialogClickListener(ButtonSettingViewModel viewModel) {
            mAction = Action.NAV_BAR_SETITNG;
            mViewModel = viewModel;
            mTask = null;
        }

        public ConfigDialogClickListener(ButtonSettingViewModel viewModel, Runnable task) {
            mAction = Action.DISABLE_THEME_DEFAULT;
            mViewModel = viewModel;
            mTask = task;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            switch(mAction) {
                case DISABLE_THEME_DEFAULT:
                    mTask.run();
                    break;
                case NAV_BAR_SETITNG:
                default:
                    mViewModel.openNavBarSettingsScreen(dialog, which);
                    break;
            }

        }
    }

    /**
     * Launches the system navigation bar settings action in a new, cleared task.
     */
    private void openNavBarSettingsScreen(final DialogInterface dialog, final int which) {
        Intent intent = new Intent();
        intent.setAction("com.samsung.settings.NAVIGATION_BAR_SETTING");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.mActivity.startActivity(intent);
    }

    /**
     * Cancel handler with no work; AlertDialog dismisses the dialog on any button press itself.
     */
    private static class SettingDialogClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {

        }
    }
}
