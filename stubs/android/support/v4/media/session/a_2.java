/*
 * Stand-in for the class that received data binding's TextViewBindingAdapter.setText when the library
 * was shrunk; the package name carries no meaning.
 */
package android.support.v4.media.session;

import android.text.TextUtils;
import android.widget.TextView;

public class a_2 {
    /** O: TextViewBindingAdapter.setText: sets the text unless it is unchanged. */
    public static void O(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == null ? old.length() > 0 : !TextUtils.equals(text, old)) {
            view.setText(text);
        }
    }
}
