package com.samsung.systemui.navillera.presentation.viewmodel;

/**
 * Kind 0 hands the coordinates to a GestureSettingViewModel target; any other kind does nothing.
 */
public final class ColorPickRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int x;
    public final int y;

    public ColorPickRunnable(Object obj, int x, int y, int kind) {
        this.kind = kind;
        this.target = obj;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GestureSettingViewModel.handleSeekBarStopTrackingTouch((GestureSettingViewModel) this.target, this.x, this.y);
                return;
        }
    }
}
