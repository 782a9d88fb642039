/*
 * Keeps search items in memory and serves them as a cursor. Callers with the same signature push
 * items as a JSON list through call(), which merges them into a map keyed by itemNo. query() on
 * SearchHelper.PATH returns one row per stored item. Insert, update and delete change nothing. The
 * map lives only in memory, so it starts empty in each new process until items are pushed again.
 */
package com.samsung.systemui.navillera.finder

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.systemui.navillera.util.IntentActions
import com.samsung.systemui.navillera.util.SignatureChecker

class SearchProvider : ContentProvider() {
    private val searchItemList = mutableMapOf<Int, SearchItem>()
    private val TAG = "Navillera.SearchProvider"

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Callers with a different signature get null, and the stored items stay unchanged.
        if (!SignatureChecker.isSameSignatureCaller(context, callingPackage)) {
            return null
        }

        when (method) {
            IntentActions.METHOD_UPDATE_FINDER_DATA -> {
                // extras must be non-null for this method, or the !! throws; a missing "item" key
                // is silently ignored.
                extras!!.getString("item")?.let {
                    // The anonymous TypeToken keeps the List<SearchItem> element type for Gson
                    // despite generic erasure.
                    val type = object : TypeToken<List<SearchItem>>() {}.type
                    val list =
                        Gson().fromJson<List<SearchItem>>(it, type)

                    // New items are merged in. Items missing from this list stay, and an equal
                    // itemNo overwrites the old entry.
                    // Locked like query, which may iterate the map on another binder thread.
                    synchronized(searchItemList) {
                        list.forEach {
                            searchItemList[it.itemNo] = it
                        }
                    }

                }

            }
        }
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    fun getString(id: Int): String {
        // This returns an empty string while the provider has no context.
        val resource = this.context?.resources ?: return ""
        return resource.getString(id) ?: ""
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }


    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        Log.d(TAG, "itemList size : ${searchItemList.size}")

        // Only the first path segment picks the result; any other first segment yields a null
        // cursor.
        return when (uri.pathSegments[0]) {
            SearchHelper.PATH -> MatrixCursor(SearchHelper.columns).apply {
                synchronized(searchItemList) {
                    // Rows follow first-insertion order, because mutableMapOf is a LinkedHashMap.
                    // If items 11 then 3 arrive and 11 is later resent, 11 still comes first with
                    // its new values.
                    searchItemList.forEach {
                        addRow(it.value.convert())
                    }
                }
            }
            else -> null
        }

    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
