package com.samsung.systemui.navillera.data.repository;

import androidx.recyclerview.widget.v0_2;

import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.features.NavilleraFeatureManager;
import com.samsung.systemui.navillera.features.NavilleraFeatureLookup;
import com.samsung.systemui.navillera.presentation.viewmodel.ButtonSettingViewModel;

import java.util.function.Predicate;

// Predicate shared by several callers; the selector picks which check runs.
public final class SwitchPredicate implements Predicate {
    /**
     * 0 matches a preset by id, 1 and 2 call NavilleraFeatureManager, and any other value compares
     * presets through ButtonSettingViewModel.
     */
    public final int selector;
    public final Object operand;

    public SwitchPredicate(int selector, Object operand) {
        this.selector = selector;
        this.operand = operand;
    }

    @Override
    public final boolean test(Object otherOperand) {
        // Operand and argument are cast per selector. Passing the wrong types throws
        // ClassCastException.
        switch (selector) {
            case 0:
                return NavbarPresetDataRepository.isPresetWithId((String) operand, (NavbarPresetData) otherOperand);
            case 1:
                return NavilleraFeatureManager.testSupported((v0_2) operand, otherOperand);
            case 2:
                return NavilleraFeatureManager.testActivatable((NavilleraFeatureLookup) operand, otherOperand);
            default:
                return ButtonSettingViewModel.matchesPreset((NavbarPresetData) operand, (NavbarPresetData) otherOperand);
        }
    }
}
