/*
 * Binds a layout-setting screen to a LayoutSettingViewModel. Observed changes on the view model
 * set bits in mDirtyFlags, and executeBindings later reads those bits to decide which views to
 * recompute and refresh. layoutType picks which of four radio buttons is selected and colored.
 * supportMovablePosition hides the default, left and right options, and customLayoutActivated
 * swaps which of two containers is shown. Two cached click listeners send radio and edit-button
 * clicks back to the view model. The constructor must assign every view field before
 * invalidateAll, because the rebind it requests reads them.
 */
package com.samsung.systemui.navillera.databinding;

import helper.ViewStateHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter;
import com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel;

public class ActivityLayoutSettingBindingLandImpl extends ActivityLayoutSettingBinding {

    /**
     * Both tables are null, so there are no included layouts and no views are looked up by view
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views held here only so executeBindings can reach them: mboundView1, mboundView4 and
     * mboundView8 get visibility updates, mboundView7 gets a click listener and visibility, and
     * mboundView0 is only captured and has its tag cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.view.View mboundView4;
    private final android.widget.Button mboundView7;
    private final android.widget.LinearLayout mboundView8;
    // 变化的标志位
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Created once on first need and then re-pointed at the current view model by setValue on each
     * rebind, so no new listener object is made per pass.
     */
    private OnClickListenerImpl mViewModelOnRadioButtonClickedAndroidViewViewOnClickListener;

    private OnClickListenerImpl1 mViewModelOnEditButtonClickedAndroidViewViewOnClickListener;

