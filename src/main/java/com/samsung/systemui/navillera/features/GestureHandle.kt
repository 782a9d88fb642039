/*
 * Reacts to gesture-mode callbacks by switching each navigation bar between a custom and a default
 * layout provider container, and by pushing handle color, width and transparency into
 * NavbarGestureUtils and each bar's icon theme container. onGestureModeCustomHandleStatusChanged
 * records the flag that onGestureModeStatusChanged later checks, so the cleanup on leaving gesture
 * mode runs only after the custom handle had been turned on. The *ForDump fields mirror the latest
 * received values and are read only by dump. onUpdateFinderData builds search entries for the
 * handle settings and sends them.
 */
package com.samsung.systemui.navillera.features

import android.content.Context
import android.graphics.Color
import com.samsung.systemui.navillera.NavilleraDependency
import com.samsung.systemui.navillera.R
import com.samsung.systemui.navillera.finder.SearchItem
import com.samsung.systemui.navillera.util.NavbarGestureUtils
import java.io.PrintWriter

/**
 * Navillera feature for gesture handles.
 * Handles state updates and changes of gesture handles.
 */
class GestureHandle(
    val context: Context,
    val dependency: NavilleraDependency
) : NavilleraFeature {

    private val tag = "GestureHandle"

    /**
     * Set only by custom-handle status changes; it keeps canActivateFeature true after enabling
     * and gates the cleanup in onGestureModeStatusChanged.
     */
    private var lastEnabledStatus = false

    private var enabledForDump = false
    private var handleWidthForDump = 4
    private var handleColorForDump = Color.WHITE

    override fun canSupportFeature(): Boolean {
        return true
    }

    override fun canActivateFeature(): Boolean {
        // Example: with lastEnabledStatus false, gestureEnabled true and gestureHintEnabled false,
        // this returns false; once the custom handle has been enabled it returns true whatever the
        // gesture flags are.
        return lastEnabledStatus ||
                (dependency.gestureEnabled && dependency.gestureHintEnabled)
    }

    override fun dump(pw: PrintWriter) {
        pw.println("GestureHandle enabled: $enabledForDump" +
            ", handleWidth: $handleWidthForDump" +
            ", color: $handleColorForDump")
    }

    override fun onGestureModeStatusChanged(enabled: Boolean) {
        // Runs only when the custom handle was last enabled and gesture mode turns off;
        // lastEnabledStatus is not cleared here, so another call with false repeats the reset.
        if (lastEnabledStatus && !enabled) {
            dependency.logWrapper.d(tag, "Clear custom gesture handle settings")

            dependency.navigationBars.forEach {
                dependency.defaultLayoutProviderContainer?.let { defaultContainer ->
                    it.setLayoutProviderContainer(defaultContainer)
                }
                dependency.iconThemeContainerMap[it]?.updateGestureHandleColor(Color.BLACK)
            }

            // These are the same values set in the disable branch of
            // onGestureModeCustomHandleStatusChanged, so the two resets should be kept in step.
            NavbarGestureUtils.setRatioPos(4)
            NavbarGestureUtils.setSamusngRatioPos(8)
            NavbarGestureUtils.setTransparencyPos(3)
        }
    }

    override fun onGestureModeCustomHandleStatusChanged(enabled: Boolean) {
        dependency.logWrapper.d(tag, "Custom handle status changed: $enabled")

        // Stored before the per-bar loop so canActivateFeature and the cleanup check in
        // onGestureModeStatusChanged see the new value.
        lastEnabledStatus = enabled
        enabledForDump = enabled
        NavbarGestureUtils.setApplyCustomizeHandle(enabled)

        dependency.navigationBars.forEach {
            dependency.iconThemeContainerMap[it]?.updateGestureHandleColorStatus(enabled)

            if (enabled) {
                // A bar with no entry in layoutProviderContainerMap keeps whatever container it
                // already had.
                dependency.layoutProviderContainerMap[it]?.let { containerImpl ->
                    it.setLayoutProviderContainer(containerImpl)
                }
            } else {
                dependency.defaultLayoutProviderContainer?.let { defaultContainer ->
                    it.setLayoutProviderContainer(defaultContainer)
                }

                // If custom gesture handle is disabled, reset gesture handle related values
                NavbarGestureUtils.setRatioPos(4)
                NavbarGestureUtils.setSamusngRatioPos(8)
                NavbarGestureUtils.setTransparencyPos(3)

                dependency.iconThemeContainerMap[it]?.updateGestureHandleColor(Color.BLACK)
            }
        }

        // Called once after all bars have switched to their custom containers, not once per bar.
        if (enabled) {
            dependency.cpInteractor.applyCustomHandleSettings()
        }
    }

    override fun onGestureModeCustomHandleColorChanged(color: Int) {
        dependency.logWrapper.d(tag, "Custom handle color changed: $color")
        // Only the dump copy is kept; the color itself is pushed to the bars below and not stored
        // for bars added later.
        handleColorForDump = color

        dependency.navigationBars.forEach {
            dependency.iconThemeContainerMap[it]?.updateGestureHandleColor(color)
        }
    }

    override fun onGestureModeCustomHandlePropertiesChanged(
        handleWidth: Int,
        transparency: Int,
        isBottomGesture: Boolean
    ) {
        // The width goes to one of two ratio setters depending on isBottomGesture, while
        // handleWidthForDump records it either way and transparency is applied in both cases.
        if (isBottomGesture) {
            NavbarGestureUtils.setSamusngRatioPos(handleWidth)
        } else {
            NavbarGestureUtils.setRatioPos(handleWidth)
        }
        handleWidthForDump = handleWidth
        NavbarGestureUtils.setTransparencyPos(transparency)
    }

    /**
     * Updates data of Navillera finder
     */
    override fun onUpdateFinderData() {
        // Each entry gets its own number in sequence and the same gesture settings intent data;
        // the color entry has no tag string, and only the title and color entries carry a
        // description.
        val searchItemList = listOf(
            SearchItem(
                getString(context, R.string.gesture_setting_gesture_handle_title),
                getString(context, R.string.gesture_setting_gesture_handle_description),
                null,
                getString(context, R.string.navstar_finder_tag_gesture_handle),
                null,
                3,
                getGestureSettingIntentData()
            ),
            SearchItem(
                getString(context, R.string.gesture_setting_gesture_handle_width),
                null,
                null,
                getString(context, R.string.navstar_finder_tag_gesture_handle_width),
                null,
                4,
                getGestureSettingIntentData()
            ),
            SearchItem(
                getString(context, R.string.gesture_setting_gesture_handle_transparency),
                null,
                null,
                getString(context, R.string.navstar_finder_tag_gesture_handle_transparency),
                null,
                5,
                getGestureSettingIntentData()
            ),
            SearchItem(
                getString(context, R.string.gesture_setting_gesture_handle_color_title),
                getString(context, R.string.gesture_setting_gesture_handle_color_description),
                null,
                null,
                null,
                6,
                getGestureSettingIntentData()
            )
        )
        searchItemList.send(context)
    }
}
