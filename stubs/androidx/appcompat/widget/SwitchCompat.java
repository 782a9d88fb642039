/*
 * Stand-in for AndroidX SwitchCompat: the platform Switch.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.Switch;

public class SwitchCompat extends Switch {
    public SwitchCompat(Context context) {
        super(context);
    }
}
