/*
 * A one-method listener that receives a boolean telling whether the navigation bar can move.
 */
package com.samsung.systemui.navillera.provider;

public interface NavbarCanMoveCallback {
    void updateNavbarCanMove(boolean canMove);
}
