// Stand-in for the SystemUI plug-in API: the bar's event store. A pack is the plug-in's set of
// bands; a band is an action run when SystemUI raises the named event on a display.
package com.samsung.systemui.splugins.navigationbar;

import java.util.List;

public interface NavBarStoreAdapter {
    void initPack();

    void addPack();

    void removePack();

    void addBand(String event, Runnable action, int displayId, List<String> args);

    void removeBand(String event, int displayId);

    Object getValue(String key, Object arg);

    void apply(String action, int displayId);
}
