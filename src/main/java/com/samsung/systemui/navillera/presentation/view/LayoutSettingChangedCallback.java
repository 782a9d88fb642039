/*
 * Listener told an extra key string and whether it is now selected.
 */
package com.samsung.systemui.navillera.presentation.view;

public interface LayoutSettingChangedCallback {
    void selectExtraKey(String extraKey, boolean selected);
}