    /**
     * Collects the ten views under root into an array indexed by binding slot; slots 2, 3, 5, 6
     * and 9 go to the parent constructor and the rest are kept in this class.
     */
    public ActivityLayoutSettingBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLayoutSettingBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observed local fields: slot 0 for the extra-key grid
        // object and slot 1 for the view model.
        super(bindingComponent, root, 2, (android.widget.RadioButton) bindings[6], (android.widget.RadioButton) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[9], (android.widget.RadioButton) bindings[5], (android.widget.RadioButton) bindings[3]);
        // 初始化控件
        this.customLayout.setTag(null);
        this.defaultLayout.setTag(null);
        this.extraKeyGridContainer.setTag(null);
        this.leftLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        // Runs last so the rebind it requests sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the invalidate-all bit, and every mask that tests the change bits in
            // executeBindings includes it, so the next pass recomputes and applies every binding;
            // assigning instead of OR-ing is harmless because this bit already covers the others.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a change was recorded after the last executeBindings cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 56: viewModel 变量
        if (BR.viewModel == variableId) {
            setViewModel((LayoutSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LayoutSettingViewModel ViewModel) {
        // Observing the new view model in slot 1 routes its property changes to onFieldChange case
        // 1; bit 0x2 is in every mask tested below, so every value read from the view model is
        // recomputed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the binding
        // machinery the change matters and a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelExtraKeyGrid((LayoutSettingViewModel) object, fieldId);
            case 1:
                return onChangeViewModel((LayoutSettingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelExtraKeyGrid(LayoutSettingViewModel ViewModelExtraKeyGrid, int fieldId) {
        // Only a whole-object change counts; a change to a single property of the grid object is
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(LayoutSettingViewModel viewModel, int fieldId) {
        // Bit map shared with executeBindings: 0x1 extraKeyGrid, 0x2 the view model as a whole,
        // 0x4 customLayoutActivated, 0x8 layoutType, 0x10 supportMovablePosition, and 0x20 from
        // invalidateAll. A new extraKeyGrid reuses 0x1, the same bit as a whole change on the grid
        // object, so both refresh only the grid.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.customLayoutActivated) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.layoutType) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.supportMovablePosition) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.extraKeyGrid) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // 获得变化的标志位
        synchronized (this) {
            // Snapshot and clear under the lock, so a change recorded while views are being
            // updated sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 创建一些变量
        int layoutType = 0;
        // Every local starts at a default, so with a null view model layoutType stays 0, the
        // booleans stay false and the listeners stay null, and these defaults are what get
        // applied.
        LayoutSettingViewModel viewModel = mViewModel;
        boolean viewModelIsCustomLayoutActivated = false;
        boolean isRightLayout = false;
        LayoutSettingViewModel viewModelExtraKeyGrid = null;
        boolean isLeftLayout = false;
        boolean viewModelIsSupportMovablePosition = false;
        boolean isCustomLayout = false;
        android.view.View.OnClickListener viewModelOnRadioButtonClickedAndroidViewViewOnClickListener = null;
        int editButtonVisibility = 0;
        android.view.View.OnClickListener viewModelOnEditButtonClickedAndroidViewViewOnClickListener = null;
        int rightLayoutTextColor = 0;
        int leftLayoutTextColor = 0;
        int customLayoutTextColor = 0;
        int mboundView1Visibility = 0;
        int defaultLayoutTextColor = 0;
        int positionLayoutVisibility = 0;
        int mboundView8Visibility = 0;
        boolean isDefaultLayout = false;

        // 0x3f covers every property bit plus invalidate-all; each inner block tests only the bits
        // its own value depends on.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 初始化 extraKeyGrid
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    viewModelExtraKeyGrid = viewModel.getExtraKeyGrid();
                }
                // Moves observation slot 0 to the grid object just read, or to null when there is
                // none, so later whole-object changes on it arrive as onFieldChange case 0.
                updateRegistration(0, viewModelExtraKeyGrid);
            }
            // 初始化 点击监听器
            if ((dirtyFlags & 0x22L) != 0) {
                // With a null view model both listener locals stay null and the views have their
                // click listeners removed below.
                if (viewModel != null) {
                    viewModelOnRadioButtonClickedAndroidViewViewOnClickListener = ((mViewModelOnRadioButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRadioButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnRadioButtonClickedAndroidViewViewOnClickListener).setValue(viewModel);
                }
                if (viewModel != null) {
                    viewModelOnEditButtonClickedAndroidViewViewOnClickListener = ((mViewModelOnEditButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnEditButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnEditButtonClickedAndroidViewViewOnClickListener).setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutType
                    layoutType = viewModel.getLayoutType();
                }
                // layoutType 0, 1, 2 and 3 select the default, right, left and custom options; any
                // other value selects none, colors all four as unselected and hides the edit
                // button.
                isLeftLayout = (layoutType == 2);
                isDefaultLayout = (layoutType == 0);
                isRightLayout = (layoutType == 1);
                // The higher bits set in these blocks only record which branch each test took. Of
                // them, only 0x80 (default), 0x20000 (right) and 0x800000 (left) are read later,
                // by the 0x820080 test that decides whether supportMovablePosition must be read.
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (isLeftLayout) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3aL) != 0) {
                    if (isLeftLayout) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x3aL) != 0) {
                    if (isDefaultLayout) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (isDefaultLayout) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3aL) != 0) {
                    if (isRightLayout) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (isRightLayout) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // Text colors depend on layoutType alone, so mask 0x2a leaves out the
                // supportMovablePosition bit, and a change to that property alone does not
                // recolor.
                if ((dirtyFlags & 0x2aL) != 0) {
                    rightLayoutTextColor = ViewDataBinding.getColorFromResource(rightLayout, isRightLayout ? R.color.radio_menu_selected_color : R.color.radio_menu_unselected_color);
                    leftLayoutTextColor = ViewDataBinding.getColorFromResource(leftLayout, isLeftLayout ? R.color.radio_menu_selected_color : R.color.radio_menu_unselected_color);
                    defaultLayoutTextColor = ViewDataBinding.getColorFromResource(defaultLayout, isDefaultLayout ? R.color.radio_menu_selected_color : R.color.radio_menu_unselected_color);
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    isCustomLayout = (layoutType == 3);
                    if ((dirtyFlags & 0x2aL) != 0) {
                        if (isCustomLayout) {
                            dirtyFlags |= 0x8080000L;
                        } else {
                            dirtyFlags |= 0x4040000L;
                        }
                    }
                    customLayoutTextColor = ViewDataBinding.getColorFromResource(customLayout, isCustomLayout ? R.color.radio_menu_selected_color : R.color.radio_menu_unselected_color);
                    // INVISIBLE keeps the edit button's space in the layout when layoutType is not
                    // 3.
                    editButtonVisibility = (isCustomLayout ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.supportMovablePosition
                    viewModelIsSupportMovablePosition = viewModel.isSupportMovablePosition();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelIsSupportMovablePosition) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // When movable position is supported, the default, left and right options and
                // mboundView4 are GONE; otherwise they are shown.
                positionLayoutVisibility = (viewModelIsSupportMovablePosition ? android.view.View.GONE : android.view.View.VISIBLE);
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.customLayoutActivated
                    viewModelIsCustomLayoutActivated = viewModel.isCustomLayoutActivated();
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    if (viewModelIsCustomLayoutActivated) {
                        dirtyFlags |= 0x2200L;
                    } else {
                        dirtyFlags |= 0x1100L;
                    }
                }
                // true hides mboundView1 but keeps its space and shows mboundView8; false shows
                // mboundView1 and takes mboundView8 out of the layout.
                mboundView1Visibility = (viewModelIsCustomLayoutActivated ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
                mboundView8Visibility = (viewModelIsCustomLayoutActivated ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }

        // 仅当 layoutType 为 default、right 或 left 时才需要读取 supportMovablePosition
        boolean notSupportMovablePosition = false;
        // Runs only when the default, right or left branch bit was set above. Example: layoutType
        // changes to 2 (bit 0x8) and supportMovablePosition is false, so 0x800000 is set, this
        // block reads false, and leftLayoutChecked becomes true. With layoutType 3 the block is
        // skipped and all three stay unchecked.
        if ((dirtyFlags & 0x820080L) != 0) {
            if (viewModel != null) {
                viewModelIsSupportMovablePosition = viewModel.isSupportMovablePosition();
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModelIsSupportMovablePosition) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            notSupportMovablePosition = (!viewModelIsSupportMovablePosition);
        }

        boolean rightLayoutChecked;
        boolean defaultLayoutChecked;
        boolean leftLayoutChecked;
        if ((dirtyFlags & 0x3aL) != 0) {
            // A position option is selected only when it matches layoutType and movable position
            // is not supported; with a null view model, layoutType 0 and support false leave the
            // default option selected.
            defaultLayoutChecked = (isDefaultLayout ? notSupportMovablePosition : false);
            rightLayoutChecked = (isRightLayout ? notSupportMovablePosition : false);
            leftLayoutChecked = (isLeftLayout ? notSupportMovablePosition : false);
        } else {
            defaultLayoutChecked = false;
            rightLayoutChecked = false;
            leftLayoutChecked = false;
        }

        // viewModel属性赋值
        if ((dirtyFlags & 0x2aL) != 0) {
            // The custom option's selected state does not depend on supportMovablePosition, unlike
            // the other three set further down.
            ViewStateHelper.setSelectedState(customLayout, isCustomLayout);
            this.customLayout.setTextColor(customLayoutTextColor);
            this.defaultLayout.setTextColor(defaultLayoutTextColor);
            this.leftLayout.setTextColor(leftLayoutTextColor);
            this.mboundView7.setVisibility(editButtonVisibility);
            this.rightLayout.setTextColor(rightLayoutTextColor);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            // android:onClick
            this.customLayout.setOnClickListener(viewModelOnRadioButtonClickedAndroidViewViewOnClickListener);
            this.defaultLayout.setOnClickListener(viewModelOnRadioButtonClickedAndroidViewViewOnClickListener);
            this.leftLayout.setOnClickListener(viewModelOnRadioButtonClickedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelOnEditButtonClickedAndroidViewViewOnClickListener);
            this.rightLayout.setOnClickListener(viewModelOnRadioButtonClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x3aL) != 0) {
            ViewStateHelper.setSelectedState(defaultLayout, defaultLayoutChecked);
            ViewStateHelper.setSelectedState(leftLayout, leftLayoutChecked);
            ViewStateHelper.setSelectedState(rightLayout, rightLayoutChecked);
        }

        // 再一块viewModel属性赋值
        if ((dirtyFlags & 0x32L) != 0) {
            // One visibility value drives the three position options and mboundView4, so they
            // appear and disappear together.
            this.defaultLayout.setVisibility(positionLayoutVisibility);
            this.leftLayout.setVisibility(positionLayoutVisibility);
            this.mboundView4.setVisibility(positionLayoutVisibility);
            this.rightLayout.setVisibility(positionLayoutVisibility);
        }

        // extraKeyGrid
        if ((dirtyFlags & 0x23L) != 0) {
            // The adapter gets null when the view model or its grid is null.
            LayoutBindingAdapter.setExtraKeyItemListGrid(extraKeyGridContainer, viewModelExtraKeyGrid);
        }

        // 最后一块viewModel属性赋值
        if ((dirtyFlags & 0x26L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
    }

    /**
     * Holds one view model at a time and is reused across rebinds; setValue returns null for a
     * null view model, so its result can be passed straight to setOnClickListener to clear the
     * listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private LayoutSettingViewModel value;

        public OnClickListenerImpl setValue(LayoutSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed on a view, since setValue
            // returns null otherwise.
            this.value.onRadioButtonClicked(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, but clicks go to onEditButtonClicked; only mboundView7
     * uses it.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private LayoutSettingViewModel value;

        public OnClickListenerImpl1 setValue(LayoutSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditButtonClicked(arg0);
        }
    }
}
