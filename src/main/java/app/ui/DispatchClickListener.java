package app.ui;

import android.view.View;

import com.samsung.systemui.navillera.presentation.view.MainSettingActivity;
import com.samsung.systemui.navillera.provider.IconThemeProviderImpl;

/**
 * Forwards a click to the target selected by {@code kind}.
 */
public final class DispatchClickListener implements View.OnClickListener {
	/**
	 * Picks the cast for target: 7 (toolbar navigation) and 8 (pin key); other values do nothing.
	 * A kind that does not match the target's class fails with ClassCastException on click, not at
	 * construction.
	 */
	public final int kind;
	public final Object target;

	public DispatchClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 7: {
				MainSettingActivity.handleNavigationClick((MainSettingActivity) target, v);
				break;
			}
			case 8: {
				IconThemeProviderImpl.handlePinClick((IconThemeProviderImpl) target, v);
				break;
			}
		}
	}
}
