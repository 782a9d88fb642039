/*
 * Routes a view click to one of two AboutActivity handlers, chosen by the index fixed at
 * construction, so one listener class can serve several views.
 */
package com.samsung.systemui.navillera.presentation.view;

import android.view.View;

public final class AboutActivityClickListener implements View.OnClickListener {
    public final int index;

    public final AboutActivity activity;

    public AboutActivityClickListener(AboutActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AboutActivity activity = this.activity;
        // Index 0 goes to the license handler; any other value, not only 1, falls through to the
        // permission handler.
        switch (i) {
            case 0:
                AboutActivity.handleLicenseClick(activity, view);
                return;
            default:
                AboutActivity.handlePermissionClick(activity, view);
                return;
        }
    }
}
