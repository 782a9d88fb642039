/*
 * Stand-in for AndroidX Toolbar: the platform Toolbar (navigation button, title, options menu when set as
 * the action bar); children from XML follow them.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The navigation button is shown once it has a listener; without an icon it gets the theme's up arrow. */
    @Override
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        // AndroidX's Toolbar adds no icon here; its navigation button stays hidden until a
        // navigation icon is set.
        if (listener != null && getNavigationIcon() == null) {
            android.content.res.TypedArray a = getContext().obtainStyledAttributes(
                    new int[] {android.R.attr.homeAsUpIndicator});
            setNavigationIcon(a.getDrawable(0));
            a.recycle();
        }
        super.setNavigationOnClickListener(listener);
    }
}
