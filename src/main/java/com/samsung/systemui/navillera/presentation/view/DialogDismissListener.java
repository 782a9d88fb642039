/*
 * Sends a dialog-dismiss event to one of two static handlers, chosen by the index given at
 * construction. The untyped target is cast to the type that handler expects.
 */
package com.samsung.systemui.navillera.presentation.view;

import android.content.DialogInterface;

import com.samsung.systemui.navillera.presentation.viewmodel.GestureSettingViewModel;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int index;

    public final Object target;

    public DialogDismissListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int i = this.index;
        Object target = this.target;
        // Index 0 needs a PermissionActivity target and any other index needs a
        // GestureSettingViewModel, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                PermissionActivity.onDialogDismissed((PermissionActivity) target, dialog);
                return;
            default:
                GestureSettingViewModel.onIndicatorColorDialogDismissed((GestureSettingViewModel) target, dialog);
                return;
        }
    }
}
