/*
 * Spaces the items of a grid RecyclerView evenly, using mSpace as the gap. The horizontal gap is
 * split across the columns so that every column ends up the same width. Items in the first row get
 * top space, and every item gets bottom space.
 */
package com.samsung.systemui.navillera.presentation.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.R;

public class IconListViewDecoration extends RecyclerView.ItemDecoration {
    private final int mColumn;
    private final int mSpace;

    public IconListViewDecoration(Context context, int column) {
        this.mSpace = context.getResources().getDimensionPixelOffset(R.dimen.preview_tab_name_margin_start);
        this.mColumn = column;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        int column = position % this.mColumn;
        // With 3 columns and a space of 30, the columns get left/right 30/10, 20/20 and 10/30, so
        // each gap between items sums to 30.
        rect.left = this.mSpace - ((this.mSpace * column) / this.mColumn);
        rect.right = ((column + 1) * this.mSpace) / this.mColumn;
        if (position < this.mColumn) {
            rect.top = this.mSpace;
        }
        rect.bottom = this.mSpace;
    }
}
