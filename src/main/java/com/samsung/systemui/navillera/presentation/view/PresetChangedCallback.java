/*
 * Receives changes made while editing a navigation bar preset: the whole preset or its layout,
 * icon cropping, custom-layout activation, background colour, the reduce-ratio flag and preview
 * icon updates.
 */
package com.samsung.systemui.navillera.presentation.view;

import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;

public interface PresetChangedCallback {
    void onPresetSettingChanged(NavbarPresetData presetData);

    void onIconCroppedStateChanged(boolean cropped);

    void onCustomLayoutActivated(boolean activate);
    void updateBgColor(int color);

    void updateReduceRatio(boolean reduceRatio);

    void updatePreviewIconImage(IconInfo iconInfo);

    void updateLayout(NavbarPresetData presetData);

}
