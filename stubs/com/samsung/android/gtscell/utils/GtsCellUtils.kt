// Stand-in for the sharing-cell SDK's app helpers: whether the sharing host app is installed, and opening it.
package com.samsung.android.gtscell.utils

import android.content.Context
import android.content.Intent

object GtsCellUtils {
    // Package of the sharing host app (assumed; not visible in this project).
    private const val GTS_PACKAGE = "com.samsung.android.gts"

    @JvmStatic
    fun isGtsAvailable(context: Context): Boolean = PackageManagerUtils.hasPackage(context, GTS_PACKAGE)

    @JvmStatic
    fun launchGtsFromApp(context: Context) {
        context.packageManager.getLaunchIntentForPackage(GTS_PACKAGE)?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
