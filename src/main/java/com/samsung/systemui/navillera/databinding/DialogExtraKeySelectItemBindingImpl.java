/*
 * Binds a LayoutSettingExtraKeyItemViewModel to the extra-key item layout. The root frame gets the
 * click listener and the disabled and selected states, the image view gets the drawable and
 * content description, and the text view gets the key name. setViewModel and the observed model's
 * change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, reads only the properties whose bits are set and updates
 * only the views that depend on them, using the flag map at the end of the class.
 */
package com.samsung.systemui.navillera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.systemui.navillera.BR;

public class DialogExtraKeySelectItemBindingImpl extends DialogExtraKeySelectItemBinding  {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings locates all
     * three views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root frame at bindings[0]; it receives the click listener and the disabled and selected
     * states.
     */
    private final FrameLayout mboundView0;

    /**
     * Label at bindings[2], which shows the key name.
     */
    private final TextView mboundView2;

    /**
     * Cached across rebinds, so a new model only swaps the listener's target through setValue
     * instead of allocating a new listener.
     */
    private OnClickListenerImpl mViewModelOnExtraIconClickedAndroidViewViewOnClickListener;

    public DialogExtraKeySelectItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogExtraKeySelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: slot 0 holds the view model itself.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the binding tags now that mapBindings has located the views.
        this.iconSettingItem.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are filled even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags. Flag 5 (0x20) is part of every mask in
            // executeBindings, so one bit reapplies every view.
            mDirtyFlags = 0x20L;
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
        // Only the viewModel id is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingExtraKeyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingExtraKeyItemViewModel ViewModel) {
        // Moves the slot-0 listener to the new model, or drops it for null, so the model's
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 is part of every mask, so a new model rereads all values and reapplies all
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the caller that a rebind is needed; unknown slots or fields return
        // false and cause no work.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingExtraKeyItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingExtraKeyItemViewModel ViewModel, int fieldId) {
        // _all means any property may have changed; flag 0 forces a full reread, the same as a new
        // model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.disabled) {
            // disabled
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            // selected
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            // image
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.keyName) {
            // keyName
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets fresh
        // bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when viewModel is null. Clearing the model blanks the text
        // and drawable, removes the listener and resets disabled and selected to false.
        java.lang.String viewModelKeyName = null;
        boolean viewModelSelected = false;
        boolean viewModelDisabled = false;
        android.graphics.drawable.Drawable viewModelImage = null;
        android.view.View.OnClickListener viewModelOnExtraIconClickedAndroidViewViewOnClickListener = null;
        com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingExtraKeyItemViewModel viewModel = mViewModel;

        // 0x3f is the union of all six flags; an empty snapshot skips every read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Each mask joins a property bit with flags 0 and 5; keyName uses 0x10|0x1|0x20 =
            // 0x31. A keyName-only change (0x10) passes here and at the label update but fails the
            // image mask 0x29, so the drawable is left untouched.
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                // read viewModel.keyName
                viewModelKeyName = viewModel.getKeyName();
            }
            // The listener depends only on the model reference, so only flags 0 and 5 (0x21)
            // trigger it. For a null model the expression yields null, which removes the frame's
            // listener.
            if ((dirtyFlags & 0x21L) != 0) {
                // read (viewModel) != null ? viewModel::onExtraIconClicked : null
                viewModelOnExtraIconClickedAndroidViewViewOnClickListener = (((viewModel) != null) ? ((mViewModelOnExtraIconClickedAndroidViewViewOnClickListener == null) ? 
                        (mViewModelOnExtraIconClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : 
                        mViewModelOnExtraIconClickedAndroidViewViewOnClickListener).setValue(viewModel) : null);
            }
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                // read viewModel.selected
                viewModelSelected = viewModel.isSelected();
            }
            if ((dirtyFlags & 0x23L) != 0 && viewModel != null) {
                // read viewModel.disabled
                viewModelDisabled = viewModel.isDisabled();
            }
            if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                // read viewModel.image
                viewModelImage = viewModel.getImage();
            }
        }
        // Each apply step reuses its read mask, so a view is written only when its value was just
        // reread.
        if ((dirtyFlags & 0x29L) != 0) {

            this.iconSettingItem.setImageDrawable(viewModelImage);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The content description is set only when ViewDataBinding.getBuildSdkInt() reports 4 or
            // more. The label text is passed on regardless.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconSettingItem.setContentDescription(viewModelKeyName);
            }
            TextViewBindingAdapter.setText(this.mboundView2, viewModelKeyName);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView0.setOnClickListener(viewModelOnExtraIconClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter.setExtraKeyDisabled(this.mboundView0, viewModelDisabled);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter.setExtraKeySelected(this.mboundView0, viewModelSelected);
        }
    }
    /**
     * Forwards clicks on the frame to the model's onExtraIconClicked, passing the clicked view.
     * The model is held in value and replaced on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingExtraKeyItemViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExtraIconClicked(arg0); 
        }

        public OnClickListenerImpl setValue(com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingExtraKeyItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller remove the listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.disabled
        flag 2 (0x4L): viewModel.selected
        flag 3 (0x8L): viewModel.image
        flag 4 (0x10L): viewModel.keyName
        flag 5 (0x20L): null
    flag mapping end*/
}
