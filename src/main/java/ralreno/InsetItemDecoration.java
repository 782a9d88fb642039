/*
 * After the list is drawn, paints the helper's rounded corners over the canvas clip area, inset by
 * the list's left and right padding when either is positive.
 */
package ralreno;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import graphics.EdgeInsets;
import rounded.RoundedCorner;

public final class InsetItemDecoration extends RecyclerView.ItemDecoration {
    public final RoundedCorner helper;

    public InsetItemDecoration(Context context, int corners) {
        RoundedCorner roundedCorner = new RoundedCorner(context);
        roundedCorner.setRoundedCorners(corners);
        this.helper = roundedCorner;
    }

    @Override
    public final void seslOnDispatchDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.seslOnDispatchDraw(canvas, recyclerView, state);
        int paddingLeft = recyclerView.getPaddingLeft();
        int paddingRight = recyclerView.getPaddingRight();
        RoundedCorner roundedCorner = this.helper;
        // Both branches read the current clip into the helper's bounds on each draw. They differ
        // only in the insets set beforehand, so insets from an earlier draw never carry over.
        if (paddingLeft > 0 || paddingRight > 0) {
            roundedCorner.insets = EdgeInsets.of(paddingLeft, 0, paddingRight, 0);
            canvas.getClipBounds(roundedCorner.bounds);
            roundedCorner.drawRoundedCorner(canvas);
            return;
        }
        roundedCorner.insets = EdgeInsets.NONE;
        canvas.getClipBounds(roundedCorner.bounds);
        roundedCorner.drawRoundedCorner(canvas);
    }
}
