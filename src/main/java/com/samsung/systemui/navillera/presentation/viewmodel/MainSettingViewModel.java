/*
 * The top-level view model of the settings screen owns a button-settings and a gesture-settings
 * view model and tracks which of the two tabs is visible. It forwards activity result,
 * configuration and destroy events to both children. The constructor runs the one-time
 * initialization broadcast, creates both children, then picks the starting tab from whether
 * gesture mode is on.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.WindowManager;

import androidx.databinding.BaseObservable;

import com.samsung.systemui.navillera.actions.NavStarAction;
import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.presentation.view.MainSettingActivity;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavilleraSettingsHelper;
import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.navillera.util.ToastWrapper;

public class MainSettingViewModel extends BaseObservable {

    private static final String TAG = "MainSettingViewModel";
    private Context mContext;
    private boolean mIsButtonSettingVisible;
    private boolean mIsGestureSettingVisible;

    private LogWrapper mLogWrapper;

    private MainSettingActivity mActivity;
    private PreferenceWrapper mPrefWrapper;
    private NavilleraSettingsHelper mSettingsHelper;
    private ToastWrapper mToastWrapper;
    private ButtonSettingViewModel mButtonSettingViewModel;
    private GestureSettingViewModel mGestureSettingViewModel;
    private WindowManager mWindowManager;

    public MainSettingViewModel(MainSettingActivity activity,
            PreferenceWrapper pref,
            LogWrapper logWrapper,
            ToastWrapper toastWrapper,
            NavilleraSettingsHelper settingsHelper,
            WindowManager windowManager) {
        mActivity = activity;
        // Holds the application context rather than the activity; it is used to send the
        // initialization broadcast.
        mContext = mActivity.getApplicationContext();
        mPrefWrapper = pref;
        mLogWrapper = logWrapper;
        mToastWrapper = toastWrapper;
        mSettingsHelper = settingsHelper;
        mWindowManager = windowManager;

        init();
        createViewModels();
        updateSelectedTab();
    }

    private void createViewModels() {
        mButtonSettingViewModel = new ButtonSettingViewModel(mActivity, mPrefWrapper, mLogWrapper,
                mToastWrapper, mSettingsHelper);
        mGestureSettingViewModel = new GestureSettingViewModel(mActivity, mContext, mLogWrapper,
                mPrefWrapper, mSettingsHelper, mWindowManager);
    }

    /**
     * The two visibility flags are kept opposite, and gesture mode selects the gesture tab. No
     * change notification is sent here.
     */
    private void updateSelectedTab() {
        mIsGestureSettingVisible = mSettingsHelper.isGestureMode();
        mIsButtonSettingVisible = !mIsGestureSettingVisible;
    }

    public ButtonSettingViewModel getButtonSettingViewModel() {
        return mButtonSettingViewModel;
    }

    public GestureSettingViewModel getGestureSettingViewModel() {
        return mGestureSettingViewModel;
    }

    /**
     * The broadcast goes out only while the stored initialized flag is false; the flag is set
     * first, so later launches send nothing.
     */
    public void init() {
        //Send Broadcast when Navillera Settings are launched first time
        if (!mPrefWrapper.getInitialized()) {
            mPrefWrapper.setInitialized(true);
            Intent intent = new Intent();
            intent.setAction(NavStarAction.ACTION_NAVILLERA_INITIALIZED);
            mContext.sendBroadcast(intent);
        }
    }

    public void initButtonSettings() {
        mButtonSettingViewModel.init();
    }

    public void initGestureSettings() {
        mGestureSettingViewModel.init();
    }

    public boolean isButtonSettingVisible() {
        return mIsButtonSettingVisible;
    }

    public boolean isGestureSettingVisible() {
        return mIsGestureSettingVisible;
    }

    /**
     * Both children receive every result, whatever the request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mButtonSettingViewModel.onActivityResult(requestCode, resultCode, data);
        mGestureSettingViewModel.onActivityResult(requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        mButtonSettingViewModel.onConfigurationChanged(newConfig);
        mGestureSettingViewModel.onConfigurationChanged(newConfig);
    }

    public void onDestroy() {
        mButtonSettingViewModel.onDestroy();
        mGestureSettingViewModel.onDestroy();
    }

    /**
     * Tab 0 shows button settings and any other value shows gesture settings; both properties are
     * notified so the bound views swap together.
     */
    public void onTabSelected(int tabType) {
        mIsButtonSettingVisible = (tabType == 0);
        mIsGestureSettingVisible = !mIsButtonSettingVisible;

        notifyPropertyChanged(BR.buttonSettingVisible);
        notifyPropertyChanged(BR.gestureSettingVisible);
    }

    /**
     * Pauses only the gesture child; the button child is not told.
     */
    public void stopGestureSettings() {
        mGestureSettingViewModel.onPause();
    }
}
