/*
 * Sizes a strip along one edge of the default display from its rotation and real size: update
 * reads both, and the getters turn them into width, height and gravity. Call update before the
 * getters, because until then rotation and breadth are 0, which gives a bottom strip of zero
 * height.
 */
package com.samsung.systemui.navillera.provider.forceImmersive;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.WindowManager;

public class PhoneHideProvider implements HideProvider {
    private Context mContext;
    private Display mDisplay;
    /**
     * One percent of the longer real display side, in pixels; for 1080 x 2340 it is 2340 / 100 =
     * 23 after integer division.
     */
    int mConsumeBreadth;
    int mCurrentRotation;

    public PhoneHideProvider(Context context) {
        this.mContext = context;
        this.mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public int getConsumerBreadth() {
        return this.mConsumeBreadth;
    }

    public int getConsumerGravity() {
        // At display rotations of 90 and 270 degrees the consumer moves to the right or left
        // edge.
        if (this.mCurrentRotation == Surface.ROTATION_90) {
            return Gravity.RIGHT;
        }
        // Rotations 0 and 180 both fall through to the bottom edge.
        return this.mCurrentRotation == Surface.ROTATION_270 ? Gravity.LEFT : Gravity.BOTTOM;
    }

    public int getConsumerHeight() {
        // MATCH_PARENT makes the window span the whole edge, and only the other dimension uses
        // the breadth.
        return this.mCurrentRotation == Surface.ROTATION_90 || this.mCurrentRotation == Surface.ROTATION_270
                ? WindowManager.LayoutParams.MATCH_PARENT : this.mConsumeBreadth;
    }

    public int getConsumerWidth() {
        return this.mCurrentRotation == Surface.ROTATION_90 || this.mCurrentRotation == Surface.ROTATION_270
                ? this.mConsumeBreadth : WindowManager.LayoutParams.MATCH_PARENT;
    }

    public void update() {
        this.mCurrentRotation = this.mDisplay.getRotation();
        Point point = new Point();
        this.mDisplay.getRealSize(point);
        this.mConsumeBreadth = Math.max(point.x, point.y) / 100;
    }
}
