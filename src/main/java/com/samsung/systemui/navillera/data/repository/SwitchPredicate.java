package com.samsung.systemui.navillera.data.repository;

import com.samsung.systemui.navillera.data.NavbarPresetData;

import java.util.function.Predicate;

// Predicate shared by several callers; the selector picks which check runs.
public final class SwitchPredicate implements Predicate {
    /**
     * 0 matches a preset by id; any other value matches nothing.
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
            default:
                return false;
        }
    }
}
