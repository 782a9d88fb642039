/*
 * Backs the gesture settings screen: data-binding getters feed the switches, and each change is
 * saved through PreferenceWrapper, logged through SAInteractor and broadcast as an intent for
 * another component to apply. Handle and indicator color pickers preview colors through delayed
 * broadcasts on one main-thread Handler, then persist on confirm or roll back on dismiss. Both
 * pickers share one recent-color list, the mIsColorUpdated and mNeedColorRollback flags, and that
 * Handler. The constructor runs init, and the seek-bar setters must run before the handle reset or
 * the seek-bar listeners can work.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;
import androidx.picker3.app.SeslColorPickerDialog;
import androidx.picker3.widget.SeslColorPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.systemui.navillera.actions.NavStarAction;
import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.view.BackGestureIndicatorView;
import com.samsung.systemui.navillera.presentation.view.DialogDismissListener;
import com.samsung.systemui.navillera.presentation.view.MainSettingActivity;
import com.samsung.systemui.navillera.util.Debounce;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarColorUtils;
import com.samsung.systemui.navillera.util.NavbarGestureUtils;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;
import com.samsung.systemui.navillera.util.NavilleraSettingsHelper;
import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.navillera.util.SAInteractor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GestureSettingViewModel extends BaseObservable {
    private static final String TAG = "GestureSettingViewModel";
    /**
     * Settings actions handed to showDialog, which passes them to the positive-button listener as
     * the destination the user is offered.
     */
    private static final String ACTION_NAVBAR_SETTINGS = "com.samsung.settings.NAVIGATION_BAR_SETTING";
    private static final String ACTION_NAVBAR_DETAIL_SETTINGS = "com.samsung.settings.NAVIGATION_BAR_DETAIL_SETTING";

    private final MainSettingActivity mActivity;

    private final Context mContext;
    private final LogWrapper mLogWrapper;
    private final PreferenceWrapper mPrefWrapper;
    private final NavilleraSettingsHelper mSettingsHelper;
    /**
     * Used only for the handle width and transparency updates, each keyed by its own tag, and shut
     * down in onDestroy.
     */
    private final Debounce mDebounce;

    private final WindowManager mWindowManager;
    /**
     * Overlay added to the window in init when the system is in gesture mode, resized live by the
     * sensitivity seek bars, and removed in onPause.
     */
    private final BackGestureIndicatorView mIndicatorView;
    private final SAInteractor mSAInteractor;

    /**
     * Picker for the gesture handle color, replaced each time the handle color button is pressed.
     */
    private SeslColorPickerDialog mColorPickerDialog;
    private SeslSeekBar mLeftSensitivitySeekBar;
    private SeslSeekBar mRightSensitivitySeekBar;

    /**
     * Master gesture switch state; init sets it to true only when both the stored preference and
     * the system gesture mode are on.
     */
    private boolean mIsEnabled;
    private boolean mIsTransparentHintEnabled;
    private boolean mIsBackGestureInFullscreenEnabled;
    private boolean mIsCustomizeHandleEnabled;
    private boolean mIsSwipeFromBottomEnabled;

    private SeslSeekBar mGestureWidthSeekBar;
    private SeslSeekBar mGestureTransparencySeekBar;

    /**
     * Each of these three is given a value in init before anything reads it, because the readers
     * unbox getValue() into int.
     */
    private final MutableLiveData<Integer> _mCurrentHandleColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> _mCurrentIndicatorArrowColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> _mCurrentIndicatorBGColor = new MutableLiveData<>();

    /**
     * Recent colors, newest first and capped at 7, shared by the handle and indicator pickers;
     * null means no recent colors after a reset or an empty preference.
     */
    private List<Integer> mRecentUsedColor = new ArrayList<>();

    private final BackGestureIconViewModel mBackGestureIconViewModel;

    /**
     * Cleared each time a picker opens and set only by a confirmed color, so a dismiss without
     * confirming can be told apart.
     */
    private boolean mIsColorUpdated;
    /**
     * One main-thread Handler for both pickers' previews, so scheduling or dismissing either one
     * clears every pending preview.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 1 selects the indicator arrow color and 2 the indicator background, as chosen by the button
     * that opened the indicator picker.
     */
    private int mCurrentIndicatorColorType;

    /**
     * Set when any preview is scheduled; a dismiss restores the previous color only when this is
     * set and no color was confirmed.
     */
    private boolean mNeedColorRollback;
    /**
     * Kept so that showDialog can refuse to stack a second alert on one that is still showing.
     */
    private AlertDialog mDialog;
    private SeslColorPickerDialog mIndicatorColorPickerDialog;

    public GestureSettingViewModel(MainSettingActivity activity, Context context, LogWrapper logWrapper,
            PreferenceWrapper prefWrapper, NavilleraSettingsHelper settingsHelper, WindowManager windowManager) {
        // mIndicatorView is built before init runs, because init may add it to the window manager
        // straight away.
        mActivity = activity;
        mContext = context;
        mLogWrapper = logWrapper;
        mPrefWrapper = prefWrapper;
        mSettingsHelper = settingsHelper;
        mWindowManager = windowManager;
        mDebounce = new Debounce("GestureSettingViewModel", logWrapper);

        mIndicatorView = new BackGestureIndicatorView(context);
        mSAInteractor = new SAInteractor(context);
        mBackGestureIconViewModel = new BackGestureIconViewModel(context, activity, prefWrapper, settingsHelper,
                logWrapper);
        init();
    }

    //region Color Set / Update

    SeslColorPickerDialog.OnColorSetListener mOnColorSetListener = new SeslColorPickerDialog.OnColorSetListener() {
        // A confirmed handle color is pushed to the recent list, marked as updated so the dismiss
        // listener skips its rollback, then stored, logged and broadcast.
        @Override
        public void onColorSet(int newColor) {
            recordRecentColor(newColor);
            markColorUpdated();
            commitHandleColor(newColor);
        }
    };

    SeslColorPickerDialog.OnColorSetListener mOnIndicatorColorSetListener = new SeslColorPickerDialog.OnColorSetListener() {
        // Same sequence as the handle listener, but the commit goes to whichever indicator color
        // mCurrentIndicatorColorType selects.
        @Override
        public void onColorSet(int newColor) {
            recordRecentColor(newColor);
            markColorUpdated();
            commitIndicatorColor(newColor);
        }
    };

    /**
     * With isUpdateViewModel false this only broadcasts a preview; with true it also updates the
     * LiveData swatch, stores the color and logs it. The broadcast always carries the current
     * customize-handle flag alongside the color.
     */
    private void updateBgColor(int colorValue, boolean isUpdateViewModel) {
        if (isUpdateViewModel) {
            _mCurrentHandleColor.setValue(colorValue);
            mPrefWrapper.setGestureHandleColor(colorValue);
            mSAInteractor.sendCustomHandleColorLog(colorValue);
        }
        Intent colorIntent = new Intent();
        colorIntent.setAction(NavStarAction.ACTION_NAVILLERA_UPDATE_HANDLE_COLOR);
        colorIntent.putExtra("customizedHandleEnabled", mIsCustomizeHandleEnabled);
        colorIntent.putExtra("handleColor", colorValue);
        mContext.sendBroadcast(colorIntent);
    }

    private void updateIndicatorColor(int colorValue, boolean isUpdateViewModel) {
        // Only the selected channel takes the new value and the other keeps its LiveData value.
        // For example, type 1 with 0xFF00FF00 sends arrow 0xFF00FF00 and the stored background
        // unchanged.
        int newArrowColor = mCurrentIndicatorColorType == 1 ? colorValue : _mCurrentIndicatorArrowColor.getValue();
        int newBGColor = mCurrentIndicatorColorType == 2 ? colorValue : _mCurrentIndicatorBGColor.getValue();

        if (isUpdateViewModel) {
            // Any type other than 1 persists the background color.
            if (mCurrentIndicatorColorType == 1) {
                _mCurrentIndicatorArrowColor.setValue(colorValue);
                mPrefWrapper.setBackGestureIndicatorArrowColor(colorValue);
                mSAInteractor.sendBackGestureIndicatorArrowColorLog(colorValue);
            } else {
                _mCurrentIndicatorBGColor.setValue(colorValue);
                mPrefWrapper.setBackGestureIndicatorBGColor(colorValue);
                mSAInteractor.sendBackGestureIndicatorBGColorLog(colorValue);
            }
        }

        sendIndicatorColorIntent(newArrowColor, newBGColor, false);
    }

    /**
     * Carries both colors every time, so the receiver gets a full pair; isReset true is sent only
     * by the reset button, together with zeros.
     */
    private void sendIndicatorColorIntent(int newArrowColor, int newBGColor, boolean isReset) {
        Intent colorIntent = new Intent();
        colorIntent.setAction(NavStarAction.ACTION_NAVILLERA_UPDATE_INDICATOR_COLOR);
        colorIntent.putExtra("arrowColor", newArrowColor);
        colorIntent.putExtra("bgColor", newBGColor);
        colorIntent.putExtra("reset", isReset);
        mContext.sendBroadcast(colorIntent);
    }

    // Handle color change notification from the color picker (preview only)
    SeslColorPicker.OnColorChangedListener mOnColorChangedListener = newColor -> scheduleHandleColorSet(this, newColor);

    // Indicator color change notification from the color picker (preview only)
    SeslColorPicker.OnColorChangedListener mOnIndicatorColorChangedListener = newColor -> scheduleIndicatorColorSet(this, newColor);

    /**
     * The master switch enables or disables several dependent rows, so every binding whose getter
     * reads mIsEnabled is refreshed here.
     */
    public void setGestureModeEnabled(boolean isEnabled) {
        mIsEnabled = isEnabled;

        notifyPropertyChanged(BR.gestureModeEnabled);
        notifyPropertyChanged(BR.allowedTransparentHint);
        notifyPropertyChanged(BR.transparentHintEnabled);
        notifyPropertyChanged(BR.extraGestureSettingsEnabled);
        notifyPropertyChanged(BR.backGestureSensitivityEnabled);
        notifyPropertyChanged(BR.allowedBackGestureSensitivity);
        notifyPropertyChanged(BR.allowedCustomizeGestureHandle);
        notifyPropertyChanged(BR.customizeGestureHandleEnabled);
        notifyPropertyChanged(BR.backGestureInFullscreenEnabled);
    }

    //endregion

    //region Customize View : Gesture Indicator / Handle / Sensitivity

    public void onGestureIndicatorColorButtonClicked(View view, int colorType) {
        // A picker that is still open is closed and dropped before a new one is built for the
        // chosen color type.
        if (mIndicatorColorPickerDialog != null && mIndicatorColorPickerDialog.isShowing()) {
            mIndicatorColorPickerDialog.dismiss();
            mIndicatorColorPickerDialog = null;
        }
        // The updated flag and the color type must be set before the dialog shows, because the
        // listeners read them.
        mIsColorUpdated = false;
        mCurrentIndicatorColorType = colorType;
        int[] recentlyUsedColors = getRecentlyUsedColors();
        int currentColorValue = colorType == 1 ? _mCurrentIndicatorArrowColor.getValue()
                : _mCurrentIndicatorBGColor.getValue();
        // Without a recent list the picker is built without the recent-color row.
        if (recentlyUsedColors != null) {
            mIndicatorColorPickerDialog = new SeslColorPickerDialog(view.getContext(), mOnIndicatorColorSetListener,
                    currentColorValue, recentlyUsedColors);
        } else {
            mIndicatorColorPickerDialog = new SeslColorPickerDialog(view.getContext(), mOnIndicatorColorSetListener,
                    currentColorValue);
        }
        // Opacity is allowed for indicator colors but turned off for the handle picker.
        mIndicatorColorPickerDialog.setOnDismissListener(new DialogDismissListener(1, this));
        mIndicatorColorPickerDialog.getColorPicker().setOpacityBarEnabled(true);
        mIndicatorColorPickerDialog.getColorPicker().setOnColorChangedListener(mOnIndicatorColorChangedListener);
        // The window behind is not dimmed and the dialog is moved down by 150, so the live preview
        // stays visible while picking.
        mIndicatorColorPickerDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mIndicatorColorPickerDialog.getWindow().getAttributes().y = 150;
        mIndicatorColorPickerDialog.setCanceledOnTouchOutside(true);
        mIndicatorColorPickerDialog.show();
    }

    private void recordRecentColor(int colorValue) {
        setRecentlyUsedColors(colorValue);
    }

    /**
     * The rollback only rebroadcasts the LiveData colors, which still hold the last confirmed
     * values, and does not store or log anything, unlike the handle rollback.
     */
    public static void onIndicatorColorDialogDismissed(GestureSettingViewModel gestureSettingViewModel, DialogInterface dialogInterface) {
        // A preview still pending from the closed picker is dropped, so it can't override the rollback.
        gestureSettingViewModel.mHandler.removeCallbacksAndMessages(null);
        if (!gestureSettingViewModel.mIsColorUpdated && gestureSettingViewModel.mNeedColorRollback) {
            gestureSettingViewModel.sendIndicatorColorIntent(gestureSettingViewModel._mCurrentIndicatorArrowColor.getValue(), gestureSettingViewModel._mCurrentIndicatorBGColor.getValue(), false);
        }
    }

    private void markColorUpdated() {
        mIsColorUpdated = true;
    }

    private void commitIndicatorColor(int colorValue) {
        updateIndicatorColor(colorValue, true);
    }

    private void commitHandleColor(int colorValue) {
        updateBgColor(colorValue, true);
    }

    /**
     * Restores default arrow and background colors in LiveData and preferences, empties the shared
     * recent-color list, and broadcasts a reset with zero colors. It also clears the custom
     * back-gesture icon.
     */
    public void onGestureIndicatorColorResetClicked(View view) {
        _mCurrentIndicatorArrowColor.setValue(NavbarColorUtils.DEFAULT_INDICATOR_ARROW_COLOR);
        _mCurrentIndicatorBGColor.setValue(NavbarColorUtils.DEFAULT_INDICATOR_BG_COLOR);
        mRecentUsedColor = null;
        mPrefWrapper.setBackGestureIndicatorArrowColor(NavbarColorUtils.DEFAULT_INDICATOR_ARROW_COLOR);
        mPrefWrapper.setBackGestureIndicatorBGColor(NavbarColorUtils.DEFAULT_INDICATOR_BG_COLOR);
        mPrefWrapper.saveGestureHandleRecentColorList(null);
        sendIndicatorColorIntent(0, 0, true);
        mBackGestureIconViewModel.clearBackGestureIcon();
    }

    /**
     * Same flow as the indicator picker, but the rollback target is the handle color captured when
     * the dialog opens.
     */
    public void onGestureHandleColorButtonClicked(View view) {
        int[] recentlyUsedColors;
        if (mColorPickerDialog != null && mColorPickerDialog.isShowing()) {
            mColorPickerDialog.dismiss();
            mColorPickerDialog = null;
        }
        mIsColorUpdated = false;

        // Captured once here; the dismiss listener restores this value, not whatever color was
        // previewed last.
        int currentColorValue = _mCurrentHandleColor.getValue();


        recentlyUsedColors = getRecentlyUsedColors();
        if (recentlyUsedColors != null) {
            mColorPickerDialog = new SeslColorPickerDialog(view.getContext(), mOnColorSetListener, currentColorValue,
                    recentlyUsedColors);
        } else {
            mColorPickerDialog = new SeslColorPickerDialog(view.getContext(), mOnColorSetListener, currentColorValue);
        }

        // Installed on each new dialog, so a dismiss caused by a configuration change or onPause
        // also triggers the rollback.
        mColorPickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The rollback goes through the persisting path, so the original color is stored
                // and logged again. A still pending preview is dropped first.
                mHandler.removeCallbacksAndMessages(null);
                if (!mIsColorUpdated && mNeedColorRollback) {
                    updateBgColor(currentColorValue, true);
                }
            }
        });
        mColorPickerDialog.getColorPicker().setOpacityBarEnabled(false);
        mColorPickerDialog.getColorPicker().setOnColorChangedListener(mOnColorChangedListener);
        mColorPickerDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mColorPickerDialog.getWindow().getAttributes().y = 150;
        mColorPickerDialog.setCanceledOnTouchOutside(true);
        mColorPickerDialog.show();
    }

    /**
     * Does nothing while handle customization is off. Otherwise it needs setGestureHandleSeekbars
     * to have run, because it writes to both seek bars.
     */
    public void onGestureHandleResetClicked(View view) {
        if (!mIsCustomizeHandleEnabled) {
            return;
        }

        // Defaults are width 4 and transparency 3; the explicit calls below send them through the
        // debounced store-and-broadcast path.
        mGestureWidthSeekBar.setProgress(4);
        mGestureTransparencySeekBar.setProgress(3);
        onGestureHandleSeekBarStopTrackingTouch(0, 4);
        onGestureHandleSeekBarStopTrackingTouch(1, 3);
        // Goes through the persisting path, so the default color is stored and logged as well as
        // broadcast.
        updateBgColor(NavbarColorUtils.DEFAULT_CUSTOM_HANDLE_COLOR, true);

        mRecentUsedColor = null;
        mPrefWrapper.saveGestureHandleRecentColorList(null);
    }

    /**
     * Item 0 is width and anything else is tagged transparency, so the two seek bars are debounced
     * separately with a 150 ms delay.
     */
    public void onGestureHandleSeekBarStopTrackingTouch(int handleItem, int progress) {
        String tag = handleItem == 0 ? "width" : "transparency";
        mDebounce.debounce(new ColorPickRunnable(this, handleItem, progress, 0), 150L, tag);
    }

    /**
     * Compares the progress with the stored value and writes and broadcasts only on a change, so
     * repeated calls with the same value send nothing. The broadcast carries both width and
     * transparency; for example, width moving from 4 to 6 with transparency 3 sends handleWidth 6
     * and transparency 3.
     */
    public static void handleSeekBarStopTrackingTouch(GestureSettingViewModel gestureSettingViewModel, int handleItem,
            int progress) {
        // Detailed gesture type 0 is reported as the bottom-gesture layout.
        boolean isBottomGesture = gestureSettingViewModel.mSettingsHelper.getDetailedGestureType() == 0;
        int width = gestureSettingViewModel.mPrefWrapper.getGestureHandleWidth();
        int transparency = gestureSettingViewModel.mPrefWrapper.getGestureHandleTransparency();
        boolean sendBroadCast = false;

        // A handleItem other than 0 or 1 changes nothing and sends no broadcast.
        switch (handleItem) {
            case 0:
                if (width != progress) {
                    width = progress;
                    gestureSettingViewModel.mPrefWrapper.setGestureHandleWidth(width);
                    sendBroadCast = true;
                }
                break;
            case 1:
                if (transparency != progress) {
                    sendBroadCast = true;
                    transparency = progress;
                    gestureSettingViewModel.mPrefWrapper.setGestureHandleTransparency(transparency);

                }
                break;
        }

        if (sendBroadCast) {
            Intent newIntent = new Intent();
            newIntent.setAction(NavStarAction.ACTION_NAVILLERA_UPDATE_GESTURE_HANDLE);
            newIntent.putExtra("handleWidth", width);
            newIntent.putExtra("transparency", transparency);
            newIntent.putExtra("isBottomGesture", isBottomGesture);
            gestureSettingViewModel.mContext.sendBroadcast(newIntent);
        }
    }

    /**
     * Each new color cancels the pending preview, so a fast drag broadcasts only the color held
     * still for 125 ms. Arming the rollback flag here lets a dismiss restore the old color.
     */
    public static void scheduleHandleColorSet(GestureSettingViewModel gestureSettingViewModel, int colorValue) {
        gestureSettingViewModel.mHandler.removeCallbacksAndMessages(null);
        gestureSettingViewModel.mHandler.postDelayed(() -> previewHandleColor(gestureSettingViewModel, colorValue),
                125L);
        gestureSettingViewModel.mNeedColorRollback = true;
    }

    /**
     * Preview only: broadcasts without touching LiveData, preferences or logs.
     */
    public static void previewHandleColor(GestureSettingViewModel gestureSettingViewModel, int colorValue) {
        gestureSettingViewModel.updateBgColor(colorValue, false);
    }

    public static void scheduleIndicatorColorSet(GestureSettingViewModel gestureSettingViewModel, int colorValue) {
        gestureSettingViewModel.mHandler.removeCallbacksAndMessages(null);
        gestureSettingViewModel.mHandler.postDelayed(() -> previewIndicatorColor(gestureSettingViewModel, colorValue),
                125L);
        gestureSettingViewModel.mNeedColorRollback = true;
    }

    /**
     * Preview only, using the color type chosen when the indicator picker opened.
     */
    public static void previewIndicatorColor(GestureSettingViewModel gestureSettingViewModel, int colorValue) {
        gestureSettingViewModel.updateIndicatorColor(colorValue, false);
    }

    /**
     * Stores the raw progress and hands the converted inset scale to the settings helper, then
     * shrinks the live indicator back to width 0 now that dragging has ended.
     */
    public void onLeftSeekBarStopTrackingTouch(int progress) {
        mPrefWrapper.setLeftInsetScale(progress);
        mSettingsHelper.setLeftSensitivityScale(NavbarGestureUtils.getInsetScale(mContext, progress));
        mIndicatorView.setIndicatorWidth(0, true);
    }

    public void onRightSeekBarStopTrackingTouch(int progress) {
        mPrefWrapper.setRightInsetScale(progress);
        mSettingsHelper.setRightSensitivityScale(NavbarGestureUtils.getInsetScale(mContext, progress));
        mIndicatorView.setIndicatorWidth(0, false);
    }

    /**
     * Live preview while dragging: the progress is converted to a width and shown on the left
     * edge; the right variant below passes false for the right edge.
     */
    public void onLeftSeekBarProgressChanged(int progress) {
        int width = NavbarGestureUtils.getIndicatorWidth(mContext, progress);
        mIndicatorView.setIndicatorWidth(width, true);
    }

    public void onRightSeekBarProgressChanged(int progress) {
        int width = NavbarGestureUtils.getIndicatorWidth(mContext, progress);
        mIndicatorView.setIndicatorWidth(width, false);
    }

    /**
     * Progress changes, including those made by setProgress, go through the debounced update; only
     * the end of a drag is logged with the final progress.
     */
    public void setGestureHandleSeekbars(SeslSeekBar widthSeekBar, SeslSeekBar transparencySeekBar) {
        mGestureWidthSeekBar = widthSeekBar;
        mGestureTransparencySeekBar = transparencySeekBar;
        widthSeekBar.setOnSeekBarChangeListener(new SeslSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeslSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
                onGestureHandleSeekBarStopTrackingTouch(0, progress);
            }

            @Override
            public void onStopTrackingTouch(SeslSeekBar seekBar) {
                getSAInteractor(GestureSettingViewModel.this).sendCustomHandleWidthLog(seekBar.getProgress());
            }
        });
        mGestureTransparencySeekBar.setOnSeekBarChangeListener(new SeslSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeslSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
                onGestureHandleSeekBarStopTrackingTouch(1, progress);
            }

            @Override
            public void onStopTrackingTouch(SeslSeekBar seekBar) {
                getSAInteractor(GestureSettingViewModel.this).sendCustomHandleTransparencyLog(seekBar.getProgress());
            }
        });

        // The stored values are applied after the listeners are attached.
        mGestureWidthSeekBar.setProgress(mPrefWrapper.getGestureHandleWidth());
        mGestureTransparencySeekBar.setProgress(mPrefWrapper.getGestureHandleTransparency());
    }

    //endregion

    //region Life Cycle

    public void init() {
        // Reloads all state from preferences, so it serves both the first setup and later
        // refreshes.
        mIsEnabled = mPrefWrapper.isGestureEnabled();

        // The transparent hint and handle customization count as on only while the system gesture
        // hints are also on.
        mIsTransparentHintEnabled = mPrefWrapper.loadTransparentHintEnabled()
                && mSettingsHelper.isGestureHintsEnabled();
        mIsBackGestureInFullscreenEnabled = mPrefWrapper.loadBackGestureInFullscreen();

        mIsCustomizeHandleEnabled = mPrefWrapper.loadCustomizeGestureHandleEnabled()
                && mSettingsHelper.isGestureHintsEnabled();
        mIsSwipeFromBottomEnabled = mPrefWrapper.getEnableSwipeFromBottomStatus();

        _mCurrentIndicatorArrowColor.setValue(mPrefWrapper.getBackGestureIndicatorArrowColor());
        _mCurrentIndicatorBGColor.setValue(mPrefWrapper.getBackGestureIndicatorBGColor());
        _mCurrentHandleColor.setValue(mPrefWrapper.getGestureHandleColor());
        mRecentUsedColor = getRecentColorList();

        // Any exception while adding the overlay is ignored, and init continues without it.
        try {
            if (mSettingsHelper.isGestureMode()) {
                mWindowManager.addView(mIndicatorView, mIndicatorView.getLayoutParams());
                mIndicatorView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }

        // The master switch shows as on only when the stored setting and the system gesture mode
        // agree.
        setGestureModeEnabled(mIsEnabled && mSettingsHelper.isGestureMode());

        // The seek bars are null during the constructor's call, and are restored from preferences
        // only on later calls after they have been set.
        if (mLeftSensitivitySeekBar != null) {
            mLeftSensitivitySeekBar.setProgress(mPrefWrapper.getLeftInsetScale());
        }
        if (mRightSensitivitySeekBar != null) {
            mRightSensitivitySeekBar.setProgress(mPrefWrapper.getRightInsetScale());
        }
        if (mGestureWidthSeekBar != null) {
            mGestureWidthSeekBar.setProgress(mPrefWrapper.getGestureHandleWidth());
        }
        if (mGestureTransparencySeekBar != null) {
            mGestureTransparencySeekBar.setProgress(mPrefWrapper.getGestureHandleTransparency());
        }

        mBackGestureIconViewModel.init();
        notifyPropertyChanged(BR.allowedCustomizeSideAndBottomGestureHandle);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mBackGestureIconViewModel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dismissing the pickers also fires their dismiss listeners, so any unconfirmed preview is
     * rolled back.
     */
    public void onConfigurationChanged(Configuration configuration) {
        if (mColorPickerDialog != null && mColorPickerDialog.isShowing()) {
            mColorPickerDialog.dismiss();
        }
        if (mIndicatorColorPickerDialog != null && mIndicatorColorPickerDialog.isShowing()) {
            mIndicatorColorPickerDialog.dismiss();
        }
    }

    /**
     * Removes the overlay and closes any open picker; an exception from these calls is ignored.
     */
    public void onPause() {
        try {
            mWindowManager.removeView(mIndicatorView);
            mIndicatorView.setVisibility(View.GONE);
            if (mColorPickerDialog != null && mColorPickerDialog.isShowing()) {
                mColorPickerDialog.dismiss();
            }
            if (mIndicatorColorPickerDialog != null && mIndicatorColorPickerDialog.isShowing()) {
                mIndicatorColorPickerDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public void onDestroy() {
        mDebounce.shutdown();
    }

    //endregion

    //region Gesture Handle Color

    private int[] getRecentlyUsedColors() {
        // Copies the boxed list into the int array the picker constructor takes, or returns null
        // so the picker is built without recent colors.
        if (mRecentUsedColor == null) {
            return null;
        }

        int[] colors = new int[mRecentUsedColor.size()];
        for (int i = 0; i < mRecentUsedColor.size(); i++) {
            colors[i] = mRecentUsedColor.get(i);
        }

        return colors;
    }

    /**
     * Moves the color to the front of the list. For example, [A, B, C] with B gives [B, A, C]; a
     * new D gives [D, A, B, C]; a list that grows to 8 drops its oldest entry. The list is then
     * saved.
     */
    private void setRecentlyUsedColors(int selectedColor) {
        if (mRecentUsedColor == null) {
            mRecentUsedColor = new ArrayList<>();
            mRecentUsedColor.add(selectedColor);
        } else {
            if (isExistColor(selectedColor)) {
                mRecentUsedColor = modifiedColorOrder(selectedColor);
            } else {
                mRecentUsedColor.add(0, selectedColor);
                if (mRecentUsedColor.size() > 7) {
                    mRecentUsedColor.remove(mRecentUsedColor.size() - 1);
                }
            }
        }

        // List.toString() of integers gives a form such as "[1, 2]", which getRecentColorList
        // reads back as a JSON array.
        String jsonString = mRecentUsedColor.toString();
        mPrefWrapper.saveGestureHandleRecentColorList(jsonString);
    }

    private boolean isExistColor(int selectedColor) {
        for (int color : mRecentUsedColor) {
            if (selectedColor == color) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds a new list with the selected color first and every other entry in its previous order,
     * so no duplicate is kept.
     */
    private List<Integer> modifiedColorOrder(int selectedColor) {
        List<Integer> modifiedRecentColors = new ArrayList<>();
        modifiedRecentColors.add(selectedColor);

        for (int color : mRecentUsedColor) {
            if (selectedColor != color) {
                modifiedRecentColors.add(color);
            }
        }

        return modifiedRecentColors;
    }

    /**
     * Gson returns null for a null preference string, which leaves mRecentUsedColor null meaning
     * no recent colors.
     */
    private List<Integer> getRecentColorList() {
        String jsonString = mPrefWrapper.loadGestureHandleRecentColorList();
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        Gson converter = new Gson();
        return converter.fromJson(jsonString, type);
    }

    //endregion

    //region Extra Settings (Back Gesture In Fullscreen)

    public boolean isBackGestureInFullscreenEnabled() {
        return mIsBackGestureInFullscreenEnabled;
    }

    /**
     * Ignored when the value is already the same, and while the master gesture switch is off, in
     * which case the flag stays unchanged.
     */
    public void setBackGestureInFullscreen(View view, boolean isChecked) {
        if (mIsBackGestureInFullscreenEnabled == isChecked) {
            return;
        }

        if (isGestureModeEnabled()) {
            mIsBackGestureInFullscreenEnabled = isChecked;
            applyBackGestureInFullscreenEnabled(isChecked);
        }
    }

    public void setBackGestureInFullscreen(View view) {
        if (isGestureModeEnabled()) {
            mIsBackGestureInFullscreenEnabled = !mIsBackGestureInFullscreenEnabled;
            applyBackGestureInFullscreenEnabled(mIsBackGestureInFullscreenEnabled);
        }
    }

    /**
     * Refreshes the binding, stores and logs the flag, then broadcasts it so the change takes
     * effect.
     */
    private void applyBackGestureInFullscreenEnabled(boolean enabled) {
        mLogWrapper.d(TAG, "applyBackGestureInFullscreenEnabled() " + enabled);

        notifyPropertyChanged(BR.backGestureInFullscreenEnabled);
        mPrefWrapper.setBackGestureInFullscreen(enabled);
        mSAInteractor.sendBackGestureInFullscreenEnabledLog(enabled);

        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_BACK_GESTURE_IN_FULLSCREEN_ENABLED);
        intent.putExtra("enabled", enabled);
        mContext.sendBroadcast(intent);
    }

    //endregion

    //region Extra Settings (Swipe From Bottom)

    public boolean isExtraGestureSettingsEnabled() {
        return mIsSwipeFromBottomEnabled;
    }

    /**
     * A newly enabled swipe-from-bottom in system gesture mode also prompts the user to open the
     * detailed navigation bar settings.
     */
    public void setEnableExtraGestureSettings(View view, boolean isChecked) {
        if (isChecked == mIsSwipeFromBottomEnabled) {
            return;
        }

        mIsSwipeFromBottomEnabled = isChecked;
        applyEnableSwipeFromBottomGesture(isChecked);

        if (mSettingsHelper.isGestureMode() && mIsSwipeFromBottomEnabled) {
            showDialog(R.string.gesture_setting_show_navbar_detail_setting_alert_title, ACTION_NAVBAR_DETAIL_SETTINGS);
        }
    }

    /**
     * Toggle variant of the method above, without the unchanged-value check.
     */
    public void setEnableExtraGestureSettings(View view) {
        mIsSwipeFromBottomEnabled = !mIsSwipeFromBottomEnabled;
        applyEnableSwipeFromBottomGesture(mIsSwipeFromBottomEnabled);

        if (mSettingsHelper.isGestureMode() && mIsSwipeFromBottomEnabled) {
            showDialog(R.string.gesture_setting_show_navbar_detail_setting_alert_title, ACTION_NAVBAR_DETAIL_SETTINGS);
        }
    }

    /**
     * Sets or clears flag 4 through NavbarKeyUtils, then stores, logs and refreshes the binding.
     */
    public void applyEnableSwipeFromBottomGesture(boolean isChecked) {
        if (isChecked) {
            NavbarKeyUtils.setFlags(mContext, 4);
        } else {
            NavbarKeyUtils.clearFlags(mContext, 4);
        }

        mPrefWrapper.setEnableSwipeFromBottomGestureStatus(isChecked);
        mSAInteractor.sendEnableBottomGestureStatus(isChecked);
        notifyPropertyChanged(BR.extraGestureSettingsEnabled);
    }

    //endregion

    //region Gesture Sensitivity (Back Gesture)

    public boolean isBackGestureSensitivityEnabled() {
        return mIsEnabled;
    }

    public void setLiveDataObserve(ImageView indicatorArrowColor, ImageView indicatorBgColor, ImageView buttonColor,
            ImageView iconImageView) {
        // Observation is tied to the activity lifecycle, so the swatches follow every LiveData
        // change, including previews rolled back and colors reset.
        _mCurrentIndicatorArrowColor.observe(mActivity, new ImageViewBinder(1, indicatorArrowColor));
        _mCurrentIndicatorBGColor.observe(mActivity, new ImageViewBinder(1, indicatorBgColor));
        _mCurrentHandleColor.observe(mActivity, new ImageViewBinder(1, buttonColor));
        mBackGestureIconViewModel.setLiveDataObserve(iconImageView);
    }

    /**
     * Only the first seek bars passed in are kept, but the stored progress is applied to the ones
     * passed in this call.
     */
    public void setSensitivitySeekbarProgress(SeslSeekBar left, SeslSeekBar right) {
        if (mLeftSensitivitySeekBar == null) {
            mLeftSensitivitySeekBar = left;
        }
        if (mRightSensitivitySeekBar == null) {
            mRightSensitivitySeekBar = right;
        }

        mLeftSensitivitySeekBar.setOnSeekBarChangeListener(new SeslSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeslSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user preview the indicator width; programmatic setProgress
                // calls do not.
                if (fromUser) {
                    onLeftSeekBarProgressChanged(progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeslSeekBar seekBar) {
                // The end of a drag is logged with true for left and false for right, then stored.
                getSAInteractor(GestureSettingViewModel.this).sendBackGestureSentivityLog(seekBar.getProgress(), true);
                GestureSettingViewModel.this.onLeftSeekBarStopTrackingTouch(seekBar.getProgress());
            }
        });

        mRightSensitivitySeekBar.setOnSeekBarChangeListener(new SeslSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeslSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    onRightSeekBarProgressChanged(progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeslSeekBar seekBar) {
                getSAInteractor(GestureSettingViewModel.this).sendBackGestureSentivityLog(seekBar.getProgress(), false);
                GestureSettingViewModel.this.onRightSeekBarStopTrackingTouch(seekBar.getProgress());
            }
        });

        left.setProgress(mPrefWrapper.getLeftInsetScale());
        right.setProgress(mPrefWrapper.getRightInsetScale());
    }

    public boolean isAllowedBackGestureSensitivity() {
        return mSettingsHelper.getDetailedGestureType() == 1;
    }

    public boolean isAllowedCustomizeSideAndBottomGestureHandle() {
        return mSettingsHelper.getDetailedGestureType() == 1;
    }

    public boolean isAllowedCustomizeBottomGestureHandle() {
        return mSettingsHelper.getDetailedGestureType() == 0;
    }

    //endregion

    //region Simplified Gesture

    public boolean isSimplifiedGesture() {
        return mPrefWrapper.isSimplifiedGesture();
    }

    //endregion

    //region Gesture Mode Toggle

    public boolean isGestureModeEnabled() {
        return mIsEnabled;
    }

    /**
     * Outside system gesture mode the switch is refused: the user is sent toward the navigation
     * bar settings, and the gestureModeEnabled binding is refreshed so the switch shows the
     * unchanged state.
     */
    public void checkGestureModeChanged(View view, boolean isChecked) {
        // A repeated event with the same state does nothing.
        if (mIsEnabled == isChecked) {
            return;
        }

        // Outside system gesture mode the stored state is left as it is.
        if (!mSettingsHelper.isGestureMode()) {
            if (mIsEnabled != isChecked) {
                showDialog(R.string.gesture_setting_show_navbar_setting_alert_title, ACTION_NAVBAR_SETTINGS);
                notifyPropertyChanged(BR.gestureModeEnabled);
            }
            return;
        }

        // Updating the flag first refreshes the dependent bindings before the preference is stored
        // and the broadcast is sent.
        setGestureModeEnabled(isChecked);
        applyNavilleraGestureEnabled(mIsEnabled);
    }

    private void applyNavilleraGestureEnabled(boolean isChecked) {
        mLogWrapper.d(TAG, "applyNavilleraGestureEnabled() " + isChecked);

        mPrefWrapper.setGestureEnabled(isChecked);
        mSAInteractor.sendGestureModeLog(isChecked);

        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_GESTURE_ENABLED);
        intent.putExtra("enabled", isChecked);
        mContext.sendBroadcast(intent);
    }

    /**
     * If an alert is already showing, a new request is dropped, not queued.
     */
    private void showDialog(int messageId, String settingsAction) {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(messageId);
        // The positive button receives the settings action; the negative button gets a listener
        // with no action.
        builder.setPositiveButton(R.string.dialog_ok, new IconDialogClickListener(2, this, settingsAction));
        builder.setNegativeButton(R.string.dialog_cancel, new SettingDialogClickListener(2));
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * Does nothing.
     */
    public static void ignoreDialogClick(DialogInterface dialogInterface, int which) {
    }

    //endregion

    //region Navigation Bar Hints !

    public boolean isTransparentHintEnabled() {
        // Reads the system hint setting each time, so the switch shows off while the hints are off
        // even if the stored flag is on.
        return mIsTransparentHintEnabled && mSettingsHelper.isGestureHintsEnabled();
    }

    /**
     * Both the master switch and the system gesture hints must be on.
     */
    public boolean isAllowedTransparentHint() {
        return mIsEnabled && mSettingsHelper.isGestureHintsEnabled();
    }

    /**
     * When not allowed, the transparentHintEnabled binding is refreshed so the switch returns to
     * its stored state.
     */
    public void setTransparentHintEnabled(View view, boolean isChecked) {
        // A rejected change leaves mIsTransparentHintEnabled untouched and offers the detailed
        // navigation bar settings instead.
        if (mIsTransparentHintEnabled == isChecked) {
            return;
        }

        if (isAllowedTransparentHint()) {
            mIsTransparentHintEnabled = isChecked;
            applyTransparentHintEnabled(mIsTransparentHintEnabled);
        } else {
            showDialog(R.string.gesture_setting_navbar_hint_alert_title, ACTION_NAVBAR_DETAIL_SETTINGS);
            notifyPropertyChanged(BR.transparentHintEnabled);
        }
    }

    public void setTransparentHintEnabled(View view) {
        if (isAllowedTransparentHint()) {
            mIsTransparentHintEnabled = !mIsTransparentHintEnabled;
            applyTransparentHintEnabled(mIsTransparentHintEnabled);
        } else {
            // When not allowed, the dialog is shown only for an attempt to turn the hint on; a
            // toggle while it is on does nothing.
            if (!mIsTransparentHintEnabled) {
                showDialog(R.string.gesture_setting_navbar_hint_alert_title, ACTION_NAVBAR_DETAIL_SETTINGS);
                notifyPropertyChanged(BR.transparentHintEnabled);
            }
        }
    }

    private void applyTransparentHintEnabled(boolean enabled) {
        mLogWrapper.d(TAG, "applyTransparentHintEnabled() " + enabled);

        notifyPropertyChanged(BR.transparentHintEnabled);
        mPrefWrapper.setTransparentHintEnabled(enabled);
        mSAInteractor.sendTransparentHintEnabledLog(enabled);

        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_TRANSPARENT_HINT_ENABLED);
        intent.putExtra("enabled", enabled);
        // The receiver also gets the current system hint state next to the requested flag.
        intent.putExtra("hintEnabled", mSettingsHelper.isGestureHintsEnabled());
        mContext.sendBroadcast(intent);
    }

    //endregion

    //region Navigation Bar Customize Handle !

    public boolean isCustomizeGestureHandleEnabled() {
        // Like the transparent hint, this reads as off whenever the system gesture hints are off.
        return mIsCustomizeHandleEnabled && mSettingsHelper.isGestureHintsEnabled();
    }

    public boolean isAllowedCustomizeGestureHandle() {
        return mIsEnabled && mSettingsHelper.isGestureHintsEnabled();
    }

    /**
     * Same pattern as setTransparentHintEnabled: a rejected change keeps the flag and refreshes
     * the binding so the switch returns to it.
     */
    public void setCustomizeGestureHandleEnabled(View view, boolean isChecked) {
        if (mIsCustomizeHandleEnabled == isChecked) {
            return;
        }

        if (isAllowedCustomizeGestureHandle()) {
            mIsCustomizeHandleEnabled = isChecked;
            applyCustomizeGestureHandleEnabled(mIsCustomizeHandleEnabled);
        } else {
            showDialog(R.string.gesture_setting_navbar_hint_alert_title, ACTION_NAVBAR_DETAIL_SETTINGS);
            notifyPropertyChanged(BR.customizeGestureHandleEnabled);
        }
    }

    /**
     * Toggle variant: when not allowed, only an attempt to turn it on shows the dialog.
     */
    public void setCustomizeGestureHandleEnabled(View view) {
        if (isAllowedCustomizeGestureHandle()) {
            mIsCustomizeHandleEnabled = !mIsCustomizeHandleEnabled;
            applyCustomizeGestureHandleEnabled(mIsCustomizeHandleEnabled);
        } else {
            if (!mIsCustomizeHandleEnabled) {
                showDialog(R.string.gesture_setting_navbar_hint_alert_title, ACTION_NAVBAR_DETAIL_SETTINGS);
                notifyPropertyChanged(BR.customizeGestureHandleEnabled);
            }
        }
    }

    /**
     * Stores and logs the flag before broadcasting; handle colors broadcast later by updateBgColor
     * carry this flag as well.
     */
    public void applyCustomizeGestureHandleEnabled(boolean enabled) {
        mPrefWrapper.setCustomizeGestureHandleEnabled(enabled);
        mSAInteractor.sendCustomHandleEnabledLog(enabled);
        notifyPropertyChanged(BR.customizeGestureHandleEnabled);

        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_CUSTOM_GESTURE_HANDLE_ENABLED);
        intent.putExtra("enabled", enabled);
        mContext.sendBroadcast(intent);
    }

    //endregion

    //region Back Gesture Icon

    public boolean isSupportSearcle() {
        return mPrefWrapper.isSupportSearcle();
    }

    public void setBackGestureIcon(View view) {
        mBackGestureIconViewModel.onIconClicked(view);
    }

    public boolean isFoldable() {
        // Compares the stored device type string with "fold".
        return mPrefWrapper.getDeviceType().equals("fold");
    }

    public boolean isTablet() {
        return mPrefWrapper.getDeviceType().equals("tablet");
    }

    //endregion

    //region Set Switch Bar
    public void setSwitchBar(SeslSwitchBar switchBar) {
        // The switch-bar listener is given this view model and the value 1.
        switchBar.addOnSwitchChangeListener(new SwitchCheckedListener(this, 1));
    }

    //endregion

    //region Migration !
    public boolean isNavBarMigrated() {
        return mPrefWrapper.isNavBarMigrated();
    }

    /**
     * Starts the given settings action as a new task, clearing that task first; the dialog and
     * button arguments are not used.
     */
    public static void startSettingsActivityFromDialog(GestureSettingViewModel gestureSettingViewModel,
            String settingsAction, DialogInterface dialogInterface, int which) {
        Intent intent = new Intent();
        intent.setAction(settingsAction);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        gestureSettingViewModel.mActivity.startActivity(intent);
    }

    //endregion

    public static SAInteractor getSAInteractor(GestureSettingViewModel gestureSettingViewModel) {
        // Exposes the interactor to the anonymous seek-bar listeners, which log through it.
        return gestureSettingViewModel.mSAInteractor;
    }
}
