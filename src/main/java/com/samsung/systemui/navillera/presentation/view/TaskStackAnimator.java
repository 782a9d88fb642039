/*
 * Animates the strip of task icons. It runs a staggered bounce across the icons, snaps the scroll
 * view to the nearest icon slot, and fades in the first icon after a refresh, sliding the strip
 * back when it overflows. It acts on the scroll view, icon row and navigation bar given to the
 * constructor. Scrolling is forwarded to the bar as a reset of its auto-hide schedule.
 */
package com.samsung.systemui.navillera.presentation.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.samsung.systemui.splugins.navigationbar.ExtendableBar;

public class TaskStackAnimator {
    private static final int ALPHA_DURATION = 500;
    private static final int JUMP_DURATION = 150;
    private static final int JUMP_HEIGHT = 25;
    private static final int SCROLL_DURATION = 250;
    /**
     * Width of one icon slot: a 75 px icon plus 20 px on each side, 115 px in all. This matches
     * TaskStackView's width and margin only while its scale factor is 1.0.
     */
    private static final int ICON_AREA = 75 + 20 * 2;

    private TaskStackScrollView mScrollView;
    private TaskStackView mView;
    private ExtendableBar mNavigationBar;

    public TaskStackAnimator(TaskStackScrollView scrollView, TaskStackView view, ExtendableBar navigationBar) {
        this.mScrollView = scrollView;
        this.mView = view;
        this.mNavigationBar = navigationBar;
    }

    public void playWelcomeAnimation() {
        int count = mView.getChildCount();
        for(int i = 0; i < count; i++) {
            View childView = mView.getChildAt(i);

            AnimatorSet animatorSet  = getJumpAnimatorSet(childView);
            // Staggers the icons by 100 ms each, so the fifth icon (i = 4) starts at 400 ms.
            animatorSet.setStartDelay(i * 100);
            animatorSet.start();
        }
    }

    public void scrollToGridPosition() {
        // Rounds to the nearest slot. For scrollX 180: 180 / 115 is 1 with remainder 65, which is
        // greater than 57, so the strip snaps to slot 2 at x 230.
        int gridPosition = mScrollView.getScrollX() / ICON_AREA;
        if(mScrollView.getScrollX() % ICON_AREA > (ICON_AREA/2)) {
            gridPosition+=1;
        }
        int finalGridPosition = gridPosition;
        // Runs the smooth scroll from the view's message queue rather than inline.
        mScrollView.post(() -> {
            mScrollView.smoothScrollTo(finalGridPosition * ICON_AREA , mScrollView.getScrollY());
        });
    }

    public void notifyScrolling() {
        mNavigationBar.resetScheduleAutoHide();
    }

    public void startUpdateTaskListAnimation() {
        // Fades only the child at index 0, which after a refresh is the most recent task.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mView.getChildAt(0), "alpha", 0f, 1.0f)
                .setDuration(ALPHA_DURATION);

        // When there are more icons than visible slots, the strip also scrolls from one slot (115)
        // back to 0 over 250 ms, alongside the fade.
        if(mView.getChildCount() > mView.getVisibleTaskCount()) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scrollAnimator = ObjectAnimator.ofInt(mScrollView, "scrollX", ICON_AREA, 0)
                    .setDuration(SCROLL_DURATION);
            animatorSet.playTogether(alphaAnimator, scrollAnimator);
            animatorSet.start();
        } else {
            alphaAnimator.start();
        }
    }

    private AnimatorSet getJumpAnimatorSet(View view) {
        // Bounces by animating bottom padding from 0 to 25 and back, 150 ms each way, so one
        // bounce takes 300 ms. The other paddings are set to 0.
        ValueAnimator upAnimator = ValueAnimator.ofInt(0, JUMP_HEIGHT).setDuration(JUMP_DURATION);
        ValueAnimator downAnimator = ValueAnimator.ofInt(JUMP_HEIGHT, 0).setDuration(JUMP_DURATION);
        upAnimator.addUpdateListener(animation -> view.setPadding(0, 0, 0, (int) animation.getAnimatedValue()));
        downAnimator.addUpdateListener(animation -> view.setPadding(0, 0, 0, (int) animation.getAnimatedValue()));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(upAnimator, downAnimator);
        return animatorSet;
    }
}
