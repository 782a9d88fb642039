/*
 * Stand-in for the Samsung SESL colour picker dialog: an AlertDialog around a SeslColorPicker made
 * in the constructor; OK reports the picker's current colour to the OnColorSetListener.
 */
package androidx.picker3.app;

import android.app.AlertDialog;
import android.content.Context;

import androidx.picker3.widget.SeslColorPicker;

public class SeslColorPickerDialog extends AlertDialog {
    private final SeslColorPicker mColorPicker;

    public SeslColorPickerDialog(Context context, OnColorSetListener listener, int currentColor) {
        this(context, listener, currentColor, null);
    }

    public SeslColorPickerDialog(Context context, OnColorSetListener listener, int currentColor,
            int[] recentlyUsedColors) {
        super(context);
        mColorPicker = new SeslColorPicker(context, currentColor, recentlyUsedColors);
        setView(mColorPicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (listener != null) {
                listener.onColorSet(mColorPicker.getColor());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    public SeslColorPicker getColorPicker() {
        return mColorPicker;
    }

    public interface OnColorSetListener {
        void onColorSet(int color);
    }
}
