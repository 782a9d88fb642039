/*
 * Stand-in for the switch bar of the maker's AppCompat fork: a bar holding a switch; a click on the bar
 * toggles it and every change of the switch goes to the listeners.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SeslSwitchBar extends LinearLayout {
    private final SwitchCompat mSwitch;
    private final List<d1> mListeners = new ArrayList<>();

    public SeslSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mSwitch = new SwitchCompat(context);
        mSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            for (d1 listener : new ArrayList<>(mListeners)) {
                listener.a(mSwitch, isChecked);
            }
        });
        addView(mSwitch);
        setOnClickListener(v -> mSwitch.toggle());
    }

    /** a: addOnSwitchChangeListener(listener). */
    public void a(d1 listener) {
        mListeners.add(listener);
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }
}
