/*
 * Turns forced immersive navigation on and off by writing the global policy_control setting. Each
 * change is mirrored into navbar key flags, a touch-consuming overlay window and, through
 * reflection, a multi-window manager. Pin taps arrive through setNavbarForceImmersive(): two taps
 * within 400 ms toggle the mode, while a single tap schedules a guide toast that a second tap
 * cancels. A persisted double-tap count stops the guide toasts once it reaches ten. The overlay
 * stays hidden until updateNavbarCanMove supplies a hide provider, and rotation changes re-lay it
 * out.
 */
package com.samsung.systemui.navillera.provider;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.WindowManager;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.provider.forceImmersive.HideProvider;
import com.samsung.systemui.navillera.provider.forceImmersive.PhoneHideProvider;
import com.samsung.systemui.navillera.provider.forceImmersive.TabletHideProvider;
import com.samsung.systemui.navillera.provider.forceImmersive.view.TouchConsumingView;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;
import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.navillera.util.ToastWrapper;

import java.lang.reflect.Method;

public class NavilleraForceImmersiveProvider {
    public static final String TAG = "NavilleraForceImmersiveProvider";

    private LogWrapper mLogWrapper;

    private Context mSysuiContext;
    private Context mPluginContext;

    /**
     * Uses the constructing thread's looper; both the delayed pin toast and the toast-flag reset
     * are posted here.
     */
    private Handler mHandler = new Handler();
    private Object mMultiWindowManager;

    private TouchConsumingView mConsumingView;
    /**
     * Set while a guide toast is up and cleared by a runnable posted 2000 ms later, so single taps
     * inside that window show no new toast.
     */
    private boolean mImmersiveToastShowing = false;

    private HideProvider mHideProvider;
    private boolean mIsNavbarCanMove = true;
    /**
     * Last requested overlay state; a repeat request with the same value returns early.
     */
    private boolean mIsTouchConsumingViewShowing = false;
    private static final String FORCE_IMMERSIVE_NAVIGATIONBAR =
            "immersive.navigation=*";
    private static final String FORCE_IMMERSIVE_NAVIGATIONBAR_EXCEPT_LAUNCHER =
            "immersive.navigation=*,-com.sec.android.app.launcher";
    /**
     * Picks the policy string that enabling writes: true forces immersive everywhere, false
     * exempts the launcher package.
     */
    private boolean mIsForceImmersiveOnHome = false;
    private static final long FORCE_IMMERSIVE_TOAST_DURATION = 2000;
    private static final long FORCE_IMMERSIVE_DOUBLE_TAP_DURATION = 400L;

    // for recording force immersive mode guide toast count
    private PreferenceWrapper mPrefWrapper;
    /**
     * Cached copy of the persisted count, which is raised only on double taps and capped at ten.
     */
    private int mForceImmersiveLaunchCount;
    private static final int FORCE_IMMERSIVE_LAUNCH_COUNT_MAX = 10;

    /**
     * Static, so desktop mode set through any instance applies to every instance.
     */
    private static boolean sIsDesktopModeON = false;

    /**
     * Uptime of the last unpaired pin tap; reset to 0 after a double tap so that a third quick tap
     * starts a new pair.
     */
    private long mLastPinButtonClickTime;
    private WindowManager mWindowManager;
    private int mCurrentRotation;
    private ToastWrapper mToastWrapper;
    /**
     * Case index 1 shows the guide toast after the double-tap window, unless a second tap removes
     * it first.
     */
    Runnable mShowPinButtonToastRunnable = new ImmersiveActionRunnable(this, 1);

    public NavilleraForceImmersiveProvider(Context sysuiContext, Context pluginContext,
                                           LogWrapper logWrapper) {
        mSysuiContext = sysuiContext;
        mPluginContext = pluginContext;
        mLogWrapper = logWrapper;
        mToastWrapper = new ToastWrapper(sysuiContext);
        mPrefWrapper = new PreferenceWrapper(mPluginContext);
        mForceImmersiveLaunchCount = mPrefWrapper.getForceImmersiveLaunchCount();
        mWindowManager = (WindowManager) mSysuiContext.getSystemService(Context.WINDOW_SERVICE);
        // Cached so onConsumingViewConfigurationChanged can skip configuration changes that leave
        // the rotation unchanged.
        mCurrentRotation = mWindowManager.getDefaultDisplay().getRotation();
    }

