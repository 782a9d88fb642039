/*
 * Backs one selectable extra key in the layout settings. It looks up the display name for its key
 * resource, tints its image a fixed dark colour, and flips its selection on click, reporting the
 * new state through the callback. setSelected and setDisabled let the owner change the state
 * without triggering the callback.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.view.LayoutSettingChangedCallback;
import com.samsung.systemui.navillera.util.NavbarResourceIdentifier;

public class LayoutSettingExtraKeyItemViewModel extends BaseObservable {
    Context mContext;
    Drawable mImage;
    String mKeyName;
    String mKeyResource;
    boolean mIsSelected;
    boolean mDisabled;

    LayoutSettingChangedCallback mCallback;

    public LayoutSettingExtraKeyItemViewModel(Context context, String keyResource, Drawable image,
                                       boolean isSelected, LayoutSettingChangedCallback callback) {
        mContext = context;
        mKeyResource = keyResource;
        // The key resource is turned into a string resource id that is then used for the label, so
        // it must resolve to a real string.
        int keyNameStrIndex = NavbarResourceIdentifier.getStringResource(mContext, mKeyResource);
        mKeyName = mContext.getResources().getString(keyNameStrIndex);
        mImage = image;
        mIsSelected = isSelected;
        mDisabled = false;
        mCallback = callback;
        // Mutating first means the dark tint applies only to this row's drawable.
        mImage.mutate().setTintList(ColorStateList.valueOf(getImageTint()));
    }

    private int getImageTint() {
        return mContext.getResources().getColor(R.color.navbar_icon_color_dark, null);
    }

    public Drawable getImage() {
        return mImage;
    }

    public String getKeyName() {
        return mKeyName;
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    /**
     * Flips the selection, reports the new value with the key resource, and then notifies selected
     * so the bound view updates.
     */
    public void onExtraIconClicked(View view) {
        mIsSelected = !mIsSelected;

        mCallback.selectExtraKey(mKeyResource, mIsSelected);
        notifyPropertyChanged(BR.selected);
    }

    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
        notifyPropertyChanged(BR.disabled);
    }

    /**
     * Unlike onExtraIconClicked, this does not call the callback, so the owner can sync state
     * without a report coming back.
     */
    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
        notifyPropertyChanged(BR.selected);
    }
}
