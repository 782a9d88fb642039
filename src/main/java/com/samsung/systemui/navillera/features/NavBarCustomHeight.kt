/*
 * Applies a custom button-mode navigation bar height to every navigation bar by animating its
 * layout params, and switches each bar between its feature layout-params provider and the default
 * provider as button mode turns on and off. onButtonModeStatusChanged stores the enabled flag that
 * gates onButtonModeNavCustomHeightChanged. When button mode is turned off, a handler post also
 * clears the remembered prev/next pair. A height change is skipped when the same prev/next pair
 * arrives twice in a row, unless prev equals next. onUpdateFinderData publishes one search item
 * that links to the button settings.
 */
package com.samsung.systemui.navillera.features

import android.content.Context

import com.samsung.systemui.navillera.NavilleraDependency
import com.samsung.systemui.navillera.R
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository
import com.samsung.systemui.navillera.finder.SearchItem
import com.samsung.systemui.navillera.util.NavbarHeightAnimator

import java.io.PrintWriter

class NavBarCustomHeight(val context: Context, val dependency: NavilleraDependency) : NavilleraFeature {
    private val tag = "NavBarCustomHeight"
    /**
     * Set as soon as onButtonModeStatusChanged is called, before its posted work runs, and read to
     * decide whether height changes animate at all.
     */
    private var lastEnabledStatus = false
    /**
     * Used only by dump, and reports 2 until the first height change arrives.
     */
    private var lastHeightForDump = 2
    /**
     * Last prev/next pair seen, where -1 means no pair yet. These are reset to -1 when button mode
     * is disabled.
     */
    private var lastStart = -1;
    private var lastEnd = -1

    override fun canActivateFeature(): Boolean {
        return true
    }

    override fun canSupportFeature(): Boolean {
        // Support depends only on the plugin version check, while activation is always allowed.
        return dependency.sPluginVersionUtil.supportNavBarCustomHeight()
    }

    override fun dump(pw: PrintWriter) {
        pw.println("NavBarCustomHeight last height: $lastHeightForDump")
    }

    override fun onButtonModeNavCustomHeightChanged(prev: Int, next: Int, presetStr: String) {
        lastHeightForDump = next
        dependency.logWrapper.d(tag, "height changed prev: $prev, next: $next")
        if (lastEnabledStatus) {
            // For example, after 1→3 a repeated 1→3 is skipped, 2→2 always animates, and the first
            // call after a reset always runs because -1 never matches.
            if (lastStart != prev || lastEnd != next || prev == next) {
                // This is looked up once per change and shared by all bars. A null result throws
                // at the first bar that has both providers, because the animator call uses !!.
                val presetData = NavbarPresetDataRepository.getNavbarPresetData(presetStr)
                // Bars that lack either a layout params provider or an icon theme container are
                // silently skipped.
                dependency.navigationBars.forEach { bar ->
                    dependency.layoutParamsProviderMap[bar]?.let { layoutParam ->
                        dependency.iconThemeContainerMap[bar]?.let { containerProvider ->
                            NavbarHeightAnimator.getLayoutParamsAnimator(
                                layoutParam,
                                containerProvider,
                                bar,
                                prev,
                                next,
                                presetData!!,
                                bar.barDisplayId,
                                false,
                                dependency
                            ).start()
                        }
                    }
                }
            }
        }
        // The pair is recorded even when the change was skipped or button mode is off, so the next
        // call compares against it.
        lastStart = prev
        lastEnd = next
    }

    /**
     * forcedByGTS is not used here.
     */
    override fun onButtonModeStatusChanged(enabled: Boolean, forcedByGTS: Boolean) {
        lastEnabledStatus = enabled
        dependency.navigationBars.forEach { bar ->
            dependency.layoutParamsProviderMap[bar]?.let { layoutParamsProvider ->
                dependency.handler.post {
                    layoutParamsProvider.setButtonModeEnabled(enabled)
                    if (enabled) {
                        bar.setBarLayoutParamsProvider(layoutParamsProvider)
                    } else {
                        // This runs later inside the posted block, so a height change handled
                        // before the post runs still compares against the old pair.
                        lastStart = -1
                        lastEnd = -1
                        bar.setDefaultBarLayoutParamsProvider()
                    }
                }
            }
        }
    }

    /**
     * Sends a one-element list under itemNo 7, pointing at the button settings link.
     */
    override fun onUpdateFinderData() {
        val customHeightItem = listOf(
            SearchItem(
                name = getString(context, R.string.preset_custom_navbar_height_title),
                description = getString(context, R.string.preset_custom_navbar_height_summary),
                tag = getString(context, R.string.navstar_finder_tag_custom_navbar_height),
                itemNo = 7,
                intentData = getButtonSettingIntentData()
            )
        )
        customHeightItem.send(context)
    }
}
