/*
 * Tracks whether the phone layout is active and pushes each change to the option provider and its
 * hide-provider callback.
 */
package com.samsung.systemui.navillera.util

import com.samsung.systemui.navillera.provider.NavilleraOptionProvider

class LayoutUtils(private val optionProvider: NavilleraOptionProvider) {
    private var isInitialized = false
    @get:JvmName("getIsPhoneLayout")
    @set:JvmName("setIsPhoneLayout")
    var isPhoneLayout: Boolean = false
        set(value) {
            // The first assignment always notifies, even if it equals the false default; after
            // that only real changes notify.
            if (!isInitialized || field != value) {
                isInitialized = true
                field = value
                optionProvider.onNavBarCanMoveChanged()
                optionProvider.getHideProviderCallback().updateNavbarCanMove(value)
            }
        }
}
