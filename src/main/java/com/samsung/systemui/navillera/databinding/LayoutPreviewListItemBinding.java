/*
 * Declares the typed binding for the layout_preview_list_item layout: it exposes the LinearLayout
 * previewView and keeps the PreviewViewModel that a concrete subclass binds to it. Its static
 * inflate methods create the binding by inflating that layout, and its bind methods wrap a view
 * already inflated from it. In each case the result is cast, so the layout must map to a subclass
 * of this type.
 */
package com.samsung.systemui.navillera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.viewmodel.PreviewViewModel;

public abstract class LayoutPreviewListItemBinding extends ViewDataBinding {



    /**
     * Null until the subclass's setViewModel stores one; getViewModel reads it back unchanged.
     */
    protected PreviewViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable objects the subclass watches;
     * previewView is already found in the layout.
     */
    public LayoutPreviewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout previewView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewView = previewView;
    }


    public abstract void setViewModel(@Nullable PreviewViewModel viewModel);


    @Nullable
    public PreviewViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static LayoutPreviewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Passing null selects the default binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayoutPreviewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view joins root, and the binding is returned in
        // both cases.
        return (LayoutPreviewListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_preview_list_item, root, attachToRoot, component);
    }

    @NonNull

    public static LayoutPreviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // With no parent the view stays detached, and the root's XML layout parameters are not
        // applied until it is added to a parent.
        return inflate(inflater, null);
    }
    @NonNull

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayoutPreviewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutPreviewListItemBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.layout_preview_list_item, null, false, component);
    }


    /**
     * The view has to be the root of an inflated layout_preview_list_item, since the binding is
     * found by that layout id.
     */
    public static LayoutPreviewListItemBinding bind(@NonNull View view) {
        // touches DataBindingUtil so its mapper is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayoutPreviewListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutPreviewListItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_preview_list_item);
    }

    /**
     * Assigned once in the constructor and final afterwards.
     */
    @Nullable

    public final LinearLayout previewView;

}
