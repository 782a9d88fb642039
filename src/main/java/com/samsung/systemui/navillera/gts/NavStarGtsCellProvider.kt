/*
 * Shares the user's navigation bar preset through the GTS cell framework and applies a preset
 * received from it. The host first pushes state through call(): button and pin mode, tablet and
 * fold flags, the default-theme flag, and the preset JSON, which is saved with NavStarGtsPrefs.
 * getGtsItemGroups reloads that JSON, checks it and caches it in lastSelectedPreset; the group's
 * two suppliers read this cache when they run, not when they are built. setGtsItem works in
 * reverse: it unpacks the embedded preset and its images, recalculates the layout, broadcasts the
 * result, reports to the callback and re-enables the buttons. getUserConfigItems and
 * resetUserConfigItems report and switch off whichever decoration matches the current navigation
 * mode.
 */
package com.samsung.systemui.navillera.gts

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.samsung.android.gtscell.GtsCellProvider
import com.samsung.android.gtscell.ResultCallback
import com.samsung.android.gtscell.data.GtsConfiguration
import com.samsung.android.gtscell.data.GtsEmbeddedItemBuilder
import com.samsung.android.gtscell.data.GtsExpressionBuilder
import com.samsung.android.gtscell.data.GtsItem
import com.samsung.android.gtscell.data.GtsItemSupplier
import com.samsung.android.gtscell.data.GtsItemSupplierGroup
import com.samsung.android.gtscell.data.GtsItemSupplierGroupBuilder
import com.samsung.android.gtscell.data.GtsStoreContent
import com.samsung.android.gtscell.data.GtsSupplier
import com.samsung.android.gtscell.data.cell.UserConfigItem
import com.samsung.android.gtscell.data.cell.resettableItem
import com.samsung.android.gtscell.data.result.GtsItemResult
import com.samsung.systemui.navillera.actions.NavStarAction
import com.samsung.systemui.navillera.R
import com.samsung.systemui.navillera.data.IconInfo
import com.samsung.systemui.navillera.data.NavbarPresetData
import com.samsung.systemui.navillera.util.IntentActions
import com.samsung.systemui.navillera.util.NavbarBitmapUtils
import com.samsung.systemui.navillera.util.NavbarGTSUtils
import com.samsung.systemui.navillera.util.NavbarLayoutUtils
import com.samsung.systemui.navillera.util.NavbarStorageUtils
import com.samsung.systemui.navillera.util.PreferenceWrapper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NavStarGtsCellProvider : GtsCellProvider() {
    private val TAG : String = "Navillera.NavStarGtsCellProvider"

    /**
     * Written by getGtsItemGroups before validation, then read by the item suppliers and
     * addAllStoreContents, so they see the most recently loaded preset.
     */
    var lastSelectedPreset: NavbarPresetData? = null

    /**
     * Icon types that may be exported; "left" is not in the list, so an entry renamed from "pin"
     * is skipped by both checks in getGtsItemGroups.
     */
    val placedButton = listOf<String>("recent", "home", "back", "backIME", "navkey")
    private val ACTION_NAVBAR_SETTINGS = "com.samsung.settings.NAVIGATION_BAR_SETTING"
    private val ACTION_NAVILLERA_SETTINGS = "com.samsung.systemui.navillera.action.SETTINGS"
    /**
     * Milliseconds to wait before the re-enable broadcast in setGtsItem.
     */
    private val WAIT_DURATION: Long = 250

    /**
     * These flags change only through call() and stay false until the matching method arrives.
     */
    var isButtonModeEnabled = false
    var isPinEnabled = false
    var isTablet = false
    var isFoldableFold = false
    var isThemeDefault = false

    override fun isActive(): Boolean {
        return true
    }

    /**
     * Acts only when extras is non-null, ignores unknown methods and always passes the call on to
     * the superclass.
     */
    override fun call(authority: String, method: String, arg: String?, extras: Bundle?): Bundle? {
        Log.d(TAG, "call() : $method")
        extras?.let {
            when (method) {
                IntentActions.METHOD_GTS_BUTTON_MODE_CHANGED -> {
                    isButtonModeEnabled = extras.getBoolean(IntentActions.BUNDLE_ENABLED, false)
                }
                IntentActions.METHOD_GTS_PIN_MODE_CHANGED -> {
                    isPinEnabled = extras.getBoolean(IntentActions.BUNDLE_ENABLED, false)
                }
                IntentActions.METHOD_GTS_PRESET_CHANGED -> {
                    // A missing preset string is stored as empty; Gson parses an empty string to
                    // null, so getGtsItemGroups then returns no group.
                    NavStarGtsPrefs.savePreset(context!!, extras.getString(IntentActions.BUNDLE_PRESET_STR_DATA) ?: "")
                    isTablet = extras.getBoolean(IntentActions.BUNDLE_IS_TABLET, false)
                    isFoldableFold = extras.getBoolean(IntentActions.BUNDLE_IS_FOLDABLE_TYPE_FOLD, false)
                }
                IntentActions.METHOD_GTS_THEME_DEFAULT_CHANGED -> {
                    isThemeDefault = extras.getBoolean(IntentActions.BUNDLE_THEME_DEFAULT_ENABLED, false)
                }
            }

        }

        return super.call(authority, method, arg, extras)
    }

    /**
     * Button mode and gesture mode exclude each other, so at most one resettable item is listed; a
     * null context gives an empty list.
     */
    override fun getUserConfigItems(): List<UserConfigItem> {
        val list: MutableList<UserConfigItem> = ArrayList<UserConfigItem>()
        val context: Context? = getContext()
        if (context != null) {
            val preferenceWrapper = PreferenceWrapper(context)
            // Treated as gesture mode only when this global setting is exactly 1; an absent
            // setting reads as 0, which is button mode.
            val isGestureMode = Settings.Global.getInt(context.contentResolver, "navigation_bar_gesture_while_hidden", 0) == 1
            if (preferenceWrapper.isEnabled() && !isGestureMode) {
                resettableItem(list, context.getString(R.string.button_decoration))
            }
            if (preferenceWrapper.isGestureEnabled && isGestureMode) {
                resettableItem(list, context.getString(R.string.gesture_decoration))
            }
        }
        return list
    }

    /**
     * Uses the same conditions as getUserConfigItems; it broadcasts the disable before saving it,
     * and calls the callback only when a context exists.
     */
    override fun resetUserConfigItems(resultCallback: com.samsung.android.gtscell.ResultCallback) {
        val context: Context? = getContext()
        if (context != null) {
            val preferenceWrapper = PreferenceWrapper(context)
            val isGestureMode = Settings.Global.getInt(context.contentResolver, "navigation_bar_gesture_while_hidden", 0) == 1
            if (preferenceWrapper.isEnabled() && !isGestureMode) {
                val intent = Intent(NavStarAction.ACTION_NAVILLERA_BUTTON_ENABLED)
                intent.putExtra("enabled", false)
                context.sendBroadcast(intent)
                preferenceWrapper.setEnabled(false)
            }
            if ((preferenceWrapper.isGestureEnabled && isGestureMode)) {
                val intent = Intent(NavStarAction.ACTION_NAVILLERA_GESTURE_ENABLED)
                intent.putExtra("enabled", false)
                context.sendBroadcast(intent)
                preferenceWrapper.setGestureEnabled(false)
            }
            // ResetPass is reported even when neither decoration was enabled.
            resultCallback.onResult(GtsItemResult.ResetPass)
        }
    }

    /**
     * The category argument is not used; the result is either empty or one group holding one
     * supplier.
     */
    override fun getGtsItemGroups(category: String): List<GtsItemSupplierGroup> {
        val jsonConverter = Gson()
        val preset: String = NavStarGtsPrefs.loadPreset(context!!)
        val presetData: NavbarPresetData? = jsonConverter.fromJson(preset, NavbarPresetData::class.java)
        // Cached even if null or rejected below, so the suppliers always reflect this latest load.
        lastSelectedPreset = presetData

        val defaultList = emptyList<GtsItemSupplierGroup>()

        if (presetData != null) {
            for (info in presetData.iconInfoList) {

                // the pin type is handed over as left
                if ("pin" == info.iconType) {
                    // This changes the cached object itself, so the JSON embedded later carries
                    // "left" in place of "pin".
                    info.iconType = "left"
                }

                // only placed buttons are checked
                if (!placedButton.contains(info.iconType)) {
                    continue
                }

                // a placed button without any icon info yields no group
                val uriInfo = info.originUriInfo
                // One placed button with neither an origin uri nor a resource id cancels the whole
                // export.
                if (uriInfo.isEmpty() && info.iconResourceId.isEmpty()) {
                    Log.d(TAG, "info ${info.iconType} has empty info. return empty list.")
                    return defaultList
                }
            }
        } else {
            return defaultList
        }

        // Generates the group
        val group = mutableListOf<GtsItemSupplierGroup>()
        val groupBuilder = GtsItemSupplierGroupBuilder(context!!.resources.getString(R.string.navstar_gts_category_name))
        groupBuilder.add(
            GtsItemSupplier("key_navstar_preset",
            GtsSupplier { expressionBuilder ->
                expressionBuilder.setTitle(context!!.resources.getString(R.string.navstar_gts_expression_title))
                    .setSubTitle(context!!.resources.getString(R.string.navstar_gts_expression_sub_title))
                    .addAllStoreContents()
                    .setVersion(2)
                    .build()
            },
            GtsSupplier { gtsItemBuilder ->

                lastSelectedPreset?.iconInfoList?.let {
                    // add path and uri of each placed icon with an image file as embedded items
                    for ((index, info) in it.withIndex()) {
                        // Keys join icon type and list index; for example, "home" at index 1 gives
                        // key_navstar_home1_path and key_navstar_home1_uri. setGtsItem rebuilds
                        // the same keys by index, so the list order must survive the round trip.
                        if (placedButton.contains(info.iconType) && info.iconResourcePath != null && info.uriInfo?.path != null) {
                            val uri: Uri =
                                FileProvider.getUriForFile(context!!, File(info.uriInfo?.path!!))

                            gtsItemBuilder.addEmbeddedItem(GtsEmbeddedItemBuilder().setText("key_navstar_${info.iconType}${index}_path", info.iconResourcePath!!).build())
                                .addEmbeddedItem(GtsEmbeddedItemBuilder().setUri("key_navstar_${info.iconType}${index}_uri", uri).build())
                        }
                    }
                }

                // An empty UID is used when no preset is cached.
                gtsItemBuilder.setUID(lastSelectedPreset?.id ?: "")
                gtsItemBuilder.addEmbeddedItem(GtsEmbeddedItemBuilder().setText("key_navstar_preset", Gson().toJson(lastSelectedPreset)).build())
                    .build()
            }
        ))

        group.add(groupBuilder.build())
        return group
    }

    private fun GtsExpressionBuilder.addAllStoreContents(): GtsExpressionBuilder {
        val iconInfoList: List<IconInfo> = lastSelectedPreset?.iconInfoList ?: listOf()

        for (info in iconInfoList) {
            try {
                if (info.originUriInfo != IconInfo.NOT_OGQ_CONTENTS) {
                    val data = info.originUriInfo.split("/")
                    val featureType = data[4]
                    val contentsId = data[5]

                    // Only TypeB2 and TypeC contents are registered as store stickers.
                    if (featureType != "TypeB2" && featureType != "TypeC") {
                        continue
                    }

                    addStoreContent(GtsStoreContent.GalaxyStoreSticker(contentsId, featureType))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return this
    }

    override fun setGtsItem(
        fromCategory: String,
        fromItem: GtsItem,
        fromConfiguration: GtsConfiguration,
        resultCallback: com.samsung.android.gtscell.ResultCallback
    ) {
        // An item without embedded data ends with an error result and changes nothing.
        val dataMap = fromItem.embeddedItems ?: run {
            resultCallback.onResult(GtsItemResult.Error("key_navstar_preset", GtsItemResult.ErrorReason.INVALID_DATA_VALUE, "Failed to apply"))
            return
        }

        // The cast requires the key_navstar_preset text to be present and to parse to a preset;
        // otherwise it throws.
        val presetData = Gson().fromJson(dataMap["key_navstar_preset"]?.value, NavbarPresetData::class.java) as NavbarPresetData

        dataMap["key_navstar_device_type"]?.value

        // Reverses the export rename: with pin mode on, the first "left" entry becomes "pin"
        // again.
        if (isPinEnabled) {
            val pinInfo = presetData.iconInfoList.firstOrNull { it.iconType == "left" }
            pinInfo?.iconType = "pin"
        }

        // load each embedded image from its uri and save it to its temp file
        for ((index, info) in presetData.iconInfoList.withIndex()) {
            // Keys are built from the entry's current type, so they are looked up after the pin
            // rename above.
            val uri: Uri? = dataMap["key_navstar_${info.iconType}${index}_uri"]?.value?.let { uriString -> Uri.parse(uriString) }
            val path: String? = dataMap["key_navstar_${info.iconType}${index}_path"]?.value

            if (uri != null && path != null) {
                val cacheDir: File? = getContext()?.getExternalFilesDir(null)
                // Decoding is not wrapped in a try, so an unreadable uri ends setGtsItem with an
                // exception before any broadcast.
                val bitmap = MediaStore.Images.Media.getBitmap(context!!.contentResolver, uri)
                // The temp file location comes from the sender's path string, and the decoded
                // image is written there.
                val file = NavbarGTSUtils.getTempFile(path)

                NavbarStorageUtils.saveImage(context, file, bitmap)
            }
        }

        // The layout type and extra key count must be computed before button widths are adjusted,
        // and spacing is recalculated after that.
        val layoutType = getLayoutType(presetData)
        val extraKeyCount = NavbarLayoutUtils.getExtraKeyCount(presetData)
        NavbarLayoutUtils.adjustCustomLayoutButtonWidth(presetData, extraKeyCount, layoutType)
        NavbarLayoutUtils.reCalculateCustomLayoutSpace(presetData, isTablet)

        val data = Gson().toJson(presetData)

        // Sends the final preset JSON and its bitmaps, marked as applied through GTS.
        val intent = Intent(NavStarAction.ACTION_NAVILLERA_PRESET_CHANGED)
        intent.putExtra("presetData", data)
        intent.putExtra("bitmapList", NavbarBitmapUtils.getBitmapList(presetData))

        intent.putExtra("appliedByGTS", true)

        context?.sendBroadcast(intent)

        val gestureMode = Settings.Global.getInt(context?.contentResolver, "navigation_bar_gesture_while_hidden", 0) == 1
        // Two child coroutines run at the same time on the IO dispatcher, and setGtsItem returns
        // before either finishes.
        CoroutineScope(Dispatchers.IO).launch {
            launch {
                when {
                    // Gesture mode takes priority over the default-theme message, and a plain Pass
                    // is reported only when neither applies.
                    gestureMode -> setInfoResult(resultCallback, fromItem, R.string.navstar_gts_msg_change_the_navigation_type, ACTION_NAVBAR_SETTINGS)
                    isThemeDefault -> setInfoResult(resultCallback, fromItem, R.string.navstar_gts_msg_turn_off_currnet_theme, ACTION_NAVILLERA_SETTINGS)
                    else -> resultCallback.onResult(GtsItemResult.Pass(fromItem.key))
                }
            }

            launch {
                // The forced button re-enable is sent 250 ms after the scope starts, whatever
                // result was reported.
                delay(WAIT_DURATION)
                val intent = Intent(NavStarAction.ACTION_NAVILLERA_BUTTON_ENABLED)
                intent.putExtra("enabled", true)
                intent.putExtra("forceByGTS", true)
                context?.sendBroadcast(intent)
            }
        }
    }

    /**
     * Reports an Info result whose message falls back to empty without a context, along with an
     * immutable PendingIntent that opens the given settings action in a new or cleared task.
     */
    private fun setInfoResult(callback: com.samsung.android.gtscell.ResultCallback, item: GtsItem, msg: Int, action: String) {
        callback.onResult(GtsItemResult.Info(item.key, context?.getString(msg) ?: "").also {
            it.pendingIntent = PendingIntent.getActivity(context, 0, Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_IMMUTABLE)
        })
    }

    /**
     * The first matching entry in list order decides: "extrakey" gives 3, a "space" at position 1
     * gives 1 and at position 3 gives 2, and other space positions keep scanning. With no match
     * the result is 0. For example, [space at 3, extrakey] gives 2.
     */
    private fun getLayoutType(presetData: NavbarPresetData): Int {
        for (info in presetData.iconInfoList) {
            when (info.iconType) {
                "extrakey" -> {
                    return 3
                }
                "space" -> {
                    if (info.position == 1) {
                        return 1
                    } else if (info.position == 3) {
                        return 2
                    }
                }
            }
        }

        return 0
    }
}
