/*
 * A TextView drawn with a horizontal shear: setSkewX stores the value and invalidates, and onDraw
 * applies it before the normal text drawing.
 */
package com.samsung.android.kinetictypography.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.S0_2;

public class MySkewTextView extends TextView {
    public float skewX;

    static {
        new S0_2("skewX", 1);
    }

    public MySkewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getSkewX() {
        return this.skewX;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Zero skips the matrix. Otherwise each point's x shifts by factor×(y−height), so the
        // shear pivots on the bottom edge; skewX 45 gives factor 45×π/180 ≈ 0.785, which moves the
        // top row left by 0.785×height.
        if (this.skewX != 0.0f) {
            Matrix matrix = new Matrix();
            matrix.preTranslate(0.0f, -getHeight());
            matrix.postSkew((float) ((((double) this.skewX) * Math.PI) / 180.0d), 0.0f);
            matrix.postTranslate(0.0f, (float) getHeight());
            canvas.setMatrix(matrix);
        }
        super.onDraw(canvas);
    }

    public void setSkewX(float skewX) {
        this.skewX = skewX;
        invalidate();
    }
}
