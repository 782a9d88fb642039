/*
 * Keeps navigation bars in step with gesture mode: on a status change it reinitializes the store
 * adapter pack, applies or resets settings, then updates the color provider, layout params, icon
 * themes and hints for every bar. Handle color, handle properties, custom status and theme
 * callbacks all go through updateIconTheme, either directly or via updateThemeAndIcons, which also
 * refreshes icons and hints, reinflating when asked. lastEnabledStatus lets the feature stay
 * activatable once gesture mode has been reported enabled.
 */
package com.samsung.systemui.navillera.features

import android.content.Context
import com.samsung.systemui.navillera.NavilleraDependency
import com.samsung.systemui.navillera.util.NavBarAdapterUtils
import com.samsung.systemui.navillera.util.NavbarKeyUtils
import com.samsung.systemui.splugins.navigationbar.ExtendableBar

/**
 * Navillera feature for gesture preset changes.
 * Handles state updates and changes related to the gesture preset.
 */
class GesturePreset(
    val context: Context,
    val dependency: NavilleraDependency
) : NavilleraFeature {

    private val tag = "GesturePreset"

    /**
     * Updated on every gesture mode status change, so it returns to false when gesture mode turns
     * off.
     */
    private var lastEnabledStatus = false

    override fun canSupportFeature(): Boolean {
        return true
    }

    override fun canActivateFeature(): Boolean {
        return lastEnabledStatus || dependency.gestureEnabled
    }

    override fun onGestureModeStatusChanged(enabled: Boolean) {
        lastEnabledStatus = enabled

        // initPack runs in both branches, so the pack is reset before addPack runs on enable.
        dependency.navBarStoreAdapter?.let {
            it.initPack()
        }

        if (enabled) {
            dependency.navBarStoreAdapter?.let {
                it.addPack()
            }
            dependency.cpInteractor.applyGestureSettings()
        } else {
            NavbarKeyUtils.resetFlags(context, 2)
        }

        dependency.colorProvider.updateGestureMode(enabled)

        dependency.navigationBars.forEach {
            dependency.iconThemeContainerMap[it]?.updateGestureSettingEnabled(enabled)
            dependency.layoutParamsProviderMap[it]?.setGestureModeEnabled(enabled)

            // With enabled false this takes the iconThemeMap path instead of the plugin icon
            // theme.
            updateIconTheme(it, enabled)

            NavBarAdapterUtils.updateTransparentHint(
                it.navBarStoreAdapter,
                it.navigationBarContext,
                it,
                it.barDisplayId
            )

            NavBarAdapterUtils.updateIconTheme(
                it.navBarStoreAdapter,
                context,
                it,
                dependency.iconThemeContainerMap[it],
                enabled,
                it.barDisplayId
            )
        }
    }

    override fun onGestureModeCustomHandleStatusChanged(enabled: Boolean) {
        dependency.navigationBars.forEach {
            // Always passes true, so the plugin theme path is taken whatever the new custom handle
            // status is.
            updateIconTheme(it, true)
        }
    }

    override fun onGestureModeCustomHandleColorChanged(color: Int) {
        dependency.navigationBars.forEach {
            // A color change reapplies the theme without reinflating, while a properties change
            // below passes true and inflates.
            updateThemeAndIcons(it, false)
        }
    }

    override fun onGestureModeCustomHandlePropertiesChanged(
        handleWidth: Int,
        transparency: Int,
        isBottomGesture: Boolean
    ) {
        dependency.navigationBars.forEach {
            updateThemeAndIcons(it, true)
        }
    }

    override fun onGestureModeThemeChanged() {
        dependency.navigationBars.forEach {
            updateIconTheme(it, true)
        }
    }

    override fun onGestureModeUpdateGestureHintStatus(hintEnabled: Boolean) {
        dependency.navigationBars.forEach {
            dependency.layoutParamsProviderMap[it]?.let { params ->
                params.setHintEnabled(hintEnabled)

                // The bar gets the params object only while its gesture mode is enabled; otherwise
                // the hint flag is just stored on the params.
                if (params.gestureModeEnabled) {
                    it.setBarLayoutParamsProvider(params)
                }
            }
        }
    }

    private fun updateThemeAndIcons(bar: ExtendableBar, needInflate: Boolean) {
        updateIconTheme(bar, true)
        bar.updateIconsAndHints(needInflate)
    }

    private fun updateIconTheme(bar: ExtendableBar, gestureMode: Boolean) {
        if (gestureMode) {
            dependency.iconThemeContainerMap[bar]?.let { themeImpl ->
                themeImpl.updatePluginIconTheme()
                bar.setDefaultIconTheme(themeImpl.getPluginIconTheme())
            }
        } else {
            // When the compatibility icon type is supported the bar receives null instead of the
            // stored theme; bars without an iconThemeMap entry are left unchanged.
            dependency.iconThemeMap[bar]?.let {
                bar.setDefaultIconTheme(
                    if (dependency.sPluginVersionUtil.supportCompatibilityIconType()) null else it
                )
            }
        }
    }
}
