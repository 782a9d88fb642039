/*
 * Stand-in for data binding's TextViewBindingAdapter (the adapters library): its text setter.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless it is unchanged. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Spanned text with the same characters but different spans is not set again here, unlike
        // the library, which compares Spanned text with equals.
        if (text == null ? old.length() > 0 : !TextUtils.equals(text, old)) {
            view.setText(text);
        }
    }
}
