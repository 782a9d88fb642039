/*
 * Listener told the string item of a clicked icon.
 */
package com.samsung.systemui.navillera.presentation.view;

public interface IconViewChangedCallback {
    void onIconItemClicked(String item);
}
