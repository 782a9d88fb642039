/*
 * Stand-in for data binding's ViewBindingAdapter (the adapters library): its click-listener setter.
 */
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
    /** Sets the click listener and whether the view is clickable. */
    public static void setClickListener(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
