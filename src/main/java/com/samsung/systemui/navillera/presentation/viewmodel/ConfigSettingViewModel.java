/*
 * Backs the navigation-bar preset configuration screen as an observable data-binding model. It
 * loads a preset from the launching intent's id or from JSON in the saved state, and wraps it in a
 * main preview model. It then builds icon and layout setting models from the preview's preset
 * data. Changes from the preview and both setting models arrive through one shared callback, which
 * updates the preview and keeps the icon list in step. Save stores custom icon images and hands
 * the preset back to the activity as a string result, while a confirmed cancel hands back null.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository;
import com.samsung.systemui.navillera.presentation.view.ConfigSettingActivity;
import com.samsung.systemui.navillera.presentation.view.PresetChangedCallback;
import com.samsung.systemui.navillera.presentation.viewmodel.factory.IconSettingItemViewModelFactory;
import com.samsung.systemui.navillera.presentation.viewmodel.factory.IconViewModelFactory;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarIconCropUtils;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;
import com.samsung.systemui.navillera.util.NavbarStorageUtils;
import com.samsung.systemui.navillera.util.NavilleraSettingsHelper;
import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.navillera.util.SAInteractor;
import com.samsung.systemui.navillera.util.ToastWrapper;

import java.util.List;

public class ConfigSettingViewModel extends BaseObservable {

    private static final String TAG = "ConfigSettingViewModel";
    /**
     * Tab positions as received by onTabSelected; any other value hides both select bars, the same
     * as the background tab.
     */
    private static final int TAB_ICON = 0;
    private static final int TAB_LAYOUT = 1;
    private static final int TAB_BACKGROUND = 2;

    Context mContext;
    private NavbarPresetDataRepository mDataRepository;
    PreferenceWrapper mPrefWrapper;
    LogWrapper mLogWrapper;
    ToastWrapper mToastWrapper;
    NavilleraSettingsHelper mSettingsHelper;
    SAInteractor mSAInteractor;
    ConfigSettingActivity mView;
    private IconViewModelFactory mIconFactory;
    private IconSettingItemViewModelFactory mIconSettingFactory;
    private PreviewViewModel mMainPreview;
    private IconSettingViewModel mIconSetting;
    private LayoutSettingViewModel mLayoutSetting;
    /**
     * Mirrors the custom layout state reported through the callback, and is kept across recreation
     * with the two select-bar flags.
     */
    private boolean mIsCustomLayoutActivated;
    private boolean mIsIconSelectBarVisible;
    private boolean mIsLayoutSelectBarVisible;

    public ConfigSettingViewModel(ConfigSettingActivity view, PreferenceWrapper pref,
            LogWrapper logWrapper, ToastWrapper toastWrapper,
            NavilleraSettingsHelper settingsHelper, Bundle savedInstanceState) {

        mView = view;
        mContext = view.getApplicationContext();
        mPrefWrapper = pref;
        mLogWrapper = logWrapper;
        mToastWrapper = toastWrapper;
        mSettingsHelper = settingsHelper;
        // Restoring must happen before createNewPreset, because setSettingPage notifies the
        // select-bar bindings, which then read these flags.
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        } else {
            mIsIconSelectBarVisible = true;
            mIsLayoutSelectBarVisible = false;
        }

        // The factories, repository and interactor must exist before createNewPreset runs, since
        // the preview and both setting models are built from them.
        mIconFactory = new IconViewModelFactory(mContext);
        mIconSettingFactory = new IconSettingItemViewModelFactory(mContext);
        mDataRepository = new NavbarPresetDataRepository(mContext, mPrefWrapper);
        mSAInteractor = new SAInteractor(mContext);

        NavbarPresetData data = getPresetData(savedInstanceState);
        createNewPreset(data, savedInstanceState);
    }

    private void createNewPreset(NavbarPresetData data, Bundle savedInstanceState) {
        mLogWrapper.d(TAG, "createNewPreset data : " + data.showData());
        // The shared settings callback is handed to the preview too, so preview changes go through
        // the same handler as the setting pages.
        mMainPreview = new PreviewViewModel(mContext, data,
                savedInstanceState, mIconFactory, null, mSettingsCallback,
                false, false, true, false);
        notifyPropertyChanged(BR.previewViewModel);
        // Setting pages are built after the preview because both take mMainPreview.getData() as
        // their preset.
        setSettingPage(savedInstanceState);
        setSettingsCallback();
    }

    private NavbarPresetData getPresetData(Bundle savedInstanceState) {

        NavbarPresetData data;
        if (savedInstanceState == null) {
            // On first launch the preset is looked up by the id string passed in the "presetData"
            // intent extra.
            final String presetId = mView.getIntent().getStringExtra("presetData");
            data = NavbarPresetDataRepository.getNavbarPresetData(presetId);
        } else {
            // After recreation the preset is rebuilt by Gson from the JSON string stored under
            // "previewPresetData".
            String jsonData = savedInstanceState
                    .getString("previewPresetData");
            data = new Gson()
                    .fromJson(jsonData, NavbarPresetData.class);
        }

        return data;
    }

    /**
     * Confirm cancel of preset configuration.
     */
    void onCancelConfirmed(DialogInterface dialog, int which) {
        // Resets the crop utility, then sends a null result so the caller receives no preset.
        NavbarIconCropUtils.init(mContext);
        setNavbarPresetConfig(null);
    }

    private void saveIcons() {
        // Each icon's image is copied into storage under the preset id and the icon is pointed at
        // the copy. Icons whose origin URI info is empty are marked with setNotOGQUriInfo.
        List<IconInfo> iconInfoList = mMainPreview.getData().getIconInfoList();

        for (IconInfo iconInfo : iconInfoList) {
            String iconResourcePath = NavbarStorageUtils.copyCustomImage(mContext,
                    mMainPreview.getData().getId(), iconInfo);
            iconInfo.setIconResourcePath(iconResourcePath);
            if (iconInfo.getOriginUriInfo().isEmpty()) {
                iconInfo.setNotOGQUriInfo();
            }
        }

        // Runs after the loop so the cleanup compares against the updated icon paths, removing
        // files of this preset that no icon refers to.
        NavbarStorageUtils.removeUnusedFile(mContext, mMainPreview.getData().getId(),
                mMainPreview.getData().getIconInfoList());
    }

    private void setNavbarPresetConfig(NavbarPresetData data) {
        // Stays null on the cancel path, so the activity result carries no preset.
        String data2Json = null;

        if (data != null) {
            // Sends an analytics event only when the preset uses an external icon image.
            if (data.isExternalIconUsed()) {
                mSAInteractor.sendEventLog("NavStar Event Logs",
                        "NavStar Apply External Image");
            }
            data2Json = NavbarPresetDataRepository.getPresetString(data);
        }

        mView.setResultActivity(data2Json);
    }

    private void setSettingPage(Bundle savedInstanceState) {
        mIconSetting = new IconSettingViewModel(mContext, savedInstanceState,
                mMainPreview.getData(), mIconSettingFactory, mLogWrapper, mToastWrapper,
                mSAInteractor, mPrefWrapper);
        mLayoutSetting = new LayoutSettingViewModel(mContext, savedInstanceState,
                mMainPreview.getData(), mLogWrapper, mPrefWrapper, mSettingsHelper);

        // Only the icon setting model receives the activity reference.
        mIconSetting.setMainActivity(mView);
        // The page models were just replaced, so every binding that reads them or the select-bar
        // flags is refreshed.
        notifyPropertyChanged(BR.iconSelectBarVisible);
        notifyPropertyChanged(BR.layoutSelectBarVisible);
        notifyPropertyChanged(BR.iconSettingViewModel);
        notifyPropertyChanged(BR.layoutSettingViewModel);
        notifyPropertyChanged(BR.customLayoutView);
    }

    private void setSettingsCallback() {
        mLayoutSetting.setCallback(mSettingsCallback);
        mIconSetting.setCallback(mSettingsCallback);
    }

    private void showCancelDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.preview_cancel_dialog_body);
        builder.setPositiveButton(R.string.dialog_ok,
                (dialog, which) -> onCancelConfirmed(dialog, which));
        // A null listener means the negative button only dismisses the dialog and keeps the
        // configuration open.
        builder.setNegativeButton(R.string.dialog_cancel, null);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void updateTabVisibility(int tabPosition) {
        // Update the select bar visibility
        mIsIconSelectBarVisible = false;
        mIsLayoutSelectBarVisible = false;

        switch (tabPosition) {
            case TAB_ICON:
                mIsIconSelectBarVisible = true;
                break;
            case TAB_LAYOUT:
                mIsLayoutSelectBarVisible = true;
                break;
            case TAB_BACKGROUND:
                // neither select bar is shown
                break;
        }

        notifyPropertyChanged(BR.iconSelectBarVisible);
        notifyPropertyChanged(BR.layoutSelectBarVisible);

        // Start animation
        mMainPreview.startAltPreviewAnimation(mIsIconSelectBarVisible);
    }

    /**
     * Shared by the preview, icon setting and layout setting models, so every change reaches this
     * one place.
     */
    private PresetChangedCallback mSettingsCallback = new PresetChangedCallback() {

        @Override
        public void onCustomLayoutActivated(boolean enable) {
            // Returning early on an unchanged state skips a redundant preview update and binding
            // notification.
            if (enable == mIsCustomLayoutActivated) {
                return;
            }

            mIsCustomLayoutActivated = enable;
            mMainPreview.setCustomLayoutActivated(mIsCustomLayoutActivated);
            notifyPropertyChanged(BR.customLayoutView);
        }

        @Override
        public void updateBgColor(int color) {
            mMainPreview.setColor(color);
        }

        @Override
        public void updateLayout(NavbarPresetData data) {
            // The new icon list goes to both the preview and the icon setting page so the two show
            // the same keys in the same order.
            mMainPreview.setIconList(data.getIconInfoList());
            mIconSetting.setIconInfoList(data.getIconInfoList());
        }

        @Override
        public void updatePreviewIconImage(IconInfo iconInfo) {
            mMainPreview.updatePreviewIconImage(iconInfo);
        }

        @Override
        public void updateReduceRatio(boolean reduceRatio) {
            mMainPreview.updateReduceRatio(reduceRatio);
        }

        @Override
        public void onPresetSettingChanged(NavbarPresetData presetData) {
            mMainPreview.setIconList(presetData.getIconInfoList());
            mIconSetting.setIconInfoList(presetData.getIconInfoList());
        }

        @Override
        public void onIconCroppedStateChanged(boolean cropped) {
            // The crop state is recorded on the preview's preset data, which is what Save
            // serializes.
            mMainPreview.getData().setIconCroppedState(cropped);
        }
    };

    public IconSettingViewModel getIconSettingViewModel() {
        return mIconSetting;
    }

    public LayoutSettingViewModel getLayoutSettingViewModel() {
        return mLayoutSetting;
    }

    public PreviewViewModel getPreviewViewModel() {
        return mMainPreview;
    }

    public boolean isCustomLayoutView() {
        return mIsCustomLayoutActivated;
    }

    public boolean isIconSelectBarVisible() { return mIsIconSelectBarVisible;  }

    public boolean isLayoutSelectBarVisible() { return mIsLayoutSelectBarVisible; }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Guarded because results may arrive before the setting pages exist.
        if (mIconSetting != null) {
            mIconSetting.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void onCancelClicked(View view) {
        showCancelDialog(view.getContext());
    }

    public void onConfigurationChanged(Configuration newConfig) {
        mIconSetting.onConfigurationChanged(newConfig);
    }

    public void onCustomDoneClicked(View view) {
        mLayoutSetting.onCustomDoneClicked();
    }

    public void onCustomResetClicked(View view) {
        mLayoutSetting.onCustomResetClicked();
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Defaults match a fresh start: icon bar shown, layout bar hidden, custom layout off.
        mIsCustomLayoutActivated = savedInstanceState
                .getBoolean("configCustomLayoutActivated", false);
        mIsIconSelectBarVisible = savedInstanceState
                .getBoolean("configIconSelectBarVisible", true);
        mIsLayoutSelectBarVisible = savedInstanceState
                .getBoolean("configLayoutSelectBarVisible", false);
    }

    public void onSaveClicked(View view) {
        // Icons are saved before serializing so the result carries their storage paths; the crop
        // utility is reset afterwards.
        saveIcons();
        setNavbarPresetConfig(mMainPreview.getData());
        NavbarIconCropUtils.init(mContext);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("configCustomLayoutActivated", mIsCustomLayoutActivated);
        outState.putBoolean("configIconSelectBarVisible", mIsIconSelectBarVisible);
        outState.putBoolean("configLayoutSelectBarVisible", mIsLayoutSelectBarVisible);

        // The child models write into the same Bundle, after the three flags stored here.
        mIconSetting.onSaveInstanceState(outState);
        mLayoutSetting.onSaveInstanceState(outState);
        mMainPreview.onSaveInstanceState(outState);
    }

    public void onTabSelected(int tabPosition) {
        updateTabVisibility(tabPosition);
    }

    public void performBackButton(Context context) {

        // Back while custom layout editing is active on the layout tab finishes that editing
        // instead of asking to cancel; onCustomDoneClicked does not use its view, so null is
        // passed.
        if (mIsCustomLayoutActivated && mIsLayoutSelectBarVisible) {
            onCustomDoneClicked(null);
        } else {
            showCancelDialog(context);
        }
    }

    public void start() {
        if (mMainPreview != null) {
            // Reorders the preview's icons to the layout key order saved in preferences; skipped
            // when no preview exists.
            mMainPreview.setIconList(NavbarKeyUtils.updateIconInfoKeyOrder(mMainPreview.getData().getIconInfoList(),
                    mPrefWrapper.loadLayoutKeyOrder()));
        }
    }
}
