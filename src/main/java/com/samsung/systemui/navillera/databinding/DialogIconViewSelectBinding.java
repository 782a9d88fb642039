/*
 * Declares the typed binding for the dialog_icon_view_select layout. It exposes the title
 * TextView, the RecyclerView grid and the bound IconViewSelectDialog. Static inflate and bind
 * factories build a binding or attach one to existing views through ViewDataBinding. Subclasses
 * implement setViewModel and store mViewModel, which getViewModel returns.
 */
package com.samsung.systemui.navillera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog;

public abstract class DialogIconViewSelectBinding extends ViewDataBinding {
  /**
   * Found by its id rather than by a binding tag; no binding expression in the shown subclasses
   * writes to it.
   */
  public final TextView dialogTitle;

  /**
   * Grid whose contents the subclasses hand to LayoutBindingAdapter.setIconViewDialogGrid together
   * with the model's nested dialog object.
   */
  public final RecyclerView extraKeyGridContainer;

  /**
   * Stays null until setViewModel runs; getViewModel returns it as stored.
   */
  protected IconViewSelectDialog mViewModel;

  /**
   * The shown subclasses pass 2 slots: one for the model and one for the object its
   * getIconViewSelectDialog returns.
   */
  public DialogIconViewSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTitle, RecyclerView extraKeyGridContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.extraKeyGridContainer = extraKeyGridContainer;
  }

  public abstract void setViewModel(IconViewSelectDialog viewModel);

  public IconViewSelectDialog getViewModel() {
    return mViewModel;
  }

  public static DialogIconViewSelectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogIconViewSelectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates the layout under root and returns its binding; the view is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogIconViewSelectBinding>inflateInternal(inflater, R.layout.dialog_icon_view_select, root, attachToRoot, bindingComponent);
  }

  public static DialogIconViewSelectBinding inflate(LayoutInflater inflater) {
    // reading the shared mapper makes sure it is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogIconViewSelectBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // With no parent the view comes back unattached, so the caller places it.
    return ViewDataBinding.<DialogIconViewSelectBinding>inflateInternal(inflater, R.layout.dialog_icon_view_select, null, false, bindingComponent);
  }

  public static DialogIconViewSelectBinding bind(View view) {
    // reading the shared mapper makes sure it is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static DialogIconViewSelectBinding bind(View view, Object bindingComponent) {
    // Returns the binding for a view that was already inflated from this layout, without inflating
    // again.
    return (DialogIconViewSelectBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_icon_view_select);
  }
}
