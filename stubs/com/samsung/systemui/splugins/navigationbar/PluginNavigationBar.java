// Stand-in for the SystemUI plug-in API: the navigation-bar plug-in interface SystemUI drives.
package com.samsung.systemui.splugins.navigationbar;

import android.content.Context;

import java.io.PrintWriter;

public interface PluginNavigationBar {
    /** Interface version of this host, read reflectively by the plug-in. */
    int VERSION = 11000;

    void onCreate(Context sysuiContext, Context pluginContext);

    void onDestroy();

    int getVersion();

    void connect();

    @Deprecated
    void connect(ExtendableBar bar);

    void disconnect();

    @Deprecated
    void onAttachedToWindow(int displayId);

    @Deprecated
    void onDetachedFromWindow(int displayId);

    void onAttachedToWindow(ExtendableBar bar);

    void onDetachedFromWindow(ExtendableBar bar);

    void dump(PrintWriter pw);
}
