/*
 * Keeps one ImageView key in step with an IconViewModel: its alpha, image, visibility, long-click
 * listener and long-clickable state, plus two calls into LayoutBindingAdapter for the
 * drawLongClickBg flag and the key info. setViewModel and onFieldChange turn changes into bits of
 * mDirtyFlags and request a rebind, and invalidateAll sets 0x80. executeBindings takes the bits
 * under a lock and clears them, reads only the view model values whose masks match, then writes
 * those views. Every mask includes 0x1 and 0x80, so a new view model or a full rewrite updates all
 * seven attributes.
 */
package com.samsung.systemui.navillera.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter;
import com.samsung.systemui.navillera.presentation.viewmodel.IconViewModel;

public class KeyBindingImpl extends KeyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private OnLongClickListenerImpl mViewModelOnLongClickedAndroidViewViewOnLongClickListener;

    public KeyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view: the ImageView is itself the root, found at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private KeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[0]
            );
        // Because key is also the root, its plain tag is cleared here, and setRootTag then stores
        // the binding under its own tag key.
        this.key.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies inside all six property masks, so the first pass writes every
                // attribute.
                mDirtyFlags = 0x80L;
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
            setViewModel((IconViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IconViewModel ViewModel) {
        // Observation moves to the new model before the field is replaced, so the old model's
        // changes are no longer heard.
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
                return onChangeViewModel((IconViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(IconViewModel ViewModel, int fieldId) {
        // A change of every property sets 0x1, as a new model does. Each named property sets one
        // bit from 0x2 to 0x40, and any other id returns false without a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.keyAlpha) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.longClickable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.drawLongClickBg) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.keyInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are written when the view model is null: alpha 0, no image, GONE,
        // background flag false, null key info, and no long-click listener with long-clicking off.
        float viewModelKeyAlpha = 0;
        int boolean1VisibleVISIBLEGONE = 0;
        IconInfo viewModelKeyInfo = null;
        Drawable viewModelImage = null;
        boolean boolean1 = false;
        boolean viewModelDrawLongClickBg = false;
        IconViewModel viewModel = mViewModel;
        boolean viewModelLongClickable = false;
        OnLongClickListenerImpl viewModelOnLongClickedAndroidViewViewOnLongClickListener = null;

        // 0xff is any of the eight tracked bits.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x91 is 0x80 | 0x10 | 0x1. A visibility-only change sets 0x10, which meets this mask
            // but gives 0 against 0x85, 0xc1, 0x83, 0xa1 and 0x89, so only visibility is
            // rewritten.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisible()
                        boolean1 = viewModel.isVisible();
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    if(boolean1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isVisible() ? View.VISIBLE : View.GONE
                    boolean1VisibleVISIBLEGONE = ((boolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The listener and the long-clickable flag share mask 0x85, so a longClickable change
            // also resets the listener.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onLongClicked
                        viewModelOnLongClickedAndroidViewViewOnLongClickListener = (((mViewModelOnLongClickedAndroidViewViewOnLongClickListener == null) ? (mViewModelOnLongClickedAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mViewModelOnLongClickedAndroidViewViewOnLongClickListener).setValue(viewModel));
                        // read viewModel.isLongClickable()
                        viewModelLongClickable = viewModel.isLongClickable();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getKeyInfo()
                        viewModelKeyInfo = viewModel.getKeyInfo();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getKeyAlpha()
                        viewModelKeyAlpha = viewModel.getKeyAlpha();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDrawLongClickBg()
                        viewModelDrawLongClickBg = viewModel.isDrawLongClickBg();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getImage()
                        viewModelImage = viewModel.getImage();
                    }
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // View.setAlpha exists only from API 11, so older builds skip the alpha write.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {

                    this.key.setAlpha(viewModelKeyAlpha);
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.key.setImageDrawable(viewModelImage);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.key.setVisibility(boolean1VisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Only the drawLongClickBg value is handed over; its effect on the view lies in
            // LayoutBindingAdapter.
            LayoutBindingAdapter.setMovealbeIconBg(this.key, viewModelDrawLongClickBg);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            LayoutBindingAdapter.setIconTag(this.key, viewModelKeyInfo);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Setting a long-click listener makes a View long-clickable, so the flag is applied
            // after it; in the other order a false from the view model would be overridden.
            this.key.setOnLongClickListener(viewModelOnLongClickedAndroidViewViewOnLongClickListener);
            this.key.setLongClickable(viewModelLongClickable);
        }
    }
    // Listener Stub Implementations
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private com.samsung.systemui.navillera.presentation.viewmodel.IconViewModel value;
        public OnLongClickListenerImpl setValue(com.samsung.systemui.navillera.presentation.viewmodel.IconViewModel value) {
            this.value = value;
            // Null in gives null back, so the key's long-click listener is removed.
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // The view model's boolean tells Android whether the long press was consumed.
            return this.value.onLongClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.keyAlpha
        flag 2 (0x4L): viewModel.longClickable
        flag 3 (0x8L): viewModel.image
        flag 4 (0x10L): viewModel.visible
        flag 5 (0x20L): viewModel.drawLongClickBg
        flag 6 (0x40L): viewModel.keyInfo
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.visible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.visible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
