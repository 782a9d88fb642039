/*
 * Listener told which int extra key was clicked.
 */
package com.samsung.systemui.navillera.presentation.view;

public interface ExtraKeyChangedCallback {
    void onExtraKeyClicked(int extraKey);
}
