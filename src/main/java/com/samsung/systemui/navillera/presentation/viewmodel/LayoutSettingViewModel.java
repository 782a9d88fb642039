/*
 * Drives the navigation bar layout settings screen by choosing one of four layout types (0 to 3)
 * and, for type 3, letting the user add extra keys. It rewrites the shared NavbarPresetData and
 * pushes each change out through the PresetChangedCallback. The constructor either derives the
 * type from the preset's icon list or restores it from a saved Bundle, then builds one item view
 * model per supported extra key, each wired back through mExtraKeyCallback. A radio-button click
 * commits through updateButtonClicked, except that leaving type 3 while extra keys exist first
 * asks for confirmation in a dialog. setCallback must run before any user action, because every
 * commit path calls the callback.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.presentation.view.LayoutSettingChangedCallback;
import com.samsung.systemui.navillera.presentation.view.PresetChangedCallback;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;
import com.samsung.systemui.navillera.util.NavbarLayoutUtils;
import com.samsung.systemui.navillera.util.NavilleraSettingsHelper;
import com.samsung.systemui.navillera.util.PreferenceWrapper;

import java.util.ArrayList;
import java.util.List;

public class LayoutSettingViewModel extends BaseObservable {

    private Context mContext;
    private NavbarPresetData mData;
    private LogWrapper mLogWrapper;
    private PreferenceWrapper mPreferenceWrapper;
    private NavilleraSettingsHelper mSettingsHelper;
    /**
     * One entry per key name from NavbarKeyUtils.getSupportCustomKeyList, in that order; filled
     * once in the constructor and never rebuilt.
     */
    private List<LayoutSettingExtraKeyItemViewModel> mKeyItemList = new ArrayList<>();
    private PresetChangedCallback mMainSettingCallback;

    boolean mReverse;
    private boolean mIsTabletDevice;
    private boolean mIsCustomLayoutActivated;
    private boolean mSupportMovablePosition;
    private AlertDialog mLayoutDialog;
    /**
     * mCurrentLayoutType is the selection shown in the radio group and may be pending, while
     * mLastLayoutType is the type last committed to mData; every revert copies last into current.
     */
    private int mCurrentLayoutType;
    private int mLastLayoutType;

    public LayoutSettingViewModel(Context context, Bundle savedInstanceState, NavbarPresetData data,
            LogWrapper logWrapper, PreferenceWrapper preferenceWrapper,
            NavilleraSettingsHelper settingsHelper) {
        mContext = context;
        mLogWrapper = logWrapper;
        mPreferenceWrapper = preferenceWrapper;
        mSettingsHelper = settingsHelper;

        // Both flags come from the preference device type: only "tablet" counts as a tablet, and
        // either "tablet" or "fold" allows the movable position.
        mIsTabletDevice = "tablet".equals(mPreferenceWrapper.getDeviceType());
        mSupportMovablePosition = mIsTabletDevice
                || "fold".equals(mPreferenceWrapper.getDeviceType());
        notifyPropertyChanged(BR.supportMovablePosition);

        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
            // A mismatch means a selection was pending, with the warning dialog open, when state
            // was saved; the pending choice is dropped and no dialog is recreated.
            if (mCurrentLayoutType != mLastLayoutType) {
                mCurrentLayoutType = mLastLayoutType;
                mLayoutDialog = null;
                notifyPropertyChanged(BR.layoutType);
            }
        } else {
            mData = data;
            setInitState();
            // On a fresh start the derived type is treated as already committed, so the first
            // click on the same type changes nothing.
            mLastLayoutType = mCurrentLayoutType;
        }
        // Must follow the assignment of mData in either branch, because it reads the preset's icon
        // list.
        createCustomLayoutList();

        mReverse = !mSettingsHelper.isLayoutOrderDefault();
    }

    /**
     * Enforces a limit of two extra keys. Example: with extraKeyCount 2, every unselected item is
     * disabled while selected ones stay enabled so they can be removed; after a removal leaves a
     * count of 1, the same loop re-enables them.
     */
    private void checkExtraKeyFullyAdded() {
        int extraKeyCount = NavbarLayoutUtils.getExtraKeyCount(mData);
        for (LayoutSettingExtraKeyItemViewModel item : mKeyItemList) {
            if (!item.isSelected()) {
                item.setDisabled(extraKeyCount == 2);
            }
        }
    }

    /**
     * An item starts selected when its static key code matches the key code of any "navkey" icon
     * already in the preset.
     */
    private void createCustomLayoutList() {
        List<Integer> extraKeyCodes = new ArrayList<>();
        for (IconInfo iconInfo : mData.getIconInfoList()) {
            if ("navkey".equals(iconInfo.getIconType())) {
                extraKeyCodes.add(iconInfo.getKeyCode());
            }
        }

        List<String> extraKeyNames = NavbarKeyUtils.getSupportCustomKeyList(mPreferenceWrapper);
        for (String keyName : extraKeyNames) {
            int keyCode = NavbarKeyUtils.getStaticKeyCode(keyName);
            boolean isSelected = false;
            for (int extraKeyCode : extraKeyCodes) {
                if (extraKeyCode == keyCode) {
                    isSelected = true;
                    break;
                }
            }

            Drawable drawable = NavbarKeyUtils.getStaticDrawableIcon(mContext, keyName);
            mKeyItemList.add(
                    new LayoutSettingExtraKeyItemViewModel(mContext, keyName, drawable, isSelected,
                            mExtraKeyCallback));

        }
        checkExtraKeyFullyAdded();
    }

    /**
     * Confirming the warning commits the pending type; this can reach the callback.
     */
    private void handlePositiveClick(DialogInterface dialog, int which) {
        updateButtonClicked(false);
    }

    private void handleNegativeClick(DialogInterface dialog, int which) {
        mCurrentLayoutType = mLastLayoutType;
        mLayoutDialog = null;
        notifyPropertyChanged(BR.layoutType);
    }

    private void initExtraKeyItemView() {
        for (LayoutSettingExtraKeyItemViewModel item : mKeyItemList) {
            item.setSelected(false);
            item.setDisabled(false);
        }
    }

    /**
     * Scans icons in list order and stops at the first match. An "extrakey" icon gives 3, a
     * "space" icon at position 1 gives 1 and one at position 3 gives 2. Spaces at other positions
     * are skipped, and a list with no match gives 0.
     */
    private void setInitState() {
        for (IconInfo iconInfo : mData.getIconInfoList()) {
            if ("extrakey".equals(iconInfo.getIconType())) {
                mCurrentLayoutType = 3;
                return;
            } else if ("space".equals(iconInfo.getIconType())) {
                if (iconInfo.getPosition() == 1) {
                    mCurrentLayoutType = 1;
                    return;
                } else if (iconInfo.getPosition() == 3) {
                    mCurrentLayoutType = 2;
                    return;
                }
            }
        }
        mCurrentLayoutType = 0;
    }

    private void showExtraKeyWarningDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.layout_setting_custom_warning_dialog_body);
        builder.setPositiveButton(R.string.dialog_ok,
                (dialog, which) -> handlePositiveClick(dialog, which));
        builder.setNegativeButton(R.string.dialog_cancel,
                (dialog, which) -> handleNegativeClick(dialog, which));
        // Back or another cancel does the same revert as the negative button, so the radio group
        // returns to the committed type.
        builder.setOnCancelListener((dialog) -> {
            mCurrentLayoutType = mLastLayoutType;
            mLayoutDialog = null;
            notifyPropertyChanged(BR.layoutType);
        });
        // A dialog that is still showing is hidden and dropped first, so only one warning is ever
        // tracked in mLayoutDialog.
        if (mLayoutDialog != null && mLayoutDialog.isShowing()) {
            mLayoutDialog.hide();
            mLayoutDialog = null;
            notifyPropertyChanged(BR.layoutType);
        }
        mLayoutDialog = builder.create();
        // Outside taps cannot dismiss the warning; only its buttons or a cancel resolve it.
        mLayoutDialog.setCanceledOnTouchOutside(false);
        mLayoutDialog.show();
    }

    /**
     * Runs only when the type changed or reset is true; reset re-applies the current type,
     * rebuilding the icon list and clearing every extra key item.
     */
    private void updateButtonClicked(boolean reset) {
        if (mLastLayoutType != mCurrentLayoutType || reset) {
            mLastLayoutType = mCurrentLayoutType;
            // The order matters: the icon list is rebuilt for the new type first, and the button
            // widths and spacing are then recomputed from that new list before anything is pushed.
            mData.setIconList(NavbarLayoutUtils
                    .getModifiedIconList(mData.getIconInfoList(), mCurrentLayoutType,
                            mPreferenceWrapper.getDeviceType()));
            // Every type except 0 uses the reduced ratio.
            mData.setReduceRatio(mCurrentLayoutType != 0);
            // Committing type 3 opens the custom editor at once; any other type closes it.
            mIsCustomLayoutActivated = mCurrentLayoutType == 3;
            NavbarLayoutUtils.adjustCustomLayoutButtonWidth(mData,
                    NavbarLayoutUtils.getExtraKeyCount(mData),
                    mCurrentLayoutType);
            NavbarLayoutUtils.reCalculateCustomLayoutSpace(mData, mIsTabletDevice);
            initExtraKeyItemView();
            updateLayout();
            mMainSettingCallback.onCustomLayoutActivated(mIsCustomLayoutActivated);
            notifyPropertyChanged(BR.customLayoutActivated);
            notifyPropertyChanged(BR.layoutType);
        }
    }

    private void updateLayout() {
        mMainSettingCallback.updateLayout(mData);
        mMainSettingCallback.updateReduceRatio(mData.isReduceRatio());
    }

    public LayoutSettingViewModel getExtraKeyGrid() {
        return this;
    }

    public List<LayoutSettingExtraKeyItemViewModel> getExtraKeyItemList() {
        return mKeyItemList;
    }

    public int getLayoutType() {
        return mCurrentLayoutType;
    }

    public boolean isCustomLayoutActivated() {
        return mIsCustomLayoutActivated;
    }

    public boolean isSupportMovablePosition() {
        return mSupportMovablePosition;
    }

    /**
     * If no extra keys remain, the layout falls back to type 0 and commits; that commit only
     * happens when the committed type was not already 0. Otherwise the widths are recomputed for
     * the current keys and the editor closes.
     */
    public void onCustomDoneClicked() {
        mIsCustomLayoutActivated = false;
        if (NavbarLayoutUtils.getExtraKeyCount(mData) == 0) {
            mCurrentLayoutType = 0;
            updateButtonClicked(false);
            notifyPropertyChanged(BR.customLayoutActivated);
            return;
        }

        NavbarLayoutUtils.adjustCustomLayoutButtonWidth(mData,
                NavbarLayoutUtils.getExtraKeyCount(mData),
                mCurrentLayoutType);
        updateLayout();
        mMainSettingCallback.onCustomLayoutActivated(mIsCustomLayoutActivated);
        notifyPropertyChanged(BR.customLayoutActivated);
    }

    public void onCustomResetClicked() {
        updateButtonClicked(true);
    }

    /**
     * Opens the custom editor without changing the layout type, recomputing widths for the current
     * extra key count before pushing the layout.
     */
    public void onEditButtonClicked(View view) {
        mIsCustomLayoutActivated = true;
        NavbarLayoutUtils.adjustCustomLayoutButtonWidth(mData,
                NavbarLayoutUtils.getExtraKeyCount(mData),
                mCurrentLayoutType);
        updateLayout();
        mMainSettingCallback.onCustomLayoutActivated(mIsCustomLayoutActivated);
        notifyPropertyChanged(BR.customLayoutActivated);
    }

    /**
     * An unrecognised view id leaves mCurrentLayoutType unchanged, which makes the commit below a
     * no-op. Example: committed 3 with extra keys, then a right_layout click sets current to 1 and
     * shows the warning; OK commits 1 and cancel reverts to 3.
     */
    public void onRadioButtonClicked(View view) {
        if (view.getId() == R.id.default_layout) {
            mCurrentLayoutType = 0;
        } else if (view.getId() == R.id.right_layout) {
            mCurrentLayoutType = 1;
        } else if (view.getId() == R.id.left_layout) {
            mCurrentLayoutType = 2;
        } else if (view.getId() == R.id.custom_layout) {
            mCurrentLayoutType = 3;
        }

        if (mLastLayoutType != mCurrentLayoutType &&
                mLastLayoutType == 3 &&
                !NavbarLayoutUtils.isExtraKeyEmpty(mData)) {
            showExtraKeyWarningDialog(view.getContext());
        } else {
            updateButtonClicked(false);
        }
    }

    /**
     * Called by the extra key items: it adds or removes the key in mData, re-applies the two-key
     * limit and pushes the layout, without committing a type change.
     */
    private LayoutSettingChangedCallback mExtraKeyCallback = new LayoutSettingChangedCallback() {
        @Override
        public void selectExtraKey(String keyName, boolean add) {
            if (add) {
                IconInfo iconInfo = NavbarKeyUtils.createExtraKeyButton(mContext, keyName);
                NavbarLayoutUtils.addExtraKeyToInfoList(mData, iconInfo, mIsTabletDevice);
            } else {
                NavbarLayoutUtils.removeExtraKeyToInfoList(mData, keyName, mIsTabletDevice);
            }
            checkExtraKeyFullyAdded();
            updateLayout();
        }
    };

    /**
     * Reads the keys written by onSaveInstanceState; mData comes back as a new object parsed from
     * JSON, and missing values default to type 0 and to a closed editor.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Gson converter = new Gson();
        mData = converter.fromJson(savedInstanceState.getString("layoutSettingData"),
                NavbarPresetData.class);
        mCurrentLayoutType = savedInstanceState.getInt("layoutSettingCurrentLayoutType",
                0);
        mLastLayoutType = savedInstanceState.getInt("layoutSettingLastLayoutType", 0);
        mIsCustomLayoutActivated = savedInstanceState.getBoolean("layoutSettingCustomLayoutActivated", false);
    }

    public void onSaveInstanceState(Bundle outState) {
        Gson converter = new Gson();
        outState.putString("layoutSettingData", converter.toJson(mData));
        outState.putInt("layoutSettingCurrentLayoutType", mCurrentLayoutType);
        outState.putInt("layoutSettingLastLayoutType", mLastLayoutType);
        outState.putBoolean("layoutSettingCustomLayoutActivated", mIsCustomLayoutActivated);
    }

    public void setCallback(PresetChangedCallback callback) {
        mMainSettingCallback = callback;
    }
}
