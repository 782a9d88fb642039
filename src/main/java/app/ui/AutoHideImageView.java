/*
 * An image view that can hide itself a fixed time after becoming visible, and that adds two custom
 * drawable states. Each setVisibility(VISIBLE) restarts the owned AutoHideTimer. When the timer
 * finishes, it hides the view only if automaticDisappear is on and the view is still visible. The
 * expanded and floated flags feed onCreateDrawableState, so their setters call
 * refreshDrawableState to rebuild the state.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class AutoHideImageView extends ImageView {
	public final AutoHideTimer disappearTimer;
	public boolean expanded;
	public boolean floated;
	public boolean automaticDisappear = false;


	public AutoHideImageView(Context context) {
		super(context, null, -1);
		setElevation(getResources().getDimension(2131165283));


		int automaticVisibilityDuration = context.getResources().getInteger(2131361797);
		// The same integer serves as both the duration and the tick interval; onTick ignores
		// ticks, so only onFinish has an effect.
		disappearTimer = new AutoHideTimer(this, automaticVisibilityDuration, automaticVisibilityDuration);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			// Cancelling before starting makes each VISIBLE call restart the countdown from the
			// full duration.
			disappearTimer.cancel();
			disappearTimer.start();
		}
	}

	public void setAutomaticDisappear(boolean automaticDisappear) {
		this.automaticDisappear = automaticDisappear;
		// Turning the flag off cancels a running countdown. Turning it on starts nothing, so
		// hiding waits for the next setVisibility(VISIBLE).
		if (!automaticDisappear) {
			disappearTimer.cancel();
		}
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		refreshDrawableState();
	}

	public void setFloated(boolean floated) {
		this.floated = floated;
		refreshDrawableState();
	}

	@Override
	public final int[] onCreateDrawableState(int extraSpace) {
		// Two extra slots are reserved, one for each custom state that may be merged below.
		int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
		if (expanded) {
			int[] expandedState = new int[] {2130969750};
			mergeDrawableStates(drawableState, expandedState);
		}
		if (floated) {
			int[] floatedState = new int[] {2130969751};
			mergeDrawableStates(drawableState, floatedState);
		}
		return drawableState;
	}
}
