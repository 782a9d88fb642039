/*
 * Relays button-mode changes to the GTS side through the content-provider interactor, and is
 * supported only when the plugin version reports GTS support. Preset changes send the preset
 * string with its bitmaps and device form-factor flags, and store the preset in preferences when
 * GTS applied it. Pin, button-mode and theme-default changes are passed on as plain flags.
 */
package com.samsung.systemui.navillera.features

import android.content.Context
import android.graphics.Bitmap
import com.samsung.systemui.navillera.NavilleraDependency
import java.io.PrintWriter

class GalaxyToShare(
    val context: Context,
    val dependency: NavilleraDependency
) : NavilleraFeature {

    companion object {
        private const val TAG = "GalaxyToShare"
    }

    // variables for dump
    private var appliedByGTSForDump: Boolean = false


    override fun canSupportFeature(): Boolean = dependency.sPluginVersionUtil.supportGTS()

    override fun canActivateFeature(): Boolean = true

    override fun dump(pw: PrintWriter) {
        pw.println("GalaxyToShare() presetAppliedByGTS: $appliedByGTSForDump")
    }


    /**
     * If featureChecker is null no preset is sent, yet a preset applied by GTS is still written to
     * preferences; with a checker and appliedByGTS false, the preset is only sent.
     */
    override fun onButtonModePresetChanged(presetStr: String, bitmapList: ArrayList<Bitmap>, appliedByGTS: Boolean) {
        dependency.logWrapper.d(TAG, "notify preset to GTS, applied by GTS: $appliedByGTS")
        appliedByGTSForDump = appliedByGTS
        dependency.cpInteractor.let { interactor ->
            dependency.featureChecker?.let { featureChecker ->
                interactor.notifyGtsPresetData(presetStr, bitmapList, featureChecker.isTablet(), featureChecker.isFoldableTypeFold())
            }
            if(appliedByGTS) {
                interactor.updatePresetToPref(presetStr)
            }
        }
    }

    override fun onButtonModeStatusChanged(enabled: Boolean, forcedByGTS: Boolean) {
        // forcedByGTS is not passed on; only enabled reaches GTS.
        dependency.cpInteractor.notifyGtsButtonMode(enabled)
    }

    override fun onButtonModePinStatusChanged(enabled: Boolean) {
        dependency.cpInteractor.notifyGtsPinMode(enabled)
    }

    override fun onButtonModeThemeDefaultChanged(enabled: Boolean) {
        dependency.cpInteractor.notifyGtsThemeDefault(enabled)
    }

    override fun onButtonModeForceImmersiveStatusChanged(activated: Boolean, forceUpdateIcon: Boolean) {
        // Any force-immersive status change reports pin mode as true, whatever activated is,
        // unlike onButtonModePinStatusChanged, which sends the actual value.
        dependency.cpInteractor.notifyGtsPinMode(true)
    }

    override fun onButtonModeForceImmersiveOnHomeChanged(hideOnHome: Boolean) {
        // hideOnHome is not sent; any change to it also reports pin mode as true.
        dependency.cpInteractor.notifyGtsPinMode(true)
    }
}
