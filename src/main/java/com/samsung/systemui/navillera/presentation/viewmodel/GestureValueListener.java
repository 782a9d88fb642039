/*
 * Forwards each color change from a SeslColorPicker to GestureSettingViewModel. Kind 0 schedules a
 * handle color set, and every other kind schedules an indicator color set.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import androidx.picker3.widget.SeslColorPicker;

public final class GestureValueListener implements SeslColorPicker.OnColorChangedListener {
    public final int kind;
    public final GestureSettingViewModel viewModel;

    public GestureValueListener(GestureSettingViewModel gestureSettingViewModel, int kind) {
        this.kind = kind;
        this.viewModel = gestureSettingViewModel;
    }

    @Override
    public final void onColorChanged(int value) {
        // Only 0 is special, so 1 or any other value takes the indicator path.
        switch (this.kind) {
            case 0:
                GestureSettingViewModel.scheduleHandleColorSet(this.viewModel, value);
                return;
            default:
                GestureSettingViewModel.scheduleIndicatorColorSet(this.viewModel, value);
                return;
        }
    }
}
