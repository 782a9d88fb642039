/*
 * Dispatches a dialog click by kind. Kinds 0 and 1 treat the target as an IconSettingViewModel and
 * the payload as a Bitmap, for the crop alert's positive and negative buttons. Every other kind
 * treats them as a GestureSettingViewModel and a String and starts a settings activity from the
 * dialog.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import androidx.databinding.BaseObservable;

public final class IconDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseObservable target;
    public final Object payload;

    /**
     * Target and payload are cast unchecked in onClick, so their types must fit the kind passed
     * here.
     */
    public IconDialogClickListener(int kind, BaseObservable target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                ((IconSettingViewModel) this.target).handleCropAlertPositive((Bitmap) this.payload, dialogInterface, which);
                return;
            case 1:
                ((IconSettingViewModel) this.target).handleCropAlertNegative((Bitmap) this.payload, dialogInterface, which);
                return;
            default:
                GestureSettingViewModel.startSettingsActivityFromDialog((GestureSettingViewModel) this.target, (String) this.payload, dialogInterface, which);
                return;
        }
    }
}
