/*
 * Backs one row of the icon settings list for a single IconInfo. The row shows the icon's
 * drawable, tinted dark when the row is an icon type or the icon is default-tinted. Tapping the
 * row opens a dialog for picking a replacement. A choice dismisses the dialog and goes back
 * through IconSettingChangedCallback. The gallery and "ic_ogq" entries ask the owner to load an
 * image, while any other entry is stored directly as the resource id and the owner is asked to
 * apply it. The owner refreshes the row through setIconInfo or setIconType.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.databinding.DialogIconViewSelectBinding;
import com.samsung.systemui.navillera.presentation.view.IconSettingChangedCallback;
import com.samsung.systemui.navillera.presentation.view.IconViewChangedCallback;
import com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;

public class IconSettingItemViewModel extends BaseObservable {

    private Context mContext;
    /**
     * A new dialog is created on every click; it is kept so the selection callback and
     * configuration changes can dismiss it.
     */
    AlertDialog mIconSelectDialog;
    private IconInfo mIconInfo;
    private boolean mIsIconType;
    private IconSettingChangedCallback mSettingChangedCallback;
    private Drawable mImage;
    private String mIconName;
    IconViewSelectDialog mIconSelectViewModel;

    public IconSettingItemViewModel(Context context, IconInfo iconInfo,
                                    IconSettingChangedCallback callback, boolean isIconType) {
        mContext = context;
        mIconInfo = iconInfo;

        // The drawable is loaded once here; a later change needs setIconInfo or setIconType to
        // reload it.
        mImage = NavbarKeyUtils.getDrawableIcon(context, iconInfo);
        mIconName = mIconInfo.getIconName();
        mSettingChangedCallback = callback;

        mIsIconType = isIconType;

        setImageTint(mIsIconType);
    }

    private AlertDialog createDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Each dialog gets a fresh selection model wired to this row's mIconChangedCallback.
        mIconSelectViewModel = new IconViewSelectDialog(context, mIconChangedCallback,
                NavbarKeyUtils.ICON_VIEW_SELECTION);
        DialogIconViewSelectBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_icon_view_select, null, false);
        dialogBinding.setViewModel(mIconSelectViewModel);
        builder.setView(dialogBinding.getRoot());

        // Only a cancel button is added; a selection is made by clicking an item in the dialog.
        builder.setNegativeButton(R.string.dialog_cancel, null);

        return builder.create();
    }

    private IconViewChangedCallback mIconChangedCallback = new IconViewChangedCallback() {
        @Override
        public void onIconItemClicked(String iconType) {
            // The dialog is closed before acting on the choice, whichever entry was picked.
            if (mIconSelectDialog != null && mIconSelectDialog.isShowing()) {
                mIconSelectDialog.dismiss();
            }

            if ("ic_gallery".equals(iconType)) {
                mSettingChangedCallback.requestLoadIcon(mIconInfo);
            } else if ("ic_ogq".equals(iconType)) {
                mSettingChangedCallback.requestOGQIcon(mIconInfo);
            } else {
                // Clears any custom image path and stores the chosen entry name as the resource id
                // before asking the owner to apply the update.
                mIconInfo.setIconResourcePath(null);
                mIconInfo.setIconResourceId(iconType);
                mSettingChangedCallback.requestUpdateIconInfo(mIconInfo);
            }
        }
    };

    private void setImage(Drawable image) {
        mImage = image;
        // Tint is reapplied to every new drawable before the image binding is notified.
        setImageTint(mIsIconType);
        notifyPropertyChanged(BR.image);
    }

    private void setImageTint(boolean isIconType) {
        if (mImage != null) {
            // Tints when the row is an icon type or the resource id is default-tinted; otherwise a
            // null tint list removes any tint.
            ColorStateList tint = isIconType
                    || NavbarKeyUtils.isDefaultTintedIcon(mIconInfo.getIconResourceId())
                            ? ColorStateList.valueOf(getImageTint()) : null;
            // mutate() keeps the tint from spreading to other drawables that share the same
            // constant state.
            mImage.mutate().setTintList(tint);
        }
    }

    private int getImageTint() {
        return mContext.getResources().getColor(R.color.navbar_icon_color_dark, null);
    }

    public IconInfo getIconInfo() {
        return mIconInfo;
    }

    public String getIconType() {
        // Upper-cases the icon name read at construction; setIconInfo does not update it.
        return mIconName.toUpperCase();
    }

    public Drawable getImage() {
        return mImage;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // An open selection dialog is dismissed when the configuration changes.
        if (mIconSelectDialog != null && mIconSelectDialog.isShowing()) {
            mIconSelectDialog.dismiss();
        }
    }

    public void onIconClicked(View view) {
        mIconSelectDialog = createDialog(view.getContext());
        mIconSelectDialog.show();
    }

    public void setIconInfo(IconInfo iconInfo) {
        mIconInfo = iconInfo;
        setImage(NavbarKeyUtils.getDrawableIcon(mContext, mIconInfo));
    }

    public void setIconType(boolean isIconType) {
        // The drawable is reloaded so the new tint choice applies to a fresh image.
        mIsIconType = isIconType;
        setImage(NavbarKeyUtils.getDrawableIcon(mContext, mIconInfo));
    }
}
