/*
 * Concrete binding for activity_about, with no variables or observed fields, so its real work is
 * mapping views. The static block pairs each view id with a slot, mapBindings fills a 15-slot
 * array from the root, and the private constructor casts those slots into the fields of
 * ActivityAboutBinding. The dirty flag is then set by invalidateAll and cleared by
 * executeBindings, which binds nothing else.
 */
package com.samsung.systemui.navillera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.systemui.navillera.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings clears it. Both readers and writers lock on this.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot numbers start at 1 because slot 0 holds the root view, which the constructor casts
        // to mainView.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_app_bar, 2);
        sViewsWithIds.put(R.id.title_frame, 3);
        sViewsWithIds.put(R.id.app_icon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.collapsed_title_frame, 7);
        sViewsWithIds.put(R.id.collapsed_app_icon, 8);
        sViewsWithIds.put(R.id.collapsed_title, 9);
        sViewsWithIds.put(R.id.dev_members_frame, 10);
        sViewsWithIds.put(R.id.thanks_to, 11);
        sViewsWithIds.put(R.id.version, 12);
        sViewsWithIds.put(R.id.osl, 13);
        sViewsWithIds.put(R.id.app_permission, 14);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public ActivityAboutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 15 slots: the root plus the 14 ids registered in the static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each cast reads the slot assigned in the static block. For example, R.id.app_icon was
        // put at 4, so bindings[4] becomes appIcon, and R.id.app_permission was put at 14, so
        // bindings[14] becomes appPermission.
        super(dataBindingComponent, view, 0, (ImageView) bindings[4], (TextView) bindings[14], (AppBarLayout) bindings[1], (ImageView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[7], (CollapsingToolbarLayout) bindings[2], (LinearLayout) bindings[10], (CoordinatorLayout) bindings[0], (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[5], (FrameLayout) bindings[3], (Toolbar) bindings[6], (TextView) bindings[12]);
        // Clears the root's tag once the bindings are mapped; setRootTag then ties this binding to
        // the root view.
        this.mainView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit before requesting a rebind, so hasPendingBindings reports
            // true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any variable id and stores nothing, since this binding holds no
        // variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (localFieldCount is 0), so a field change never asks for
        // a rebind.
        return false;
    }
}
