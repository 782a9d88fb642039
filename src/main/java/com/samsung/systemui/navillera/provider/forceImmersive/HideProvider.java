/*
 * Reports the size, gravity and breadth of a touch-consuming edge window, recomputed by update.
 */
package com.samsung.systemui.navillera.provider.forceImmersive;

public interface HideProvider {
    int getConsumerBreadth();
    int getConsumerGravity();
    int getConsumerHeight();
    int getConsumerWidth();

    void update();
}
