/*
 * Exposes the RecyclerView of the icon settings layout and a nullable IconSettingViewModel, with
 * static inflate and bind factories for R.layout.activity_icon_setting. The non-deprecated
 * factories forward a null binding component to the deprecated ones, which call the base class to
 * inflate or bind. setViewModel is left to the concrete subclass; ActivityIconSettingBindingImpl
 * stores the model in mViewModel, which getViewModel returns.
 */
package com.samsung.systemui.navillera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.viewmodel.IconSettingViewModel;

public abstract class ActivityIconSettingBinding extends ViewDataBinding {
    /**
     * The only view reference kept here; the root LinearLayout is held by
     * ActivityIconSettingBindingImpl instead.
     */
    @NonNull
    public final RecyclerView iconPanel;
    @Nullable
    protected IconSettingViewModel mViewModel;

    public abstract void setViewModel(@Nullable IconSettingViewModel viewModel);

    /**
     * The base constructor receives _localFieldCount, which ActivityIconSettingBindingImpl sets to
     * 2 for its two observed slots.
     */
    public ActivityIconSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView iconPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconPanel = iconPanel;
    }

    @Nullable
    public IconSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityIconSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // reads the shared mapper so DataBindingUtil is loaded before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityIconSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The inflated tree is added to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_icon_setting, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityIconSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // reads the shared mapper so DataBindingUtil is loaded before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // This null goes to the binding-component overload, not to a parent, because that is the
        // only two-argument inflate.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityIconSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_icon_setting, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityIconSettingBinding bind(@NonNull View view) {
        // reads the shared mapper so DataBindingUtil is loaded before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityIconSettingBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast assumes view is the root of activity_icon_setting.
        return (ActivityIconSettingBinding)bind(_bindingComponent, view, R.layout.activity_icon_setting);
    }
}
