/*
 * Holds an index and an adapter for later execution, then passes them to one of two
 * NavBarAdapterUtils calls, chosen by mode.
 */
package com.samsung.systemui.navillera.util;

import com.samsung.systemui.splugins.navigationbar.NavBarStoreAdapter;

public final class NavBarAdapterRunnable implements Runnable {
    public final NavBarStoreAdapter adapter;
    public final int index;
    public final int mode;

    public NavBarAdapterRunnable(int index, NavBarStoreAdapter navBarStoreAdapter, int mode) {
        this.mode = mode;
        this.index = index;
        this.adapter = navBarStoreAdapter;
    }

    @Override
    public final void run() {
        // Only mode 0 calls onWindowStateHidden; every other value, not just 1, calls
        // onSetGestureHintVisibility.
        switch (this.mode) {
            case 0:
                NavBarAdapterUtils.onWindowStateHidden(this.index, this.adapter);
                return;
            default:
                NavBarAdapterUtils.onSetGestureHintVisibility(this.index, this.adapter);
                return;
        }
    }
}//NavBarAdapterRunnable
