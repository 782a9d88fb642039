/*
 * Declares the typed binding for the dialog_icon_view_select_item layout. It exposes the icon
 * ImageView and an IconViewSelectItemViewModel. Static inflate overloads create the views and the
 * binding through ViewDataBinding.inflateInternal, and bind overloads attach a binding to a view
 * already inflated from that layout. Subclasses implement setViewModel and keep mViewModel, which
 * getViewModel returns.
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
import com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectItemViewModel;

public abstract class DialogIconViewSelectItemBinding extends ViewDataBinding {
  /**
   * Icon view located when the layout is mapped; it is final, so it is the same view for the
   * binding's whole life.
   */
  public final ImageView iconSettingItem;

  /**
   * Stays null until a subclass's setViewModel assigns it.
   */
  protected IconViewSelectItemViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects for the subclass.
   */
  public DialogIconViewSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconSettingItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconSettingItem = iconSettingItem;
  }

  public abstract void setViewModel(IconViewSelectItemViewModel viewModel);

  public IconViewSelectItemViewModel getViewModel() {
    return mViewModel;
  }

  public static DialogIconViewSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogIconViewSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates under root and returns the binding; the view is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogIconViewSelectItemBinding>inflateInternal(inflater, R.layout.dialog_icon_view_select_item, root, attachToRoot, bindingComponent);
  }

  public static DialogIconViewSelectItemBinding inflate(LayoutInflater inflater) {
    // reading the shared mapper makes sure it is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogIconViewSelectItemBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With no parent the inflated view is returned unattached.
    return ViewDataBinding.<DialogIconViewSelectItemBinding>inflateInternal(inflater, R.layout.dialog_icon_view_select_item, null, false, bindingComponent);
  }

  public static DialogIconViewSelectItemBinding bind(View view) {
    // reading the shared mapper makes sure it is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static DialogIconViewSelectItemBinding bind(View view, Object bindingComponent) {
    // Returns the binding for a view that was already inflated from this layout, without inflating
    // again.
    return (DialogIconViewSelectItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_icon_view_select_item);
  }
}
