// Stand-in for the SystemUI plug-in API: lets the plug-in add and drive buttons of the bar.
package com.samsung.systemui.splugins.navigationbar;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ButtonDispatcherProxyBase {
    void addButton(int id);

    void setButtonImage(int id, Drawable light, Drawable dark);

    void setButtonOnClickListener(int id, View.OnClickListener listener);

    void setButtonVisibility(int id, int visibility);
}
