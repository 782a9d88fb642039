/*
 * Holds one ExtendableBar and acts as a one-argument Kotlin function that compares it with the bar
 * passed in. NavilleraDependencyPredicate uses it in that way. Kind 0 uses the removal comparison,
 * and any other kind uses the plain comparison.
 */
package com.samsung.systemui.navillera;

import com.samsung.systemui.splugins.navigationbar.ExtendableBar;

import kotlin.jvm.functions.Function1;

public final class NavilleraDependencyFunction implements Function1<Object, Object> {
    public final int kind;
    public final ExtendableBar bar;

    public NavilleraDependencyFunction(ExtendableBar extendableBar, int kind) {
        this.kind = kind;
        this.bar = extendableBar;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is cast without a check, so a non-ExtendableBar input throws
                // ClassCastException.
                return NavilleraDependency.isSameBarForRemoval(this.bar, (ExtendableBar) obj);
            default:
                return NavilleraDependency.isSameBar(this.bar, (ExtendableBar) obj);
        }
    }
}
