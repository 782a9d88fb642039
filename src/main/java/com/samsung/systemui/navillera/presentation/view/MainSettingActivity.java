/*
 * Hosts the main settings screen, with a tab for button settings and a tab for gesture settings.
 * At creation it checks that the plugin is connected and that storage permissions are granted. It
 * then builds a MainSettingViewModel that gets lifecycle, configuration, activity-result and tab
 * events, binds the layout to it and picks the first tab from a search intent or the current
 * gesture mode. Gesture settings are stopped on pause and set up again on resume, so the view
 * model must exist before the first onResume.
 */
package com.samsung.systemui.navillera.presentation.view;

import app.ui.DispatchClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.samsung.android.gtscell.utils.GtsCellUtils;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.databinding.ActivityMainSettingBinding;
import com.samsung.systemui.navillera.finder.SearchHelper;
import com.samsung.systemui.navillera.presentation.viewmodel.MainSettingViewModel;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarStorageUtils;
import com.samsung.systemui.navillera.util.NavilleraSettingsHelper;
import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.navillera.util.SPluginVersionUtil;
import com.samsung.systemui.navillera.util.ToastWrapper;

public class MainSettingActivity extends AppCompatActivity {

    private static final String TAG = "MainSettingActivity";

    /**
     * Each helper below is created from the application context in onCreate and handed to the view
     * model, which shares these instances.
     */
    private PreferenceWrapper mPrefWrapper;

    private MainSettingViewModel mViewModel;
    private LogWrapper mLogWrapper;
    private ToastWrapper mToastWrapper;
    private SPluginVersionUtil mPluginUtil;
    private NavilleraSettingsHelper mSettingsHelper;
    private WindowManager mWindowManager;
    private ActivityMainSettingBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPrefWrapper = new PreferenceWrapper(getApplicationContext());
        mLogWrapper = new LogWrapper();
        mToastWrapper = new ToastWrapper(getApplicationContext());
        mPluginUtil = new SPluginVersionUtil(getApplicationContext());
        mSettingsHelper = new NavilleraSettingsHelper(getApplicationContext());
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // finish() only schedules the close, so the setup steps below still run after the toast.
        if (!mPluginUtil.isPluginConnected()) {
            mToastWrapper.sendToast(getResources().getString(R.string.unplugged_toast_text));
            finish();
        }

        // The order matters: the view model must exist before setContentView binds it into the
        // layout, and initActionBar needs the binding that setContentView creates.
        initPermission();
        initViewModels();
        setContentView();
        initActionBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Results are passed on to the view model, which decides which request codes it handles.
        mViewModel.onActivityResult(requestCode, resultCode, result);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        // The action bar is shown in portrait only and hidden in landscape, before the view model
        // reacts to the same change.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
        mViewModel.onConfigurationChanged(config);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with initGestureSettings in onResume, so gesture settings are active only
        // while the screen is in the foreground.
        mViewModel.stopGestureSettings();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If permissions were revoked while away, the activity finishes, but the two init calls
        // below still run on this pass.
        if (!checkPermission()) {
            finish();
        }
        mViewModel.initButtonSettings();
        mViewModel.initGestureSettings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewModel.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // The GTS entry is shown only when GtsCellUtils reports it is available on this device.
        menu.findItem(R.id.action_gts).setVisible(GtsCellUtils.isGtsAvailable(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_gts) {
            // Availability is checked again at click time, and the event is consumed (true) even
            // when nothing launches.
            if (GtsCellUtils.isGtsAvailable(this)) {
                GtsCellUtils.launchGtsFromApp(this);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initPermission() {
        // When a permission is missing, PermissionActivity is started in a cleared task, which
        // ends this activity's task. When all permissions are granted, only a debug line is
        // logged.
        if (!checkPermission()) {
            Intent intent = new Intent(this, PermissionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            mLogWrapper.d(TAG, "Init failed. CustomPermissionDialog is showing");
        }
    }

    private void initViewModels() {
        mViewModel = new MainSettingViewModel(this, mPrefWrapper, mLogWrapper, mToastWrapper,
                mSettingsHelper, mWindowManager);
    }

    private void initActionBar() {
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mBinding.toolbar.setNavigationOnClickListener(new DispatchClickListener(7, this));
    }

    private void setContentView() {
        int layoutId = R.layout.activity_main_setting;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        setContentView(layoutId);
        // Bind the views that were just added to the content frame
        mBinding = (ActivityMainSettingBinding) DataBindingUtil.bindToAddedViews((ViewGroup) getWindow().getDecorView()
                .findViewById(android.R.id.content), 0, layoutId);
        // This needs mViewModel already set, which is why initViewModels runs first in onCreate.
        mBinding.setViewModel(mViewModel);
        // Selection and reselection both forward the tab position to the view model, so tapping
        // the current tab refreshes its content. Unselection is ignored.
        mBinding.menuTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getViewModel(MainSettingActivity.this).onTabSelected(tab.position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                getViewModel(MainSettingActivity.this).onTabSelected(tab.position);
            }
        });
        // Called after the listener is attached, so the first selection reaches the view model
        // through onTabSelected or onTabReselected.
        selectTabByConfig();
    }

    private void selectTabByConfig() {
        Intent intent = getIntent();
        // For a search intent, the first path segment of the URI extra picks the tab. For example,
        // "…/buttons/…" selects tab 0 and any other non-empty first segment selects tab 1. A URI
        // with no path segments falls through to the mode-based default.
        if (intent != null && SearchHelper.getSearchAction().equals(intent.getAction())) {
            Uri uri = Uri.parse(intent.getStringExtra(SearchHelper.getKeyIntentData()));
            if (uri.getPathSegments().size() > 0) {
                if ("buttons".equals(uri.getPathSegments().get(0))) {
                    mBinding.menuTab.getTabAt(0).select();
                } else {
                    mBinding.menuTab.getTabAt(1).select();
                }
                return;
            }
        }
        // Gesture mode opens tab 1 (gestures); otherwise tab 0 (buttons) opens.
        mBinding.menuTab.getTabAt(mSettingsHelper.isGestureMode() ? 1 : 0).select();
    }

    private boolean checkPermission() {
        // Returns false at the first permission not granted, so only that one is logged.
        for (String permission : NavbarStorageUtils.PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                mLogWrapper.d(TAG, "PERMISSION_DENIED : " + permission);
                return false;
            }
        }

        return true;
    }

    /**
     * Static accessor that lets code outside the instance, such as the anonymous tab listener
     * above, reach the private view model.
     */
    public static MainSettingViewModel getViewModel(MainSettingActivity activity) {
        return activity.mViewModel;
    }

    /**
     * Static bridge to the private navigation handler, which ignores the view and just closes the
     * screen.
     */
    public static void handleNavigationClick(MainSettingActivity activity, View v) {
        activity.onNavigationClick(v);
    }

    private void onNavigationClick(View v) {
        finish();
    }

}
