/*
 * Carries drop bounds, two divider ratios, a split-screen mode and a target windowing mode as
 * unchecked public fields.
 */
package com.samsung.systemui.splugins.navigationbar;

import android.graphics.Rect;

public class DragEndInfo {
    public float cellDividerRatio;
    public boolean forceFullPrimary;
    public Rect dropBounds;
    public float dividerRatio;
    public int splitScreenMode;
    public int toWindoingMode;
}
