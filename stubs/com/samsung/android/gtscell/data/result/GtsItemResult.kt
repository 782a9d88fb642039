// Stand-in for the sharing-cell SDK's item results (reset done, applied, applied with a hint, failed).
package com.samsung.android.gtscell.data.result

import android.app.PendingIntent

sealed class GtsItemResult {
    object ResetPass : GtsItemResult()

    class Pass(val key: String) : GtsItemResult()

    class Info(val key: String, val message: String) : GtsItemResult() {
        var pendingIntent: PendingIntent? = null
    }

    class Error(val key: String, val reason: ErrorReason, val message: String) : GtsItemResult()

    enum class ErrorReason { INVALID_DATA_VALUE }
}
