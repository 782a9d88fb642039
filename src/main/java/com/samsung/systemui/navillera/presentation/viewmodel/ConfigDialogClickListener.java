/*
 * Routes a dialog button click to one of four handlers picked by the kind given at construction.
 * The stored payload is cast to whatever that handler needs: kinds 0 and 1 call static
 * ButtonSettingViewModel methods with the view model or a Runnable, kind 2 calls a
 * ConfigSettingViewModel instance method, and every other kind goes to ThemeParkWrapper.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.systemui.navillera.util.ThemeParkWrapper;

public final class ConfigDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object payload;

    /**
     * The payload's type must match the kind, because onClick casts it without checking and a
     * mismatch throws ClassCastException only when the button is pressed.
     */
    public ConfigDialogClickListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                ButtonSettingViewModel.onDialogConfirmed((ButtonSettingViewModel) this.payload, dialogInterface, which);
                return;
            case 1:
                ButtonSettingViewModel.runOnDialogConfirmed((Runnable) this.payload, dialogInterface, which);
                return;
            case 2:
                ((ConfigSettingViewModel) this.payload).onCancelConfirmed(dialogInterface, which);
                return;
            default:
                // Any kind other than 0 to 2 lands here and expects an AppCompatActivity payload.
                ThemeParkWrapper.onPositiveClick((AppCompatActivity) this.payload, dialogInterface, which);
                return;
        }
    }
}
