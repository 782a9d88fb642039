/*
 * Holds the same binding logic as DialogIconViewSelectBindingImpl, member for member, so the two
 * must change together. The model sits in observed slot 0 and its getIconViewSelectDialog result
 * sits in slot 1. Any dirty bit makes executeBindings reread that result, re-register slot 1 on it
 * and pass it to LayoutBindingAdapter.setIconViewDialogGrid for the RecyclerView. setViewModel and
 * the change callbacks only mark bits and request a rebind.
 */
package com.samsung.systemui.navillera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog;

public class DialogIconViewSelectBindingLandImpl extends DialogIconViewSelectBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title is found by its id at index 2 rather than by a binding tag.
        sViewsWithIds.put(R.id.dialog_title, 2);
    }
    // views
    private final LinearLayout mboundView0;

    public DialogIconViewSelectBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogIconViewSelectBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two slots are observed: index 0 holds the model and index 1 holds its nested dialog
        // object.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tags only on the views that mapBindings found by tag.
        this.extraKeyGridContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 2 is enough to pass the shared 0x7 mask on the first pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for every id other than viewModel, without touching the binding.
        if (BR.viewModel == variableId) {
            setViewModel((com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog ViewModel) {
        // Re-points slot 0 at the new model, or drops it for null; slot 1 follows at the next
        // executeBindings.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reports model changes and slot 1 reports nested-object changes; a true result
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog) object, fieldId);
            case 1 :
                return onChangeViewModelIconViewSelectDialog((com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog ViewModel, int fieldId) {
        // _all and iconViewSelectDialog set different bits, but both lead to the same full update
        // because one mask covers them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.iconViewSelectDialog) {
            // iconViewSelectDialog
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconViewSelectDialog(IconViewSelectDialog ViewModelIconViewSelectDialog, int fieldId) {
        // Every notification from the nested object marks flag 1, whatever the field id.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes that arrive during
            // binding for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog viewModelIconViewSelectDialog = null;
        com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // A null model leaves the nested value null, which also clears the slot-1 registration
            // below.
            if (viewModel != null) {
                // read viewModel.iconViewSelectDialog
                viewModelIconViewSelectDialog = viewModel.getIconViewSelectDialog();
            }
            // Listens only to the object that is current now, so a replaced nested object stops
            // causing rebinds.
            updateRegistration(1, viewModelIconViewSelectDialog);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The grid is rebuilt on every pass, even when the nested value is null.
            com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter.setIconViewDialogGrid(this.extraKeyGridContainer, viewModelIconViewSelectDialog);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.iconViewSelectDialog
        flag 2 (0x4L): null
    flag mapping end*/
}
