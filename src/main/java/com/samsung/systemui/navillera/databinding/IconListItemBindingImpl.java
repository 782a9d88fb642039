/*
 * Keeps an icon list row in step with an IconSettingItemViewModel: the LinearLayout root forwards
 * clicks to the view model, the TextView shows its icon type, and the ImageView shows its image.
 * Changes become bits in mDirtyFlags, each followed by a rebind request. Bit 0x1 is a new or
 * wholly changed view model, 0x2 iconType, 0x4 image and 0x8 a full rewrite. executeBindings takes
 * the bits and, through one mask per view, reads and writes only what they cover.
 */
package com.samsung.systemui.navillera.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.presentation.viewmodel.IconSettingItemViewModel;

public class IconListItemBindingImpl extends IconListItemBinding  {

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
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private OnClickListenerImpl mViewModelOnIconClickedAndroidViewViewOnClickListener;

    public IconListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three found views: index 0 is the root layout, 1 the label and 2 the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model in slot 0, matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            );
        this.iconSettingItem.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside all three masks 0xb, 0x9 and 0xd, so the first pass writes the
                // label, the icon and the listener.
                mDirtyFlags = 0x8L;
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
            setViewModel((IconSettingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IconSettingItemViewModel ViewModel) {
        // Observation of the old model is dropped before the field changes, and bit 0x1 then
        // rewrites all three views.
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
                return onChangeViewModel((IconSettingItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(IconSettingItemViewModel ViewModel, int fieldId) {
        // A change of every property sets 0x1 and rewrites every view. iconType and image each set
        // a bit that rewrites a single view. Other property ids return false, so no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.iconType) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the setters' lock, so a change during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable viewModelImage = null;
        java.lang.String viewModelIconType = null;
        IconSettingItemViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnIconClickedAndroidViewViewOnClickListener = null;

        // Each mask joins a property's own bit with 0x1 and 0x8: 0xb for iconType, 0x9 for the
        // listener, 0xd for image. For example, an image change sets 0x4: 0x4 & 0xd != 0 rewrites
        // the icon, while 0x4 & 0xb and 0x4 & 0x9 are 0, so label and listener stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                    // read viewModel.iconType
                    viewModelIconType = viewModel.getIconType();
                }
                // A single OnClickListenerImpl is built on first need and reused by repointing it
                // at the current view model.
                if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                    // read viewModel::onIconClicked
                    viewModelOnIconClickedAndroidViewViewOnClickListener = (((mViewModelOnIconClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnIconClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnIconClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        // A null view model leaves every local null: the icon is cleared, the click listener
        // removed and the label given null text.
        if ((dirtyFlags & 0xdL) != 0) {
            this.iconSettingItem.setImageDrawable(viewModelImage);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setOnClickListener(viewModelOnIconClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // binds the icon type to the label
            TextViewBindingAdapter.setText(this.mboundView1, viewModelIconType);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.samsung.systemui.navillera.presentation.viewmodel.IconSettingItemViewModel value;
        public OnClickListenerImpl setValue(com.samsung.systemui.navillera.presentation.viewmodel.IconSettingItemViewModel value) {
            // Storing the value and returning null for null lets the caller pass the result
            // straight to setOnClickListener.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the view model's handler.
            this.value.onIconClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.iconType
        flag 2 (0x4L): viewModel.image
        flag 3 (0x8L): null
    flag mapping end*/
}
