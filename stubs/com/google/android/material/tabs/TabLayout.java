/*
 * Stand-in for Material TabLayout: a row of tabs made from its TabItem children; selecting a tab
 * (tabAt(i).select(), selectTab or a click) tells every listener, as the library does.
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

import material.TabEntry;
import material.TabSelectionListener;

public class TabLayout extends LinearLayout {
    private final List<TabEntry> mTabs = new ArrayList<>();
    private final List<View> mTabViews = new ArrayList<>();
    private final List<TabSelectionListener> mListeners = new ArrayList<>();
    private TabEntry mSelected;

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
        TabEntry tab = new TabEntry();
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
        mTabs.add(tab);
        mTabViews.add(view);
        super.addView(view, -1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void addTabSelectionListener(TabSelectionListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public TabEntry tabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public void selectTab(TabEntry tab) {
        TabEntry previous = mSelected;
        mSelected = tab;
        for (int i = 0; i < mTabs.size(); i++) {
            mTabViews.get(i).setSelected(mTabs.get(i) == tab);
        }
        for (TabSelectionListener listener : new ArrayList<>(mListeners)) {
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
