// Stand-in for the Samsung framework's desktop (DeX) mode state.
package com.samsung.android.desktopmode;

public class SemDesktopModeState {
    private final int mDisplayType;

    public SemDesktopModeState(int displayType) {
        mDisplayType = displayType;
    }

    public int getDisplayType() {
        return mDisplayType;
    }
}
