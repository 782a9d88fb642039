/*
 * Sends a click on the extra-key warning dialog to LayoutSettingViewModel, with the dialog and
 * button index. Kind 0 calls its positive-click handler, and any other kind calls its
 * negative-click handler.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.content.DialogInterface;

public final class LayoutDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final LayoutSettingViewModel viewModel;

    public LayoutDialogClickListener(LayoutSettingViewModel layoutSettingViewModel, int kind) {
        this.kind = kind;
        this.viewModel = layoutSettingViewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                LayoutSettingViewModel.onExtraKeyWarningPositiveClicked(this.viewModel, dialogInterface, which);
                return;
            default:
                LayoutSettingViewModel.onExtraKeyWarningNegativeClicked(this.viewModel, dialogInterface, which);
                return;
        }
    }
}
