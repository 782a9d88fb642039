/*
 * Declares the binding for the activity_about layout. Fifteen final fields hold its views, and
 * static bind and inflate methods create instances through ViewDataBinding using
 * R.layout.activity_about. The short overloads pass a null binding component to the deprecated
 * ones, which call ViewDataBinding.bind or inflateInternal. A subclass such as
 * ActivityAboutBindingImpl supplies the views to the constructor.
 */
package com.samsung.systemui.navillera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.systemui.navillera.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final ImageView appIcon;
    public final TextView appPermission;
    public final AppBarLayout appbar;
    public final ImageView collapsedAppIcon;
    public final TextView collapsedTitle;
    public final LinearLayout collapsedTitleFrame;
    public final CollapsingToolbarLayout collapsingAppBar;
    public final LinearLayout devMembersFrame;
    /**
     * Filled from slot 0 of the mapped bindings in ActivityAboutBindingImpl, the one slot that no
     * view id maps to.
     */
    public final CoordinatorLayout mainView;
    public final TextView osl;
    public final TextView thanksTo;
    public final TextView title;
    public final FrameLayout titleFrame;
    public final Toolbar toolbar;
    public final TextView version;

    /**
     * Binds an already inflated view, which is expected to come from activity_about, with no
     * binding component.
     */
    public static ActivityAboutBinding bind(View view) {
        DataBinderMapperImpl component = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * attachToParent works as in LayoutInflater: when it is true, the inflated root is added to
     * viewGroup.
     */
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl component = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ActivityAboutBinding bind(View view, Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.activity_about);
    }

    @Deprecated
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Both deprecated overloads name R.layout.activity_about themselves, so callers never pass
        // a layout id.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_about, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment, through the two-argument overload, which passes a
     * null parent and false.
     */
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl component = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_about, null, false, bindingComponent);
    }

    /**
     * localFieldCount is the number of observable fields the subclass tracks, and
     * ActivityAboutBindingImpl passes 0. Each view argument is stored unchanged in the matching
     * final field.
     */
    public ActivityAboutBinding(Object bindingComponent, View view, int localFieldCount, ImageView appIcon, TextView appPermission, AppBarLayout appbar, ImageView collapsedAppIcon, TextView collapsedTitle, LinearLayout collapsedTitleFrame, CollapsingToolbarLayout collapsingAppBar, LinearLayout devMembersFrame, CoordinatorLayout mainView, TextView osl, TextView thanksTo, TextView title, FrameLayout titleFrame, Toolbar toolbar, TextView version) {
        super(bindingComponent, view, localFieldCount);
        this.appIcon = appIcon;
        this.appPermission = appPermission;
        this.appbar = appbar;
        this.collapsedAppIcon = collapsedAppIcon;
        this.collapsedTitle = collapsedTitle;
        this.collapsedTitleFrame = collapsedTitleFrame;
        this.collapsingAppBar = collapsingAppBar;
        this.devMembersFrame = devMembersFrame;
        this.mainView = mainView;
        this.osl = osl;
        this.thanksTo = thanksTo;
        this.title = title;
        this.titleFrame = titleFrame;
        this.toolbar = toolbar;
        this.version = version;
    }
}
