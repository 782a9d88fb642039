/*
 * Stand-in for two library helpers the code reaches under this name: the data-binding adapters for a
 * compound button's checked state and a view's selected state, and the diagnostics SDK's device id.
 */
package helper;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

public class ViewStateHelper {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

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
