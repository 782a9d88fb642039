/*
 * Function adapter that casts its argument to NavilleraFeature and returns the result of
 * canActivateFeature, boxed as an Object.
 */
package com.samsung.systemui.navillera.features;

import kotlin.jvm.functions.Function1;

public final class NavilleraFeatureLookup implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        return ((NavilleraFeature) obj).canActivateFeature();
    }
}
