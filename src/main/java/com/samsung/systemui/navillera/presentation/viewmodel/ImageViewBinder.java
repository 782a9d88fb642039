/*
 * Observes value changes and pushes each value into one ImageView. Kind 0 expects a Bitmap and
 * sets it as the image, and any other kind expects an Integer and applies it as a color filter.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

public final class ImageViewBinder implements Observer {
    public final int kind;
    public final ImageView view;

    public ImageViewBinder(int kind, ImageView imageView) {
        this.kind = kind;
        this.view = imageView;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                this.view.setImageBitmap((Bitmap) value);
                return;
            default:
                this.view.setColorFilter(((Integer) value).intValue());
                return;
        }
    }
}
