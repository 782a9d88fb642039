/*
 * Declares a getter and setter pair for each launch setting (force-launch and launch windowing
 * modes, activity type, split-screen create mode and a started-from-launcher flag), plus an init
 * method and a Bundle accessor.
 */
package com.samsung.systemui.splugins.navigationbar;

import android.os.Bundle;

public interface ActivityOptionsWrapper {
    public Bundle getBundle();

    public int getForceLaunchWindowingMode();

    public int getLaunchActivityType();

    public int getLaunchWindowingMode();

    public int getSplitScreenCreateMode();

    public void init();

    public boolean isStartedFromWindowTypeLauncher();

    public void setForceLaunchWindowingMode(int windowingMode);

    public void setLaunchActivityType(int activityType);

    public void setLaunchWindowingMdde(int windowingMode);

    public void setSplitScreenCreateMode(int createMode);

    public void setStartedFromWindowTypeLauncher(boolean startedFromLauncher);
}
