/*
 * Sizes a full-width strip of fixed height along the bottom edge and ignores rotation. update must
 * run before getConsumerBreadth or getConsumerHeight return anything but 0.
 */
package com.samsung.systemui.navillera.provider.forceImmersive;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

public class TabletHideProvider implements HideProvider {
    private int mConsumeBreadth;
    private Context mContext;
    private Display mDisplay;

    public TabletHideProvider(Context context) {
        this.mContext = context;
        this.mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public int getConsumerBreadth() {
        return this.mConsumeBreadth;
    }

    public int getConsumerGravity() {
        return Gravity.BOTTOM;
    }

    public int getConsumerHeight() {
        return this.mConsumeBreadth;
    }

    public int getConsumerWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public void update() {
        Point point = new Point();
        this.mDisplay.getRealSize(point);
        // Taking the longer real side keeps the breadth the same in portrait and landscape; for
        // example 2560 x 1600 gives 25.
        this.mConsumeBreadth = Math.max(point.x, point.y) / 100;
    }
}
