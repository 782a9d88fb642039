/*
 * Declares the typed binding for the dialog_extra_key_select_item layout. It exposes the icon
 * ImageView and the bound LayoutSettingExtraKeyItemViewModel. Static inflate overloads create the
 * views and the binding through ViewDataBinding, and bind overloads attach a binding to a view
 * already inflated from that layout. The concrete subclass supplies setViewModel and stores
 * mViewModel, which getViewModel returns, so the getter yields null until a model is set.
 */
package com.samsung.systemui.navillera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingExtraKeyItemViewModel;

public abstract class DialogExtraKeySelectItemBinding extends ViewDataBinding {
  /**
   * Icon view located when the layout is mapped; it is final, so it stays the same for the
   * binding's whole life.
   */
  public final ImageView iconSettingItem;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * model is assigned.
   */
  protected LayoutSettingExtraKeyItemViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the subclass shown passes
   * 1, for the view model only.
   */
  public DialogExtraKeySelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconSettingItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconSettingItem = iconSettingItem;
  }

  public abstract void setViewModel(LayoutSettingExtraKeyItemViewModel viewModel);

  public LayoutSettingExtraKeyItemViewModel getViewModel() {
    return mViewModel;
  }

  public static DialogExtraKeySelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogExtraKeySelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates the layout under root and returns its binding; the view is attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<DialogExtraKeySelectItemBinding>inflateInternal(inflater, R.layout.dialog_extra_key_select_item, root, attachToRoot, bindingComponent);
  }

  public static DialogExtraKeySelectItemBinding inflate(LayoutInflater inflater) {
    // reading the shared mapper makes sure it is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogExtraKeySelectItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // With no parent the inflated view is returned unattached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<DialogExtraKeySelectItemBinding>inflateInternal(inflater, R.layout.dialog_extra_key_select_item, null, false, bindingComponent);
  }

  public static DialogExtraKeySelectItemBinding bind(View view) {
    // reading the shared mapper makes sure it is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static DialogExtraKeySelectItemBinding bind(View view, Object bindingComponent) {
    // Looks up or creates the binding for a view that was already inflated from this layout,
    // instead of inflating a new one.
    return (DialogExtraKeySelectItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_extra_key_select_item);
  }
}
