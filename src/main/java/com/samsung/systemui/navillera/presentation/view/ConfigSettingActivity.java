/*
 * Hosts the configuration screen, bound through data binding to a ConfigSettingViewModel, with a
 * tab bar whose selection is forwarded to the view model. The selected tab is saved in instance
 * state and restored before binding, and the view model's start() is skipped on the first resume
 * after a recreation. Back presses, activity results and configuration changes go to the view
 * model. setResultActivity hands a preset string back to the caller and finishes. Opening on any
 * display other than the default one shows a toast and finishes.
 */
package com.samsung.systemui.navillera.presentation.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.databinding.ActivityConfigSettingBinding;
import com.samsung.systemui.navillera.presentation.viewmodel.ConfigSettingViewModel;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavilleraSettingsHelper;
import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.navillera.util.ToastWrapper;

public class ConfigSettingActivity extends AppCompatActivity {
    private static final String INSTANCE_STATE_EXTRA_TAB_POSITION = "tabPosition";
    ActivityConfigSettingBinding mActivityBinding;
    boolean mActivityRecreated;
    ConfigSettingViewModel mConfigSettingViewModel;
    LogWrapper mLogWrapper;
    NavilleraSettingsHelper mSettingsHelper;
    int mTabSelectedPosition = 0;
    ToastWrapper mToastWrapper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Display id 0 is the default display; finish() does not end onCreate, so the rest of the
        // setup still runs.
        if (getDisplay().getDisplayId() != 0) {
            Toast.makeText(getApplicationContext(), R.string.block_to_enter_configuration_page, Toast.LENGTH_LONG).show();
            finish();
        }
        // Called directly with the creation bundle so that the tab position and the recreation
        // flag are set before initBinding selects a tab; the framework calls it again after
        // onStart when saved state exists, which stores the same values.
        onRestoreInstanceState(bundle);
        this.mLogWrapper = new LogWrapper();
        this.mToastWrapper = new ToastWrapper(getApplicationContext());
        this.mSettingsHelper = new NavilleraSettingsHelper(getApplicationContext());
        // The view model gets the same bundle that onSaveInstanceState filled through it.
        this.mConfigSettingViewModel = new ConfigSettingViewModel(this, new PreferenceWrapper(getApplicationContext()), this.mLogWrapper, this.mToastWrapper, this.mSettingsHelper, bundle);
        initBinding();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a fresh launch, start() runs on every resume; after a recreation, the first resume
        // skips it and clears the flag, so later resumes call it again.
        if (!this.mActivityRecreated) {
            this.mConfigSettingViewModel.start();
        }
        this.mActivityRecreated = false;
        setToolbarVisibility();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.mConfigSettingViewModel.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.mConfigSettingViewModel.onConfigurationChanged(configuration);
        // Forces every binding expression to be evaluated again for the new configuration.
        this.mActivityBinding.invalidateAll();
        setToolbarVisibility();
    }

    private void initBinding() {
        this.mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_config_setting);
        this.mActivityBinding.setViewModel(this.mConfigSettingViewModel);
        this.mActivityBinding.menuTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.position;
                // The position is kept so that onSaveInstanceState can store the current tab.
                mTabSelectedPosition = position;
                mConfigSettingViewModel.onTabSelected(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        TabLayout tabLayout = this.mActivityBinding.menuTab;
        // If the restored tab is already selected, selectTab fires only the empty onTabReselected,
        // so the next line notifies the view model directly; when the selection does change, the
        // view model receives the position twice.
        tabLayout.selectTab(tabLayout.getTabAt(this.mTabSelectedPosition));
        this.mConfigSettingViewModel.onTabSelected(this.mTabSelectedPosition);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so a back press does only what the view model's performBackButton
        // does.
        this.mConfigSettingViewModel.performBackButton(this);
    }

    public void setResultActivity(String presetData) {
        // Reuses the launching intent as the result and adds the preset under "resultPresetData",
        // then returns RESULT_OK and closes.
        Intent intent = getIntent();
        intent.putExtra("resultPresetData", presetData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt(INSTANCE_STATE_EXTRA_TAB_POSITION, this.mTabSelectedPosition);
        this.mConfigSettingViewModel.onSaveInstanceState(bundle);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        // A non-null bundle marks a recreation; saved state that lacks the tab key falls back to
        // tab 0.
        boolean isRecreated = false;
        if (bundle != null) {
            isRecreated = true;
        }
        this.mActivityRecreated = isRecreated;
        if (isRecreated) {
            this.mTabSelectedPosition = bundle.getInt(INSTANCE_STATE_EXTRA_TAB_POSITION, 0);
        }
    }

    private void setToolbarVisibility() {
        // Landscape hides the toolbar. This is re-applied on every resume and configuration
        // change.
        findViewById(R.id.toolbar).setVisibility(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
    }
}
