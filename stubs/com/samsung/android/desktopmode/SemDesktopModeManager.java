// Stand-in for the Samsung framework's desktop (DeX) mode manager. setDesktopModeState changes
// the state and tells every registered listener.
package com.samsung.android.desktopmode;

import java.util.ArrayList;
import java.util.List;

public class SemDesktopModeManager {
    public interface DesktopModeListener {
        void onDesktopModeStateChanged(SemDesktopModeState state);
    }

    private final List<DesktopModeListener> mListeners = new ArrayList<>();
    private SemDesktopModeState mState = new SemDesktopModeState(0);

    public SemDesktopModeState getDesktopModeState() {
        return mState;
    }

    public void setDesktopModeState(SemDesktopModeState state) {
        mState = state;
        for (DesktopModeListener listener : new ArrayList<>(mListeners)) {
            listener.onDesktopModeStateChanged(state);
        }
    }

    public void registerListener(DesktopModeListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(DesktopModeListener listener) {
        mListeners.remove(listener);
    }
}
