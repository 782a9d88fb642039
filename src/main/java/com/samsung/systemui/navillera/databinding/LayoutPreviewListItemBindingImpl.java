/*
 * Binds a PreviewViewModel to a preview list item made of a root FrameLayout, a LinearLayout
 * preview row and an ImageView marker. setViewModel registers the view model as an observable
 * under local field 0, so its property changes come back through onFieldChange, which sets one
 * dirty bit per property, while invalidateAll sets a bit that stands for every property.
 * executeBindings then takes and clears the bits, rereads only the properties whose bits or the
 * whole-model bits are set, and pushes them to the views, mostly through LayoutBindingAdapter.
 * Click and long-click listeners are cached objects that each rebind points at the current view
 * model.
 */
package com.samsung.systemui.navillera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.systemui.navillera.BR;

public class LayoutPreviewListItemBindingImpl extends LayoutPreviewListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    @Nullable
    private OnLongClickListenerImpl mViewModelOnLongClickedAndroidViewViewOnLongClickListener;
    @Nullable
    private OnClickListenerImpl mViewModelOnClickedAndroidViewViewOnClickListener;

    public LayoutPreviewListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array in the order the constructor below reads it:
        // 0 is the root FrameLayout, 1 is the preview LinearLayout, 2 is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPreviewListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding tracks, matching the single
        // slot 0 used for the view model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The binding tags were only needed to locate the views during mapping, so they are
        // cleared here.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.previewView.setTag(null);
        setRootTag(root);
        // Sets the whole-model bit so the first executeBindings pushes every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them, since 0x80 alone is
                // included in every mask in executeBindings and so selects every block.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x80 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.samsung.systemui.navillera.presentation.viewmodel.PreviewViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.samsung.systemui.navillera.presentation.viewmodel.PreviewViewModel ViewModel) {
        // Registering under slot 0 replaces any earlier view model's registration, and a null
        // argument only unregisters; later property changes arrive as onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model reference itself as changed; every mask in
            // executeBindings includes it, so a new view model rebinds all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.samsung.systemui.navillera.presentation.viewmodel.PreviewViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated BR property ids
    private boolean onChangeViewModel(com.samsung.systemui.navillera.presentation.viewmodel.PreviewViewModel ViewModel, int fieldId) {
        // BR._all means the whole object changed, and it maps to the same bit as replacing the
        // view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.bgColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.dragListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.enabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.iconList) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.data) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown property ids leave the flags alone and ask for no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that lands while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, false or null, and those defaults are what get applied when the view
        // model is null, for example a background tint of 0, INVISIBLE for the marker and null
        // listeners.
        int viewModelSelectedViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelEnabled = false;
        com.samsung.systemui.navillera.data.NavbarPresetData viewModelData = null;
        java.util.List<com.samsung.systemui.navillera.presentation.viewmodel.IconViewModel> viewModelIconList = null;
        int viewModelBgColor = 0;
        boolean viewModelSelected = false;
        android.view.View.OnClickListener viewModelOnClickedAndroidViewViewOnClickListener = null;
        com.samsung.systemui.navillera.presentation.viewmodel.PreviewViewModel viewModel = mViewModel;
        android.view.View.OnLongClickListener viewModelOnLongClickedAndroidViewViewOnLongClickListener = null;
        android.view.View.OnDragListener viewModelDragListener = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 combines the whole-model bit 0x80, selected 0x40 and the view model bit 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.isSelected();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelSelected) {
                            // 0x200 and 0x100 record which branch of the selected conditional was
                            // taken.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.selected ? View.VISIBLE : View.INVISIBLE
                    viewModelSelectedViewVISIBLEViewINVISIBLE = ((viewModelSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x81 holds only the whole-model and view model bits, because the listeners depend on
            // which view model is bound, not on any of its properties.
            if (((dirtyFlags & 0x81L) != 0) && (viewModel != null)) {
                    // read viewModel.onClicked(view)
                    viewModelOnClickedAndroidViewViewOnClickListener = (((mViewModelOnClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.onLongClicked(view)
                    viewModelOnLongClickedAndroidViewViewOnLongClickListener = (((mViewModelOnLongClickedAndroidViewViewOnLongClickListener == null) ? (mViewModelOnLongClickedAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mViewModelOnLongClickedAndroidViewViewOnLongClickListener).setValue(viewModel));
            }
            // 0xb5 joins dragListener 0x4, iconList 0x10 and data 0x20 with 0x81, because
            // setPreviewIcon takes all three together; a change to any one of them rereads and
            // reapplies all three.
            if (((dirtyFlags & 0xb5L) != 0) && (viewModel != null)) {
                    // read viewModel.dragListener
                    viewModelDragListener = viewModel.getDragListener();
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                    // read viewModel.iconList
                    viewModelIconList = viewModel.getIconList();
            }
            // 0x83 adds the bgColor bit 0x2 to 0x81.
            if (((dirtyFlags & 0x83L) != 0) && (viewModel != null)) {
                    // read viewModel.bgColor
                    viewModelBgColor = viewModel.getBgColor();
            }
            // 0x89 adds the enabled bit 0x8 to 0x81.
            if (((dirtyFlags & 0x89L) != 0) && (viewModel != null)) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isEnabled();
            }
        }
        // Each apply block uses the same mask as its read block, so a view is touched only when a
        // value it depends on was reread; for example an enabled change sets 0x8, which matches
        // only 0x89, so only setPreviewEnabled runs.
        if ((dirtyFlags & 0x83L) != 0) {

            com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter.setLayoutBackground(this.mboundView0, viewModelBgColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // An unselected item uses INVISIBLE rather than GONE, so the marker keeps its space in
            // the layout.
            this.mboundView2.setVisibility(viewModelSelectedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.previewView.setOnClickListener(viewModelOnClickedAndroidViewViewOnClickListener);
            this.previewView.setOnLongClickListener(viewModelOnLongClickedAndroidViewViewOnLongClickListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter.setPreviewEnabled(this.previewView, viewModelEnabled);
        }
        if ((dirtyFlags & 0xb5L) != 0) {

            com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter.setPreviewIcon(this.previewView, viewModelIconList, viewModelData, viewModelDragListener);
        }
    }
    // Listener Stub Implementations
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        /**
         * The cached listener object is reused across rebinds, and only this view model reference
         * changes.
         */
        private com.samsung.systemui.navillera.presentation.viewmodel.PreviewViewModel value;
        public OnLongClickListenerImpl setValue(com.samsung.systemui.navillera.presentation.viewmodel.PreviewViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings clear the view's listener
            // instead of installing one that would call into a null view model.
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // The view model's return value is passed straight through as whether the long click
            // was consumed.
            return this.value.onLongClicked(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.samsung.systemui.navillera.presentation.viewmodel.PreviewViewModel value;
        public OnClickListenerImpl setValue(com.samsung.systemui.navillera.presentation.viewmodel.PreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClicked(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
