/*
 * Stand-in for two library helpers the code reaches under this name: the data-binding adapter for a
 * view's selected state, and the diagnostics SDK's device id.
 */
package helper;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

public class ViewStateHelper {
    public static void setSelectedState(View view, boolean selected) {
        if (view.isSelected() != selected) {
            view.setSelected(selected);
        }
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
