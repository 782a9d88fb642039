/*
 * Defines the column names, path and action shared by the search provider and its callers. It also
 * asks an external search provider to rebuild its database through a content-provider call.
 */
package com.samsung.systemui.navillera.finder

import android.content.Context
import android.net.Uri
import android.util.Log

object SearchHelper {
    val COLUMN_TEXT_1 = "suggest_text_1"
    val COLUMN_TEXT_2 = "suggest_text_2"
    val COLUMN_ICON_1 = "suggest_icon_1"
    val COLUMN_TAG = "tag"
    val COLUMN_EXTRA = "extra"
    val COLUMN_INTENT_DATA = "suggest_intent_data"
    @JvmStatic
    public val keyIntentData = "intent_data"

    /**
     * The column order must match SearchItem.convert(), whose arrays become MatrixCursor rows;
     * reordering either side shifts values into the wrong columns.
     */
    val columns = arrayOf(
        COLUMN_TEXT_1,
        COLUMN_TEXT_2,
        COLUMN_ICON_1,
        COLUMN_TAG,
        COLUMN_EXTRA,
        COLUMN_INTENT_DATA
    )

    val PATH = "goodlock_search"
    @JvmStatic
    val searchAction = "com.samsung.android.goodlock.SEARCH"

    @JvmStatic
    fun requestUpdate(context: Context) {
        // Any failure, such as the target provider not being installed, is logged and swallowed,
        // so the caller keeps running.
        try {
            context.contentResolver.call(
                Uri.parse("content://com.samsung.android.goodlock.search.SearchProvider"),
                "updateDB",
                null,
                null
            )
        } catch (e: Exception) {
            Log.e("GoodLockSearchHelper", e.toString())
        }
    }
}
