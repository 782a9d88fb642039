/*
 * A countdown owned by one AutoHideImageView. When it runs out, it hides that view as INVISIBLE,
 * which keeps the view's layout space, provided automatic disappearing is enabled and the view is
 * visible.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;

public final class AutoHideTimer extends CountDownTimer {
    public final AutoHideImageView owner;

    public AutoHideTimer(AutoHideImageView owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // Both conditions are checked again at finish, since visibility can change during the
        // countdown. Setting INVISIBLE does not restart the timer, because only VISIBLE does.
        if (owner.automaticDisappear && owner.getVisibility() == View.VISIBLE) {
            owner.setVisibility(View.INVISIBLE);
        }
    }
}
