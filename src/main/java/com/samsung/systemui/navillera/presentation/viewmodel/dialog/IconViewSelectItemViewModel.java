/*
 * Binds one selectable icon. The constructor loads a drawable for the resource id through
 * NavbarKeyUtils and tints it with the dark navbar icon color when that id counts as
 * default-tinted. onIconClicked then hands the id back through the shared callback.
 */
package com.samsung.systemui.navillera.presentation.viewmodel.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.view.IconViewChangedCallback;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;

public class IconViewSelectItemViewModel extends BaseObservable {
    Context mContext;
    IconViewChangedCallback mCallback;
    String mKeyResourceId;
    Drawable mImage;

    public IconViewSelectItemViewModel(Context context, String resourceId, IconViewChangedCallback iconViewChangedCallback) {
        this.mContext = context;
        this.mKeyResourceId = resourceId;
        this.mImage = NavbarKeyUtils.getStaticIconViewDrawable(context, resourceId);
        this.mCallback =iconViewChangedCallback;

        // The null check covers ids with no drawable. mutate() gives this drawable its own state,
        // so the tint does not carry over to other drawables loaded from the same resource.
        if(this.mImage != null && NavbarKeyUtils.isDefaultTintedIcon(resourceId)) {
            this.mImage.mutate().setTintList(ColorStateList.valueOf(getImageTint()));
        }
    }

    private int getImageTint() {
        return mContext.getResources().getColor(R.color.navbar_icon_color_dark, null);
    }

    public Drawable getImage() {
        return mImage;
    }

    public String getResourceId() {
        return mKeyResourceId;
    }

    public void onIconClicked(View v) {
        mCallback.onIconItemClicked(mKeyResourceId);
    }
}
