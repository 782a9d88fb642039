/*
 * Adapts NavbarLayoutUtils.isGap into a raw Predicate; each tested object is cast to IconInfo, so
 * an object of another type throws ClassCastException.
 */
package com.samsung.systemui.navillera.util;

import com.samsung.systemui.navillera.data.IconInfo;

import java.util.function.Predicate;

public final class IconInfoPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return NavbarLayoutUtils.isGap((IconInfo) obj);
    }
}//IconInfoPredicate
