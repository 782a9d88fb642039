/*
 * Pushes side-back gesture state into every navigation bar the dependency holds: forced back
 * visibility, back panel colors, gesture icons and left/right inset scales. Color updates run as
 * main-dispatcher coroutines kept per bar in indicatorJob, so a newer change can cancel a pending
 * one, and the gesture-off path also cancels them. lastEnabledStatus keeps the previous enabled
 * flag, so the default-restoring reset runs only on a change from enabled to disabled.
 */
package com.samsung.systemui.navillera.features

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import com.samsung.systemui.navillera.NavilleraDependency
import com.samsung.systemui.navillera.R
import com.samsung.systemui.navillera.finder.SearchItem
import com.samsung.systemui.navillera.util.NavbarColorUtils
import com.samsung.systemui.navillera.util.NavbarGestureUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SideBackGesture(val context: Context, val dependency: NavilleraDependency) : NavilleraFeature {
    private val tag = SideBackGesture::class.java.simpleName
    private var lastEnabledStatus = false

    override fun canActivateFeature(): Boolean {
        // The feature activates only when detailedGestureType is 1; any other value leaves it
        // inactive.
        return dependency.settingsHelper.detailedGestureType == 1 // Side back
    }

    override fun canSupportFeature(): Boolean = true

    override fun onUpdateFinderData() {
        // Both entries open the same gesture settings intent; only the sensitivity entry carries a
        // finder tag.
        listOf(
            SearchItem(
                getString(context, R.string.gesture_setting_back_gesture_sensitivity_title),
                getString(context, R.string.gesture_setting_back_gesture_sensitivity_description),
                tag = getString(context, R.string.navstar_finder_tag_back_gesture_sensitivity),
                itemNo = 8,
                intentData = getGestureSettingIntentData(),
            ),
            SearchItem(
                getString(context, R.string.gesture_setting_gesture_allow_back_gesture_in_fullscreen_title),
                getString(context, R.string.gesture_setting_gesture_allow_back_gesture_in_fullscreen_description),
                itemNo = 9,
                intentData = getGestureSettingIntentData(),
            )
        ).send(context)
    }

    override fun onGestureModeStatusChanged(enabled: Boolean) {
        // When gesture mode is turned off, restore the default back gesture state
        if (lastEnabledStatus && !enabled) {
            dependency.apply {
                navigationBars.forEach { bar ->
                    //cancel update color
                    indicatorJob[bar]?.let {
                        // Only a job that is still active is cancelled and removed here; a
                        // finished job stays in the map until a later color change removes it.
                        if (it.isActive) {
                            it.cancel()
                            indicatorJob.remove(bar)
                        }
                    }
                    //update color
                    bar.forceSetBackGesture(false)
                    // These are the same all-zero colors that the reset branch of
                    // onGestureModeSideBackIndicatorChanged applies.
                    bar.updateBackPanelColor(0, 0, 0, 0)
                    NavbarColorUtils.reflectToUpdateConfiguration(bar, mainContext)
                    // The icon is reset only when the plugin version supports icon changes, which
                    // is the same guard the icon callback uses.
                    if (sPluginVersionUtil.supportBackGestureIconChange()) {
                        bar.updateBackGestureIcon(null, null)
                    }
                }

                // The stored sensitivity plus one goes to both sides. For example, a stored value
                // of 2 sets the left and right scales to 3.
                with(settingsHelper.backGestureSensitivity + 1) {
                    NavbarGestureUtils.setLeftInsetScale(mainContext, this)
                    NavbarGestureUtils.setRightInsetScale(mainContext, this)
                }
            }
        }

        // This is updated on every call. A first call with false does nothing, and a second false
        // in a row skips the reset.
        lastEnabledStatus = enabled
    }

    override fun onGestureModeForceSetBackStatusChanged(ignoringVisibility: Boolean) {
        dependency.apply {
            logWrapper.d(tag, "Force set back status changed: $ignoringVisibility")
            navigationBars.forEach { bar ->
                bar.forceSetBackGesture(ignoringVisibility)
            }
        }
    }

    override fun onGestureModeSideBackIndicatorChanged(arrowLight: Int, bgLight: Int, reset: Boolean, immediate: Boolean) {
        dependency.apply {
            navigationBars.forEach { bar ->
                if (reset) {
                    //cancel update color
                    indicatorJob[bar]?.let {
                        if (it.isActive) {
                            it.cancel()
                            indicatorJob.remove(bar)
                        }
                    }
                    //update color
                    bar.updateBackPanelColor(0, 0, 0, 0)
                } else {
                    // The light values are used as passed, and their dark counterparts are derived
                    // through getAdaptiveColor.
                    val arrowDark = NavbarColorUtils.getAdaptiveColor(arrowLight)
                    val bgDark = NavbarColorUtils.getAdaptiveColor(bgLight)

                    logWrapper.d(tag, "Side back indicator color changed: arrow($arrowLight/$arrowDark), bg($bgLight/$bgDark)")

                    // cancel update color
                    indicatorJob[bar]?.let {
                        it.cancel()
                    }
                    // Removing the entry unconditionally lets putIfAbsent below always store the
                    // new job.
                    indicatorJob.remove(bar)

                    indicatorJob.putIfAbsent(bar, CoroutineScope(Dispatchers.Main).launch {
                        // A 500 ms wait, unless immediate is set, lets a newer change arriving in
                        // that window cancel this job before it paints.
                        delay(if (immediate) 0L else 500L)
                        // An exception from updateBackPanelColor is printed instead of failing the
                        // coroutine.
                        try {
                            //update color
                            bar.updateBackPanelColor(arrowDark, arrowLight, bgDark, bgLight)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.apply {
                        start()
                    })

                }
                // This runs in both branches. When the color job is delayed, it runs before the
                // new colors are painted.
                NavbarColorUtils.reflectToUpdateConfiguration(bar, mainContext)
            }
        }
    }

    override fun onGestureModeBackGestureSensitivityChanged(leftScale: Int, rightScale: Int) {
        dependency.apply {
            logWrapper.d(tag, "Back gesture sensitivity left: $leftScale, right: $rightScale")
            // The scales are applied exactly as given, without the +1 that the gesture-off path
            // adds.
            NavbarGestureUtils.setLeftInsetScale(mainContext, leftScale)
            NavbarGestureUtils.setRightInsetScale(mainContext, rightScale)
        }
    }

    override fun onGestureModeBackGestureIconChanged(left: Bitmap?, right: Bitmap?, delayTime: Long) {
        dependency.apply {
            // A null bitmap yields a null drawable, and each drawable is shared across all bars.
            val leftDrawable = left?.let { BitmapDrawable(context.resources, it) }
            val rightDrawable = right?.let { BitmapDrawable(context.resources, it) }

            navigationBars.forEach { bar ->
                if (sPluginVersionUtil.supportBackGestureIconChange()) {
                    // These jobs are not stored in indicatorJob, so a later icon change does not
                    // cancel an earlier one that is still waiting out its delay.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(delayTime)
                        bar.updateBackGestureIcon(leftDrawable, rightDrawable)
                    }
                }
            }
        }
    }
}
