/*
 * Holds one search entry, and convert() lays its fields out in SearchHelper.columns order as a
 * cursor row; itemNo is left out of the row and serves only as the provider's map key.
 */
package com.samsung.systemui.navillera.finder

import android.net.Uri

data class SearchItem(
    val name: String,
    val description: String? = null,
    val imageUri: Uri? = null,
    val tag: String? = null,
    val extra: String? = null,
    val itemNo: Int = 0,
    val intentData: String
) {
    fun convert(): Array<Any?> = arrayOf(
        name,
        description,
        imageUri,
        tag,
        extra,
        intentData
    )
}
