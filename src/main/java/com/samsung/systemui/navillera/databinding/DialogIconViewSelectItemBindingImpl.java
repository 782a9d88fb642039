/*
 * Keeps a dialog row in step with an IconViewSelectItemViewModel: the RelativeLayout root gets a
 * click listener that forwards to the view model, and the ImageView shows the view model's image.
 * setViewModel, onFieldChange and invalidateAll each record what changed as bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits and writes only the
 * views they cover. Bit 0x1 marks a replaced or wholly changed view model, 0x2 an image-only
 * change, and 0x4 a full rewrite.
 */
package com.samsung.systemui.navillera.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectItemViewModel;

public class DialogIconViewSelectItemBindingImpl extends DialogIconViewSelectItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mViewModelOnIconClickedAndroidViewViewOnClickListener;

    public DialogIconViewSelectItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array of found views: index 0 is the root layout and index 1 the
        // icon, as the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogIconViewSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.iconSettingItem.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x4 lies inside both masks of executeBindings, so the first pass writes the image
        // and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((IconViewSelectItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IconViewSelectItemViewModel ViewModel) {
        // Slot 0's observation moves from the old view model to the new one before the field is
        // swapped, so a replaced model's property changes no longer reach onFieldChange.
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
                return onChangeViewModel((IconViewSelectItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(IconViewSelectItemViewModel ViewModel, int fieldId) {
        // A change of every property is treated like a new view model (0x1), which rewrites image
        // and listener. Any property other than image returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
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
        // Taking and clearing the bits under the setters' lock means a change arriving during this
        // pass sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable viewModelImage = null;
        IconViewSelectItemViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnIconClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }

                // For an image-only change, dirtyFlags is 0x2 and 0x2 & 0x5 == 0, so the click
                // listener is left alone. One OnClickListenerImpl is created once and then pointed
                // at the current view model.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel::onIconClicked
                    viewModelOnIconClickedAndroidViewViewOnClickListener = (((mViewModelOnIconClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnIconClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnIconClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model both locals stay null, so the icon is cleared and the root
            // loses its click listener.
            this.iconSettingItem.setImageDrawable(viewModelImage);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(viewModelOnIconClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectItemViewModel value;
        /**
         * Returning null for a null value lets the result go straight to setOnClickListener and
         * remove the listener.
         */
        public OnClickListenerImpl setValue(com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIconClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): null
    flag mapping end*/
}
