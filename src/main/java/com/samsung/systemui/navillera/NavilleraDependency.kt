/*
 * Acts as the shared registry for the navigation-bar plugin, holding the injected services plus
 * per-bar providers keyed by each ExtendableBar. addBarAndDependencies builds a bar's layout
 * container, icon theme provider, default icon theme and layout params provider, and
 * removeBarAndDependencies restores the bar's defaults and removes its entries. The first bar
 * added also supplies the shared feature checker, default layout container, default color provider
 * and store adapter. The two update methods combine the provisioning flag and the setup flag into
 * one setup-wizard style flag that is pushed to every registered layout params provider.
 */
package com.samsung.systemui.navillera

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.samsung.android.desktopmode.SemDesktopModeManager
import com.samsung.systemui.navillera.provider.ColorProviderImpl
import com.samsung.systemui.navillera.provider.IconThemeProviderImpl
import com.samsung.systemui.navillera.provider.LayoutProviderContainerImpl
import com.samsung.systemui.navillera.provider.NavBarCoverLayoutParams
import com.samsung.systemui.navillera.provider.NavBarLayoutParamsProvider
import com.samsung.systemui.navillera.provider.NavilleraOptionProvider
import com.samsung.systemui.navillera.util.LayoutUtils
import com.samsung.systemui.navillera.util.LogWrapper
import com.samsung.systemui.navillera.util.NavilleraCPInteractor
import com.samsung.systemui.navillera.util.NavilleraSettingsHelper
import com.samsung.systemui.navillera.util.SPluginVersionUtil
import com.samsung.systemui.splugins.navigationbar.ColorSetting
import com.samsung.systemui.splugins.navigationbar.ExtendableBar
import com.samsung.systemui.splugins.navigationbar.FeatureChecker
import com.samsung.systemui.splugins.navigationbar.IconThemeBase
import com.samsung.systemui.splugins.navigationbar.LayoutProviderContainer
import com.samsung.systemui.splugins.navigationbar.NavBarStoreAdapter
import kotlinx.coroutines.Job
import java.util.HashMap
import java.util.HashSet

