// Stand-in for the sharing-cell SDK's data types and builders: groups of item suppliers, whose expression
// (what the sharing host shows) and item (the shared value, as embedded text/Uri entries) are built on demand.
package com.samsung.android.gtscell.data

import android.net.Uri

fun interface GtsSupplier<T, R> {
    fun get(builder: T): R
}

class GtsItemSupplier(
    val key: String,
    val expression: GtsSupplier<GtsExpressionBuilder, GtsExpression>,
    val item: GtsSupplier<GtsItemBuilder, GtsItem>
)

class GtsItemSupplierGroup(val title: String, val suppliers: List<GtsItemSupplier>)

class GtsItemSupplierGroupBuilder(private val title: String) {
    private val suppliers = mutableListOf<GtsItemSupplier>()

    fun add(supplier: GtsItemSupplier) = apply { suppliers.add(supplier) }

    fun build() = GtsItemSupplierGroup(title, suppliers.toList())
}

sealed class GtsStoreContent {
    class GalaxyStoreSticker(val contentId: String, val type: String) : GtsStoreContent()
}

class GtsExpression(val title: String, val subTitle: String, val storeContents: List<GtsStoreContent>, val version: Int)

class GtsExpressionBuilder {
    private var title = ""
    private var subTitle = ""
    private val storeContents = mutableListOf<GtsStoreContent>()
    private var version = 0

    fun setTitle(title: String) = apply { this.title = title }

    fun setSubTitle(subTitle: String) = apply { this.subTitle = subTitle }

    fun addStoreContent(content: GtsStoreContent) = apply { storeContents.add(content) }

    fun setVersion(version: Int) = apply { this.version = version }

    fun build() = GtsExpression(title, subTitle, storeContents.toList(), version)
}

class GtsEmbeddedItem(val key: String, val value: String?)

class GtsEmbeddedItemBuilder {
    private var key = ""
    private var value: String? = null

    fun setText(key: String, text: String) = apply { this.key = key; value = text }

    fun setUri(key: String, uri: Uri) = apply { this.key = key; value = uri.toString() }

    fun build() = GtsEmbeddedItem(key, value)
}

class GtsItem(val key: String, val uid: String, val embeddedItems: Map<String, GtsEmbeddedItem>?)

class GtsItemBuilder(private val key: String) {
    private var uid = ""
    private val embeddedItems = linkedMapOf<String, GtsEmbeddedItem>()

    fun addEmbeddedItem(item: GtsEmbeddedItem) = apply { embeddedItems[item.key] = item }

    fun setUID(uid: String) = apply { this.uid = uid }

    fun build() = GtsItem(key, uid, embeddedItems.toMap())
}

/** The sending device's configuration; the cell here reads nothing from it. */
class GtsConfiguration
