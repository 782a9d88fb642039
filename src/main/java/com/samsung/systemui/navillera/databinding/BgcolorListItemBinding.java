/*
 * Declares the binding type for the bgcolor_list_item layout, which exposes three views,
 * colorButton, colorItem and colorSelected, and a bindable ColorItemViewModel. The static inflate
 * and bind factories reach ViewDataBinding with R.layout.bgcolor_list_item, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The view fields are assigned
 * once in the constructor, and a subclass implements setViewModel and the rebinding.
 */
package com.samsung.systemui.navillera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.viewmodel.ColorItemViewModel;

public abstract class BgcolorListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView colorButton;

  @NonNull
  public final FrameLayout colorItem;

  @NonNull
  public final ImageView colorSelected;

  /**
   * Stored by the subclass's setViewModel and returned as is by getViewModel, so it is null until
   * a view model is set.
   */
  @Bindable
  protected ColorItemViewModel mViewModel;

  protected BgcolorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView colorButton, FrameLayout colorItem, ImageView colorSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorButton = colorButton;
    this.colorItem = colorItem;
    this.colorSelected = colorSelected;
  }

  public abstract void setViewModel(@Nullable ColorItemViewModel viewModel);

  @Nullable
  public ColorItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BgcolorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated item is added to root,
    // following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgcolorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BgcolorListItemBinding>inflateInternal(inflater, R.layout.bgcolor_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BgcolorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgcolorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout params are applied and nothing is attached, so the
    // caller must add the view itself.
    return ViewDataBinding.<BgcolorListItemBinding>inflateInternal(inflater, R.layout.bgcolor_list_item, null, false, component);
  }

  @NonNull
  public static BgcolorListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgcolorListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from bgcolor_list_item, and casts the result to this
    // type.
    return (BgcolorListItemBinding)bind(component, view, R.layout.bgcolor_list_item);
  }
}
