/*
 * Same kind-based dispatch as the one-flag consumer, but it passes two captured booleans, enabled
 * then visible, together with the NavilleraFeature argument. Kinds 0 and 1 notify force-immersive
 * and transparent-hint status through NavilleraService$2. Any other kind reports button mode
 * status through NavilleraService.
 */
package com.samsung.systemui.navillera;

import com.samsung.systemui.navillera.features.NavilleraFeature;

import java.util.function.Consumer;

public final class NavilleraFeatureFlagsAction implements Consumer {
    public final int kind;
    public final boolean enabled;
    public final boolean visible;

    public NavilleraFeatureFlagsAction(int kind, boolean enabled, boolean visible) {
        this.kind = kind;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                NavilleraService$2.smNotifyForceImmersiveStatus(this.enabled, this.visible, (NavilleraFeature) obj);
                return;
            case 1:
                NavilleraService$2.smNotifyTransparentHintStatus(this.enabled, this.visible, (NavilleraFeature) obj);
                return;
            default:
                NavilleraService.notifyButtonModeStatus(this.enabled, this.visible, (NavilleraFeature) obj);
                return;
        }
    }
}
