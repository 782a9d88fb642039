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

    public void show() {
        mActionBar.show();
    }

    public void hide() {
        mActionBar.hide();
    }

    public void setDisplayShowTitleEnabled(boolean show) {
        mActionBar.setDisplayShowTitleEnabled(show);
    }
}
