/*
 * Packs eight flag notifications into one Consumer. It passes the stored enabled value and the
 * NavilleraFeature argument to a static notifier chosen by kind. Kinds 0 to 6 go to
 * NavilleraService$2, and every other kind goes to NavilleraService.notifyGestureModeStatus.
 */
package com.samsung.systemui.navillera;

import com.samsung.systemui.navillera.features.NavilleraFeature;

import java.util.function.Consumer;

public final class NavilleraFeatureBoolAction implements Consumer {
    public final int kind;
    /**
     * Captured at construction, so every feature the consumer is applied to receives the same
     * value.
     */
    public final boolean enabled;

    public NavilleraFeatureBoolAction(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                NavilleraService$2.smNotifyPinStatus(this.enabled, (NavilleraFeature) obj);
                return;
            case 1:
                NavilleraService$2.smNotifyForceImmersiveOnHome(this.enabled, (NavilleraFeature) obj);
                return;
            case 2:
                NavilleraService$2.smNotifyButtonThemeDefault(this.enabled, (NavilleraFeature) obj);
                return;
            case 3:
                NavilleraService$2.smNotifyForceSetBackStatus(this.enabled, (NavilleraFeature) obj);
                return;
            case 4:
                NavilleraService$2.smNotifyCustomHandleStatus(this.enabled, (NavilleraFeature) obj);
                return;
            case 5:
                NavilleraService$2.smNotifyDarkMode(this.enabled, (NavilleraFeature) obj);
                return;
            case 6:
                NavilleraService$2.smNotifyGestureHintStatus(this.enabled, (NavilleraFeature) obj);
                return;
            // Kind 7 and any unlisted value both report gesture mode status.
            default:
                NavilleraService.notifyGestureModeStatus(this.enabled, (NavilleraFeature) obj);
                return;
        }
    }
}
