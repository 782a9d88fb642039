package com.samsung.systemui.navillera.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.ArrayList

/**
 * Forwards navigation bar events to content providers through ContentResolver.call. Each method
 * string and bundle key must match what the provider side reads. Some commands pass null extras
 * and others an empty Bundle, and the provider receives exactly what is given.
 */
class NavilleraCPInteractor constructor(
    private val context: Context
) {
    val TAG = "NavilleraCPInteractor"

    fun migratePatches() {
        sendData(IntentActions.METHOD_MIGRATE_PATCHES, Bundle())
    }

    fun applyGestureSettings() {
        sendData(IntentActions.METHOD_APPLY_GESTURE_SETTINGS, null)
    }

    @JvmOverloads
    fun applyButtonSettings(force: Boolean = false) {
        sendData(IntentActions.METHOD_APPLY_BUTTON_SETTINGS, Bundle().apply {
            putBoolean("force_enabled", force)
        })
    }

    fun applyNightModeChanged(isNightModeOn: Boolean) {
        sendData(IntentActions.METHOD_NIGHT_MODE_CHANGED, Bundle().apply {
            putBoolean("night_mode_on", isNightModeOn)
        })
    }

    fun applyDesktopModeChanged(isEnabled: Boolean) {
        sendData(IntentActions.METHOD_DESKTOP_MODE_CHANGED, Bundle().apply {
            putBoolean("desktop_mode_enabled", isEnabled)
        })
    }

    fun applyBackGestureSensitivityChanged(value: Int) {
        sendData(IntentActions.METHOD_BACK_GESTURE_SENSITIVITY_CHANGED, Bundle().apply {
            putInt("back_gesture_sensitivity", value)
        })
    }

    fun applyThemeDefaultChanged(isThemeDefault: Boolean) {
        sendData(IntentActions.METHOD_OPEN_THEME_DEFAULT_CHANGED, Bundle().apply {
            putBoolean("navigationbar_theme_default_changed", isThemeDefault)
        })
    }

    fun applyThemeDefaultEnabledChanged(isEnabled: Boolean) {
        sendData(IntentActions.METHOD_OPEN_THEME_CHANGED, Bundle().apply {
            putBoolean("navigationbar_theme_default_enabled", isEnabled)
        })
    }

    fun applyGestureTypeChanged(isGestureType: Boolean) {
        sendData(IntentActions.METHOD_GESTURE_TYPE_CHANGED, Bundle().apply {
            putBoolean("navigationbar_gesture_mode", isGestureType)
        })
    }

    fun applyKeyPositionChanged() {
        sendData(IntentActions.METHOD_KEY_POSITION_CHANGED, Bundle())
    }

    fun applyGestureHintStateChanged(hintEnabled: Boolean) {
        sendData(IntentActions.METHOD_GESTURE_HINT_CHANGED, Bundle().apply {
            putBoolean("gesture_hint_enabled", hintEnabled)
        })
    }

    fun notifyAlignmentPolicy(hasSpace: Boolean) {
        sendData(IntentActions.METHOD_NOTIFY_ALIGNMENT_POLICY, Bundle().apply {
            // hasSpace is sent under the key "current_preset".
            putBoolean("current_preset", hasSpace)
        })
    }

    fun reLayoutPresetBySmartSwitch(isTablet: Boolean) {
        sendData(IntentActions.METHOD_RELAYOUT_PRESET, Bundle().apply {
            putBoolean("navigationbar_tablet", isTablet)
        })
    }

    /**
     * Gts* notifications go to the separate gts authority through sendGTSData, not the main
     * provider.
     */
    fun notifyGtsButtonMode(isEnabled: Boolean) {
        sendGTSData(IntentActions.METHOD_GTS_BUTTON_MODE_CHANGED, Bundle().apply {
            putBoolean("enabled", isEnabled)
        })
    }

    fun notifyGtsPinMode(isEnabled: Boolean) {
        sendGTSData(IntentActions.METHOD_GTS_PIN_MODE_CHANGED, Bundle().apply {
            putBoolean("enabled", isEnabled)
        })
    }

    fun notifyGtsThemeDefault(isEnabled: Boolean) {
        sendGTSData(IntentActions.METHOD_GTS_THEME_DEFAULT_CHANGED, Bundle().apply {
            putBoolean("navigationbar_theme_default_enabled", isEnabled)
        })
    }

    fun updatePresetToPref(presetData: String?) {
        // This catch covers only building the bundle and launching. Failures of the provider call
        // itself are caught and logged inside the coroutine.
        try {
            sendData(IntentActions.METHOD_UPDATE_PRESET_TO_PREF, Bundle().apply {
                putString("preset_str_data", presetData)
            })
        } catch (e: Exception) {
            Log.d(TAG, "Failed to send GTS data")
            e.printStackTrace()
        }
    }

    fun notifyGtsPresetData(
        presetData: String,
        bitmaps: ArrayList<Bitmap>,
        isTablet: Boolean,
        isFoldableTypeFold: Boolean
    ) {
        try {
            sendGTSData(IntentActions.METHOD_GTS_PRESET_CHANGED, Bundle().apply {
                putString("preset_str_data", presetData)
                // Bitmaps travel as parcelables in a single binder call, so a large list can
                // exceed the transaction limit. That failure is caught and logged in sendGTSData,
                // not here.
                putParcelableArrayList("preset_bitmaps", bitmaps)
                putBoolean("navigationbar_tablet", isTablet)
                // The foldable flag travels under "navigationbar_winner", here and in
                // updateDeviceState.
                putBoolean("navigationbar_winner", isFoldableTypeFold)
            })
        } catch (e: Exception) {
            Log.d(TAG, "Failed to send GTS data")
            e.printStackTrace()
        }
    }

    fun updateDeviceState(
        isTablet: Boolean,
        isFoldableTypeFold: Boolean,
        isTaskbarEnabled: Boolean,
        isSupportSearcle: Boolean,
        isNavigationBarMigrated: Boolean
    ) {
        sendData(IntentActions.METHOD_UPDATE_DEVICE_STATE, Bundle().apply {
            putBoolean("navigationbar_tablet", isTablet)
            putBoolean("navigationbar_winner", isFoldableTypeFold)
            putBoolean("taskbar_enabled", isTaskbarEnabled)
            // When a put fails, the key is written as false, so the provider always finds all
            // three flags. If isSimplifiedGesture throws, "navbar_simplified_gesture" becomes
            // false.
            runCatching { putBoolean("support_searcle", isSupportSearcle) }
                .onFailure { it.printStackTrace(); putBoolean("support_searcle", false) }
            runCatching { putBoolean("navbar_migrated", isNavigationBarMigrated) }
                .onFailure { it.printStackTrace(); putBoolean("navbar_migrated", false) }
            runCatching {
                putBoolean("navbar_simplified_gesture",
                    DeviceTypeUtil.isSimplifiedGesture(isSupportSearcle))
            }.onFailure { it.printStackTrace(); putBoolean("navbar_simplified_gesture", false) }
        })
    }

    fun layoutKeyOrderChanged(isDefaultOrder: Boolean, forceApply: Boolean) {
        sendData(IntentActions.METHOD_KEY_ORDER_CHANGED, Bundle().apply {
            putBoolean("navigationbar_key_order", isDefaultOrder)
            putBoolean("force_enabled", forceApply)
        })
    }

    fun applyCustomHandleSettings() {
        sendData(IntentActions.METHOD_APPLY_CUSTOM_HANDLE_PROPERTIES, null)
    }

    fun setForceImmersvieActivated(isForceImmersiveActivated: Boolean) {
        sendData(IntentActions.METHOD_FORCE_IMMERSIVE_STATE_CHANGED, Bundle().apply {
            putBoolean("navigationbar_force_immersive_activated", isForceImmersiveActivated)
        })
    }

    fun setExtraSettings() {
        sendData(IntentActions.METHOD_SET_GESTURE_EXTRA_SETTINGS, Bundle())
    }

    fun clearExtraSettings() {
        sendData(IntentActions.METHOD_CLEAR_GESTURE_EXTRA_SETTINGS, Bundle())
    }

    fun initGestureSettings() {
        sendData(IntentActions.METHOD_INIT_GESTURE_SETTINGS, null)
    }

    fun initButtonSettings() {
        sendData(IntentActions.METHOD_INIT_BUTTON_SETTINGS, null)
    }

    /**
     * Returns immediately after launching on a fresh IO scope. Calls may therefore reach the
     * provider in a different order than they were made. A failure is only logged and never
     * reaches the caller. The scope isn't kept, so a pending call can't be cancelled.
     */
    private fun sendData(method: String, bundle: Bundle?) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                context.contentResolver.call(Uri.parse(IntentActions.NAVILLERA_CONTENT_PROVIDER_URI), method, null, bundle)
            } catch (e: Exception) {
                Log.d(TAG, "Failed to sendData() method : $method")
                e.printStackTrace()
            }
        }
    }

    private fun sendGTSData(method: String, bundle: Bundle?) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                context.contentResolver.call(Uri.parse(IntentActions.NAVILLERA_GTS_PROVIDER_URI), method, null, bundle)
            } catch (e: Exception) {
                Log.d(TAG, "Failed to sendData() method : $method")
                e.printStackTrace()
            }
        }
    }
}
