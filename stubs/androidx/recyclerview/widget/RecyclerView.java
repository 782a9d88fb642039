/*
 * Stand-in for AndroidX RecyclerView: a ViewGroup that creates and binds one view holder per adapter
 * item, keeps them as children in adapter order and lays them out as a vertical list or a grid
 * (span count from GridLayoutManager), with item decoration offsets and wrap-content height.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private int mContentHeight;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mObservers.remove(this);
        }
        mAdapter = adapter;
        mHolders.clear();
        if (adapter != null) {
            adapter.mObservers.add(this);
        }
        populate();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        populate();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        requestLayout();
    }

    public int getItemDecorationCount() {
        return mDecorations.size();
    }

    /** Children are kept in adapter order, so a child's index is its position (-1 if not a child). */
    public int getChildAdapterPosition(View child) {
        // A view whose parent is another view gives -1 here, whereas RecyclerView throws
        // IllegalArgumentException for it.
        return indexOfChild(child);
    }

    /** Scrolls so the item's row starts at the top, as far as the content allows. */
    public void scrollToPosition(int position) {
        if (position >= 0 && position < getChildCount()) {
            int top = getChildAt(position).getTop() - mHolders.get(position).mDecorInsets.top - getPaddingTop();
            scrollTo(0, Math.max(0, Math.min(top, mContentHeight - getHeight())));
        }
    }

    /** Rebinds every item, reusing holders by position (or by item id when ids are stable). */
    @SuppressWarnings("unchecked")
    void populate() {
        List<ViewHolder> old = new ArrayList<>(mHolders);
        mHolders.clear();
        removeAllViews();
        if (mAdapter == null || mLayout == null) {
            return;
        }
        for (int i = 0, n = mAdapter.getItemCount(); i < n; i++) {
            long id = mAdapter.mHasStableIds ? mAdapter.getItemId(i) : -1;
            ViewHolder holder = null;
            for (ViewHolder candidate : old) {
                if (!mAdapter.mHasStableIds || candidate.mItemId == id) {
                    holder = candidate;
                    break;
                }
            }
            if (holder != null) {
                old.remove(holder);
            } else {
                // The view type is always 0 here, whereas RecyclerView passes
                // getItemViewType(position).
                holder = mAdapter.onCreateViewHolder(this, 0);
            }
            holder.mItemId = id;
            mAdapter.onBindViewHolder(holder, i);
            mHolders.add(holder);
            addView(holder.itemView);
        }
    }

    private int spanCount() {
        return mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).mSpanCount : 1;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(spanCount() > 1 ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int spans = spanCount();
        int cellSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / spans), MeasureSpec.getMode(widthSpec));
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect insets = mHolders.get(i).mDecorInsets;
            insets.setEmpty();
            Rect rect = new Rect();
            for (ItemDecoration decor : mDecorations) {
                rect.setEmpty();
                decor.getItemOffsets(rect, child, this, mState);
                insets.left += rect.left;
                insets.top += rect.top;
                insets.right += rect.right;
                insets.bottom += rect.bottom;
            }
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(cellSpec, insets.left + insets.right, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            insets.top + insets.bottom, lp.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + insets.top + insets.bottom);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        mContentHeight = height;
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = spanCount();
        int cellWidth = Math.max(0, (r - l - getPaddingLeft() - getPaddingRight()) / spans);
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect insets = mHolders.get(i).mDecorInsets;
            int left = getPaddingLeft() + (i % spans) * cellWidth + insets.left;
            child.layout(left, top + insets.top, left + child.getMeasuredWidth(),
                    top + insets.top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + insets.top + insets.bottom);
            if (i % spans == spans - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mObservers = new ArrayList<>();
        boolean mHasStableIds;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public long getItemId(int position) {
            return -1;
        }

        public final void setHasStableIds(boolean hasStableIds) {
            // Changing this while a RecyclerView observes the adapter is allowed here, whereas
            // RecyclerView's adapter throws IllegalStateException then.
            mHasStableIds = hasStableIds;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(mObservers)) {
                // Items are rebound at once here, whereas RecyclerView only marks its data as
                // changed and rebinds on its next layout.
                view.populate();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        long mItemId = -1;
        final Rect mDecorInsets = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.setEmpty();
        }
    }

    public static class State {
    }
}
