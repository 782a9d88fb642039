/*
 * Stand-in for AndroidX ActionBar, backed by the Toolbar given to setSupportActionBar.
 */
package androidx.appcompat.app;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    private final Toolbar mToolbar;
    private final CharSequence mTitle;

    ActionBar(Toolbar toolbar, CharSequence title) {
        mToolbar = toolbar;
        mTitle = title;
        toolbar.setTitle(title);
    }

    /** q: show(). */
    public void q() {
        mToolbar.setVisibility(View.VISIBLE);
    }

    /** f: hide(). */
    public void f() {
        mToolbar.setVisibility(View.GONE);
    }

    /** n: setDisplayShowTitleEnabled(show). */
    public void n(boolean show) {
        mToolbar.setTitle(show ? mTitle : null);
    }
}
