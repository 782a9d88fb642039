package com.samsung.systemui.navillera.presentation.viewmodel;

import android.graphics.Bitmap;

import androidx.picker.eyeDropper.SeslEyeDropperActivity;
import androidx.picker.eyeDropper.SeslMagnifyingView;

/**
 * Kind 0 hands the coordinates to a GestureSettingViewModel target. Any other kind expects a
 * SeslEyeDropperActivity and uses the coordinates as pixel coordinates.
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
            default:
                SeslEyeDropperActivity seslEyeDropperActivity = (SeslEyeDropperActivity) this.target;
                seslEyeDropperActivity.e.setImageBitmap(seslEyeDropperActivity.d);
                SeslMagnifyingView seslMagnifyingView = seslEyeDropperActivity.g;
                Bitmap cursorBitmap = seslEyeDropperActivity.d;
                seslEyeDropperActivity.h.getWidth();
                seslEyeDropperActivity.h.getHeight();
                int x = this.x;
                int y = this.y;
                int scroll = seslEyeDropperActivity.i;
                seslMagnifyingView.d = cursorBitmap;
                seslMagnifyingView.e = x;
                seslMagnifyingView.f = y;
                seslMagnifyingView.g = scroll;
                seslMagnifyingView.invalidate();
                // Bitmap.getPixel throws IllegalArgumentException when x or y lies outside the
                // bitmap, so both must fall within it.
                seslEyeDropperActivity.e(x, y, seslEyeDropperActivity.d.getPixel(x, y));
                return;
        }
    }
}
