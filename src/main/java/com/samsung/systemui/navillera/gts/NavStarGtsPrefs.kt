package com.samsung.systemui.navillera.gts

import android.content.Context
import com.samsung.systemui.navillera.util.Prefs

/**
 * The last preset JSON the plug-in reported for sharing (GtsPresetChanged). Until one is reported it
 * is "", which Gson parses to null: nothing to share.
 */
object NavStarGtsPrefs {
    fun savePreset(context: Context, preset: String) {
        Prefs.putString(context, Prefs.Key.GTS_PRESET_DATA_KEY, preset)
    }

    fun loadPreset(context: Context): String {
        return Prefs.getString(context, Prefs.Key.GTS_PRESET_DATA_KEY, "") ?: ""
    }
}
