/*
 * Binds the layout-setting screen's views to a LayoutSettingViewModel using Android data binding.
 * setViewModel and change callbacks from the view model or its extra-key grid set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, reads
 * only the properties whose bits are set, and pushes checked states, text colours, visibilities,
 * click listeners and the grid into the views. The layout type picks which of four radio buttons
 * is checked and highlighted, supportMovablePosition hides the three fixed-position options, and
 * customLayoutActivated swaps which of two containers is shown. Every read or write of the dirty
 * bits happens under the instance lock.
 */
package com.samsung.systemui.navillera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter;
import com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel;

public class ActivityLayoutSettingBindingImpl extends ActivityLayoutSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views found by id alone,
        // so mapBindings finds every view from its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These unnamed views are held by their index in the bindings array so executeBindings can
     * change the visibility of views 1, 3, 5, 7, 9 and 10 and set button 9's click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private OnClickListenerImpl mViewModelOnRadioButtonClickedAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on first use and kept; later rebinds only swap the view
     * model it forwards to.
     */
    private OnClickListenerImpl1 mViewModelOnEditButtonClickedAndroidViewViewOnClickListener;

    public ActivityLayoutSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 12-slot array indexed by each
        // view's binding tag; the private constructor then takes typed views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLayoutSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 asks the base class for two observer slots: slot 0 for the extra-key grid and slot
        // 1 for the view model, matching the ids used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            );
        // Clearing the tags that mapBindings used to locate each view stops them from being
        // treated as binding markers afterwards.
        this.customLayout.setTag(null);
        this.defaultLayout.setTag(null);
        this.extraKeyGridContainer.setTag(null);
        this.leftLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.rightLayout.setTag(null);
        // setRootTag attaches this binding to root, so the binding can later be looked up from the
        // root view.
        setRootTag(root);
        // Schedules the first full bind, since no view has received a value yet.
        invalidateAll();
    }

    /**
     * Assigns only bit 0x20, the full-refresh bit, which every mask tested in executeBindings
     * contains, so the next pass re-reads all properties and rewrites all views. Assigning instead
     * of OR-ing also replaces the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit, even one property bit such as 0x8 for layoutType, means executeBindings still
     * has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and ignores the value, which tells
     * the caller the variable does not belong to this layout. Passing an object that is not a
     * LayoutSettingViewModel under BR.viewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel ViewModel) {
        // Moves the slot-1 observer from the old view model to the new one; with null it only
        // removes the old observer. Bit 0x2 is present in every input mask of executeBindings, so
        // the whole view-model part is rebound.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The base class calls this when an object observed in slot 0 or slot 1 reports a change.
     * Returning true means a bit was marked, so a rebind is needed; any other slot or field id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExtraKeyGrid((com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change inside the grid object arrives as BR._all and marks bit 0x1. Only the two grid
     * blocks of executeBindings, both with mask 0x23, test that bit.
     */
    private boolean onChangeViewModelExtraKeyGrid(com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel ViewModelExtraKeyGrid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each named property maps to its own bit, so a change re-runs only the blocks whose mask
     * holds it: customLayoutActivated 0x4, layoutType 0x8, supportMovablePosition 0x10. BR._all
     * marks 0x2, the same bit as replacing the view model.
     */
    private boolean onChangeViewModel(com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.customLayoutActivated) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.layoutType) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.supportMovablePosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.extraKeyGrid) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The low six bits are inputs: 0x1 grid, 0x2 view model, 0x4 customLayoutActivated, 0x8
        // layoutType, 0x10 supportMovablePosition, 0x20 full refresh. A block runs when its mask
        // shares a bit with the snapshot; for example, mask 0x26 runs for a new view model, a
        // customLayoutActivated change or a full refresh. Taking and clearing the flags under the
        // lock means changes reported while views are written set new bits for the next pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one view model even if setViewModel runs
        // during the pass.
        com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel viewModel = mViewModel;
        com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel viewModelExtraKeyGrid = null;
        android.view.View.OnClickListener viewModelOnRadioButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnEditButtonClickedAndroidViewViewOnClickListener = null;
        // These defaults are what the views get when the view model is null. Layout type 0 counts
        // as the default option. The false flags make the fixed options and mboundView1 VISIBLE,
        // mboundView10 GONE and the edit button INVISIBLE.
        int viewModelLayoutType = 0;
        boolean viewModelLayoutTypeLeft = false;
        boolean viewModelLayoutTypeDefault = false;
        boolean viewModelLayoutTypeRight = false;
        boolean viewModelLayoutTypeCustomLayout = false;
        int viewModelLayoutTypeLeftAndroidColorRadioMenuSelectedColorAndroidColorRadioMenuUnselectedColor = 0;
        int viewModelLayoutTypeDefaultAndroidColorRadioMenuSelectedColorAndroidColorRadioMenuUnselectedColor = 0;
        int viewModelLayoutTypeRightAndroidColorRadioMenuSelectedColorAndroidColorRadioMenuUnselectedColor = 0;
        int viewModelLayoutTypeCustomLayoutAndroidColorRadioMenuSelectedColorAndroidColorRadioMenuUnselectedColor = 0;
        int viewModelLayoutTypeCustomLayoutViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelSupportMovablePosition = false;
        int viewModelSupportMovablePositionViewGONEViewVISIBLE = 0;
        boolean viewModelCustomLayoutActivated = false;
        int viewModelCustomLayoutActivatedViewINVISIBLEViewVISIBLE = 0;
        int viewModelCustomLayoutActivatedViewVISIBLEViewGONE = 0;
        boolean viewModelSupportMovablePositionNot = false;
        boolean viewModelLayoutTypeDefaultChecked = false;
        boolean viewModelLayoutTypeLeftChecked = false;
        boolean viewModelLayoutTypeRightChecked = false;

        if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.extraKeyGrid
                    viewModelExtraKeyGrid = viewModel.getExtraKeyGrid();
                }
                // With no view model this registers null, which drops the observer on the previous
                // grid so its changes stop reaching this binding.
                updateRegistration(0, viewModelExtraKeyGrid);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // Without a view model both listener locals stay null, so the click listeners of
                // all five clickable views are cleared further down.
                if (viewModel != null) {
                    // read viewModel::onRadioButtonClicked
                    viewModelOnRadioButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnRadioButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRadioButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnRadioButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onEditButtonClicked
                    viewModelOnEditButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnEditButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnEditButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnEditButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutType
                    viewModelLayoutType = viewModel.getLayoutType();
                }


                // read viewModel.layoutType == 2
                viewModelLayoutTypeLeft = (viewModelLayoutType == 2);
                // read viewModel.layoutType == 0
                viewModelLayoutTypeDefault = (viewModelLayoutType == 0);
                // read viewModel.layoutType == 1
                viewModelLayoutTypeRight = (viewModelLayoutType == 1);
            // The high bits set here record which side of each layoutType comparison was taken.
            // Bits 0x80, 0x2_0000 and 0x80_0000 (default, right or left selected) are what the
            // block guarded by 0x820080 tests.
            if((dirtyFlags & 0x2aL) != 0) {
                if(viewModelLayoutTypeLeft) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3aL) != 0) {
                if(viewModelLayoutTypeLeft) {
                        dirtyFlags |= 0x80_0000L;
                }
                else {
                        dirtyFlags |= 0x40_0000L;
                }
            }
            if((dirtyFlags & 0x3aL) != 0) {
                if(viewModelLayoutTypeDefault) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x2aL) != 0) {
                if(viewModelLayoutTypeDefault) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3aL) != 0) {
                if(viewModelLayoutTypeRight) {
                        dirtyFlags |= 0x2_0000L;
                }
                else {
                        dirtyFlags |= 0x1_0000L;
                }
            }
            if((dirtyFlags & 0x2aL) != 0) {
                if(viewModelLayoutTypeRight) {
                        dirtyFlags |= 0x200_0000L;
                }
                else {
                        dirtyFlags |= 0x100_0000L;
                }
            }
            // Colours are resolved through each radio button's own context. Example: layoutType 2
            // gives leftLayout the selected colour and the default, right and custom buttons the
            // unselected colour.
            if((dirtyFlags & 0x2aL) != 0) {

                viewModelLayoutTypeLeftAndroidColorRadioMenuSelectedColorAndroidColorRadioMenuUnselectedColor = getColorFromResource(this.leftLayout, (viewModelLayoutTypeLeft) ?
                R.color.radio_menu_selected_color:
                R.color.radio_menu_unselected_color);

                viewModelLayoutTypeDefaultAndroidColorRadioMenuSelectedColorAndroidColorRadioMenuUnselectedColor = getColorFromResource(this.defaultLayout, (viewModelLayoutTypeDefault) ?
                R.color.radio_menu_selected_color:
                R.color.radio_menu_unselected_color);

                viewModelLayoutTypeRightAndroidColorRadioMenuSelectedColorAndroidColorRadioMenuUnselectedColor = getColorFromResource(this.rightLayout, (viewModelLayoutTypeRight) ?
                R.color.radio_menu_selected_color:
                R.color.radio_menu_unselected_color);

                // read viewModel.layoutType == 3
                viewModelLayoutTypeCustomLayout = (viewModelLayoutType == 3);
                // Any layoutType outside 0 to 3, for example 5, leaves all four comparisons false,
                // so every button is unselected and unchecked and the edit button is INVISIBLE.
                if(viewModelLayoutTypeCustomLayout) {
                        dirtyFlags |= 0x808_0000L;
                }
                else {
                        dirtyFlags |= 0x404_0000L;
                }

                viewModelLayoutTypeCustomLayoutAndroidColorRadioMenuSelectedColorAndroidColorRadioMenuUnselectedColor = getColorFromResource(this.customLayout, (viewModelLayoutTypeCustomLayout) ?
                R.color.radio_menu_selected_color:
                R.color.radio_menu_unselected_color);

                // read viewModelLayoutTypeCustomLayout ? View.VISIBLE : View.INVISIBLE
                viewModelLayoutTypeCustomLayoutViewVISIBLEViewINVISIBLE = ((viewModelLayoutTypeCustomLayout) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.supportMovablePosition
                    viewModelSupportMovablePosition = viewModel.isSupportMovablePosition();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelSupportMovablePosition) {
                        dirtyFlags |= 0x20_0000L;
                }
                else {
                        dirtyFlags |= 0x10_0000L;
                }
            }


                // read viewModel.supportMovablePosition ? View.GONE : View.VISIBLE
                viewModelSupportMovablePositionViewGONEViewVISIBLE = ((viewModelSupportMovablePosition) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.customLayoutActivated
                    viewModelCustomLayoutActivated = viewModel.isCustomLayoutActivated();
                }
            if((dirtyFlags & 0x26L) != 0) {
                if(viewModelCustomLayoutActivated) {
                        dirtyFlags |= 0x2200L;
                }
                else {
                        dirtyFlags |= 0x1100L;
                }
            }


                // read viewModel.customLayoutActivated ? View.INVISIBLE : View.VISIBLE
                viewModelCustomLayoutActivatedViewINVISIBLEViewVISIBLE = ((viewModelCustomLayoutActivated) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read viewModel.customLayoutActivated ? View.VISIBLE : View.GONE
                viewModelCustomLayoutActivatedViewVISIBLEViewGONE = ((viewModelCustomLayoutActivated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // set only when the layout type is default, right or left
        if ((dirtyFlags & 0x820080L) != 0) {

                // supportMovablePosition is read again here because this block can run while the
                // 0x32 block was skipped. Example: a change to layoutType only (0x8) with
                // layoutType 1 sets 0x2_0000 above and reaches this block with bit 0x10 clear.
                if (viewModel != null) {
                    // read viewModel.supportMovablePosition
                    viewModelSupportMovablePosition = viewModel.isSupportMovablePosition();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelSupportMovablePosition) {
                        dirtyFlags |= 0x20_0000L;
                }
                else {
                        dirtyFlags |= 0x10_0000L;
                }
            }


                // read !viewModel.supportMovablePosition
                viewModelSupportMovablePositionNot = !viewModelSupportMovablePosition;
        }
        if ((dirtyFlags & 0x3aL) != 0) {

                // A fixed option is checked only if it is the selected type and
                // supportMovablePosition is false. Example: layoutType 1 with the flag false
                // checks only rightLayout; with the flag true all three are unchecked, and the
                // same flag also sets them GONE.
                viewModelLayoutTypeDefaultChecked = ((viewModelLayoutTypeDefault) ? (viewModelSupportMovablePositionNot) : (false));
                viewModelLayoutTypeRightChecked = ((viewModelLayoutTypeRight) ? (viewModelSupportMovablePositionNot) : (false));
                viewModelLayoutTypeLeftChecked = ((viewModelLayoutTypeLeft) ? (viewModelSupportMovablePositionNot) : (false));
        }
        // customLayout is checked from layoutType == 3 alone, so supportMovablePosition does not
        // affect it. This mask lacks 0x10, so a change to supportMovablePosition alone leaves
        // colours and the edit button as they were.
        if ((dirtyFlags & 0x2aL) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.customLayout, viewModelLayoutTypeCustomLayout);
                this.customLayout.setTextColor(viewModelLayoutTypeCustomLayoutAndroidColorRadioMenuSelectedColorAndroidColorRadioMenuUnselectedColor);
                this.defaultLayout.setTextColor(viewModelLayoutTypeDefaultAndroidColorRadioMenuSelectedColorAndroidColorRadioMenuUnselectedColor);
                this.leftLayout.setTextColor(viewModelLayoutTypeLeftAndroidColorRadioMenuSelectedColorAndroidColorRadioMenuUnselectedColor);
                // INVISIBLE rather than GONE keeps the edit button's space in the layout when
                // another layout type is chosen.
                this.mboundView9.setVisibility(viewModelLayoutTypeCustomLayoutViewVISIBLEViewINVISIBLE);
                this.rightLayout.setTextColor(viewModelLayoutTypeRightAndroidColorRadioMenuSelectedColorAndroidColorRadioMenuUnselectedColor);
        }
        // All four radio buttons share one listener and tell themselves apart through the View
        // passed to onRadioButtonClicked.
        if ((dirtyFlags & 0x22L) != 0) {

                this.customLayout.setOnClickListener(viewModelOnRadioButtonClickedAndroidViewViewOnClickListener);
                this.defaultLayout.setOnClickListener(viewModelOnRadioButtonClickedAndroidViewViewOnClickListener);
                this.leftLayout.setOnClickListener(viewModelOnRadioButtonClickedAndroidViewViewOnClickListener);
                this.mboundView9.setOnClickListener(viewModelOnEditButtonClickedAndroidViewViewOnClickListener);
                this.rightLayout.setOnClickListener(viewModelOnRadioButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.defaultLayout, viewModelLayoutTypeDefaultChecked);
                CompoundButtonBindingAdapter.setChecked(this.leftLayout, viewModelLayoutTypeLeftChecked);
                CompoundButtonBindingAdapter.setChecked(this.rightLayout, viewModelLayoutTypeRightChecked);
        }
        // When supportMovablePosition is true, the default, left and right options and views 3, 5
        // and 7 become GONE; when false, all six are VISIBLE.
        if ((dirtyFlags & 0x32L) != 0) {

                this.defaultLayout.setVisibility(viewModelSupportMovablePositionViewGONEViewVISIBLE);
                this.leftLayout.setVisibility(viewModelSupportMovablePositionViewGONEViewVISIBLE);
                this.mboundView3.setVisibility(viewModelSupportMovablePositionViewGONEViewVISIBLE);
                this.mboundView5.setVisibility(viewModelSupportMovablePositionViewGONEViewVISIBLE);
                this.mboundView7.setVisibility(viewModelSupportMovablePositionViewGONEViewVISIBLE);
                this.rightLayout.setVisibility(viewModelSupportMovablePositionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

                // The grid value, null when there is no view model, goes to LayoutBindingAdapter,
                // which fills the RecyclerView container.
                com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter.setExtraKeyItemListGrid(this.extraKeyGridContainer, viewModelExtraKeyGrid);
        }
        if ((dirtyFlags & 0x26L) != 0) {

                // customLayoutActivated true makes mboundView1 INVISIBLE, so it keeps its space,
                // and mboundView10 VISIBLE; false makes mboundView1 VISIBLE and mboundView10 GONE.
                this.mboundView1.setVisibility(viewModelCustomLayoutActivatedViewINVISIBLEViewVISIBLE);
                this.mboundView10.setVisibility(viewModelCustomLayoutActivatedViewVISIBLEViewGONE);
        }
    }
    /**
     * Forwards clicks on the radio buttons to the view model. setValue returns null for a null
     * view model, so the views receive this listener only after a non-null value has been stored.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel value;
        public OnClickListenerImpl setValue(com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRadioButtonClicked(arg0); 
        }
    }
    /**
     * Forwards clicks on the edit button, mboundView9, to the view model; like the radio listener,
     * it returns null from setValue when there is no view model, so no listener gets installed.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel value;
        public OnClickListenerImpl1 setValue(com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

}
