/*
 * Wraps one of two static LegacyNavilleraReceiver actions as a Runnable so it can be run later.
 * The kind picks the action, and the receiver is passed to it unchanged.
 */
package com.samsung.systemui.navillera;

public final class LegacyReceiverRunnable implements Runnable {
    public final int kind;
    public final LegacyNavilleraReceiver receiver;

    public LegacyReceiverRunnable(LegacyNavilleraReceiver legacyNavilleraReceiver, int kind) {
        this.kind = kind;
        this.receiver = legacyNavilleraReceiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 selects the smart switch relayout. Every other value, not only 1, falls through
        // to the settings and device refresh.
        switch (this.kind) {
            case 0:
                LegacyNavilleraReceiver.runSmartSwitchRelayout(this.receiver);
                return;
            default:
                LegacyNavilleraReceiver.runSettingsAndDeviceRefresh(this.receiver);
                return;
        }
    }
}
