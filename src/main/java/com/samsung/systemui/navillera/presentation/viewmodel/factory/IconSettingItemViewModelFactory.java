/*
 * Creates IconSettingItemViewModel instances tied to the context given at construction. Each one
 * gets the icon info and the change callback, and a fixed false as the last constructor argument.
 */
package com.samsung.systemui.navillera.presentation.viewmodel.factory;

import android.content.Context;

import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.presentation.view.IconSettingChangedCallback;
import com.samsung.systemui.navillera.presentation.viewmodel.IconSettingItemViewModel;

public class IconSettingItemViewModelFactory {
    Context mContext;

    public IconSettingItemViewModelFactory(Context context) {
        this.mContext = context;
    }

    public IconSettingItemViewModel getIconSettingItemViewModel(IconInfo iconInfo, IconSettingChangedCallback iconSettingChangedCallback) {
        return new IconSettingItemViewModel(mContext, iconInfo, iconSettingChangedCallback, false);
    }
}
