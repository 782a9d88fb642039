/*
 * Packs five callbacks into one Consumer chosen by kind. Kinds 0 to 3 expect a NavilleraFeature
 * and either call its update methods or pass it to NavilleraService to disable a mode. Any other
 * kind expects a FadeInAnimation and restarts it if a fade-in is pending.
 */
package com.samsung.systemui.navillera;

import android.animation.ValueAnimator;

import com.samsung.systemui.navillera.features.NavilleraFeature;

import anim.FadeInAnimation;

import java.util.function.Consumer;

public final class NavilleraFeatureAction implements Consumer {
    public final int kind;

    public NavilleraFeatureAction(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((NavilleraFeature) obj).onUpdateFinderData();
                return;
            case 1:
                NavilleraService.disableButtonMode((NavilleraFeature) obj);
                return;
            case 2:
                NavilleraService.disableGestureMode((NavilleraFeature) obj);
                return;
            case 3:
                ((NavilleraFeature) obj).onGestureModeThemeChanged();
                return;
            default:
                FadeInAnimation fadeInAnimation = (FadeInAnimation) obj;
                // Only a pending animation that canStart is restarted. Pending is cleared first,
                // so a second call does nothing until something sets it again.
                if (fadeInAnimation.canStart() && fadeInAnimation.pending) {
                    fadeInAnimation.pending = false;
                    ValueAnimator valueAnimator = fadeInAnimation.animator;
                    if (valueAnimator.isRunning()) {
                        // The current value is read after the cancel, so the fade resumes from
                        // where it stopped: one halted at 0.4 runs from 0.4 to 1.0 over 350 ms
                        // instead of jumping.
                        valueAnimator.cancel();
                    }
                    // The Float cast relies on the animator having been set up with float values.
                    valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 1.0f);
                    valueAnimator.setDuration(350L);
                    valueAnimator.setInterpolator(FadeInAnimation.INTERPOLATOR);
                    valueAnimator.start();
                    return;
                }
                return;
        }
    }
}
