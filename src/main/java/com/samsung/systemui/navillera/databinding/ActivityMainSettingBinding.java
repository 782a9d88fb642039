/*
 * Declares the binding type for the activity_main_setting layout. It exposes the tab bar and
 * toolbar views and holds the MainSettingViewModel variable. Its static inflate and bind methods
 * return a concrete binding obtained through ViewDataBinding.
 */
package com.samsung.systemui.navillera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.viewmodel.MainSettingViewModel;

/**
 * 这是自动生成的代码，对应 activity_main_setting.xml 文件
 */
public abstract class ActivityMainSettingBinding extends ViewDataBinding {
    public final com.google.android.material.tabs.TabLayout menuTab;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Assigned by the concrete subclass's setViewModel and read back through getViewModel.
     */
    protected MainSettingViewModel mViewModel;

    public ActivityMainSettingBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.tabs.TabLayout menuTab, androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.menuTab = menuTab;
        this.toolbar = toolbar;
    }

    public static ActivityMainSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // 读取该字段以触发 DataBindingUtil 的类初始化
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityMainSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The object returned is the binding created for R.layout.activity_main_setting, cast to
        // this type.
        return (ActivityMainSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_setting, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ActivityMainSettingBinding bind(View root, Object bindingComponent) {
        return (ActivityMainSettingBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.activity_main_setting);
    }

    @Deprecated
    public static ActivityMainSettingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityMainSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_setting, null, false, bindingComponent);
    }

    public static ActivityMainSettingBinding inflate(LayoutInflater inflater) {
        // 读取该字段以触发 DataBindingUtil 的类初始化
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    /**
     * Binds a view that is already inflated rather than inflating a new one.
     */
    public static ActivityMainSettingBinding bind(View root) {
        // 读取该字段以触发 DataBindingUtil 的类初始化
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(root, null);
    }

    /**
     * Implemented by the concrete binding, which stores the value in mViewModel and schedules a
     * rebind.
     */
    public abstract void setViewModel(MainSettingViewModel ViewModel);

    public MainSettingViewModel getViewModel() {
        return mViewModel;
    }
}
