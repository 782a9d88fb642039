/*
 * Keeps the icon-select dialog's grid in step with its view model. It observes the model in slot 0
 * and the object returned by getIconViewSelectDialog in slot 1. On any change it rereads that
 * object and passes it, with the RecyclerView, to LayoutBindingAdapter.setIconViewDialogGrid.
 * Setters and change callbacks only set dirty bits and request a rebind, and executeBindings does
 * the work. All three flags share the mask 0x7, so every kind of change leads to the same full
 * update.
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

public class DialogIconViewSelectBindingImpl extends DialogIconViewSelectBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps dialog_title to index 2 by its id, because the title carries no binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialog_title, 2);
    }
    // views
    private final LinearLayout mboundView0;

    public DialogIconViewSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogIconViewSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the model, and 1 for the nested dialog object read in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Only the tagged views get their tags cleared; the title was found by id and is left
        // alone.
        this.extraKeyGridContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 2 alone satisfies the 0x7 mask, so the first pass reads and applies everything.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog ViewModel) {
        // Moves the slot-0 listener to the new model; slot 1 is re-pointed only at the next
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog) object, fieldId);
            case 1 :
                return onChangeViewModelIconViewSelectDialog((com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog ViewModel, int fieldId) {
        // Both notifications from the model end in the same rebind, because flags 0 and 1 fall
        // under one mask.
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
        // Any notification from the nested object marks flag 1, whatever field changed, and
        // rebuilds the grid.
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
            // Snapshot and clear under the lock, so bits set during the pass are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog viewModelIconViewSelectDialog = null;
        com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // With no model the nested value stays null, and the grid adapter receives null.
            if (viewModel != null) {
                // read viewModel.iconViewSelectDialog
                viewModelIconViewSelectDialog = viewModel.getIconViewSelectDialog();
            }
            // Re-registering slot 1 on every pass moves the listener to the current nested object,
            // or drops it when that object is null, so an old object stops triggering rebinds.
            updateRegistration(1, viewModelIconViewSelectDialog);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass with a dirty bit, including when the nested value is null.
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
