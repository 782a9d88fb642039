/*
 * Adds grid spacing around each item of a GridLayoutManager list. Vertical spacing is split
 * between top and bottom, and the width left after horizontal spacing is shared out across span
 * edges. Rows without an adapter position, lists without an adapter, section and full-span rows,
 * and non-grid layouts get no offsets.
 */
package ralreno;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import holders.FullSpanViewHolder;
import holders.SectionViewHolder;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int verticalSpacing;
    public final int horizontalSpacing;

    /**
     * Arguments come horizontal first, the reverse of the field order.
     */
    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.ViewHolder childHolder = RecyclerView.getChildViewHolderInt(view);
        int itemPosition = childHolder != null ? childHolder.getAbsoluteAdapterPosition() : -1;
        if (itemPosition == -1) {
            return;
        }
        if (recyclerView.getAdapter() == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if ((holder instanceof SectionViewHolder) || (holder instanceof FullSpanViewHolder)) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        // Falls back to position modulo spanCount when the layout params are not GridLayoutManager.LayoutParams.
        int spanIndex = view.getLayoutParams() instanceof GridLayoutManager.LayoutParams ? ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() : itemPosition % spanCount;
        int totalSpacing = this.horizontalSpacing * spanCount;
        // Share the width left over after the item spacing among the span edges
        int gap = (recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight() - totalSpacing) / (spanCount + 1);
        rect.left = gap - spanIndex * gap / spanCount;
        rect.right = (spanIndex + 1) * gap / spanCount;
        // Integer division drops an odd remainder, so spacing 25 gives 12 above and 12 below.
        rect.top = this.verticalSpacing / 2;
        rect.bottom = rect.top;
    }
}
