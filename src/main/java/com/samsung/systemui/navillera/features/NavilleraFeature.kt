/*
 * Defines the contract every navigation feature implements: two required checks, for support and
 * for activation, plus many optional callbacks for button mode, gesture mode, dark mode and
 * screen-off, whose defaults do nothing. It also supplies shared helpers. These are null-checking
 * safeLet overloads, resource string lookup, fixed navstar search links used as intent data, and
 * an extension that publishes finder search items to a content provider.
 */
package com.samsung.systemui.navillera.features

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

import com.samsung.systemui.navillera.finder.SearchItem
import com.samsung.systemui.navillera.util.IntentActions

import com.google.gson.Gson

import java.io.PrintWriter

interface NavilleraFeature {

    /**
     * When conditions for feature activation are met, it should return true.
     */
    fun canActivateFeature(): Boolean

    /**
     * When conditions for supporting feature is met, it should return true.
     */
    fun canSupportFeature(): Boolean

    /**
     * forcedByGTS defaults to false, so callers may pass only the enabled flag.
     */
    fun onButtonModeStatusChanged(enabled: Boolean, forcedByGTS: Boolean = false) {

    }

    fun onGestureModeStatusChanged(enabled: Boolean) {

    }

    fun onGestureModeTransparentHintStatusChanged(enabled: Boolean, hintEnabled: Boolean) {

    }

    fun onGestureHintStatusChanged(enabled: Boolean) {
    }

    fun onButtonModePresetChanged(presetStr: String, bitmapList: ArrayList<Bitmap>, appliedByGTS: Boolean) {

    }

    fun onButtonModePinStatusChanged(enabled: Boolean) {

    }

    fun onButtonModeForceImmersiveStatusChanged(activated: Boolean, forceUpdateIcon: Boolean) {

    }

    fun onButtonModeForceImmersiveOnHomeChanged(hideOnHome: Boolean) {

    }

    fun onButtonModeThemeDefaultChanged(enabled: Boolean) {

    }

    fun onDarkModeChanged(darkModeOn: Boolean) {

    }

    fun onGestureModeBackGestureSensitivityChanged(
        leftScale: Int,
        rightScale: Int
    ) {

    }

    fun onGestureModeForceSetBackStatusChanged(ignoringVisibility: Boolean) {

    }

    /**
     * prev and next are the old and new heights, and presetStr is the preset that implementations
     * resolve themselves.
     */
    fun onButtonModeNavCustomHeightChanged(prev: Int, next: Int, presetStr: String) {

    }

    fun onGestureModeBackGestureIconChanged(
        left: Bitmap?,
        right: Bitmap?,
        delayTime: Long
    ) {

    }

    fun onGestureModeSideBackIndicatorChanged(
        arrowColor: Int,
        bgColor: Int,
        reset: Boolean,
        immediate: Boolean
    ) {
    }

    fun onGestureModeUpdateGestureHintStatus(hintEnabled: Boolean) {

    }

    fun onGestureModeCustomHandleColorChanged(color: Int) {

    }

    fun onGestureModeCustomHandlePropertiesChanged(handleWidth: Int, transparency: Int, isBottomGesture: Boolean) {

    }

    fun onGestureModeCustomHandleStatusChanged(enabled: Boolean) {

    }

    fun onGestureModeThemeChanged() {

    }

    fun onScreenOff() {

    }

    /**
     * The block runs only when both arguments are non-null. For example, safeLet(a, null) returns
     * null without calling it, so a null result can also mean the block itself returned null.
     */
    fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? {
        return when {
            p1 != null && p2 != null -> block(p1, p2)
            else -> null
        }
    }

    /**
     * This is the same rule as the two-argument form, applied to three values.
     */
    fun <T1, T2, T3, R> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R): R? {
        return when {
            p1 != null && p2 != null && p3 != null -> block(p1, p2, p3)
            else -> null
        }
    }

    /**
     * This is the same rule as the two-argument form, applied to four values.
     */
    fun <T1, T2, T3, T4, R> safeLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R): R? {
        return when {
            p1 != null && p2 != null && p3 != null && p4 != null -> block(p1, p2, p3, p4)
            else -> null
        }
    }

    /**
     * The string is resolved from the given context's resources, so it follows that context's
     * locale and configuration.
     */
    fun getString(context: Context, id: Int): String {
        return context.resources.getString(id)
    }

    /**
     * The list is turned into JSON by Gson().toJson and put under the "item" key. It is then passed
     * through ContentResolver.call with method "UpdateFinderData" to the navillera search
     * provider.
     */
    fun List<SearchItem>.send(context: Context) {
        // The whole list is serialized as one JSON array, so the provider receives every item in a
        // single call.
        val json = Gson().toJson(this)
        val bundle = Bundle()
        bundle.putString("item", json)
        // The returned bundle is ignored, so any reply from the provider is discarded.
        context.contentResolver.call(
            Uri.parse(IntentActions.NAVILLERA_FINDER_PROVIDER_URI),
            IntentActions.METHOD_UPDATE_FINDER_DATA,
            null,
            bundle
        )
    }

    /**
     * The default dump writes nothing.
     */
    fun dump(pw: PrintWriter) { }

    /**
     * The buttons and gestures links below extend this base path; features use them as intentData
     * for their search items.
     */
    fun getCommonIntentData(): String {
        return "navstar://search"
    }

    fun getButtonSettingIntentData(): String {
        return "navstar://search/buttons"
    }

    fun getGestureSettingIntentData(): String {
        return "navstar://search/gestures"
    }

    /**
     * The default does nothing, so a feature publishes finder items only when it overrides this.
     */
    fun onUpdateFinderData() { }

    /**
     * The default does nothing when preferences are restored.
     */
    fun onRestorePreferences() { }
}
