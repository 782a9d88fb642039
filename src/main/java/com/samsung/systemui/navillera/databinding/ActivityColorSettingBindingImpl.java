/*
 * Connects a ColorSettingViewModel to the colorPanel RecyclerView. Setting the view model, or a
 * change it reports, sets bits in mDirtyFlags and schedules a rebind. executeBindings then clears
 * the flags, reads getColorGrid and hands the grid to LayoutBindingAdapter.setColorGrid.
 * Observation slot 1 watches the view model itself, and slot 0 watches the grid object, which is
 * registered again on each pass that has dirty bits. Flags are read and written under the instance
 * lock.
 */
package com.samsung.systemui.navillera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter;
import com.samsung.systemui.navillera.presentation.viewmodel.ColorSettingViewModel;

public class ActivityColorSettingBindingImpl extends ActivityColorSettingBinding {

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

  public ActivityColorSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two binding entries: index 0 is the root LinearLayout and index 1 is the RecyclerView. The
    // constructor below casts them in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityColorSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // Clears the view tags that were used while mapping the bindings.
    this.colorPanel.setTag(null);

    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Forces a first pass before any view model is set, so the grid adapter is first called with
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x4, the null flag. executeBindings tests the mask 0x7, so this bit alone
        // triggers a full pass.
        mDirtyFlags = 0x4L;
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
    // 60 is the id that is also passed to notifyPropertyChanged for the view model. Any other id
    // returns false, which tells the caller the variable was not handled here.
    if (60 == variableId) {
      setViewModel((com.samsung.systemui.navillera.presentation.viewmodel.ColorSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.samsung.systemui.navillera.presentation.viewmodel.ColorSettingViewModel ViewModel) {
    // Moves observation slot 1 from the previous view model to the new one before the field is
    // replaced.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORs in bit 0x2 so that changes already pending stay set.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 holds the colorGrid object that executeBindings registered.
            return onChangeViewModelColorGrid((ColorSettingViewModel) object, fieldId);
        case 1 :
            return onChangeViewModel((com.samsung.systemui.navillera.presentation.viewmodel.ColorSettingViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelColorGrid(ColorSettingViewModel ViewModelColorGrid, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole observed object changed, so the grid bit 0x1 is set.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModel(com.samsung.systemui.navillera.presentation.viewmodel.ColorSettingViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      // This field id sets bit 0x1, which the flag map ties to viewModel.colorGrid, rather than
      // the view model bit 0x2.
      case 17: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
      // Takes a snapshot and clears it under the lock; a bit set by another thread after this
      // point stays for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ColorSettingViewModel viewModelColorGrid = null;
    com.samsung.systemui.navillera.presentation.viewmodel.ColorSettingViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



        // Without a view model the grid stays null, and null is still registered and passed to the
        // adapter.
        if (viewModel != null) {
            // read viewModel.colorGrid
            viewModelColorGrid = viewModel.getColorGrid();
        }
        // Points slot 0 at the current grid, which drops the observer from any earlier grid
        // object.
        updateRegistration(0, viewModelColorGrid);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

        // Any dirty bit pushes the grid again, so replacing the view model alone also rebinds the
        // RecyclerView.
        LayoutBindingAdapter.setColorGrid(this.colorPanel, viewModelColorGrid);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.colorGrid
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
