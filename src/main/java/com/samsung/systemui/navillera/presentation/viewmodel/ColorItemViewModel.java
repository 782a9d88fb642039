/*
 * Backs one color button: it keeps the button's color, a selected flag that the layout observes
 * through data binding, and the drawable shown for it. The drawable starts as the color button
 * resource. setTint recolors it, and setImage can replace it with a copy scaled to the button
 * size.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.samsung.systemui.navillera.R;

public class ColorItemViewModel extends BaseObservable {
    Context mContext;
    private boolean mIsSelected;
    private int mColor;
    private Drawable mImage;

    public ColorItemViewModel(Context context, int color) {
        mContext = context;
        mColor = color;
        mImage = mContext.getResources().getDrawable(R.drawable.navillera_color_button, null);
    }

    public int getColor() {
        return mColor;
    }

    @Bindable
    public boolean isSelected() {
        return mIsSelected;
    }

    @Bindable
    public Drawable getImage() {
        return mImage;
    }

    public void setSelected(boolean newValue) {
        mIsSelected = newValue;
        // generated binding id of the "selected" property
        notifyPropertyChanged(49);
    }

    public void setImage(Drawable d) {
        mImage = getScaledImage(d);
    }

    /**
     * The drawable must be a BitmapDrawable, or the cast throws ClassCastException; the bitmap is
     * scaled with filtering to a square whose side is the color_item_button_size dimension in
     * pixels.
     */
    private Drawable getScaledImage(@NonNull Drawable drawable) {
        Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();

        int buttonSize = mContext.getResources().getDimensionPixelSize(R.dimen.color_item_button_size);
        return new BitmapDrawable(mContext.getResources(), Bitmap.createScaledBitmap(bmp, buttonSize, buttonSize, true));
    }

    public void setTint(int color) {
        // Mutated first, so the tint is not kept in the state shared by drawables of the same resource.
        mImage.mutate().setTint(color);
    }
}
