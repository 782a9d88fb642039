/*
 * Applies button navigation mode to every bar in dependency.navigationBars: turning the mode on or
 * off, swapping presets and refreshing colors on dark mode. lastEnabledStatus holds the last mode
 * given to onButtonModeStatusChanged and gates the theme-default and preset handlers, so a preset
 * received while the mode is off is parsed and kept for dump but reaches no bar. Each handler
 * pushes a color provider, icon theme, alpha or layout container to each bar, read from the
 * dependency's per-bar maps.
 */
package com.samsung.systemui.navillera.features

import android.content.Context
import android.graphics.Bitmap
import com.samsung.systemui.navillera.NavilleraDependency
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository
import com.samsung.systemui.navillera.util.NavBarAdapterUtils
import com.samsung.systemui.navillera.util.NavbarBitmapUtils
import com.samsung.systemui.navillera.util.NavbarKeyUtils
import java.io.PrintWriter

class ButtonPreset(
    val context: Context,
    val dependency: NavilleraDependency
): NavilleraFeature {
    private val tag = "ButtonPreset"

    private var lastEnabledStatus = false
    private var presetForDump = ""

    /**
     * True while button mode was last reported on, or whenever gestures are off, so it can be true
     * before any status callback has arrived.
     */
    override fun canActivateFeature(): Boolean {
        return lastEnabledStatus || !dependency.gestureEnabled
    }

    override fun canSupportFeature(): Boolean {
        return true
    }

    override fun onButtonModeStatusChanged(enabled: Boolean, forcedByGTS: Boolean) {
        lastEnabledStatus = enabled
        // The pack is reset in both branches, and addPack only follows it when the mode is turned
        // on.
        dependency.navBarStoreAdapter?.initPack()
        if (enabled) {
            dependency.navBarStoreAdapter?.addPack()
            dependency.cpInteractor.applyButtonSettings(forcedByGTS)
        } else {
            val iterator = dependency.navigationBars.iterator()
            while (iterator.hasNext()) {
                val navigationBar = iterator.next()
                val defaultContainer = dependency.defaultLayoutProviderContainer
                if (defaultContainer != null) {
                    navigationBar.setLayoutProviderContainer(defaultContainer)
                }
                val defaultColorProvider = dependency.defaultColorProvider
                if (defaultColorProvider != null) {
                    navigationBar.setColorProvider(defaultColorProvider, false)
                    navigationBar.updateOpaqueColor(defaultColorProvider.navigationBarColor)
                }
                // With no entry in iconThemeMap, setDefaultIconTheme is not called at all; with an
                // entry and compatibility icon types supported, the theme is cleared to null
                // instead of restored.
                var defaultTheme = dependency.iconThemeMap[navigationBar]
                if (defaultTheme != null) {
                    if (dependency.sPluginVersionUtil.supportCompatibilityIconType()) {
                        defaultTheme = null
                    }
                    navigationBar.setDefaultIconTheme(defaultTheme)
                }
                navigationBar.setIconThemeAlpha(1.0f)
            }
            NavbarKeyUtils.resetFlags(context, 1)
        }

        // Runs after either branch, so each bar's icon theme is refreshed with the new enabled
        // flag and its own display id.
        val barIterator = dependency.navigationBars.iterator()
        while (barIterator.hasNext()) {
            val navigationBar = barIterator.next()
            NavBarAdapterUtils.updateIconTheme(
                navigationBar.navBarStoreAdapter,
                context,
                navigationBar,
                dependency.iconThemeContainerMap[navigationBar],
                enabled,
                navigationBar.barDisplayId
            )
        }
    }

    /**
     * Does nothing unless button mode is on and compatibility icon types are supported; then bars
     * allowed the plugin theme take their container's theme and alpha, and every other bar has its
     * default theme cleared.
     */
    override fun onButtonModeThemeDefaultChanged(enabled: Boolean) {
        if (lastEnabledStatus && dependency.sPluginVersionUtil.supportCompatibilityIconType()) {
            val iterator = dependency.navigationBars.iterator()
            while (iterator.hasNext()) {
                val navigationBar = iterator.next()
                if (dependency.canApplyPluginTheme(navigationBar)) {
                    val container = dependency.iconThemeContainerMap[navigationBar]
                    if (container != null) {
                        navigationBar.setDefaultIconTheme(container.pluginIconTheme)
                        navigationBar.setIconThemeAlpha(container.iconThemeAlpha)
                    }
                } else if (dependency.sPluginVersionUtil.supportCompatibilityIconType()) {
                    navigationBar.setDefaultIconTheme(null)
                }
            }
        }
    }

    override fun onButtonModePresetChanged(presetStr: String, bitmapList: ArrayList<Bitmap>, appliedByGTS: Boolean) {
        // The !! throws NullPointerException if the repository yields null for presetStr, before
        // presetForDump or any bar is touched.
        val presetData = NavbarPresetDataRepository.getNavbarPresetData(presetStr)!!
        NavbarBitmapUtils.setBitmapList(presetData, bitmapList)
        // Stored even when button mode is off, so dump shows the latest preset received rather
        // than the last applied.
        presetForDump = presetStr
        dependency.logWrapper.d(tag, "Changed preset: ${presetData.showData()}")
        if (lastEnabledStatus) {
            // The shared color provider takes the preset background once, before the loop, and
            // every bar then reads that same provider.
            dependency.colorProvider.onSettingChanged(presetData.bgColor)
            val iterator = dependency.navigationBars.iterator()
            // Alpha of the last applied plugin theme, carried over to the following bars
            var finalAlpha = 1.0f

            while (iterator.hasNext()) {
                val navigationBar = iterator.next()

                navigationBar.setColorProvider(dependency.colorProvider, false)
                navigationBar.updateOpaqueColor(dependency.colorProvider.navigationBarColor)

                // A missing entry gives null and is skipped.
                val iconThemeContainer = dependency.iconThemeContainerMap[navigationBar]
                iconThemeContainer?.apply {
                    updateIconTheme(presetData.iconInfoList, presetData.iconSaveType)
                    if (!dependency.sPluginVersionUtil.supportCompatibilityIconType() || dependency.canApplyPluginTheme(navigationBar)) {
                        navigationBar.setDefaultIconTheme(this.pluginIconTheme)
                        finalAlpha = this.iconThemeAlpha
                    }
                }

                val layoutProviderContainer = dependency.layoutProviderContainerMap[navigationBar]
                layoutProviderContainer?.apply {
                    this.setLayout(presetData.iconInfoList)
                    this.setLayoutInfo(presetData.isReduceRatio)
                    navigationBar.setLayoutProviderContainer(this)
                }

                // Example: if the first bar applies a theme with alpha 0.5 and the second is not
                // allowed the plugin theme, the second also gets 0.5, while a bar before any
                // applied theme gets 1.0.
                navigationBar.setIconThemeAlpha(finalAlpha)
            }
        }
    }

    override fun onDarkModeChanged(darkModeOn: Boolean) {
        val iterator = dependency.navigationBars.iterator()

        while (iterator.hasNext()) {
            val navigationBar = iterator.next()
            // Written once per bar, so nothing is logged when there are no bars.
            dependency.logWrapper.d(tag, "dark mode changed: $darkModeOn")
            navigationBar.setColorProvider(dependency.colorProvider, false)
            navigationBar.updateOpaqueColor(dependency.colorProvider.navigationBarColor)
        }
    }

    override fun dump(pw: PrintWriter) {
        pw.println("ButtonPreset enabled: ${lastEnabledStatus}")
        pw.println("last applied preset: $presetForDump")
    }
}
