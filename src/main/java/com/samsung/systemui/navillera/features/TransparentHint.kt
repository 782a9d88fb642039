/*
 * Pushes the transparent-hint setting from gesture-mode callbacks into every navigation bar, and
 * publishes one finder search entry for it. On a transparent-hint change, the new value goes into
 * the shared NavBarAdapterUtils flag, then into each bar's mapped layout-params provider and hint.
 * After that, a key flag is set or cleared. On a gesture-mode change, each mapped bar switches
 * between its provider and the default one. Bars missing from layoutParamsProviderMap keep their
 * current provider but still get their hint or icon refresh.
 */
package com.samsung.systemui.navillera.features

import android.content.Context
import com.samsung.systemui.navillera.NavilleraDependency
import com.samsung.systemui.navillera.R
import com.samsung.systemui.navillera.finder.SearchItem
import com.samsung.systemui.navillera.util.NavBarAdapterUtils
import com.samsung.systemui.navillera.util.NavbarKeyUtils

class TransparentHint(
    val context: Context,
    val dependency: NavilleraDependency
) : NavilleraFeature {

    private val tag = "TransparentHint"

    /**
     * Holds the last transparentHintEnabled value passed to the status callback.
     */
    private var lastEnabledStatus = false

    override fun canSupportFeature() = true

    override fun canActivateFeature() = true

    override fun onGestureModeTransparentHintStatusChanged(
        transparentHintEnabled: Boolean,
        hintEnabled: Boolean
    ) {
        lastEnabledStatus = transparentHintEnabled
        dependency.logWrapper.d(
            tag,
            "transparent hint status changed: $transparentHintEnabled"
        )
        // This is stored before the per-bar loop, so the new value is already in place when each
        // bar is updated.
        NavBarAdapterUtils.transparentHintEnabled = transparentHintEnabled
        dependency.navigationBars.forEach { bar ->
            dependency.layoutParamsProviderMap[bar]?.let {
                it.setTransparentHintEnabled(transparentHintEnabled)
                bar.setBarLayoutParamsProvider(it)
            }

            NavBarAdapterUtils.updateTransparentHint(
                bar.navBarStoreAdapter,
                bar.navigationBarContext,
                bar,
                bar.barDisplayId
            )
        }

        // hintEnabled is never consulted; only transparentHintEnabled decides whether flag value 2
        // is set or cleared.
        if (transparentHintEnabled) {
            NavbarKeyUtils.setFlags(
                context,
                2
            )
        } else {
            NavbarKeyUtils.clearFlags(
                context,
                2
            )
        }
    }

    override fun onGestureModeStatusChanged(enabled: Boolean) {
        dependency.navigationBars.forEach { bar ->
            dependency.layoutParamsProviderMap[bar]?.let {
                if (enabled) {
                    bar.setBarLayoutParamsProvider(it)
                } else {
                    // This replaces the mapped provider with the default when gesture mode is off,
                    // but only for bars that have a mapped provider.
                    bar.setDefaultBarLayoutParamsProvider()
                }
            }
            // This runs for every bar, mapped or not, after any provider switch.
            bar.updateIconsAndHints(false)
        }
    }

    override fun onUpdateFinderData() {
        // SearchProvider keys stored items by itemNo, so sending another item numbered 11 replaces
        // this one instead of adding a second row.
        val transparentHintItem = SearchItem(
            getString(context, R.string.transparent_hint_title),
            getString(context, R.string.transparent_hint_description),
            tag = getString(context, R.string.navstar_finder_tag_transparent_hint),
            itemNo = 11,
            intentData = getGestureSettingIntentData()
        )

        val items = listOf(transparentHintItem)

        items.send(context)
    }
}
