/*
 * Pushes a ColorItemViewModel into a list item: its image goes to colorButton, and its selected
 * state makes colorSelected VISIBLE or INVISIBLE. setViewModel and change notifications set bits
 * in mDirtyFlags. executeBindings reads and clears those bits, then updates only the views whose
 * mask matches: 0xb for the image and 0xd for the selection marker. A single observation slot,
 * slot 0, watches the view model. colorItem only has its tag cleared; no value is bound to it.
 */
package com.samsung.systemui.navillera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BgcolorListItemBindingImpl extends BgcolorListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public BgcolorListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three binding entries: the root FrameLayout at 0, the button image at 1 and the selection
    // image at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BgcolorListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves only one observation slot, which is used for the view model.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        );
    this.colorButton.setTag(null);
    this.colorItem.setTag(null);
    this.colorSelected.setTag(null);

    setRootTag(root);
    // Starts with only bit 0x8 set. Both masks, 0xb and 0xd, include that bit, so the first pass
    // with no view model sets a null image and leaves the marker INVISIBLE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 60 routes to setViewModel; any other id is reported as not handled.
    if (60 == variableId) {
      setViewModel((com.samsung.systemui.navillera.presentation.viewmodel.ColorItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.samsung.systemui.navillera.presentation.viewmodel.ColorItemViewModel ViewModel) {
    // Moves slot 0 to the new view model so that its property notifications reach
    // onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.samsung.systemui.navillera.presentation.viewmodel.ColorItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.samsung.systemui.navillera.presentation.viewmodel.ColorItemViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole object changed. It sets bit 0x1, which both masks include, so
      // both views are rebound.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // Sets bit 0x2, which the flag map ties to viewModel.image. Only mask 0xb includes it, so
      // only colorButton is rebound.
      case 39: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      // Sets bit 0x4, which the flag map ties to viewModel.selected. Only mask 0xd includes it, so
      // only the marker visibility is recomputed.
      case 49: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelSelected = false;
    android.graphics.drawable.Drawable viewModelImage = null;
    com.samsung.systemui.navillera.presentation.viewmodel.ColorItemViewModel viewModel = mViewModel;
    int viewModelSelectedViewVISIBLEViewINVISIBLE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelected = false;

    if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xd covers the view model, selected and full-invalidate bits. For example, after
        // only a selected change, dirtyFlags is 0x4: 0x4 & 0xd is nonzero and 0x4 & 0xb is zero,
        // so only the marker is updated.
        if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.isSelected();
                    }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelSelected) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected)
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelected);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected) ? View.VISIBLE : View.INVISIBLE
            viewModelSelectedViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Mask 0xb covers the view model, image and full-invalidate bits.
        if ((dirtyFlags & 0xbL) != 0) {



                // A null view model leaves the image null, which clears the button's drawable.
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.colorButton, viewModelImage);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // INVISIBLE rather than GONE keeps the marker's space in the layout, so the item's size
        // does not change with selection.
        this.colorSelected.setVisibility(viewModelSelectedViewVISIBLEViewINVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.image
      flag 2 (0x4L): viewModel.selected
      flag 3 (0x8L): null
      flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected) ? View.VISIBLE : View.INVISIBLE
      flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
