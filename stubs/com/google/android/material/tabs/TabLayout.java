/*
 * Stand-in for Material TabLayout: a row of tabs made from its TabItem children; selecting a tab
 * (getTabAt(i).select(), selectTab or a click) tells every listener, as the library does.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    /** One tab and its position. */
    public static class Tab {
        public TabLayout parent;
        public int position;

        public void select() {
            parent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<View> mTabViews = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelected;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(child instanceof TabItem)) {
            super.addView(child, index, params);
            return;
        }
        Tab tab = new Tab();
        tab.parent = this;
        tab.position = mTabs.size();
        TextView view = new TextView(getContext());
        view.setText(((TabItem) child).text);
        view.setGravity(Gravity.CENTER);
        // The selected tab is drawn in the theme's accent colour.
        TypedArray a = getContext().obtainStyledAttributes(
                new int[] {android.R.attr.colorAccent, android.R.attr.textColorSecondary});
        view.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                new int[] {a.getColor(0, 0), a.getColor(1, 0)}));
        a.recycle();
        view.setOnClickListener(v -> tab.select());
        // No tab is selected on adding here, unlike TabLayout, which selects the first tab added.
        mTabs.add(tab);
        mTabViews.add(view);
        super.addView(view, -1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public void selectTab(Tab tab) {
        Tab previous = mSelected;
        mSelected = tab;
        for (int i = 0; i < mTabs.size(); i++) {
            mTabViews.get(i).setSelected(mTabs.get(i) == tab);
        }
        // Each listener gets its unselect and select calls before the next listener does here,
        // whereas TabLayout sends onTabUnselected to every listener before any onTabSelected.
        for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
            // Calling selectTab(null) with nothing selected reports onTabReselected(null) here,
            // whereas TabLayout calls no listener then.
            if (previous == tab) {
                listener.onTabReselected(tab);
                continue;
            }
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            if (tab != null) {
                listener.onTabSelected(tab);
            }
        }
    }
}
