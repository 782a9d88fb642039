/*
 * Rebuilds a navigation-bar icon list for a layout type, giving each icon a width ratio and a
 * position. getModifiedIconList walks the input, calls getWidthRatio and setPosition per item, and
 * adds its return value to a running position. It pads LEAN layouts with spacers and adds an
 * extrakey after left and pin icons in CUSTOM.
 */
package com.samsung.systemui.navillera.util

import com.samsung.systemui.navillera.data.IconInfo

import java.io.File

object NavbarGTSUtils {

    fun getTempFile(path: String): File {
        return File(path)
    }


    /**
     * Side keys (left, right, pin) always get 0.11. On a tablet in DEFAULT, home gets 0.1 and
     * others 0.34; otherwise home in DEFAULT gets 0.34 and others 0.22.
     */
    private fun getWidthRatio(type: Int, keyName: String, isTablet:Boolean): Float {
        var width: Float

        if(isTablet && type == NavbarLayoutUtils.DEFAULT) {
            if ("left".equals(keyName) || "right".equals(keyName) || "pin".equals(keyName)) {
                width = 0.11f
            } else {
                if (type == NavbarLayoutUtils.DEFAULT && "home".equals(keyName)) {
                    width = 0.1f
                } else {
                    width = 0.34f
                }
            }
        } else {
            if ("left".equals(keyName) || "right".equals(keyName) || "pin".equals(keyName)) {
                width = 0.11f
            } else {
                if (type == NavbarLayoutUtils.DEFAULT && "home".equals(keyName)) {
                    width = 0.34f
                } else {
                    width = 0.22f
                }
            }
        }
        return width
    }

    /**
     * Returns how far the caller advances the position. For example, in DEFAULT, home at position
     * 2 is placed at 3 and the running position becomes 4. In CUSTOM, left at 3 stays at 3, the
     * running position becomes 4, and the extrakey added after it takes 4.
     */
    private fun setPosition(type: Int, position: Int, item: IconInfo): Int {

        var returnVal = 0
        if (type == NavbarLayoutUtils.DEFAULT && "home".equals(item.iconType)) {
            item.position = position + 1
            returnVal = 2
        } else if (type == NavbarLayoutUtils.CUSTOM) {
            if ("left".equals(item.iconType) || "pin".equals(item.iconType)) {
                item.position = position
                returnVal = 1
            } else if ("right".equals(item.iconType)) {
                item.position = position + 1
                returnVal = 1
            } else {
                item.position = position
                returnVal = 0
            }
        } else {
            item.position = position
            returnVal = 0
        }

        return returnVal
    }

    /**
     * Entries of type space, navkey or extrakey are dropped from the input. The kept items are
     * changed in place, with new widthRatio and position, and reused in the result.
     */
    fun getModifiedIconList(list: List<IconInfo>, type: Int, isTablet: Boolean): List<IconInfo> {
        var position: Int = 1

        val newList = mutableListOf<IconInfo>()

        if (type == NavbarLayoutUtils.LEAN_RIGHT) {
            // LEAN_RIGHT leads with two spacers at positions 1 and 2, so real icons start at 3.
            for (i in 0 until 2) {
                newList.add(IconInfo("space", "empty", null, position, 0.11f, false))
                position++
            }
        }

        for (item in list) {
            if ("space".equals(item.iconType) || "navkey".equals(item.iconType) || "extrakey".equals(item.iconType)) {
                continue
            }

            item.widthRatio = getWidthRatio(type, item.iconType, isTablet)
            position += setPosition(type, position, item)


            newList.add(item)

            if (type == NavbarLayoutUtils.CUSTOM && ("left".equals(item.iconType) || "pin".equals(item.iconType))) {
                newList.add(IconInfo("extrakey", "extrakey", null, position, 0f, false))
            }
        }

        if (type == NavbarLayoutUtils.LEAN_LEFT) {
            for (i in 0 until 2) {
                // Position is incremented before each spacer is added, so the trailing spacers
                // come after the last icon's slot.
                position++
                newList.add(IconInfo("space", "empty", null, position, 0.11f, false))
            }
        }

        return newList
    }

}
