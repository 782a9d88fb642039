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
import com.samsung.systemui.navillera.presentation.viewmodel.IconViewModel;

/**
 * Base binding for the key layout. It exposes one ImageView, which KeyBindingImpl maps from index
 * 0, the layout root.
 */
public abstract class KeyBinding extends ViewDataBinding {



    /**
     * Assigned only through setViewModel and may be null.
     */
    protected IconViewModel mViewModel;

    public KeyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView key
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.key = key;
    }


    public abstract void setViewModel(@Nullable IconViewModel viewModel);


    @Nullable
    public IconViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static KeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static KeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while R.layout.key is bound to this class. Any other binding type
        // throws ClassCastException.
        return (KeyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.key, root, attachToRoot, component);
    }

    @NonNull

    public static KeyBinding inflate(@NonNull LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy.
        return inflate(inflater, null);
    }
    @NonNull

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static KeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (KeyBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.key, null, false, component);
    }


    public static KeyBinding bind(@NonNull View view) {
        // touches DataBindingUtil so its mapper is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // The view must be the root of an inflated key layout, or the cast in the delegate fails.
        return bind(view, null);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static KeyBinding bind(@NonNull View view, @Nullable Object component) {
        return (KeyBinding)ViewDataBinding.bind(component, view, R.layout.key);
    }

    /**
     * Final and assigned once in the constructor.
     */
    @Nullable

    public final ImageView key;

}
