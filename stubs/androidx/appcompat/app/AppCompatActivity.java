/*
 * Stand-in for AndroidX AppCompatActivity: a plain Activity that can use a Toolbar as its action bar
 * (title and options menu shown in the Toolbar).
 */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private ActionBar mActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        mActionBar = toolbar == null ? null : new ActionBar(getActionBar());
    }

    /**
     * Null until a Toolbar is set, unlike AppCompat, which returns the theme's window action bar
     * when the theme has one.
     */
    public ActionBar getSupportActionBar() {
        return mActionBar;
    }
}
