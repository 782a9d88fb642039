package com.samsung.systemui.navillera.presentation.viewmodel;

/**
 * Runs the color preview for one color value: kind 0 for the handle, any other kind for the
 * indicator.
 */
public final class GestureRunnable implements Runnable {
    public final int kind;
    public final GestureSettingViewModel viewModel;
    public final int colorValue;

    public GestureRunnable(GestureSettingViewModel gestureSettingViewModel, int colorValue, int kind) {
        this.kind = kind;
        this.viewModel = gestureSettingViewModel;
        this.colorValue = colorValue;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GestureSettingViewModel.previewHandleColor(this.viewModel, this.colorValue);
                return;
            default:
                GestureSettingViewModel.previewIndicatorColor(this.viewModel, this.colorValue);
                return;
        }
    }
}
