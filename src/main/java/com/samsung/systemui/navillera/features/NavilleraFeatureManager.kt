/*
 * Constructs a fixed list of eight features and narrows it in two stages.
 * updateAllSupportedFeatures keeps the ones that pass canSupportFeature and logs each result.
 * getAllActivateFeatures then filters that kept list by canActivateFeature. supportedFeatures
 * starts empty, so the update must run first.
 */
package com.samsung.systemui.navillera.features

import android.content.Context

import com.samsung.systemui.navillera.NavilleraDependency

class NavilleraFeatureManager(val context: Context, val dependency: NavilleraDependency) {
    private val tag = "NavilleraFeatureManager"

    /**
     * All eight are constructed when the manager is created, whether or not they turn out to be
     * supported.
     */
    private val allFeatures: List<NavilleraFeature> = listOf(
        ButtonPreset(context, dependency),
        ForceImmersive(context, dependency),
        GalaxyToShare(context, dependency),
        NavBarCustomHeight(context, dependency),
        GestureHandle(context, dependency),
        GesturePreset(context, dependency),
        SideBackGesture(context, dependency),
        TransparentHint(context, dependency)
    )

    val supportedFeatures = mutableListOf<NavilleraFeature>()

    fun getAllActivateFeatures(): List<NavilleraFeature> {
        // Activation is rechecked on every call, so the result can change while supportedFeatures
        // stays fixed.
        return supportedFeatures.stream().filter { it.canActivateFeature() }.toList()
    }

    fun updateAllSupportedFeatures() {
        // This appends without clearing, so calling it twice adds every supported feature twice.
        supportedFeatures.addAll(allFeatures.stream().filter {
            val isSupported = it.canSupportFeature()
            dependency.logWrapper.d(tag, "${it::class.java.simpleName} : $isSupported")
            isSupported
        }.toList())
    }
}
