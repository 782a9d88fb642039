package com.samsung.systemui.navillera.presentation.viewmodel;

/**
 * Kind 0 hands the handle item and progress to a GestureSettingViewModel target; any other kind
 * does nothing.
 */
public final class ColorPickRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int handleItem;
    public final int progress;

    public ColorPickRunnable(Object target, int handleItem, int progress, int kind) {
        this.kind = kind;
        this.target = target;
        this.handleItem = handleItem;
        this.progress = progress;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GestureSettingViewModel.handleSeekBarStopTrackingTouch((GestureSettingViewModel) this.target, this.handleItem, this.progress);
                return;
        }
    }
}
