/*
 * Stand-in for the switch-bar change listener (shortened name) of the maker's AppCompat fork.
 */
package androidx.appcompat.widget;

public interface d1 {
    /** a: onSwitchChanged(switchView, isChecked). */
    void a(SwitchCompat switchView, boolean isChecked);
}
