/*
 * Runs one of two actions on the provider when posted to a Handler: case 0 clears its
 * guide-toast-showing flag, and any other index shows the guide toast once.
 */
package com.samsung.systemui.navillera.provider;

public final class ImmersiveActionRunnable implements Runnable {

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        NavilleraForceImmersiveProvider provider = this.provider;
        switch (caseIndex) {
            case 0:
                provider.resetImmersiveToastShowing();
                break;
            // Every value other than 0 lands here, not only 1.
            default:
                provider.showImmersiveGuideToastOnce();
                break;
        }
    }

    public final int caseIndex;
    public final NavilleraForceImmersiveProvider provider;

    public ImmersiveActionRunnable(NavilleraForceImmersiveProvider provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.provider = provider;
    }
}
