/*
 * Callback invoked when the pin icon is clicked; returns a boolean result.
 */
package com.samsung.systemui.navillera.provider;

public interface PinButtonClickCallback  {
    public boolean onIconClicked();
}
