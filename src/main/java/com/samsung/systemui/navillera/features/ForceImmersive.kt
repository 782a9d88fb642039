/*
 * Reacts to navigation-bar button-mode callbacks by keeping the pin (force immersive) options in
 * the option provider and on every navigation bar in step with them. A pin status or
 * force-immersive-on-home change writes the new value to the option provider, then refreshes each
 * bar's pin visibility band and later notifies the bar. A force-immersive status change can also
 * redraw each bar's pin icon. lastEnabledStatus carries the last known pin state across callbacks
 * and decides both canActivateFeature and whether turning button mode off must also switch the pin
 * off.
 */
package com.samsung.systemui.navillera.features

import android.content.Context
import com.samsung.systemui.navillera.NavilleraDependency
import com.samsung.systemui.navillera.R
import com.samsung.systemui.navillera.finder.SearchItem
import com.samsung.systemui.navillera.util.NavBarAdapterUtils
import com.samsung.systemui.splugins.navigationbar.ExtendableBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.PrintWriter

class ForceImmersive(
    val context: Context,
    val dependency: NavilleraDependency
) : NavilleraFeature {

    companion object {
        private const val TAG = "ForceImmersive"
    }

    /**
     * Set to true by both force-immersive callbacks and to the reported value by
     * onButtonModePinStatusChanged; onButtonModeStatusChanged only reads it.
     */
    private var lastEnabledStatus: Boolean = false

    // variables for dump
    private var pinEnabledForDump: Boolean = false
    private var pinStatusForDump: Boolean = false
    private var pinHideOnHomeForDump: Boolean = false


    override fun canSupportFeature() = true

    /**
     * With gestures enabled this is true only after a force-immersive callback or a pin status of
     * true; with gestures off it is always true.
     */
    override fun canActivateFeature() = lastEnabledStatus || !dependency.gestureEnabled

    override fun dump(pw: PrintWriter) {
        pw.println("ForceImmersive() enabled: $pinEnabledForDump, status: $pinStatusForDump, hideOnHome: $pinHideOnHomeForDump")
    }

    override fun onButtonModeForceImmersiveOnHomeChanged(hideOnHome: Boolean) {
        pinHideOnHomeForDump = hideOnHome
        // The pin is treated as enabled whatever hideOnHome is, so every bar is refreshed with
        // enabled set to true.
        lastEnabledStatus = true
        dependency.optionProvider.updateForceImmersiveOnHomeState(hideOnHome)
        dependency.navigationBars.forEach {
            updatePinVisibilityBand(it, true)
        }
    }

    override fun onButtonModeForceImmersiveStatusChanged(activated: Boolean, forceUpdateIcon: Boolean) {
        lastEnabledStatus = true
        dependency.optionProvider.setPinButtonActivated(activated)
        // Without forceUpdateIcon only the option provider changes; with it, a bar that has no
        // icon theme container skips the icon redraw but is still notified.
        if (forceUpdateIcon) {
            dependency.navigationBars.forEach { navigationBar ->
                dependency.iconThemeContainerMap.get(navigationBar)?.let {
                    it.forceUpdatePinIconImage(navigationBar.barDisplayId, activated)
                }
                navigationBar.notifyForceImmersiveStateChanged()
            }
        }
    }

    override fun onButtonModePinStatusChanged(enabled: Boolean) {
        pinStatusForDump = enabled
        lastEnabledStatus = enabled
        dependency.optionProvider.setPinButtonEnable(enabled)
        dependency.navigationBars.forEach {
            updatePinVisibilityBand(it, enabled)
        }
    }

    override fun onButtonModeStatusChanged(enabled: Boolean, forcedByGTS: Boolean) {
        pinEnabledForDump = enabled
        // Turning button mode off clears the pin only if it was last known as enabled;
        // lastEnabledStatus is left as it was.
        if (!enabled && lastEnabledStatus) {
            dependency.logWrapper.d(TAG, "setPinButtonEnable : $enabled")
            dependency.optionProvider.setPinButtonEnable(false)
        }
    }


    override fun onUpdateFinderData() {
        val title01 = getString(context, R.string.preset_show_pin_button_menu_title)
        val desc01 = getString(context, R.string.preset_show_pin_button_guide_text)
        val tag01 = getString(context, R.string.navstar_finder_tag_force_immersive)
        // itemNo 1 is the show-pin-button entry and 2 the force-immersive-on-home entry; only the
        // first carries a tag, and both open the same button setting intent.
        val category01 = 1
        val intent01 = getButtonSettingIntentData()

        val title02 = getString(context, R.string.preset_force_immersive_on_home_title)
        val desc02 = getString(context, R.string.preset_force_immersive_on_home_guide_text)
        val category02 = 2
        val intent02 = getButtonSettingIntentData()

        listOf(
            SearchItem(
                name = title01,
                description = desc01,
                tag = tag01,
                itemNo = category01,
                intentData = intent01
            ),
            SearchItem(
                name = title02,
                description = desc02,
                itemNo = category02,
                intentData = intent02
            )
        ).send(context)
    }

    private fun updatePinVisibilityBand(navBar: ExtendableBar, enabled: Boolean) {
        // Hands the bar's store adapter, dispatcher proxy, context, the enabled flag and the bar's
        // display id to the shared band update.
        safeLet(
            navBar.buttonDispatcherProxy,
            navBar.navigationBarContext
        ) { buttonDispatcherProxy, navigationBarContext ->
            NavBarAdapterUtils.updatePinVisibilityBand(
                navBar.navBarStoreAdapter,
                buttonDispatcherProxy,
                navigationBarContext,
                enabled,
                navBar.barDisplayId
            )
        }

        // The notification fires 100 ms later on a background thread, after this method has
        // returned, and it fires even when the band update above did not run.
        CoroutineScope(Dispatchers.Default).launch {
            delay(100)
            navBar.notifyForceImmersiveStateChanged()
        }
    }
}