class NavilleraDependency (
    val mainContext: Context,
    val pluginContext: Context,
    val handler: Handler,
    val logWrapper: LogWrapper,
    val cpInteractor: NavilleraCPInteractor,
    val optionProvider: NavilleraOptionProvider,
    val sPluginVersionUtil: SPluginVersionUtil,
    val colorProvider: ColorProviderImpl,
    val desktopManager: SemDesktopModeManager?
) {
    val TAG = "NavilleraDependency"

    /**
     * A handler on the main looper, separate from the injected handler.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Every per-bar map below uses the same bar as its key, so adding and removing a bar must
     * touch all of them together.
     */
    val navigationBars = HashSet<ExtendableBar>()
    val layoutProviderContainerMap = HashMap<ExtendableBar, LayoutProviderContainerImpl>()
    val layoutParamsProviderMap = HashMap<ExtendableBar, NavBarLayoutParamsProvider>()
    val iconThemeContainerMap = HashMap<ExtendableBar, IconThemeProviderImpl>()
    val iconThemeMap = HashMap<ExtendableBar, IconThemeBase>()
    val indicatorJob = HashMap<ExtendableBar, Job>()

    var featureChecker: FeatureChecker? = null
    var navBarStoreAdapter: NavBarStoreAdapter? = null
    val settingsHelper = NavilleraSettingsHelper.getInstance(pluginContext)
    private val layoutUtils = LayoutUtils(optionProvider)

    var defaultLayoutProviderContainer: LayoutProviderContainer? = null
    var defaultColorProvider: ColorSetting? = null

    /**
     * Both flags are read from settings once, at construction; no method in this class reads them
     * again.
     */
    var gestureEnabled: Boolean = settingsHelper.isGestureMode()
    var gestureHintEnabled: Boolean = settingsHelper.isGestureHintsEnabled()
    /**
     * With these starting values, a params provider built before either update method runs gets
     * the setup-wizard style flag set to true.
     */
    var isDeviceProvisioned = false
    var userSetupComplete = true

    fun addBarAndDependencies(bar: ExtendableBar) {
        // A HashSet keeps an existing equal element on add, so the equal entry is removed first to
        // store the newly passed reference.
        navigationBars.removeIf { it == bar }
        navigationBars.add(bar)
        // Only the first bar's checker is kept, but the device state is pushed to the content
        // provider interactor on every add.
        if (featureChecker == null) featureChecker = bar.featureChecker
        featureChecker?.run {
            cpInteractor.updateDeviceState(
                    isTablet(), isFoldableTypeFold(), settingsHelper.isTaskbarEnabled(), isSupportSearcle(), isNavigationBarMigrated()
            )
        }

        // The container is built as an argument before the call, so its constructor runs even when
        // the bar already has an entry, and the existing entry is kept.
        layoutProviderContainerMap.putIfAbsent(
                bar,
                LayoutProviderContainerImpl(
                        bar.getNavigationBarContext(), pluginContext, logWrapper,
                        settingsHelper, bar.getDefaultLayoutProviderContainer(), layoutUtils, bar.getFeatureChecker(), bar,
                        false
                )
        )
        // Defaults are taken from the first bar that supplies non-null values and are not replaced
        // by later bars.
        if (defaultLayoutProviderContainer == null) {
            defaultLayoutProviderContainer = bar.getDefaultLayoutProviderContainer()
        }
        if (defaultColorProvider == null) {
            defaultColorProvider = bar.getDefaultColorProvider()
        }
        if (navBarStoreAdapter == null) {
            navBarStoreAdapter = bar.getNavBarStoreAdapter()
        }
        iconThemeContainerMap.putIfAbsent(
                bar,
                IconThemeProviderImpl(pluginContext, optionProvider, logWrapper, bar.getNavBarStoreAdapter(), bar, sPluginVersionUtil, false)
        )
        // The bar's starting icon theme is saved here so removeBarAndDependencies can hand it
        // back.
        iconThemeMap.putIfAbsent(bar, bar.getDefaultIconTheme())
        layoutParamsProviderMap.putIfAbsent(bar, getNavBarLayoutParamsProvider(bar))
    }

    fun canApplyPluginTheme(bar: ExtendableBar): Boolean {
        // True when there is no current theme package, or when the current theme is not the
        // default one.
        val applyPluginTheme = settingsHelper.getCurrentThemePackage() == null || !settingsHelper.isThemeDefault()
        logWrapper.d(TAG, "canApplyPluginTheme(): $applyPluginTheme")
        return applyPluginTheme
    }
    fun getNavBarLayoutParamsProvider(bar: ExtendableBar): NavBarLayoutParamsProvider {
        // Bars with display id 1 on devices that report large cover screen support get the shared
        // cover instance, which reads gesture mode through a lambda each time it is called.
        if (bar.barDisplayId == 1 && featureChecker?.isDeviceSupportLargeCoverScreen() == true) {
            return NavBarCoverLayoutParams.getInstance(bar.getNavigationBarContext(), pluginContext, settingsHelper.isGestureHintsEnabled(),
                    {settingsHelper.isGestureMode()})
        }
        // The last argument is the setup-wizard style flag: true while the device is not
        // provisioned or user setup is not complete.
        return NavBarLayoutParamsProvider(
                bar.getNavigationBarContext(), pluginContext, settingsHelper.isGestureHintsEnabled(), (!isDeviceProvisioned || !userSetupComplete)
        )
    }

    fun removeBarAndDependencies(bar: ExtendableBar) {
        // The bar gets its defaults back before its entries are dropped, while the saved icon
        // theme can still be read.
        bar.setLayoutProviderContainer(defaultLayoutProviderContainer)
        bar.setDefaultBarLayoutParamsProvider()
        iconThemeMap[bar]?.let {
            // If compatibility icon types are supported, null is passed; otherwise the icon theme
            // saved at add time is restored.
            val defaultIconTheme = if (sPluginVersionUtil.supportCompatibilityIconType()) null else it
            bar.setDefaultIconTheme(defaultIconTheme)
        }

        navigationBars.removeIf { it == bar }
        layoutProviderContainerMap.remove(bar)
        iconThemeContainerMap.remove(bar)
        iconThemeMap.remove(bar)
        layoutParamsProviderMap.remove(bar)
        // Only the map entry is dropped; the job stored for the bar is not cancelled here.
        indicatorJob.remove(bar)
    }

    fun updateDeviceProvisioned(deviceProvisioned: Boolean) {
        isDeviceProvisioned = deviceProvisioned
        try {
            logWrapper.d(TAG, "updateDeviceProvisioned: $deviceProvisioned")
            layoutParamsProviderMap.values.forEach {
                // The flag is true when either condition fails. For example, provisioned true with
                // setup false gives true, and only true with true gives false.
                it.shouldShowSUWStyle = !isDeviceProvisioned || !userSetupComplete
                logWrapper.d(TAG, "shouldShowSUWStyle: ${it.shouldShowSUWStyle}")
            }
        } catch (e: Exception) {
            // An exception is printed, so the remaining providers in the loop are skipped.
            e.printStackTrace()
        }
    }

    /**
     * Mirrors updateDeviceProvisioned. The stored value of the other flag is combined in, so the
     * two calls can arrive in either order.
     */
    fun updateUserSetupComplete(setupComplete: Boolean) {
        userSetupComplete = setupComplete
        try {
            logWrapper.d(TAG, "updateUserSetupComplete: $setupComplete")
            layoutParamsProviderMap.values.forEach {
                it.shouldShowSUWStyle = !isDeviceProvisioned || !userSetupComplete
                logWrapper.d(TAG, "shouldShowSUWStyle: ${it.shouldShowSUWStyle}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Volatile makes a value written to this field visible to every thread that reads it.
         */
        @Volatile
        private var instance: NavilleraDependency? = null

        @JvmStatic
        fun getInstance(
                mainContext: Context,
                pluginContext: Context,
                handler: Handler,
                logWrapper: LogWrapper,
                cpInteractor: NavilleraCPInteractor,
                optionProvider: NavilleraOptionProvider,
                sPluginVersionUtil: SPluginVersionUtil,
                colorProvider: ColorProviderImpl,
                desktopManager: SemDesktopModeManager?,
        ): NavilleraDependency {
            // Returns the held instance when one is set; otherwise a new one is built from the
            // given arguments.
            return instance ?: NavilleraDependency(
                    mainContext, pluginContext, handler, logWrapper, cpInteractor, optionProvider, sPluginVersionUtil, colorProvider, desktopManager
            )
        }
    }
}
