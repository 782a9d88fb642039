// Stand-in for the SystemUI plug-in API: the bar's button layout string and button sizes.
package com.samsung.systemui.splugins.navigationbar;

import android.graphics.Point;

public interface LayoutProvider {
    String getLayout(boolean reverse);

    /** Button mode: reverse = key order reversed, position = key position setting. */
    String getLayout(boolean reverse, int position);

    String getGesturalLayout(boolean isLandscape, boolean handleExisting);

    int getButtonWidth(Point navigationBarSize, boolean isFlippedSecondaryHome);

    int getButtonDistanceSize(Point navigationBarSize, boolean isFlippedSecondaryHome);

    int getSpaceWidth(Point navigationBarSize, boolean isFlippedSecondaryHome, boolean isLandscape);

    int getSpaceSidePadding(Point navigationBarSize, boolean isFlippedSecondaryHome);

    int getGestureWidth(Point navigationBarSize, boolean isFlippedSecondaryHome);

    int getVerticalLayoutID(boolean isNavBarReverse);
}
