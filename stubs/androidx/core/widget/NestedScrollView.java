/*
 * Stand-in for AndroidX NestedScrollView: a vertical ScrollView (no nested scrolling).
 */
package androidx.core.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Only vertical, so dx is not used. */
    public void smoothScrollBy(int dx, int dy, int durationMs) {
        ObjectAnimator.ofInt(this, "scrollY", getScrollY(), getScrollY() + dy).setDuration(durationMs).start();
    }
}
