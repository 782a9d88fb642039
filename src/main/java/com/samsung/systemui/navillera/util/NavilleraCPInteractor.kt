/*
 * Forwards navigation-bar setting changes to two content providers through ContentResolver.call.
 * Each public method packs its arguments into a Bundle under IntentActions keys. It then passes
 * the method name to sendData, which targets NAVILLERA_CONTENT_PROVIDER_URI, or to sendGTSData,
 * which targets NAVILLERA_GTS_PROVIDER_URI. Both launch a fresh coroutine on Dispatchers.IO, so
 * callers return at once and never see the provider's result or errors, which are only logged.
 * Because every call is a separate launch on a thread pool, two calls made back to back have no
 * guaranteed delivery order.
 */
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

class NavilleraCPInteractor constructor(
    private val context: Context
) {
    val TAG = "NavilleraCPInteractor"

    fun migratePatches() {
        // Some methods send an empty Bundle and others send null extras; the provider receives
        // whichever is passed.
        sendData(IntentActions.METHOD_MIGRATE_PATCHES, Bundle())
    }

    fun applyGestureSettings() {
        sendData(IntentActions.METHOD_APPLY_GESTURE_SETTINGS, null)
    }

    @JvmOverloads
    fun applyButtonSettings(force: Boolean = false) {
        sendData(IntentActions.METHOD_APPLY_BUTTON_SETTINGS, Bundle().apply {
            putBoolean(IntentActions.BUNDLE_FORCE_ENABLED, force)
        })
    }

    fun applyNightModeChanged(isNightModeOn: Boolean) {
        sendData(IntentActions.METHOD_NIGHT_MODE_CHANGED, Bundle().apply {
            putBoolean(IntentActions.BUNDLE_IS_NIGHT_MODE_ON, isNightModeOn)
        })
    }

    fun applyDesktopModeChanged(isEnabled: Boolean) {
        sendData(IntentActions.METHOD_DESKTOP_MODE_CHANGED, Bundle().apply {
            putBoolean(IntentActions.BUNDLE_DESKTOP_MODE_ENABLED, isEnabled)
        })
    }

    fun applyBackGestureSensitivityChanged(value: Int) {
        sendData(IntentActions.METHOD_BACK_GESTURE_SENSITIVITY_CHANGED, Bundle().apply {
            putInt(IntentActions.BUNDLE_BACK_GESTURE_SENSITIVITY, value)
        })
    }

    fun applyThemeDefaultChanged(isThemeDefault: Boolean) {
        sendData(IntentActions.METHOD_OPEN_THEME_DEFAULT_CHANGED, Bundle().apply {
            putBoolean(IntentActions.BUNDLE_THEME_DEFAULT_CHANGED, isThemeDefault)
        })
    }

    fun applyThemeDefaultEnabledChanged(isEnabled: Boolean) {
        sendData(IntentActions.METHOD_OPEN_THEME_CHANGED, Bundle().apply {
            putBoolean(IntentActions.BUNDLE_THEME_DEFAULT_ENABLED, isEnabled)
        })
    }

    fun applyGestureTypeChanged(isGestureType: Boolean) {
        sendData(IntentActions.METHOD_GESTURE_TYPE_CHANGED, Bundle().apply {
            putBoolean(IntentActions.BUNDLE_IS_GESTURE_MODE, isGestureType)
        })
    }

    fun applyKeyPositionChanged() {
        sendData(IntentActions.METHOD_KEY_POSITION_CHANGED, Bundle())
    }

    fun applyGestureHintStateChanged(hintEnabled: Boolean) {
        sendData(IntentActions.METHOD_GESTURE_HINT_CHANGED, Bundle().apply {
            putBoolean(IntentActions.BUNDLE_GESTURE_HINT_ENABLED, hintEnabled)
        })
    }

    /**
     * hasSpace goes under BUNDLE_PRESET_HAS_SPACE for the provider's alignment handling.
     */
    fun notifyAlignmentPolicy(hasSpace: Boolean) {
        sendData(IntentActions.METHOD_NOTIFY_ALIGNMENT_POLICY, Bundle().apply {
            putBoolean(IntentActions.BUNDLE_PRESET_HAS_SPACE, hasSpace)
        })
    }

    fun reLayoutPresetBySmartSwitch(isTablet: Boolean) {
        sendData(IntentActions.METHOD_RELAYOUT_PRESET, Bundle().apply {
            putBoolean(IntentActions.BUNDLE_IS_TABLET, isTablet)
        })
    }

    fun notifyGtsButtonMode(isEnabled: Boolean) {
        // Button mode, pin mode and theme default go to the second provider URI through
        // sendGTSData.
        sendGTSData(IntentActions.METHOD_GTS_BUTTON_MODE_CHANGED, Bundle().apply {
            putBoolean(IntentActions.BUNDLE_ENABLED, isEnabled)
        })
    }

    fun notifyGtsPinMode(isEnabled: Boolean) {
        sendGTSData(IntentActions.METHOD_GTS_PIN_MODE_CHANGED, Bundle().apply {
            putBoolean(IntentActions.BUNDLE_ENABLED, isEnabled)
        })
    }

    fun notifyGtsThemeDefault(isEnabled: Boolean) {
        sendGTSData(IntentActions.METHOD_GTS_THEME_DEFAULT_CHANGED, Bundle().apply {
            putBoolean(IntentActions.BUNDLE_THEME_DEFAULT_ENABLED, isEnabled)
        })
    }

    /**
     * The try covers only building the Bundle and launching; provider failures are caught inside
     * sendData. A null presetData is stored as a null string value.
     */
    fun updatePresetToPref(presetData: String?) {
        try {
            sendData(IntentActions.METHOD_UPDATE_PRESET_TO_PREF, Bundle().apply {
                putString(IntentActions.BUNDLE_PRESET_STR_DATA, presetData)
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
        // Preset string, bitmap list and device flags travel together in one call, so the provider
        // gets them as a single update.
        try {
            sendGTSData(IntentActions.METHOD_GTS_PRESET_CHANGED, Bundle().apply {
                putString(IntentActions.BUNDLE_PRESET_STR_DATA, presetData)
                // The bitmaps are stored as a parcelable list in the extras.
                putParcelableArrayList(IntentActions.BUNDLE_PRESET_BITMAPS, bitmaps)
                putBoolean(IntentActions.BUNDLE_IS_TABLET, isTablet)
                putBoolean(IntentActions.BUNDLE_IS_FOLDABLE_TYPE_FOLD, isFoldableTypeFold)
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
            putBoolean(IntentActions.BUNDLE_IS_TABLET, isTablet)
            putBoolean(IntentActions.BUNDLE_IS_FOLDABLE_TYPE_FOLD, isFoldableTypeFold)
            putBoolean(IntentActions.BUNDLE_TASKBAR_ENABLED, isTaskbarEnabled)
            // If a put throws, the failure is printed, the same key is written as false, and the
            // remaining puts still run.
            runCatching { putBoolean(IntentActions.BUNDLE_SUPPORT_SEARCLE, isSupportSearcle) }
                .onFailure { it.printStackTrace(); putBoolean(IntentActions.BUNDLE_SUPPORT_SEARCLE, false) }
            runCatching { putBoolean(IntentActions.BUNDLE_NAVBAR_MIGRATED, isNavigationBarMigrated) }
                .onFailure { it.printStackTrace(); putBoolean(IntentActions.BUNDLE_NAVBAR_MIGRATED, false) }
            // The simplified-gesture flag comes from DeviceTypeUtil using isSupportSearcle; if
            // that lookup throws, false is sent.
            runCatching {
                putBoolean(IntentActions.BUNDLE_NAVBAR_SIMPLIFIED_GESTURE,
                    DeviceTypeUtil.isSimplifiedGesture(isSupportSearcle))
            }.onFailure { it.printStackTrace(); putBoolean(IntentActions.BUNDLE_NAVBAR_SIMPLIFIED_GESTURE, false) }
        })
    }

    fun layoutKeyOrderChanged(isDefaultOrder: Boolean, forceApply: Boolean) {
        sendData(IntentActions.METHOD_KEY_ORDER_CHANGED, Bundle().apply {
            // isDefaultOrder is sent under BUNDLE_KEY_ORDER, and forceApply reuses the same force
            // key as applyButtonSettings.
            putBoolean(IntentActions.BUNDLE_KEY_ORDER, isDefaultOrder)
            putBoolean(IntentActions.BUNDLE_FORCE_ENABLED, forceApply)
        })
    }

    fun applyCustomHandleSettings() {
        sendData(IntentActions.METHOD_APPLY_CUSTOM_HANDLE_PROPERTIES, null)
    }

    fun setForceImmersvieActivated(isForceImmersiveActivated: Boolean) {
        // The flag is sent under BUNDLE_FORCE_IMMERSIVE_ACTIVATED as given.
        sendData(IntentActions.METHOD_FORCE_IMMERSIVE_STATE_CHANGED, Bundle().apply {
            putBoolean(IntentActions.BUNDLE_FORCE_IMMERSIVE_ACTIVATED, isForceImmersiveActivated)
        })
    }

    fun setExtraSettings() {
        // setExtraSettings and clearExtraSettings carry no values, so only the method name tells
        // the provider what to do.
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
     * A new scope is created per call and nothing holds the job, so the caller cannot await or
     * cancel the request.
     */
    private fun sendData(method: String, bundle: Bundle?) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                // The Uri is parsed on every call, and the arg parameter is always null, so only
                // the method name and extras carry data.
                context.contentResolver.call(Uri.parse(IntentActions.NAVILLERA_CONTENT_PROVIDER_URI), method, null, bundle)
            } catch (e: Exception) {
                // An exception from the provider call, such as an unresolved provider, is caught
                // here, so it never reaches the caller.
                Log.d(TAG, "Failed to sendData() method : $method")
                e.printStackTrace()
            }
        }
    }

    /**
     * Same as sendData except for the target Uri.
     */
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
