// Stand-in for the sharing-cell SDK's user-configuration items: settings of the cell the user can reset.
package com.samsung.android.gtscell.data.cell

class UserConfigItem(val title: String)

fun resettableItem(list: MutableList<UserConfigItem>, title: String) {
    list.add(UserConfigItem(title))
}
