/*
 * Turns a stored function into a java.util.function.Predicate by passing that function and the
 * tested object to one of two NavilleraDependency test methods. Kind 0 selects the removal test,
 * and every other kind selects the add test.
 */
package com.samsung.systemui.navillera;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class NavilleraDependencyPredicate implements Predicate {
    public final int kind;
    public final Function1<Object, Object> function;

    public NavilleraDependencyPredicate(int kind, Function1<Object, Object> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The cast runs before the switch, so the stored function must be a
        // NavilleraDependencyFunction even though the field has the wider Function1 type.
        // Otherwise every call to test throws ClassCastException.
        NavilleraDependencyFunction dependencyFunction = (NavilleraDependencyFunction) this.function;
        switch (this.kind) {
            case 0:
                return NavilleraDependency.testRemovalPredicate(dependencyFunction, obj);
            default:
                return NavilleraDependency.testAddPredicate(dependencyFunction, obj);
        }
    }
}