    /**
     * Example: taps at 1000 and 1300 ms give 300 < 400, so this returns true and clears the stamp;
     * a tap at 1500 is then compared against 0 and counts as a first tap.
     */
    private boolean isPinDoubleTabbed(long now) {
        final boolean isDobuleTapped = now - mLastPinButtonClickTime < FORCE_IMMERSIVE_DOUBLE_TAP_DURATION;
        mLastPinButtonClickTime = isDobuleTapped ? 0 : now;
        return isDobuleTapped;
    }

    public void showTouchConsumingView(boolean show) {
        showTouchConsumingView(show, false);
    }

    private void showTouchConsumingView(boolean show, boolean forceUpdateLayout) {
        try {
            mLogWrapper.d(TAG, "showTouchConsumingView - " + show);

            // Without forceUpdateLayout this returns before recording any state when there is no
            // hide provider, and also when the state is unchanged; the forced path from a rotation
            // skips both checks.
            if (!forceUpdateLayout && (mHideProvider == null || mIsTouchConsumingViewShowing == show))
                return;

            WindowManager.LayoutParams layoutParams = null;
            if (show) {
                // Recorded before the window calls, and a failure in them is caught below without
                // rolling it back.
                mIsTouchConsumingViewShowing = show;
                // The first show creates the view, registers the rotation listener and adds the
                // window; later shows only update its layout, and only while it is attached.
                if (mConsumingView == null) {
                    mConsumingView = TouchConsumingView.getInstance(mSysuiContext);
                    mConsumingView.setConfigurationChangedListener(
                            newConfig -> onConsumingViewConfigurationChanged(newConfig));

                    layoutParams = mConsumingView.updateWindowLayout(mHideProvider, true);
                    mWindowManager.addView(mConsumingView, layoutParams);
                } else {
                    if (mConsumingView.isAttachedToWindow()) {
                        layoutParams = mConsumingView.updateWindowLayout(mHideProvider, true);
                        mWindowManager.updateViewLayout(mConsumingView, layoutParams);
                    }
                }
            } else {
                // Hiding keeps the window attached and only applies the hidden layout;
                // removeTouchConsumingView is what detaches it.
                mIsTouchConsumingViewShowing = false;
                if (mConsumingView == null)
                    return;

                if (mConsumingView.isAttachedToWindow()) {
                    layoutParams = mConsumingView.updateWindowLayout(mHideProvider, false);
                    mWindowManager.updateViewLayout(mConsumingView, layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setNavbarForceImmersive(boolean enable) {
        // Desktop mode blocks only enabling, so disabling always runs.
        if (sIsDesktopModeON && enable) {
            return;
        }
        mLogWrapper.d(TAG, "setNavbarForceImmersive immersive - "
                + enable + ", showOnHome : " + mIsForceImmersiveOnHome);

        String policyControl = "null";
        if (enable) {
            policyControl = mIsForceImmersiveOnHome ? FORCE_IMMERSIVE_NAVIGATIONBAR : FORCE_IMMERSIVE_NAVIGATIONBAR_EXCEPT_LAUNCHER;
        }

        Settings.Global.putString(mSysuiContext.getContentResolver(),
                "policy_control", policyControl);

        // The overlay follows the mode; this has no effect until updateNavbarCanMove has created a
        // hide provider.
        showTouchConsumingView(enable);

        // Key flag 1 is kept in step with enable and is separate from flag 16, which
        // updateForImmersiveOnHomeState manages.
        if (enable) {
            NavbarKeyUtils.setFlags(mPluginContext, 1);
        } else {
            NavbarKeyUtils.clearFlags(mPluginContext, 1);
        }

        try {
            // The manager is created reflectively once and cached; if the class or method is
            // missing, the exception is printed and the setting written above stays in place.
            if (mMultiWindowManager == null) {
                Class<?> multiWindowManager = Class.forName("com.samsung.android.multiwindow.MultiWindowManager");
                mMultiWindowManager = multiWindowManager.getDeclaredConstructor().newInstance();
            }
            if (mMultiWindowManager != null) {
                Method setNaviBarImmersiveModeLocked = mMultiWindowManager.getClass().getMethod("setNaviBarImmersiveModeLocked", boolean.class);
                setNaviBarImmersiveModeLocked.invoke(mMultiWindowManager, enable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when a double tap toggles the mode. In desktop mode a double tap shows the
     * desktop guide toast and returns false without toggling.
     */
    public boolean setNavbarForceImmersive() {
        if (isPinDoubleTabbed(SystemClock.uptimeMillis())) {
            // Cancels the single-tap guide toast that the first tap of this pair posted.
            mHandler.removeCallbacks(mShowPinButtonToastRunnable);

            if (sIsDesktopModeON) {
                mToastWrapper.sendToast(mPluginContext.getResources().getString(R.string.force_immersive_guide_dex_mode));
                return false;
            }

            // Once the stored count reaches ten, single taps stop scheduling the guide toast
            // below.
            if (mForceImmersiveLaunchCount < FORCE_IMMERSIVE_LAUNCH_COUNT_MAX) {
                mPrefWrapper.setForceImmersiveLaunchCount(++mForceImmersiveLaunchCount);
            }

            // The new state inverts the current policy_control value rather than a cached flag, so
            // changes made to the setting elsewhere are taken into account.
            setNavbarForceImmersive(!isForceImmersiveState());
            return true;
        } else {
            if (!sIsDesktopModeON && mForceImmersiveLaunchCount < FORCE_IMMERSIVE_LAUNCH_COUNT_MAX) {
                // The delay equals the double-tap window, so the toast appears only if no second
                // tap arrives within 400 ms.
                mHandler.postDelayed(mShowPinButtonToastRunnable, FORCE_IMMERSIVE_DOUBLE_TAP_DURATION);
            }
        }
        return false;
    }

    void resetImmersiveToastShowing() {
        mImmersiveToastShowing = false;
    }

    void showImmersiveGuideToastOnce() {
        if (mImmersiveToastShowing) {
            return;
        }
        mToastWrapper.sendToast(isForceImmersiveState()
                ? mPluginContext.getResources().getString(R.string.force_immersive_guide_toast_show)
                : mPluginContext.getResources().getString(R.string.force_immersive_guide_toast_hide));
        mImmersiveToastShowing = true;
        // At most one guide toast starts per two-second window.
        mHandler.postDelayed(new ImmersiveActionRunnable(this, 0), FORCE_IMMERSIVE_TOAST_DURATION);
    }

    public void onConsumingViewConfigurationChanged(Configuration newConfig) {
        int rotation = mWindowManager.getDefaultDisplay().getRotation();
        // Only a change of display rotation re-lays out the overlay; the forced call bypasses the
        // same-state check and keeps the current show or hide state.
        if (mCurrentRotation != rotation) {
            mLogWrapper.d(TAG, "onConsumingViewConfigurationChanged rotation= " + rotation);
            mCurrentRotation = rotation;
            showTouchConsumingView(mIsTouchConsumingViewShowing, true);
        }
    }

    /**
     * Any value but unset or the "null" that disabling writes counts as enabled.
     */
    public boolean isForceImmersiveState() {
        String policyControl = Settings.Global.getString(mSysuiContext.getContentResolver(),
                "policy_control");
        return policyControl != null && !"null".equals(policyControl);
    }

    public void removeTouchConsumingView() {
        if (mConsumingView == null)
            return;

        try {
            // After removal the listener is detached and the reference dropped, so the next show
            // that passes the state check creates and adds a new view; if removal throws, the
            // reference is kept.
            mWindowManager.removeViewImmediate(mConsumingView);
            mConsumingView.setConfigurationChangedListener(null);
            mConsumingView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDesktopMode(boolean desktopModeOn) {
        // Affects only later calls; a forced immersive mode that is already on is not turned off
        // here.
        sIsDesktopModeON = desktopModeOn;
    }

    public void updateForImmersiveOnHomeState(boolean isOnHome) {
        mIsForceImmersiveOnHome = isOnHome;
        if (isOnHome) {
            // Flag 16 tracks the on-home option.
            NavbarKeyUtils.setFlags(mPluginContext, 16);
        } else {
            NavbarKeyUtils.clearFlags(mPluginContext, 16);
        }

        // When the mode is already on it is re-applied, so the written policy switches between
        // including and exempting the launcher.
        if (isForceImmersiveState()) {
            setNavbarForceImmersive(isForceImmersiveState());
        }
    }

    /**
     * A new hide provider is created only on the first call or when canMove changes.
     * PhoneHideProvider is used when the bar can move, TabletHideProvider otherwise.
     */
    public void updateNavbarCanMove(boolean canMove) {
        if (mHideProvider == null || mIsNavbarCanMove != canMove) {
            mHideProvider = canMove ?
                    new PhoneHideProvider(mSysuiContext) : new TabletHideProvider(mSysuiContext);

            mIsNavbarCanMove = canMove;
            // Syncs the overlay with the setting; if the recorded state already matches, this
            // returns early and the new provider is used from the next show or rotation update.
            showTouchConsumingView(isForceImmersiveState());
        }
    }
}
