/*
 * Runs one of three NavilleraService$2 tasks later as a Runnable, holding the service instance the
 * task is applied to. Kind 0 updates device states, kind 1 does the smart switch relayout, and any
 * other value reinitialises settings.
 */
package com.samsung.systemui.navillera;

public final class NavilleraServiceTaskRunnable implements Runnable {
    public final int kind;
    public final NavilleraService$2 service;

    public NavilleraServiceTaskRunnable(NavilleraService$2 navilleraService$2, int kind) {
        this.kind = kind;
        this.service = navilleraService$2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                NavilleraService$2.invokeDeviceStatesUpdate(this.service);
                return;
            case 1:
                NavilleraService$2.invokeSmartSwitchRelayout(this.service);
                return;
            default:
                NavilleraService$2.invokeSettingsReinit(this.service);
                return;
        }
    }
}
