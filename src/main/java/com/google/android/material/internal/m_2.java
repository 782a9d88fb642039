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
public final class m_2 {
    // Measured text width
    public float c;
    // Measured text height (font ascent)
    public float d;
    public TextStyle g;

    public final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final PaintCallback b = new PaintCallback(1, this);
    // True while the text needs to be measured again
    public boolean e = true;
    public WeakReference f = new WeakReference(null);

    public m_2(l_2 statefulView) {
        f = new WeakReference(statefulView);
    }

    public final void a(String charSequence) {
        c = charSequence == null ? 0.0f : a.measureText((CharSequence) charSequence, 0, charSequence.length());
        // A null string gives 0 for both width and height. Ascent is negative above the baseline,
        // so its absolute value is used as the height.
        d = charSequence != null ? Math.abs(a.getFontMetrics().ascent) : 0.0f;
        e = false;
    }

    public final void b(TextStyle textStyle, Context context) {
        // Setting the same style object again does nothing, so the paint is not re-prepared and
        // the view is not notified.
        if (this.g != textStyle) {
            this.g = textStyle;
            if (textStyle != null) {
                textStyle.prepareMeasure(context, a, b);
                l_2 statefulView = (l_2) f.get();
                if (statefulView != null) {
                    // The view's drawable state goes onto the paint between the two prepare calls,
                    // so prepareDraw runs with it in place.
                    a.drawableState = statefulView.getState();
                }
                textStyle.prepareDraw(context, a, b);
                e = true;
            }
            // The view is still notified when the new style is null.
            l_2 statefulView2 = (l_2) f.get();
            if (statefulView2 != null) {
                statefulView2.a();
                statefulView2.onStateChange(statefulView2.getState());
            }
        }
    }
}
