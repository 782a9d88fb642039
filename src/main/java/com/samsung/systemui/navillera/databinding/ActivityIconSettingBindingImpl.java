/*
 * Implements the icon settings binding: it keeps the root LinearLayout and the RecyclerView,
 * watches the view model and its icon grid, and pushes the grid into the RecyclerView through
 * LayoutBindingAdapter.setIconSettingItem. Changes are recorded as bits in mDirtyFlags under a
 * lock: 1 for the icon grid, 2 for the view model and 4 for a full invalidation. executeBindings
 * takes and clears those bits, registers the current grid in observer slot 0, and calls the
 * adapter whenever any bit was set.
 */
package com.samsung.systemui.navillera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter;
import com.samsung.systemui.navillera.presentation.viewmodel.IconSettingViewModel;

public class ActivityIconSettingBindingImpl extends ActivityIconSettingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityIconSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: index 0 is the root LinearLayout and index 1 is the
        // RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityIconSettingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 2, (RecyclerView)bindings[1]);
        // This -1 is replaced by 4 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        // Clears the binding tags the views carried for mapping; setRootTag then links this
        // binding to root.
        this.iconPanel.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping any pending bits; bit 4 alone is enough because
            // executeBindings tests the mask 7.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if(BR.viewModel == variableId) {
            this.setViewModel((IconSettingViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IconSettingViewModel ViewModel) {
        // Slot 1 observes the model itself, and setting bit 2 makes executeBindings read
        // getIconGrid again from the new model.
        this.updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags = (this.mDirtyFlags | 2L);
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the icon grid and slot 1 the view model; returning true tells the base
        // class that a rebind is needed.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelIconGrid(((IconSettingViewModel)object), fieldId);
            case 1:
                return this.onChangeViewModel(((IconSettingViewModel)object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIconGrid(IconSettingViewModel ViewModel, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 1L);
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(IconSettingViewModel ViewModel, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 2L);
                return true;
            }
        }
        else if(fieldId == BR.iconGrid) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 1L);
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means changes that arrive during
            // the update set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IconSettingViewModel viewModel = this.mViewModel;
        IconSettingViewModel viewModelIconGrid = null;
        if((dirtyFlags & 7L) != 0L) {

                // With a null model, viewModelIconGrid stays null and the adapter receives null.
                if(viewModel != null) {
                    viewModelIconGrid = viewModel.getIconGrid();}
            // Runs even when the grid is null, replacing the previous slot 0 registration so an
            // old grid no longer triggers rebinds.
            this.updateRegistration(0, viewModelIconGrid);

        }
        if((dirtyFlags & 7L) != 0L) {
            LayoutBindingAdapter.setIconSettingItem(this.iconPanel, viewModelIconGrid);
        }
    }
}
