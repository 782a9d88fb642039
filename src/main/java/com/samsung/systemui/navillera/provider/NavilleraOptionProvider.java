/*
 * Exposes the pin button option. Click and can-move callbacks, the activation state and the enable
 * and reset calls are forwarded to a NavilleraForceImmersiveProvider that this class creates. The
 * content-provider interactor is told to reapply button settings or to record the new activated
 * state.
 */
package com.samsung.systemui.navillera.provider;

import android.content.Context;

import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavilleraCPInteractor;

public class NavilleraOptionProvider {

    public static final String TAG = "NavilleraOptionProvider";

    private Context mContext;
    private LogWrapper mLogWrapper;
    private NavilleraForceImmersiveProvider mForceImmersiveProvider;
    private NavilleraCPInteractor mContentProvider;
    /**
     * Adapts pinButtonClick to the callback interface, so onIconClicked returns whether a double
     * tap toggled the mode.
     */
    private PinButtonClickCallback mPinButtonClickCallback = this::pinButtonClick;
    /**
     * Forwards can-move changes so the immersive provider can swap its hide provider.
     */
    private NavbarCanMoveCallback mNavbarCanMoveCallback = new NavbarCanMoveCallback() {
        @Override
        public void updateNavbarCanMove(boolean canMove) {
            mForceImmersiveProvider.updateNavbarCanMove(canMove);
        }
    };

    public NavilleraOptionProvider(
            Context sysuiContext, Context pluginContext,
            LogWrapper logWrapper, NavilleraCPInteractor contentProvider) {
        mContext = sysuiContext;
        mLogWrapper = logWrapper;
        mContentProvider = contentProvider;
        mForceImmersiveProvider = new NavilleraForceImmersiveProvider(sysuiContext, pluginContext, logWrapper);
    }

    public NavbarCanMoveCallback getHideProviderCallback() {
        return mNavbarCanMoveCallback;
    }

    public boolean isPinButtonActivated() {
        return mForceImmersiveProvider.isForceImmersiveState();
    }

    public PinButtonClickCallback getPinClickCallback() {
        return mPinButtonClickCallback;
    }

    public void onNavBarCanMoveChanged() {
        mContentProvider.applyButtonSettings();
    }

    public boolean pinButtonClick() {
        // Only a toggling double tap is reported, and the activated flag is read back from the
        // setting after the toggle.
        if (mForceImmersiveProvider.setNavbarForceImmersive()){
            mContentProvider.setForceImmersvieActivated(isPinButtonActivated());
            return true;
        }
        return false;
    }

    public boolean pinButtonLongClick() {
        return true;
    }

    public void resetOption() {
        setPinButtonEnable(false);
    }

    public void setPinButtonActivated(boolean activated) {
        mForceImmersiveProvider.setNavbarForceImmersive(activated);
    }

    public void setPinButtonEnable(boolean enable) {
        // Enabling only asks the interactor to reapply button settings; disabling turns forced
        // immersive off before removing the overlay window.
        if (enable) {
            mContentProvider.applyButtonSettings();
        } else {
            setPinButtonActivated(false);
            mForceImmersiveProvider.removeTouchConsumingView();
        }
    }

    public void updateDesktopMode(boolean desktopModeOn) {
        // Stored in a static field, so it reaches every immersive provider instance.
        mForceImmersiveProvider.setDesktopMode(desktopModeOn);
    }

    public void updateForceImmersiveOnHomeState(boolean isOnHome) {
        mForceImmersiveProvider.updateForImmersiveOnHomeState(isOnHome);
    }
}
