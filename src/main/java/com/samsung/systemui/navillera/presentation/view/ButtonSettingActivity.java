/*
 * Shows button presets in a grid list inside a nested scroll view. Every resume re-initialises the
 * view model and refreshes the list adapter, and 50 ms later returns both the list and the scroll
 * view to the top. Orientation changes switch the grid between one and two columns. mIsForceRedraw
 * is set on pause and cleared on the next resume.
 */
package com.samsung.systemui.navillera.presentation.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.samsung.systemui.navillera.databinding.ActivityButtonSettingBinding;
import com.samsung.systemui.navillera.presentation.view.adapter.PresetListAdapter;
import com.samsung.systemui.navillera.presentation.viewmodel.ButtonSettingViewModel;

public class ButtonSettingActivity extends AppCompatActivity {
    public static void scrollToTop(ButtonSettingActivity buttonSettingActivity) {
        buttonSettingActivity.resetScrollPositions();
    }

    ActivityButtonSettingBinding mActivityBinding;
    ButtonSettingViewModel mButtonSettingViewModel;
    boolean mIsForceRedraw;
    PresetListAdapter mListAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mIsForceRedraw) {
            this.mIsForceRedraw = false;
        }
        this.mButtonSettingViewModel.init();
        moveScrollToTop();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ((GridLayoutManager) this.mActivityBinding.listView.getLayoutManager()).setSpanCount(configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 2);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mIsForceRedraw = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.mButtonSettingViewModel.onActivityResult(requestCode, resultCode, intent);
    }

    private void moveScrollToTop() {
        this.mListAdapter.notifyDataSetChanged();
        // Posted to this thread's looper after the adapter refresh, so the scroll reset runs 50 ms
        // later rather than inside onResume.
        new Handler().postDelayed(() -> scrollToTop(this), 50L);
    }

    private void resetScrollPositions() {
        this.mActivityBinding.listView.scrollToPosition(0);
        NestedScrollView nestedScrollView = this.mActivityBinding.mainSettingsComponent;
        // Scrolls by the negative of the current offsets, back to (0, 0) over 250 ms; at scrollY
        // 400 the step is dy = -400.
        nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), 0 - nestedScrollView.getScrollY(), 250);
    }
}
