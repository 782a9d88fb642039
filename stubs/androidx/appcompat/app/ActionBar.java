/*
 * Stand-in for AndroidX ActionBar, backed by the platform action bar made from the Toolbar given to
 * setSupportActionBar.
 */
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar mActionBar;

    ActionBar(android.app.ActionBar actionBar) {
        mActionBar = actionBar;
    }

    /** q: show(). */
    public void q() {
        mActionBar.show();
    }

    /** f: hide(). */
    public void f() {
        mActionBar.hide();
    }

    /** n: setDisplayShowTitleEnabled(show). */
    public void n(boolean show) {
        mActionBar.setDisplayShowTitleEnabled(show);
    }
}
