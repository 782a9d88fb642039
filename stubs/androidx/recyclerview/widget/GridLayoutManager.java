/* Stand-in for AndroidX GridLayoutManager: RecyclerView lays its items out in mSpanCount columns. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        // An unchanged count still requests a layout here, unlike the library, which returns at
        // once when the count is the same.
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
    }
}
