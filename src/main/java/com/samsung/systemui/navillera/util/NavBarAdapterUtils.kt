/*
 * Adds and removes per-display callbacks, keyed by event name, on a NavBarStoreAdapter. Each
 * update function registers or unregisters by name and displayId, and any exception is logged and
 * swallowed. The transparent-hint callbacks share state through windowStateShowing. A showing
 * event records true and briefly forces the bar shown. A hidden event records false and
 * force-hides the hint. A later hint-visibility event hides the hint again only for displays
 * recorded as hidden.
 */
package com.samsung.systemui.navillera.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View

import com.samsung.systemui.navillera.provider.IconThemeProviderImpl
import com.samsung.systemui.splugins.navigationbar.ButtonDispatcherProxyBase
import com.samsung.systemui.splugins.navigationbar.ExtendableBar
import com.samsung.systemui.splugins.navigationbar.NavBarStoreAdapter

object NavBarAdapterUtils {

    const val TAG = "NavBarAdapterUtils"
    var disabledButtons = false
    /**
     * Read by updateTransparentHint to choose between adding and removing its three callbacks, so
     * callers set it before calling.
     */
    @JvmStatic
    var transparentHintEnabled = false
    /**
     * Last known window state per display. It is written by the showing callback and
     * onWindowStateHidden, and read by onSetGestureHintVisibility.
     */
    var windowStateShowing = mutableMapOf<Int, Boolean>()
    /**
     * Bound to the main looper, so posted work runs on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    const val DISABLE_HOME_FLAG = 0x200000
    const val DISABLE_RECENTS_FLAG = 0x1000000

    @JvmStatic
    fun getGestureHandleWidth(adapter: NavBarStoreAdapter): Int {
        // The cast fails if the stored value is not an Int.
        return adapter.getValue("getHomeHandlePort", 0) as Int
    }

    @JvmStatic
    fun updateIconTheme(
        adapter: NavBarStoreAdapter,
        context: Context,
        navigationBar: ExtendableBar,
        iconThemeProvider: IconThemeProviderImpl?,
        isEnabled: Boolean,
        displayId: Int
    ) {
        try {
            if (isEnabled) {
                // On each config change the icon theme is re-applied through refreshIconTheme.
                adapter.addBand("OnNavBarConfigChanged", {
                    refreshIconTheme(iconThemeProvider, context, navigationBar)
                }, displayId, listOf(""))
            } else {
                adapter.removeBand("OnNavBarConfigChanged", displayId)
            }
        } catch (e: Exception) {
            Log.d(TAG, "An error occurred while running updateIconTheme(): ")
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun updatePinVisibilityBand(
        adapter: NavBarStoreAdapter,
        buttonDispatcherProxy: ButtonDispatcherProxyBase,
        context: Context,
        isEnabled: Boolean,
        displayId: Int
    ) {
        try {
            if (isEnabled) {
                // Looked up once at registration rather than on every event; getIdentifier returns
                // 0 when the name is not found.
                val pinResId = context.resources.getIdentifier(
                    "navbar_pin", "id", context.packageName
                )
                adapter.addBand(
                    "OnUpdateRemoteViewContainer",
                    {
                        // A missing or null value counts as true, so the pin is hidden unless the
                        // adapter reports false.
                        val leftRemoteViewExist = adapter.getValue(
                            "leftRemoteViewExist",
                            displayId
                        ) as Boolean? ?: true
                        // Visibility is changed on the main thread, where Android views must be
                        // touched.
                        handler.post {
                            // hide the pin button while a left remote view is shown
                            buttonDispatcherProxy.setButtonVisibility(
                                pinResId,
                                if (leftRemoteViewExist) View.GONE else View.VISIBLE
                            )
                        }
                    },
                    displayId,
                    listOf("null", "null", "false", "1.0")
                )
            } else {
                adapter.removeBand(
                    "OnUpdateRemoteViewContainer",
                    displayId
                )
            }
        } catch (e: Exception) {
            Log.d(TAG, "An error occurred while running updatePinVisibilityBand(): ")
            e.printStackTrace()
        }
    }


    @JvmStatic
    fun updateTransparentHint(
        adapter: NavBarStoreAdapter,
        context: Context,
        navigationBar: ExtendableBar,
        displayId: Int
    ) {
        try {
            if (transparentHintEnabled) {

                adapter.addBand("OnNavBarWindowStateShowing", {
                    windowStateShowing[displayId] = true
                    adapter.apply("UpdateGestureHintVisibility", displayId)
                    // The force-show flag is set here and cleared in a posted task, so it lasts
                    // only until the main loop runs that task.
                    navigationBar.setForceShowNavigationBarFlag(context, true)
                    handler.post { clearForceShowNavigationBar(navigationBar, context) }
                }, displayId, listOf("true"))

                adapter.addBand(
                    "OnNavBarWindowStateHidden",
                    { onWindowStateHidden(displayId, adapter) },
                    displayId,
                    listOf("true")
                )

                adapter.addBand(
                    "OnSetGestureHintVisibility",
                    { onSetGestureHintVisibility(displayId, adapter) },
                    displayId,
                    listOf("$displayId", "false", "false", "false")
                )
            } else {
                adapter.removeBand(
                    "OnNavBarWindowStateShowing",
                    displayId
                )
                adapter.removeBand(
                    "OnNavBarWindowStateHidden",
                    displayId
                )
                adapter.removeBand(
                    "OnSetGestureHintVisibility",
                    displayId
                )
            }
        } catch (e: Exception) {
            Log.d(TAG, "An error occurred while running updateTransparentHint(): ")
            e.printStackTrace()
        }
    }

    private fun clearForceShowNavigationBar(navBar: ExtendableBar, context: Context) {
        navBar.setForceShowNavigationBarFlag(context, false)
    }

    @JvmStatic
    fun onWindowStateHidden(displayId: Int, adapter: NavBarStoreAdapter) {
        windowStateShowing[displayId] = false
        adapter.apply("ForceHideGestureHint", displayId)
    }

    @JvmStatic
    fun onSetGestureHintVisibility(displayId: Int, adapter: NavBarStoreAdapter) {
        // A display with no recorded state counts as showing and is left alone; only after a
        // hidden event does this force-hide again.
        if (!windowStateShowing.getOrDefault(displayId, true)) {
            adapter.apply("ForceHideGestureHint", displayId)
        }
    }

    private fun refreshIconTheme(
        iconThemeProviderImpl: IconThemeProviderImpl?,
        context: Context,
        navBar: ExtendableBar
    ) {
        // Does nothing when the provider or its selectedInfoList is null.
        iconThemeProviderImpl?.let {
            if (it.selectedInfoList != null) {
                it.reinflatePluginIconTheme()
                // An absent setting reads as 0, so the plugin theme and alpha are applied unless
                // the setting is exactly 1.
                if (Settings.Global.getInt(
                        context.contentResolver,
                        "navigationbar_use_theme_default",
                        0
                    ) != 1
                ) {
                    navBar.setDefaultIconTheme(it.pluginIconTheme)
                    navBar.setIconThemeAlpha(it.iconThemeAlpha)
                }
            }
        }
    }
}
