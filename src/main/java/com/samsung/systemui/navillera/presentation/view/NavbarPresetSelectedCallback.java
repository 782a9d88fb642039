package com.samsung.systemui.navillera.presentation.view;

import android.content.Context;

import com.samsung.systemui.navillera.data.NavbarPresetData;

/**
 * Receives select, edit and delete actions for a navigation bar preset.
 */
public interface NavbarPresetSelectedCallback {
    void onPresetSelected(Context context, NavbarPresetData presetData);
    void onPresetEdit(NavbarPresetData presetData);
    void onPresetDelete(NavbarPresetData presetData);
}
