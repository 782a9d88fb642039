/*
 * Draws rounded-corner overlays for each visible RecyclerView child after the children are drawn.
 * Section rows get the edge helper with corner value 15, the last header row value 3, and the
 * first footer row value 12. Every other row gets the divider helper with value 0 across its own
 * bounds. Both helpers are tinted with the given color when constructed.
 */
package ralreno;

import adapters.HeaderFooterAdapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import holders.SectionViewHolder;
import rounded.RoundedCorner;
import rounded.ViewRoundedCorner;
import runtime.Intrinsics;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final HeaderFooterAdapter adapter;
    public final int color;
    /**
     * Shared by all edge rows; its corner value is reset before each draw because the previous row
     * may have left a different one.
     */
    public final ViewRoundedCorner edgeHelper;
    public final RoundedCorner dividerHelper;

    public DividerItemDecoration(Context context, HeaderFooterAdapter adapter, int color) {
        this.adapter = adapter;
        this.color = color;

        RoundedCorner roundedCorner = new RoundedCorner(context);
        applyTint(roundedCorner);
        this.dividerHelper = roundedCorner;

        ViewRoundedCorner viewRoundedCorner = new ViewRoundedCorner(context);
        applyTint(viewRoundedCorner);
        this.edgeHelper = viewRoundedCorner;
    }

    /**
     * Gives the helper corner value 15 and one SRC_IN filter in color for all four corners, so
     * each corner is painted in color while keeping its shape's alpha. A ViewRoundedCorner is
     * accepted here because it extends RoundedCorner.
     */
    public final void applyTint(RoundedCorner helper) {
        helper.setRoundedCorners(15);
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        helper.topLeftColor = color;
        helper.topLeftCorner.colorFilter = porterDuffColorFilter;
        helper.topRightColor = color;
        helper.topRightCorner.colorFilter = porterDuffColorFilter;
        helper.bottomLeftColor = color;
        helper.bottomLeftCorner.colorFilter = porterDuffColorFilter;
        helper.bottomRightColor = color;
        helper.bottomRightCorner.colorFilter = porterDuffColorFilter;
    }

    @Override
    public final void seslOnDispatchDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Runs the base drawing first so the corners are painted over it.
        super.seslOnDispatchDraw(canvas, recyclerView, state);
        int index = 0;
        while (index < recyclerView.getChildCount()) {
            View child = recyclerView.getChildAt(index);
            if (child == null) throw new IndexOutOfBoundsException();
            index++;
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
            if (viewHolder instanceof SectionViewHolder) {
                ViewRoundedCorner edge = this.edgeHelper;
                edge.setRoundedCorners(15);
                edge.drawAroundView(child, canvas);
            } else {
                HeaderFooterAdapter adapter = this.adapter;
                int headerCount = adapter.headers.size();
                int footerCount = adapter.footers.size();
                int itemCount = adapter.getItemCount();
                // Adapter position of the first footer; for example, 10 items with 2 footers give
                // 8.
                int firstFooterPosition = itemCount - footerCount;

                // The last header and the first footer get edge corners, other items a plain divider
                if (headerCount > 0 && Intrinsics.areEqual(viewHolder, recyclerView.findViewHolderForAdapterPosition(headerCount - 1))) {
                    ViewRoundedCorner edge = this.edgeHelper;
                    edge.setRoundedCorners(3);
                    edge.drawAroundView(child, canvas);
                } else if (footerCount > 0 && Intrinsics.areEqual(viewHolder, recyclerView.findViewHolderForAdapterPosition(firstFooterPosition))) {
                    ViewRoundedCorner edge = this.edgeHelper;
                    edge.setRoundedCorners(12);
                    edge.drawAroundView(child, canvas);
                } else {
                    RoundedCorner divider = this.dividerHelper;
                    divider.setRoundedCorners(0);

                    // Items being moved are drawn at their translated position; the shift is
                    // undone after this divider
                    int saveCount = canvas.save();
                    int left, top;
                    // A non-zero translationY means getX/getY differ from getLeft/getTop. They are
                    // rounded to whole pixels and the fractional rest plus 0.5 goes to the canvas,
                    // so getY 100.7 gives top 101 and a shift of 0.2.
                    if (child.getTranslationY() != 0.0f) {
                        left = Math.round(child.getX());
                        top = Math.round(child.getY());
                        canvas.translate(child.getX() - left + 0.5f, child.getY() - top + 0.5f);
                    } else {
                        left = child.getLeft();
                        top = child.getTop();
                    }
                    int right = child.getWidth() + left;
                    int bottom = child.getHeight() + top;
                    // The rect is the child's size placed at the chosen corner, so the divider
                    // covers the whole row.
                    Rect rect = divider.bounds;
                    rect.set(left, top, right, bottom);
                    divider.drawRoundedCorner(canvas);
                    canvas.restoreToCount(saveCount);
                }
            }
        }
    }
}
