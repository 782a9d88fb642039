/*
 * Sends a dialog button click to one of two PermissionActivity handlers, chosen by the index fixed
 * at construction.
 */
package com.samsung.systemui.navillera.presentation.view;

import android.content.DialogInterface;

public final class PermissionDialogClickListener
        implements DialogInterface.OnClickListener {
    public final int index;

    public final PermissionActivity activity;

    public PermissionDialogClickListener(PermissionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        int i = this.index;
        PermissionActivity activity = this.activity;
        // Index 0 (the negative button) closes the activity; any other index, used for the
        // positive button, opens app settings. The dialog and button id are passed through
        // unchanged.
        switch (i) {
            case 0:
                PermissionActivity.handleCancelClick(activity, dialog, id);
                return;
            default:
                PermissionActivity.handleSettingsClick(activity, dialog, id);
                return;
        }
    }
}
