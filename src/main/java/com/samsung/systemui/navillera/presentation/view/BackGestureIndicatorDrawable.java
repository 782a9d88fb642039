package com.samsung.systemui.navillera.presentation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.samsung.systemui.navillera.R;

/**
 * A full-height strip of the indicator colour along the left or the right edge, as wide as the
 * back-gesture area being set.
 */
public class BackGestureIndicatorDrawable extends Drawable {
    private final Paint mPaint = new Paint();
    private final boolean mIsRight;
    private int mWidth;

    public BackGestureIndicatorDrawable(Context context, boolean isRight) {
        mIsRight = isRight;
        mPaint.setColor(context.getResources().getColor(R.color.back_gesture_indicator, null));
    }

    public void setWidth(int width) {
        mWidth = width;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int left = mIsRight ? bounds.right - mWidth : bounds.left;
        canvas.drawRect(left, bounds.top, left + mWidth, bounds.bottom, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
