/*
 * Declares the typed binding for the icon_list_item layout: it holds the ImageView iconSettingItem
 * and the IconSettingItemViewModel that a concrete subclass writes into it. The static inflate and
 * bind methods either inflate that layout or wrap a view already inflated from it. Their casts
 * rely on the layout being mapped to a subclass of this type.
 */
package com.samsung.systemui.navillera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.viewmodel.IconSettingItemViewModel;

public abstract class IconListItemBinding extends ViewDataBinding {



    /**
     * Stays null until a subclass's setViewModel stores a model; getViewModel returns this same
     * field.
     */
    protected IconSettingItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable objects the subclass watches. The icon view is
     * passed in already found in the layout.
     */
    public IconListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconSettingItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconSettingItem = iconSettingItem;
    }


    public abstract void setViewModel(@Nullable IconSettingItemViewModel viewModel);


    @Nullable
    public IconSettingItemViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static IconListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // A null component makes inflation use the default binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static IconListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Whether the view is attached to root follows attachToRoot, and the returned binding is
        // the same either way.
        return (IconListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.icon_list_item, root, attachToRoot, component);
    }

    @NonNull

    public static IconListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // With no parent, the view is not attached, and the root's layout parameters from the XML
        // are not applied until it is added somewhere.
        return inflate(inflater, null);
    }
    @NonNull

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static IconListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (IconListItemBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.icon_list_item, null, false, component);
    }


    /**
     * The view must be the root of an inflated icon_list_item layout, since the lookup goes by
     * that layout id.
     */
    public static IconListItemBinding bind(@NonNull View view) {
        // touches DataBindingUtil so its mapper is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static IconListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (IconListItemBinding)ViewDataBinding.bind(component, view, R.layout.icon_list_item);
    }

    /**
     * Set once in the constructor and never reassigned.
     */
    @Nullable

    public final ImageView iconSettingItem;

}
