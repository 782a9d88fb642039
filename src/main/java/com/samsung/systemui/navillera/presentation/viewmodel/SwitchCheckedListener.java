/*
 * Relays switch bar toggles to a view model chosen by kind. Kind 0 casts the target to
 * ButtonSettingViewModel and checks a button mode change, and any other kind casts it to
 * GestureSettingViewModel and checks a gesture mode change.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.BaseObservable;

public final class SwitchCheckedListener implements SeslSwitchBar.OnSwitchChangeListener {
    public final int kind;
    public final BaseObservable target;

    public SwitchCheckedListener(BaseObservable target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSwitchChanged(SwitchCompat switchCompat, boolean isChecked) {
        switch (this.kind) {
            case 0:
                ((ButtonSettingViewModel) this.target).checkButtonModeChanged(switchCompat, isChecked);
                return;
            default:
                ((GestureSettingViewModel) this.target).checkGestureModeChanged(switchCompat, isChecked);
                return;
        }
    }
}
