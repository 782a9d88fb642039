/*
 * Builds IconViewModel instances from an icon, its drag-and-drop callback and the active preset.
 * The preset is dereferenced, so it must not be null, and it is unpacked into three values:
 * whether its save type equals NavbarPresetData.TYPE_ICON, its icon alpha and its background
 * color. These are passed along with the edit mode and the list position.
 */
package com.samsung.systemui.navillera.presentation.viewmodel.factory;

import android.content.Context;

import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.presentation.view.PresetIconDragAndDropCallback;
import com.samsung.systemui.navillera.presentation.viewmodel.IconViewModel;

public class IconViewModelFactory {
    Context mContext;
    public IconViewModelFactory(Context context) {
        mContext = context;
    }

    public IconViewModel getIconViewModel(IconInfo iconInfo, PresetIconDragAndDropCallback presetIconDragAndDropCallback, boolean showAltIcon, NavbarPresetData activePreset, boolean editMode, int position) {
        return new IconViewModel(mContext, iconInfo, presetIconDragAndDropCallback, showAltIcon, (activePreset.getIconSaveType() == NavbarPresetData.TYPE_ICON), activePreset.getIconAlphaValue(), activePreset.getBgColor(), editMode, position);
    }
}
