/*
 * Resolves a dimension resource to pixels, converting a dp fallback when the lookup throws.
 */
package com.samsung.systemui.navillera.util

import android.content.res.Resources

import kotlin.math.roundToInt

fun Resources.getDimensionPixelSizeWithDefault(resId: Int, defaultDimenInDp: Float): Int {
    return try {
        getDimensionPixelSize(resId)
    } catch (e: Exception) {
        (defaultDimenInDp * displayMetrics.density).roundToInt()
    }
}
