package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import callback.PaintCallback;
import text.TextStyle;

import java.lang.ref.WeakReference;

/**
 * Caches the text width and ascent measured with the paint, and applies a text style to that
 * paint. The style is re-prepared only when a different style object is set. The view reference is
 * weak, so a collected view is skipped.
 */
public final class TextDrawableHelper {
    // Measured text width
    public float textWidth;
    // Measured text height (font ascent)
    public float textHeight;
    public TextStyle textStyle;

    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final PaintCallback paintCallback = new PaintCallback(1, this);
    // True while the text needs to be measured again
    public boolean textSizeDirty = true;
    public WeakReference delegate = new WeakReference(null);

    public TextDrawableHelper(TextDrawableDelegate statefulView) {
        delegate = new WeakReference(statefulView);
    }

    public final void refreshTextDimens(String charSequence) {
        textWidth = charSequence == null ? 0.0f : textPaint.measureText((CharSequence) charSequence, 0, charSequence.length());
        // A null string gives 0 for both width and height. Ascent is negative above the baseline,
        // so its absolute value is used as the height.
        textHeight = charSequence != null ? Math.abs(textPaint.getFontMetrics().ascent) : 0.0f;
        textSizeDirty = false;
    }

    public final void setTextStyle(TextStyle textStyle, Context context) {
        // Setting the same style object again does nothing, so the paint is not re-prepared and
        // the view is not notified.
        if (this.textStyle != textStyle) {
            this.textStyle = textStyle;
            if (textStyle != null) {
                textStyle.prepareMeasure(context, textPaint, paintCallback);
                TextDrawableDelegate statefulView = (TextDrawableDelegate) delegate.get();
                if (statefulView != null) {
                    // The view's drawable state goes onto the paint between the two prepare calls,
                    // so prepareDraw runs with it in place.
                    textPaint.drawableState = statefulView.getState();
                }
                textStyle.prepareDraw(context, textPaint, paintCallback);
                textSizeDirty = true;
            }
            // The view is still notified when the new style is null.
            TextDrawableDelegate statefulView2 = (TextDrawableDelegate) delegate.get();
            if (statefulView2 != null) {
                statefulView2.onTextSizeChange();
                statefulView2.onStateChange(statefulView2.getState());
            }
        }
    }
}
