/*
 * Holds typed references to the four radio buttons and the extra-key RecyclerView of the layout
 * settings screen, plus a nullable LayoutSettingViewModel, and supplies inflate and bind factories
 * for R.layout.activity_layout_setting. The views arrive once through the constructor and are kept
 * in final fields. setViewModel is abstract, so observing the model and refreshing the views
 * belong to the concrete subclass. The plain factories pass a null binding component on to the
 * deprecated ones, which do the inflating or binding.
 */
package com.samsung.systemui.navillera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel;

public abstract class ActivityLayoutSettingBinding extends ViewDataBinding {
    /**
     * The four RadioButton fields are separate references; nothing in this class groups them or
     * enforces a single checked button.
     */
    @NonNull
    public final RadioButton customLayout;
    @NonNull
    public final RadioButton defaultLayout;
    @NonNull
    public final RecyclerView extraKeyGridContainer;
    @NonNull
    public final RadioButton leftLayout;
    @NonNull
    public final RadioButton rightLayout;
    /**
     * Null until setViewModel stores a model; getViewModel returns it as it is.
     */
    @Nullable
    protected LayoutSettingViewModel mViewModel;

    public abstract void setViewModel(@Nullable LayoutSettingViewModel viewModel);

    /**
     * Four RadioButton parameters come in alphabetical order, so swapping two of them still
     * compiles but binds the wrong buttons.
     */
    public ActivityLayoutSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton customLayout, RadioButton defaultLayout,
            RecyclerView extraKeyGridContainer, RadioButton leftLayout, RadioButton rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customLayout = customLayout;
        this.defaultLayout = defaultLayout;
        this.extraKeyGridContainer = extraKeyGridContainer;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    @Nullable
    public LayoutSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLayoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // reads the shared mapper so DataBindingUtil is loaded before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards with a null binding component; root receives the inflated tree only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityLayoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_layout_setting, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityLayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // reads the shared mapper so DataBindingUtil is loaded before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // This null goes to the binding-component overload, the only two-argument inflate.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityLayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // With no parent, the root's layout_ attributes are ignored, and the caller must attach
        // the returned view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_layout_setting, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityLayoutSettingBinding bind(@NonNull View view) {
        // reads the shared mapper so DataBindingUtil is loaded before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards with a null binding component to bind a view tree that is already inflated.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityLayoutSettingBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast assumes view is the root of activity_layout_setting.
        return (ActivityLayoutSettingBinding)bind(_bindingComponent, view, R.layout.activity_layout_setting);
    }
}
