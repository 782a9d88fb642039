/*
 * A horizontal layout that hosts a left and a right back-gesture indicator, each an ImageView that
 * draws its own BackGestureIndicatorDrawable. It also supplies window parameters for showing it as
 * a full-screen translucent overlay that takes neither focus nor touches. setIndicatorWidth
 * forwards a width to the drawable on the chosen side.
 */
package com.samsung.systemui.navillera.presentation.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.systemui.navillera.R;

public class BackGestureIndicatorView extends LinearLayout {
    private final Context mContext;
    private BackGestureIndicatorDrawable mLeftDrawable;
    private BackGestureIndicatorDrawable mRightDrawable;

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        // An application window of match-parent size; the flags let focus and touches go to the
        // windows below, and let it lay out over the whole screen, including the system bar areas.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                PixelFormat.TRANSLUCENT);
        // In night mode the light-status-bar flag is cleared, otherwise it is set, so the status
        // bar icons contrast with the theme.
        if (this.mContext.getResources().getConfiguration().isNightModeActive()) {
            layoutParams.systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            layoutParams.systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return layoutParams;
    }

    public BackGestureIndicatorView(Context context) {
        super(context);
        this.mContext = context;
        // The container is inflated without attaching, so the addView below adds it exactly once.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.back_gesture_indicator_container, this, false);
        // The drawables are created only when the container inflates, and setIndicatorWidth relies
        // on them being set.
        if (viewGroup != null) {
            addView(viewGroup);
            // The left drawable is built with false and the right drawable with true.
            this.mLeftDrawable = new BackGestureIndicatorDrawable(context, false);
            this.mRightDrawable = new BackGestureIndicatorDrawable(context, true);
            ImageView leftIndicator = viewGroup.findViewById(R.id.indicator_left);
            ImageView rightIndicator = viewGroup.findViewById(R.id.indicator_right);
            leftIndicator.setImageDrawable(this.mLeftDrawable);
            rightIndicator.setImageDrawable(this.mRightDrawable);
        }
    }

    /**
     * isLeft selects the side: true sets the left indicator's width, false the right one.
     */
    public void setIndicatorWidth(int width, boolean isLeft) {
        if (isLeft) {
            this.mLeftDrawable.setWidth(width);
        } else {
            this.mRightDrawable.setWidth(width);
        }
    }
}
