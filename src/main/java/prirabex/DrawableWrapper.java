/*
 * Wraps another drawable and forwards drawing, size, padding, opacity, state, alpha, filter, tint
 * and hotspot calls to it. The constructor registers the wrapper as the wrapped drawable's
 * callback, so the wrapped drawable's invalidate and schedule requests are re-issued through the
 * wrapper's own callback to whatever hosts the wrapper. Bounds and level reach the wrapped
 * drawable through the onBoundsChange and onLevelChange hooks that Drawable runs from setBounds
 * and setLevel. Visibility is applied to both objects.
 */
package prirabex;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * May be null only if the wrapper is never drawn or queried: the constructor skips the
     * callback for null, but every forwarding method dereferences this field.
     */
    public final Drawable wrapped;

    public DrawableWrapper(Drawable wrapped) {
        this.wrapped = wrapped;
        if (wrapped != null) {
            // Without this registration, changes inside the wrapped drawable would not make the
            // wrapper's host redraw or run its scheduled steps.
            wrapped.setCallback(this);
        }
    }

    /**
     * Draws with the wrapped drawable's bounds, which onBoundsChange keeps equal to the wrapper's.
     */
    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        this.wrapped.draw(canvas);
    }

    public final int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    public final Drawable getCurrent() {
        return this.wrapped.getCurrent();
    }

    /**
     * Intrinsic sizes come from the wrapped drawable, so views size the wrapper as they would the
     * wrapped one.
     */
    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    public final int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    public final int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return this.wrapped.getOpacity();
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean getPadding(Rect rect) {
        return this.wrapped.getPadding(rect);
    }

    @Override // android.graphics.drawable.Drawable
    public final int[] getState() {
        return this.wrapped.getState();
    }

    @Override // android.graphics.drawable.Drawable
    public final Region getTransparentRegion() {
        return this.wrapped.getTransparentRegion();
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        // Ignores which drawable asked and invalidates the wrapper, whose own callback then
        // reaches the host.
        invalidateSelf();
    }

    public final boolean isAutoMirrored() {
        return this.wrapped.isAutoMirrored();
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean isStateful() {
        return this.wrapped.isStateful();
    }

    public final void jumpToCurrentState() {
        this.wrapped.jumpToCurrentState();
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        // Drawable.setBounds calls this after the wrapper's bounds change; passing the same rect
        // keeps both drawables on one area.
        this.wrapped.setBounds(rect);
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean onLevelChange(int level) {
        // The wrapped drawable's answer becomes the result of the wrapper's setLevel, which tells
        // the caller whether a redraw is needed.
        return this.wrapped.setLevel(level);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        // Scheduling requests are re-issued by the wrapper, so the host sees the wrapper as their
        // source.
        scheduleSelf(runnable, when);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        this.wrapped.setAlpha(alpha);
    }

    public final void setAutoMirrored(boolean mirrored) {
        this.wrapped.setAutoMirrored(mirrored);
    }

    public final void setChangingConfigurations(int configs) {
        this.wrapped.setChangingConfigurations(configs);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setDither(boolean dither) {
        this.wrapped.setDither(dither);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setFilterBitmap(boolean filter) {
        this.wrapped.setFilterBitmap(filter);
    }

    @Override // android.graphics.drawable.Drawable
    public void setHotspot(float x, float y) {
        this.wrapped.setHotspot(x, y);
    }

    @Override // android.graphics.drawable.Drawable
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        this.wrapped.setHotspotBounds(left, top, right, bottom);
    }

    @Override // android.graphics.drawable.Drawable
    public boolean setState(int[] stateSet) {
        // Overrides setState itself rather than onStateChange, so the state array is stored only
        // in the wrapped drawable, which getState also reads.
        return this.wrapped.setState(stateSet);
    }

    public final void setTint(int tintColor) {
        this.wrapped.setTint(tintColor);
    }

    public final void setTintList(ColorStateList colorStateList) {
        this.wrapped.setTintList(colorStateList);
    }

    public final void setTintMode(PorterDuff.Mode mode) {
        this.wrapped.setTintMode(mode);
    }

    @Override // android.graphics.drawable.Drawable
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || this.wrapped.setVisible(visible, restart);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }
}
