/*
 * Stand-in for AndroidX CoordinatorLayout: children stacked top to bottom, so the content comes below
 * the app bar as the app bar's scrolling-view behaviour places it (no other behaviours).
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CoordinatorLayout extends LinearLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
