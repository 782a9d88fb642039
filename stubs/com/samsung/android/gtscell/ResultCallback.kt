// Stand-in for the sharing-cell SDK's result callback: a cell reports the outcome of an import or reset here.
package com.samsung.android.gtscell

import com.samsung.android.gtscell.data.result.GtsItemResult

fun interface ResultCallback {
    fun onResult(result: GtsItemResult)
}
