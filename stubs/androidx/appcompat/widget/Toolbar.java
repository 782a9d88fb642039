/*
 * Stand-in for AndroidX Toolbar: a horizontal bar with a navigation button and a title; children from
 * XML follow them.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Toolbar extends LinearLayout {
    private final ImageButton mNavButton;
    private final TextView mTitleView;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mNavButton = new ImageButton(context);
        mNavButton.setVisibility(GONE);
        addView(mNavButton);
        mTitleView = new TextView(context);
        mTitleView.setVisibility(GONE);
        addView(mTitleView);
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    /** The navigation button is shown once it has a listener. */
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        mNavButton.setOnClickListener(listener);
        mNavButton.setVisibility(listener == null ? GONE : VISIBLE);
    }
}
