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
    public interface OnSwitchChangeListener {
        void onSwitchChanged(SwitchCompat switchView, boolean isChecked);
    }

    private final SwitchCompat mSwitch;
    private final List<OnSwitchChangeListener> mListeners = new ArrayList<>();

    public SeslSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mSwitch = new SwitchCompat(context);
        mSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            for (OnSwitchChangeListener listener : new ArrayList<>(mListeners)) {
                listener.onSwitchChanged(mSwitch, isChecked);
            }
        });
        addView(mSwitch);
        setOnClickListener(v -> mSwitch.toggle());
    }

    public void addOnSwitchChangeListener(OnSwitchChangeListener listener) {
        mListeners.add(listener);
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }
}
