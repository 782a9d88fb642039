/*
 * Binds a ConfigSettingViewModel to the config-setting activity layout and keeps thirteen mapped
 * views in step with it. A long bitmask of dirty flags records what changed: setViewModel and the
 * onFieldChange callbacks set bits under a lock, requestRebind schedules a pass, and
 * executeBindings takes and clears the mask, then reads from the view model only what the set bits
 * need. The view model's three child view models are observed under local ids 0 to 2 and the view
 * model itself under id 3, so their change events come back through onFieldChange. Button clicks
 * go through four cached listener objects that forward to the view model.
 */
package com.samsung.systemui.navillera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter;
import com.samsung.systemui.navillera.presentation.viewmodel.ConfigSettingViewModel;
import com.samsung.systemui.navillera.presentation.viewmodel.IconSettingViewModel;
import com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel;
import com.samsung.systemui.navillera.presentation.viewmodel.PreviewViewModel;

/**
 * Dirty bits: 1 layout-setting child, 2 preview child, 4 icon-setting child, 8 view model, 16
 * customLayoutView, 32 iconSelectBarVisible, 64 layoutSelectBarVisible, 128 full invalidation;
 * each mask in executeBindings combines 128, 8 and the bits a view depends on.
 */
public class ActivityConfigSettingBindingImpl extends ActivityConfigSettingBinding {
    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that take no binding expression but
     * still need a typed field.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily on the first bind that has a view model and reused afterwards, so later
     * rebinds only swap the view model inside.
     */
    private OnClickListenerImpl1 mViewModelOnCancelClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnCustomDoneClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnCustomResetClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelOnSaveClickedAndroidViewViewOnClickListener;
    /**
     * Shared between the UI thread and change callbacks, so every read and write happens inside
     * synchronized (this).
     */
    private long mDirtyFlags;
    /**
     * Bound views with no id, reachable only through their index in the bindings array.
     */
    private final Button mboundView1;
    private final Button mboundView2;
    private final Button mboundView3;
    private final Button mboundView4;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView9;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 11 and 12 follow the bound indices 0 to 10, giving thirteen slots in total, the
        // count passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.menu_tab, 12);
    }

    public ActivityConfigSettingBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated hierarchy once and fills a 13-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }

    private ActivityConfigSettingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 reserves four local observer slots, matching the ids 0 to 3 used by
        // updateRegistration.
        super(bindingComponent, view, 4, (RelativeLayout) bindings[0], (TabLayout) bindings[12], (LinearLayout) bindings[5], (Toolbar) bindings[11], (NestedScrollView) bindings[8], (NestedScrollView) bindings[10]);
        this.mDirtyFlags = -1;
        // Clearing the tags that mapBindings relies on marks these views as already resolved.
        this.configSettings.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.previewLayout.setTag(null);
        this.tunerIconContainer.setTag(null);
        this.tunerLayoutContainer.setTag(null);
        // Tags the root so the binding can later be found from the view; invalidateAll then
        // schedules the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone is enough, because every mask in executeBindings includes 128 and so
            // every view gets rebound.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by a callback during the last pass, means a rebind
            // is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is declared for this layout; false tells the caller that any
        // other id was not taken.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ConfigSettingViewModel) variable);
        return true;
    }

    @Override // com.samsung.systemui.navillera.databinding.ActivityConfigSettingBinding
    public void setViewModel(ConfigSettingViewModel configSettingViewModel) {
        // Id 3 stops observing the previous view model and observes the new one, whose property
        // changes then reach onChangeViewModel.
        updateRegistration(3, configSettingViewModel);
        this.mViewModel = configSettingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Lets anyone observing this binding know the viewModel variable was replaced, before the
        // rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot passed to updateRegistration, which tells which observed object
        // raised the change.
        if (localFieldId == 0) {
            return onChangeViewModelLayoutSettingViewModel((LayoutSettingViewModel) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelPreviewViewModel((PreviewViewModel) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelIconSettingViewModel((IconSettingViewModel) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeViewModel((ConfigSettingViewModel) object, fieldId);
    }

    private boolean onChangeViewModelLayoutSettingViewModel(LayoutSettingViewModel layoutSettingViewModel, int fieldId) {
        // Only a whole-object change counts; a specific property change on a child view model is
        // ignored and returns false, so no rebind follows.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelPreviewViewModel(PreviewViewModel previewViewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIconSettingViewModel(IconSettingViewModel iconSettingViewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModel(ConfigSettingViewModel configSettingViewModel, int fieldId) {
        // Each property maps to the dirty bit of the views that read it; returning true marks that
        // a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.customLayoutView) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BR.previewViewModel) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.iconSelectBarVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == BR.iconSettingViewModel) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.layoutSelectBarVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != BR.layoutSettingViewModel) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them under one lock means a change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConfigSettingViewModel viewModel = this.mViewModel;
        OnClickListenerImpl saveListener;
        OnClickListenerImpl1 cancelListener;
        OnClickListenerImpl2 customDoneListener;
        OnClickListenerImpl3 customResetListener;
        LayoutSettingViewModel layoutSettingViewModel;
        PreviewViewModel previewViewModel;
        IconSettingViewModel iconSettingViewModel;
        int iconSelectBarVisibility;
        int customLayoutVisibility;
        int defaultLayoutVisibility;
        int layoutSelectBarVisibility;
        // Each bit of the dirty flags marks a changed observable or property; only affected views are rebound.
        if ((255 & dirtyFlags) != 0) {
            // 137 is 128|8|1: a full pass, a new view model or a change of the layout-setting
            // child reads that child again and re-registers it under id 0.
            if ((dirtyFlags & 137) != 0) {
                if (viewModel != null) {
                    layoutSettingViewModel = viewModel.getLayoutSettingViewModel();
                } else {
                    layoutSettingViewModel = null;
                }
                // Passing null drops any earlier registration, so a detached child stops raising
                // changes.
                updateRegistration(0, layoutSettingViewModel);
            } else {
                layoutSettingViewModel = null;
            }
            if ((dirtyFlags & 138) != 0) {
                if (viewModel != null) {
                    previewViewModel = viewModel.getPreviewViewModel();
                } else {
                    previewViewModel = null;
                }
                updateRegistration(1, previewViewModel);
            } else {
                previewViewModel = null;
            }
            // 136 is 128|8; the listeners depend only on the view model. With a null view model
            // all four stay null, so the buttons lose their click handlers.
            if ((dirtyFlags & 136) != 0 && viewModel != null) {
                OnClickListenerImpl cachedSaveListener = this.mViewModelOnSaveClickedAndroidViewViewOnClickListener;
                if (cachedSaveListener == null) {
                    cachedSaveListener = new OnClickListenerImpl();
                    this.mViewModelOnSaveClickedAndroidViewViewOnClickListener = cachedSaveListener;
                }
                // setValue returns null when given null, so a listener that does nothing is never
                // attached.
                saveListener = cachedSaveListener.setValue(viewModel);
                OnClickListenerImpl1 cachedCancelListener = this.mViewModelOnCancelClickedAndroidViewViewOnClickListener;
                if (cachedCancelListener == null) {
                    cachedCancelListener = new OnClickListenerImpl1();
                    this.mViewModelOnCancelClickedAndroidViewViewOnClickListener = cachedCancelListener;
                }
                cancelListener = cachedCancelListener.setValue(viewModel);
                OnClickListenerImpl2 cachedCustomDoneListener = this.mViewModelOnCustomDoneClickedAndroidViewViewOnClickListener;
                if (cachedCustomDoneListener == null) {
                    cachedCustomDoneListener = new OnClickListenerImpl2();
                    this.mViewModelOnCustomDoneClickedAndroidViewViewOnClickListener = cachedCustomDoneListener;
                }
                customDoneListener = cachedCustomDoneListener.setValue(viewModel);
                OnClickListenerImpl3 cachedCustomResetListener = this.mViewModelOnCustomResetClickedAndroidViewViewOnClickListener;
                if (cachedCustomResetListener == null) {
                    cachedCustomResetListener = new OnClickListenerImpl3();
                    this.mViewModelOnCustomResetClickedAndroidViewViewOnClickListener = cachedCustomResetListener;
                }
                customResetListener = cachedCustomResetListener.setValue(viewModel);
            } else {
                saveListener = null;
                customDoneListener = null;
                customResetListener = null;
                cancelListener = null;
            }
            // 168 is 128|32|8. Example: a change of iconSelectBarVisible sets only bit 32, so this
            // block and the icon visibility updates run while the other views keep their state.
            long iconSelectBarFlags = dirtyFlags & 168;
            if (iconSelectBarFlags != 0) {
                boolean isIconSelectBarVisible;
                if (viewModel != null) {
                    isIconSelectBarVisible = viewModel.isIconSelectBarVisible();
                } else {
                    isIconSelectBarVisible = false;
                }
                if (iconSelectBarFlags != 0) {
                    dirtyFlags |= isIconSelectBarVisible ? 2048 : 1024;
                }
                // A null view model counts as false, so the icon bar and its label are hidden.
                if (!isIconSelectBarVisible) {
                    iconSelectBarVisibility = View.GONE;
                } else {
                    iconSelectBarVisibility = View.VISIBLE;
                }
            } else {
                iconSelectBarVisibility = 0;
            }
            // 152 is 128|16|8. The two visibilities are opposites: when isCustomLayoutView is
            // true, save and cancel are hidden and reset, done and the custom label are shown.
            long customLayoutFlags = dirtyFlags & 152;
            if (customLayoutFlags != 0) {
                boolean isCustomLayoutView;
                if (viewModel != null) {
                    isCustomLayoutView = viewModel.isCustomLayoutView();
                } else {
                    isCustomLayoutView = false;
                }
                if (customLayoutFlags != 0) {
                    dirtyFlags |= isCustomLayoutView ? 8704 : 4352;
                }
                // With a null view model the flag is false, so the default save and cancel buttons
                // show and the custom controls are hidden.
                customLayoutVisibility = isCustomLayoutView ? View.VISIBLE : View.GONE;
                defaultLayoutVisibility = isCustomLayoutView ? View.GONE : View.VISIBLE;
            } else {
                customLayoutVisibility = 0;
                defaultLayoutVisibility = 0;
            }
            // 200 is 128|64|8; the layout bar follows layoutSelectBarVisible the same way the icon
            // bar follows its own flag.
            long layoutSelectBarFlags = dirtyFlags & 200;
            if (layoutSelectBarFlags != 0) {
                boolean isLayoutSelectBarVisible;
                if (viewModel != null) {
                    isLayoutSelectBarVisible = viewModel.isLayoutSelectBarVisible();
                } else {
                    isLayoutSelectBarVisible = false;
                }
                if (layoutSelectBarFlags != 0) {
                    dirtyFlags |= isLayoutSelectBarVisible ? 32768 : 16384;
                }
                layoutSelectBarVisibility = isLayoutSelectBarVisible ? View.VISIBLE : View.GONE;
            } else {
                layoutSelectBarVisibility = 0;
            }
            // 140 is 128|8|4: the icon-setting child is read again and observed under id 2.
            if ((dirtyFlags & 140) != 0) {
                if (viewModel != null) {
                    iconSettingViewModel = viewModel.getIconSettingViewModel();
                } else {
                    iconSettingViewModel = null;
                }
                updateRegistration(2, iconSettingViewModel);
            } else {
                iconSettingViewModel = null;
            }
        } else {
            saveListener = null;
            customResetListener = null;
            customDoneListener = null;
            previewViewModel = null;
            cancelListener = null;
            iconSettingViewModel = null;
            layoutSettingViewModel = null;
            customLayoutVisibility = 0;
            iconSelectBarVisibility = 0;
            defaultLayoutVisibility = 0;
            layoutSelectBarVisibility = 0;
        }
        // The views are written only after every value is computed, and each group is gated by the
        // same mask that computed its values, so an unset group keeps its current state.
        if ((dirtyFlags & 136) != 0) {
            this.mboundView1.setOnClickListener(saveListener);
            this.mboundView2.setOnClickListener(cancelListener);
            this.mboundView3.setOnClickListener(customResetListener);
            this.mboundView4.setOnClickListener(customDoneListener);
        }
        if ((dirtyFlags & 152) != 0) {
            // Views 1 and 2 are the save and cancel buttons and views 3 and 4 reset and done, as
            // the listener wiring above shows.
            this.mboundView1.setVisibility(defaultLayoutVisibility);
            this.mboundView2.setVisibility(defaultLayoutVisibility);
            this.mboundView3.setVisibility(customLayoutVisibility);
            this.mboundView4.setVisibility(customLayoutVisibility);
            this.mboundView6.setVisibility(customLayoutVisibility);
        }
        if ((168 & dirtyFlags) != 0) {
            this.mboundView7.setVisibility(iconSelectBarVisibility);
            this.tunerIconContainer.setVisibility(iconSelectBarVisibility);
        }
        if ((200 & dirtyFlags) != 0) {
            this.mboundView9.setVisibility(layoutSelectBarVisibility);
            this.tunerLayoutContainer.setVisibility(layoutSelectBarVisibility);
        }
        if ((dirtyFlags & 138) != 0) {
            // The adapter gets the preview child, which may be null when no view model is set.
            LayoutBindingAdapter.setPreview(this.previewLayout, previewViewModel);
        }
        if ((140 & dirtyFlags) != 0) {
            LayoutBindingAdapter.setIconSetting(this.tunerIconContainer, iconSettingViewModel);
        }
        if ((dirtyFlags & 137) != 0) {
            LayoutBindingAdapter.setLayoutSetting(this.tunerLayoutContainer, layoutSettingViewModel);
        }
    }

    /**
     * Listeners keep no state besides the view model they forward to; setValue changes it in
     * place, so one instance serves every rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ConfigSettingViewModel value;

        public OnClickListenerImpl setValue(ConfigSettingViewModel configSettingViewModel) {
            this.value = configSettingViewModel;
            // Storing the value before the null check means the cached instance no longer refers
            // to the previous view model.
            if (configSettingViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Only attached when value is non-null, because setValue returns null otherwise.
            this.value.onSaveClicked(view);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ConfigSettingViewModel value;

        public OnClickListenerImpl1 setValue(ConfigSettingViewModel configSettingViewModel) {
            this.value = configSettingViewModel;
            if (configSettingViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click and its view to the view model's cancel handler.
            this.value.onCancelClicked(view);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private ConfigSettingViewModel value;

        public OnClickListenerImpl2 setValue(ConfigSettingViewModel configSettingViewModel) {
            this.value = configSettingViewModel;
            if (configSettingViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Forwards to the view model's custom-done handler, on the button shown only in custom
            // layout mode.
            this.value.onCustomDoneClicked(view);
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private ConfigSettingViewModel value;

        public OnClickListenerImpl3 setValue(ConfigSettingViewModel configSettingViewModel) {
            this.value = configSettingViewModel;
            if (configSettingViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Forwards to the view model's custom-reset handler, on the other button shown only in
            // custom layout mode.
            this.value.onCustomResetClicked(view);
        }
    }
}
