/*
 * Watches a fixed set of system settings and turns each change into a call on an abstract hook
 * that a subclass implements, and it also registers a broadcast receiver for the plugin's actions.
 * onCreate must run first: it stores both contexts, which the observer and registerReceiver later
 * read, and it attaches one shared observer to every watched URI. When a setting changes, the
 * observer matches the URI, reads the current value through mMainContext, reduces it to a Boolean
 * or Int, and calls the matching hook. onDestroy detaches that same observer instance.
 */
package com.samsung.systemui.navillera

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import com.samsung.systemui.navillera.actions.NavStarAction
import com.samsung.systemui.navillera.util.DeviceTypeUtil

abstract class BaseService {
    /**
     * Set only in onCreate; reading it earlier, from the observer or registerReceiver, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMainContext: Context
    lateinit var mPluginContext: Context
    /**
     * Handler() binds to the Looper of the thread that constructs the service, so onChange runs on
     * that thread, and that thread must have a Looper. Subclasses may override this, but the same
     * instance must be used for registering and unregistering.
     */
    open val navilleraContentObserver: ContentObserver =
        object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            // Every branch below matches on the URI, so a change without one has nothing to
            // dispatch.
            if (uri == null) {
                return
            }
            // The key order lives in the Global or the Secure table depending on the device, and
            // both branches check the same flag, so only the table in use triggers the hook. A
            // stored 0 means the default order, which is reported as true.
            if (uri.equals(Settings.Global.getUriFor("navigationbar_key_order"))) {
                if (!DeviceTypeUtil.isNavigationBarKeyOrderInSecureDB()) {
                    onNavigationKeyOrderChanged(
                        Settings.Global.getInt(mMainContext.contentResolver,
                            "navigationbar_key_order", 0) == 0
                    )
                }
            } else if (uri.equals(Settings.Secure.getUriFor("navigationbar_key_order"))) {
                if (DeviceTypeUtil.isNavigationBarKeyOrderInSecureDB()) {
                    onNavigationKeyOrderChanged(
                        Settings.Secure.getInt(mMainContext.contentResolver,
                            "navigationbar_key_order", 0) == 0
                    )
                }
            } else if (uri.equals(Settings.Global.getUriFor("navigation_bar_gesture_while_hidden")) ||
                uri.equals(Settings.Global.getUriFor("navigation_bar_gesture_detail_type"))
            ) {
                // Both gesture URIs lead here, but only navigation_bar_gesture_while_hidden is
                // read. A change to the detail type therefore re-reports the current
                // hidden-gesture value: 1 gives true, and any other value or an unset key gives
                // false.
                onGestureTypeChanged(
                    if (Settings.Global.getInt(mMainContext.contentResolver,
                            "navigation_bar_gesture_while_hidden", 0) == 1) {
                        true
                    } else {
                        false
                    }
                )
            } else if (uri.equals(Settings.System.getUriFor("current_sec_active_themepackage"))) {
                // A null or empty package name reports false; any non-empty name reports true.
                val themePackage: String? = Settings.System.getString(
                    mMainContext.contentResolver,
                    "current_sec_active_themepackage")
                onCurrentSecActiveThemePackageChanged(
                    themePackage != null && themePackage.isNotEmpty()
                )
            } else if (uri.equals(Settings.Global.getUriFor("navigationbar_use_theme_default"))) {
                onDefaultThemeChanged(
                    Settings.Global.getInt(mMainContext.contentResolver,
                        "navigationbar_use_theme_default", 0) == 1
                )
            } else if (uri.equals(Settings.System.getUriFor("display_night_theme"))) {
                val enabled = Settings.System.getInt(mMainContext.contentResolver, "display_night_theme", 0) == 1
                onNightModeChanged(enabled)
            } else if (uri.equals(Settings.Global.getUriFor("navigation_bar_back_gesture_sensitivity"))) {
                // The raw level is passed on unchanged, and an unset key reads as 1.
                onBackGestureSensitivityChanged(
                    Settings.Global.getInt(mMainContext.contentResolver,
                        "navigation_bar_back_gesture_sensitivity", 1)
                )
            } else if (uri.equals(Settings.Global.getUriFor("navigation_bar_gesture_hint"))) {
                // The default is 1, so the hint counts as enabled until the key is written.
                val enabled = Settings.Global.getInt(mMainContext.contentResolver, "navigation_bar_gesture_hint", 1) == 1
                onGestureHintEnabledChange(enabled)
            } else if (uri.equals(Settings.Global.getUriFor("navigationbar_key_position"))) {
                // No value is read here; the subclass must query the key position itself.
                onNavigationKeyPositionChanged()
            } else if (uri.equals(Settings.Global.getUriFor("sem_task_bar_available"))) {
                // The task bar key has no dedicated hook and triggers a general device-state
                // refresh instead.
                updateDeviceStates()
            } else if (uri.equals(Settings.Global.getUriFor("device_provisioned"))) {
                // Any non-zero value counts as provisioned. user_setup_complete below is stricter
                // and needs exactly 1.
                onDeviceProvisionedChanged(
                        Settings.Global.getInt(mMainContext.contentResolver,
                                "device_provisioned", 0) != 0)
            } else if (uri.equals(Settings.Secure.getUriFor("user_setup_complete"))) {
                onUserSetupCompleteChanged(
                        Settings.Secure.getInt(mMainContext.contentResolver,
                                "user_setup_complete", 0) == 1)
            }
        }
    }

    /**
     * The contexts are assigned before any registration, so a callback that arrives right after
     * registering already finds mMainContext set.
     */
    open fun onCreate(mainContext: Context, pluginContext: Context) {
        mMainContext = mainContext
        mPluginContext = pluginContext
        val cr = mainContext.contentResolver

        // Only one of the two key-order URIs is registered, chosen by the same flag that the
        // observer checks.
        if (DeviceTypeUtil.isNavigationBarKeyOrderInSecureDB()) {
            cr.registerContentObserver(Settings.Secure.getUriFor("navigationbar_key_order"),
                false, navilleraContentObserver)
        } else {
            cr.registerContentObserver(Settings.Global.getUriFor("navigationbar_key_order"),
                false, navilleraContentObserver)
        }
        // notifyForDescendants is false, so only changes to the exact URI are delivered.
        cr.registerContentObserver(Settings.Global.getUriFor("navigation_bar_gesture_while_hidden"),
            false, navilleraContentObserver)
        cr.registerContentObserver(Settings.Global.getUriFor("navigation_bar_gesture_detail_type"),
            false, navilleraContentObserver)
        cr.registerContentObserver(Settings.System.getUriFor("current_sec_active_themepackage"),
            false, navilleraContentObserver)
        cr.registerContentObserver(Settings.Global.getUriFor("navigationbar_use_theme_default"),
            false, navilleraContentObserver)
        cr.registerContentObserver(Settings.System.getUriFor("display_night_theme"),
            false, navilleraContentObserver)
        cr.registerContentObserver(Settings.Global.getUriFor("navigation_bar_back_gesture_sensitivity"),
            false, navilleraContentObserver)
        cr.registerContentObserver(Settings.Global.getUriFor("navigation_bar_gesture_hint"),
            false, navilleraContentObserver)
        cr.registerContentObserver(Settings.Global.getUriFor("navigationbar_key_position"),
            false, navilleraContentObserver)
        cr.registerContentObserver(Settings.Global.getUriFor("sem_task_bar_available"),
                false, navilleraContentObserver)
        cr.registerContentObserver(Settings.Secure.getUriFor("user_setup_complete"),
                false, navilleraContentObserver)
        cr.registerContentObserver(Settings.Global.getUriFor("device_provisioned"),
                false, navilleraContentObserver)
    }

    /**
     * Uses the given context, not the field. One unregister call detaches the shared observer from
     * every URI registered in onCreate.
     */
    open fun onDestroy(mainContext: Context) {
        mainContext.contentResolver.unregisterContentObserver(navilleraContentObserver)
    }

    /**
     * These hooks are called from navilleraContentObserver on its handler's thread, each with the
     * value it has just read and converted.
     */
    abstract fun onCurrentSecActiveThemePackageChanged(isEnabled: Boolean)
    abstract fun onBackGestureSensitivityChanged(value: Int)
    abstract fun onGestureTypeChanged(isGestureType: Boolean)
    abstract fun onNavigationKeyOrderChanged(isDefaultOrder: Boolean)
    abstract fun onNightModeChanged(isNightMode: Boolean)
    abstract fun onDefaultThemeChanged(isThemeDefault: Boolean)
    abstract fun onGestureHintEnabledChange(isEnabled: Boolean)
    abstract fun onNavigationKeyPositionChanged()
    abstract fun updateDeviceStates()
    abstract fun onDeviceProvisionedChanged(isProvisioned: Boolean)
    abstract fun onUserSetupCompleteChanged(isComplete: Boolean)

    /**
     * Uses mMainContext, so this must be called after onCreate. The filter combines the plugin's
     * own NavStarAction actions with the system locale change.
     */
    fun registerReceiver(targetReceiver: BroadcastReceiver) {
        val filter = IntentFilter().apply {
            addAction(NavStarAction.ACTION_NAVILLERA_INITIALIZED)
            addAction(NavStarAction.ACTION_NAVILLERA_PRESET_CHANGED)
            addAction(NavStarAction.ACTION_NAVILLERA_BUTTON_ENABLED)
            addAction(NavStarAction.ACTION_NAVILLERA_GESTURE_ENABLED)
            addAction(NavStarAction.ACTION_NAVILLERA_PIN_BUTTON_ENABLED_CHANGED)
            addAction(NavStarAction.ACTION_NAVILLERA_FORCE_IMMERSIVE_STATE_CHANGED)
            addAction(NavStarAction.ACTION_NAVILLERA_FORCE_IMMERSIVE_ON_HOMESCREEN_CHANGED)
            addAction(NavStarAction.ACTION_NAVILLERA_NIGHT_MODE_CHANGED)
            addAction(NavStarAction.ACTION_NAVILLERA_THEME_CHANGED)
            addAction(NavStarAction.ACTION_NAVILLERA_TRANSPARENT_HINT_ENABLED)
            addAction(NavStarAction.ACTION_NAVILLERA_BACK_GESTURE_SENSITIVITY_CHANGED)
            addAction(NavStarAction.ACTION_NAVILLERA_BACK_GESTURE_IN_FULLSCREEN_ENABLED)
            addAction(NavStarAction.ACTION_NAVILLERA_BACK_GESTURE_ICON_CHANGED)
            addAction(NavStarAction.ACTION_NAVILLERA_CUSTOM_GESTURE_HANDLE_ENABLED)
            addAction(NavStarAction.ACTION_NAVILLERA_UPDATE_GESTURE_HANDLE)
            addAction(NavStarAction.ACTION_NAVILLERA_UPDATE_HANDLE_COLOR)
            addAction(NavStarAction.ACTION_NAVILLERA_NAVBAR_CUSTOM_HEIGHT_CHANGED)
            addAction(NavStarAction.ACTION_NAVILLERA_GESTURE_HINT_STATUS_CHANGED)
            addAction(NavStarAction.ACTION_NAVILLERA_BUTTON_THEME_DEFAULT_CHANGED)
            addAction(NavStarAction.ACTION_NAVILLERA_RESTORE_PREFERENCES)
            addAction(NavStarAction.ACTION_NAVILLERA_UPDATE_INDICATOR_COLOR)
            addAction("android.intent.action.LOCALE_CHANGED")
        }
        // Broadcasts are accepted only from senders that hold the given permission.
        // RECEIVER_EXPORTED lets other apps deliver them, and the null scheduler runs onReceive on
        // the main thread.
        mMainContext.registerReceiver(
            targetReceiver,
            filter,
            "com.samsung.systemui.permission.SPLUGIN",
            null,
            Context.RECEIVER_EXPORTED
        )
    }
}
