/*
 * Binds the main setting screen's two scroll containers to a MainSettingViewModel, handing one the
 * button-setting view model and the other the gesture-setting view model. The main view model and
 * both child view models are each observed in their own slot, and every recorded change sets a bit
 * in mDirtyFlags. executeBindings later turns those bits into visibility updates and
 * LayoutBindingAdapter calls on mboundView1 and mboundView2. It reads from the view model only the
 * values whose bits are set.
 */
package com.samsung.systemui.navillera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter;
import com.samsung.systemui.navillera.presentation.viewmodel.ButtonSettingViewModel;
import com.samsung.systemui.navillera.presentation.viewmodel.GestureSettingViewModel;
import com.samsung.systemui.navillera.presentation.viewmodel.MainSettingViewModel;

public class ActivityMainSettingBindingImpl extends ActivityMainSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The toolbar and tab bar are found by view id and placed in binding slots 3 and 4, which
        // the constructor passes to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.menu_tab, 4);
    }

    /**
     * Containers whose visibility and content executeBindings sets; mboundView0 is only captured
     * and has its tag cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    private final androidx.core.widget.NestedScrollView mboundView1;
    private final androidx.core.widget.NestedScrollView mboundView2;
    // 变化的标志位
    private long mDirtyFlags = -1L;

    public ActivityMainSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMainSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 for the button-setting view model, 1 for the
        // gesture-setting view model, 2 for MainSettingViewModel itself.
        super(bindingComponent, root, 3, (com.google.android.material.tabs.TabLayout) bindings[4], (androidx.appcompat.widget.Toolbar) bindings[3]);
        // 初始化控件
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 这是个典型的用法，用于刷新数据
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask executeBindings tests, so the next pass rereads and
            // reapplies everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * 这是个典型的用法，用于检查数据是否变化
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((MainSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MainSettingViewModel ViewModel) {
        // Observing slot 2 routes the view model's property changes to onFieldChange case 2; bit
        // 0x4 is in every mask below, so all four bindings are recomputed.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * 圈出变化哪些数据
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelButtonSettingViewModel((com.samsung.systemui.navillera.presentation.viewmodel.ButtonSettingViewModel) object, fieldId);
            case 1:
                return onChangeViewModelGestureSettingViewModel((com.samsung.systemui.navillera.presentation.viewmodel.GestureSettingViewModel) object, fieldId);
            case 2:
                return onChangeViewModel((MainSettingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGestureSettingViewModel(GestureSettingViewModel ViewModel,
                                                             int fieldId) {
        // Only a whole-object change on the child view model triggers a rebind; its
        // single-property changes are ignored here.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonSettingViewModel(ButtonSettingViewModel ViewModel,
                                                            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeViewModel(MainSettingViewModel ViewModel,
                                      int fieldId) {
        // Bit map shared with executeBindings: 0x1 button-setting view model, 0x2 gesture-setting
        // view model, 0x4 this view model as a whole, 0x8 buttonSettingVisible, 0x10
        // gestureSettingVisible, 0x20 invalidate-all. Swapping a child view model reuses that
        // child's bit, so only its adapter re-runs.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.buttonSettingVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.buttonSettingViewModel) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.gestureSettingVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.gestureSettingViewModel) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear together under the lock, so changes recorded during binding are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model both sections end up GONE and both adapters receive null.
        MainSettingViewModel viewModel = mViewModel;
        int buttonSettingVisibility = 0;
        com.samsung.systemui.navillera.presentation.viewmodel.ButtonSettingViewModel viewModelButtonSettingViewModel = null;
        com.samsung.systemui.navillera.presentation.viewmodel.GestureSettingViewModel viewModelGestureSettingViewModel = null;
        boolean viewModelButtonSettingVisible = false;
        int gestureSettingVisibility = 0;
        boolean viewModelGestureSettingVisible = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    viewModelButtonSettingViewModel = viewModel.getButtonSettingViewModel();
                }
                // Moves observation slot 0 to the current child, or to null when there is none, so
                // whole-object changes on it arrive as onFieldChange case 0.
                updateRegistration(0, viewModelButtonSettingViewModel);
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    viewModelButtonSettingVisible = viewModel.isButtonSettingVisible();
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    // The 0x200/0x100 and 0x80/0x40 bits only record which branch was taken and
                    // are not tested again in this method.
                    if (viewModelButtonSettingVisible) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // GONE takes the container out of the layout when its section is hidden.
                buttonSettingVisibility = ((viewModelButtonSettingVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelGestureSettingVisible = viewModel.isGestureSettingVisible();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelGestureSettingVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                gestureSettingVisibility = ((viewModelGestureSettingVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    viewModelGestureSettingViewModel = viewModel.getGestureSettingViewModel();
                }
                updateRegistration(1, viewModelGestureSettingViewModel);
            }
        }

        // Example: only gestureSettingVisible changes, so dirtyFlags is 0x10. Only the 0x34 tests
        // match, the gesture visibility is reread and applied to mboundView2, and neither adapter
        // runs.
        if ((dirtyFlags & 0x2cL) != 0) {
            this.mboundView1.setVisibility(buttonSettingVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Runs after the visibility update whenever the view model or its button-setting child
            // is replaced.
            LayoutBindingAdapter.setButtonSetting(this.mboundView1,
                    viewModelButtonSettingViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView2.setVisibility(gestureSettingVisibility);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            LayoutBindingAdapter.setGestureSetting(this.mboundView2,
                    viewModelGestureSettingViewModel);
        }
    }


}
