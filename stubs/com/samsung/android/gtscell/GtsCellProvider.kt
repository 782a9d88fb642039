// Stand-in for the sharing-cell SDK's provider base. The sharing host talks to a cell with
// ContentResolver.call(<cell authority>, method, arg = category, extras); call() dispatches:
//   isActive                                 -> {active: Boolean}
//   getUserConfigItems                       -> {titles: [String]}
//   resetUserConfigItems                     -> {result}
//   getGtsItemGroups (export, 1st step)      -> {groups: [{title, items: [{key, title, subTitle, version,
//                                                stickers: [{contentId, type}]}]}]}
//   getGtsItem {key} (export, 2nd step)      -> {item}, or null for an unknown key
//   setGtsItem {item} (import)               -> {result}
// item = {key, uid, embedded: {name: text or Uri string}}; result = {type: ResetPass|Pass|Info|Error, key,
// message, reason, pendingIntent}. A result the cell reports to its ResultCallback is awaited up to 5 s.
package com.samsung.android.gtscell

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.samsung.android.gtscell.data.GtsConfiguration
import com.samsung.android.gtscell.data.GtsEmbeddedItem
import com.samsung.android.gtscell.data.GtsExpressionBuilder
import com.samsung.android.gtscell.data.GtsItem
import com.samsung.android.gtscell.data.GtsItemBuilder
import com.samsung.android.gtscell.data.GtsItemSupplierGroup
import com.samsung.android.gtscell.data.GtsStoreContent
import com.samsung.android.gtscell.data.cell.UserConfigItem
import com.samsung.android.gtscell.data.result.GtsItemResult
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

abstract class GtsCellProvider : ContentProvider() {
    private var authority = ""

    open fun isActive(): Boolean = true

    abstract fun getUserConfigItems(): List<UserConfigItem>

    abstract fun resetUserConfigItems(resultCallback: ResultCallback)

    abstract fun getGtsItemGroups(category: String): List<GtsItemSupplierGroup>

    abstract fun setGtsItem(fromCategory: String, fromItem: GtsItem, fromConfiguration: GtsConfiguration, resultCallback: ResultCallback)

    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        super.attachInfo(context, info)
        authority = info?.authority ?: ""
    }

    // Callers that only reach the 3-argument call (older platforms, test hosts) get the same dispatch.
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? = call(authority, method, arg, extras)

    override fun call(authority: String, method: String, arg: String?, extras: Bundle?): Bundle? {
        val category = arg ?: ""
        return when (method) {
            "isActive" -> Bundle().apply { putBoolean("active", isActive()) }
            "getUserConfigItems" -> Bundle().apply { putStringArrayList("titles", ArrayList(getUserConfigItems().map { it.title })) }
            "resetUserConfigItems" -> awaitResult { resetUserConfigItems(it) }
            "getGtsItemGroups" -> Bundle().apply {
                putParcelableArrayList("groups", ArrayList(getGtsItemGroups(category).map { groupToBundle(it) }))
            }
            "getGtsItem" -> getGtsItemGroups(category).flatMap { it.suppliers }.firstOrNull { it.key == extras?.getString("key") }
                ?.let { Bundle().apply { putBundle("item", itemToBundle(it.item.get(GtsItemBuilder(it.key)))) } }
            "setGtsItem" -> {
                val item = itemFromBundle(extras?.getBundle("item") ?: Bundle())
                awaitResult { setGtsItem(category, item, GtsConfiguration(), it) }
            }
            else -> null
        }
    }

    private fun groupToBundle(group: GtsItemSupplierGroup) = Bundle().apply {
        putString("title", group.title)
        putParcelableArrayList("items", ArrayList(group.suppliers.map { supplier ->
            val expression = supplier.expression.get(GtsExpressionBuilder())
            Bundle().apply {
                putString("key", supplier.key)
                putString("title", expression.title)
                putString("subTitle", expression.subTitle)
                putInt("version", expression.version)
                putParcelableArrayList("stickers", ArrayList(expression.storeContents.map { content ->
                    val sticker = content as GtsStoreContent.GalaxyStoreSticker
                    Bundle().apply { putString("contentId", sticker.contentId); putString("type", sticker.type) }
                }))
            }
        }))
    }

    private fun itemToBundle(item: GtsItem) = Bundle().apply {
        putString("key", item.key)
        putString("uid", item.uid)
        putBundle("embedded", Bundle().apply { item.embeddedItems?.values?.forEach { putString(it.key, it.value) } })
    }

    private fun itemFromBundle(bundle: Bundle) = GtsItem(bundle.getString("key") ?: "", bundle.getString("uid") ?: "",
        bundle.getBundle("embedded")?.let { embedded -> embedded.keySet().associateWith { GtsEmbeddedItem(it, embedded.getString(it)) } })

    private fun awaitResult(start: (ResultCallback) -> Unit): Bundle {
        val results = LinkedBlockingQueue<GtsItemResult>()
        start(ResultCallback { results.add(it) })
        val result = results.poll(5, TimeUnit.SECONDS) ?: return Bundle()
        return Bundle().apply {
            putBundle("result", Bundle().apply {
                putString("type", result.javaClass.simpleName)
                when (result) {
                    is GtsItemResult.Pass -> putString("key", result.key)
                    is GtsItemResult.Info -> {
                        putString("key", result.key)
                        putString("message", result.message)
                        putParcelable("pendingIntent", result.pendingIntent)
                    }
                    is GtsItemResult.Error -> {
                        putString("key", result.key)
                        putString("reason", result.reason.name)
                        putString("message", result.message)
                    }
                    GtsItemResult.ResetPass -> {}
                }
            })
        }
    }

    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
