/*
 * Declares the binding type for the activity_color_setting layout, which exposes the colorPanel
 * RecyclerView and a bindable ColorSettingViewModel. Its static inflate and bind factories all
 * reach ViewDataBinding with R.layout.activity_color_setting, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take one. A
 * subclass supplies setViewModel and the rebinding.
 */
package com.samsung.systemui.navillera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.viewmodel.ColorSettingViewModel;

public abstract class ActivityColorSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView colorPanel;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel, so it is null until
   * a view model is set.
   */
  @Bindable
  protected ColorSettingViewModel mViewModel;

  protected ActivityColorSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView colorPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPanel = colorPanel;
  }

  public abstract void setViewModel(@Nullable ColorSettingViewModel viewModel);

  @Nullable
  public ColorSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityColorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot keeps its LayoutInflater meaning, so the inflated
    // root is added to root when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityColorSettingBinding>inflateInternal(inflater, R.layout.activity_color_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityColorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<ActivityColorSettingBinding>inflateInternal(inflater, R.layout.activity_color_setting, null, false, component);
  }

  @NonNull
  public static ActivityColorSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColorSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from activity_color_setting, and casts the result to
    // this type.
    return (ActivityColorSettingBinding)bind(component, view, R.layout.activity_color_setting);
  }
}
