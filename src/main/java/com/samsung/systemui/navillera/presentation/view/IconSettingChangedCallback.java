/*
 * Callbacks taking an IconInfo to request an icon load, an OGQ icon, or an update to that info.
 */
package com.samsung.systemui.navillera.presentation.view;

import com.samsung.systemui.navillera.data.IconInfo;

public interface IconSettingChangedCallback {
    void requestLoadIcon(IconInfo iconInfo);

    void requestOGQIcon(IconInfo iconInfo);

    void requestUpdateIconInfo(IconInfo iconInfo);
}
