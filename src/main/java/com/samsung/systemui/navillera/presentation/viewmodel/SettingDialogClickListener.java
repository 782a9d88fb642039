package com.samsung.systemui.navillera.presentation.viewmodel;

import android.content.DialogInterface;

import com.samsung.systemui.navillera.util.ThemeParkWrapper;

/**
 * Dispatches a dialog click by kind to a static handler. No payload is carried, and any kind other
 * than 2 falls through to the ThemeParkWrapper handler.
 */
public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public SettingDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 2:
                GestureSettingViewModel.ignoreDialogClick(dialogInterface, which);
                return;
            default:
                ThemeParkWrapper.onNegativeClick(dialogInterface, which);
                return;
        }
    }
}
