/*
 * Binds the button settings screen to a ButtonSettingViewModel. It looks up the layout's views
 * once, watches the view model for property changes and pushes the changed values into switches,
 * rows, a seek bar, a list and a title. Property-change callbacks arrive through onFieldChange,
 * which sets one bit per property in the shared mDirtyFlags word; setViewModel and invalidateAll
 * also set bits and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads only the properties whose bits are set, and writes only the views that depend
 * on them. Cached click and checked-change listener objects forward user actions back to the view
 * model.
 */
package com.samsung.systemui.navillera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.binding.LayoutBindingAdapter;
import com.samsung.systemui.navillera.presentation.viewmodel.ButtonSettingViewModel;

/**
 * Keeps as private fields the bound views that the base class constructor does not receive, plus
 * one cached listener object per wired action.
 */
public class ActivityButtonSettingBindingImpl extends ActivityButtonSettingBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array for views found by id; together these fill
     * slots 21 to 36 of the 37-slot array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener objects are created on first bind and reused afterwards; each rebind only points
     * them at the current view model through setValue.
     */
    private OnClickListenerImpl mPinButtonClickListener;
    private OnClickListenerImpl1 mForceImmersiveClickListener;
    private OnCheckedChangeListenerImpl mThemeDefaultCheckedListener;
    private OnClickListenerImpl3 mNewButtonClickListener;
    private OnCheckedChangeListenerImpl1 mForceImmersiveCheckedListener;
    private OnCheckedChangeListenerImpl2 mPinButtonCheckedListener;
    /**
     * One bit per watched input: 0x1 view model, 0x2 button mode, 0x4 pin button, 0x8 force
     * immersive, 0x10 taskbar support, 0x20 theme default support, 0x40 theme default, 0x80
     * foldable, 0x100 tablet, 0x200 full rebind. Read and written under synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * These private views come from slots 12, 14, 18, 19, 2, 3 and 7 of the bindings array.
     */
    private final FrameLayout mCustomNavbarHeightParent;
    private final View mThemeDefaultDivider;
    private final LinearLayout mTaskStackHeader;
    private final TextView mTaskStackTitle;
    private final LinearLayout mButtonModeParent;
    private final Button mNewButton;
    private final View mPinButtonDivider;
    private OnClickListenerImpl2 mThemeDefaultClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preset_page, 21);
        sViewsWithIds.put(R.id.main_settings_component, 22);
        sViewsWithIds.put(R.id.advanced_option_parents, 23);
        sViewsWithIds.put(R.id.advanced_option_header, 24);
        sViewsWithIds.put(R.id.advanced_option, 25);
        sViewsWithIds.put(R.id.show_pin_button_option_parents, 26);
        sViewsWithIds.put(R.id.show_pin_button_title, 27);
        sViewsWithIds.put(R.id.show_pin_button_summary, 28);
        sViewsWithIds.put(R.id.force_immersive_on_home_title, 29);
        sViewsWithIds.put(R.id.force_immersive_on_home_summary, 30);
        sViewsWithIds.put(R.id.custom_navbar_height_title, 31);
        sViewsWithIds.put(R.id.custom_navbar_height_summary, 32);
        sViewsWithIds.put(R.id.theme_default_option_title, 33);
        sViewsWithIds.put(R.id.theme_default_option_summary, 34);
        sViewsWithIds.put(R.id.task_stack_option_title, 35);
        sViewsWithIds.put(R.id.task_stack_option_summary, 36);
    }

    public ActivityButtonSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ActivityButtonSettingBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 is the count of observed objects: only the view model, registered at local field
        // id 0. Each cast must match the view type at that slot in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[25], (TextView) bindings[24], (LinearLayout) bindings[23],
                (LinearLayout) bindings[11], (SeslSeekBar) bindings[13],
                (TextView) bindings[32], (TextView) bindings[31], (LinearLayout) bindings[8],
                (LinearLayout) bindings[9], (TextView) bindings[30], (TextView) bindings[29],
                (RecyclerView) bindings[4], (LinearLayout) bindings[0],
                (NestedScrollView) bindings[22], (SeslSwitchBar) bindings[1],
                (LinearLayout) bindings[21], (LinearLayout) bindings[5], (LinearLayout) bindings[26],
                (TextView) bindings[28], (TextView) bindings[27],
                (LinearLayout) bindings[20], (TextView) bindings[36], (TextView) bindings[35],
                (LinearLayout) bindings[16], (LinearLayout) bindings[15], (TextView) bindings[34],
                (TextView) bindings[33], (Switch) bindings[10], (Switch) bindings[6],
                (Switch) bindings[17]);
        // -1 sets every bit; invalidateAll below then replaces the value with 0x200.
        this.mDirtyFlags = -1L;
        // Clears the tags the views carried for binding, so getTag on them returns null
        // afterwards.
        this.customNavbarHeightOptionParent.setTag(null);
        this.customNavbarHeightSeekbar.setTag(null);
        this.forceImmersiveOnHome.setTag(null);
        this.forceImmersiveOnHomeParent.setTag(null);
        this.listView.setTag(null);
        this.mainSettings.setTag(null);
        this.mainSwitchBar.setTag(null);
        this.mCustomNavbarHeightParent = (FrameLayout) bindings[12];
        this.mCustomNavbarHeightParent.setTag(null);
        this.mThemeDefaultDivider = (View) bindings[14];
        this.mThemeDefaultDivider.setTag(null);
        this.mTaskStackHeader = (LinearLayout) bindings[18];
        this.mTaskStackHeader.setTag(null);
        this.mTaskStackTitle = (TextView) bindings[19];
        this.mTaskStackTitle.setTag(null);
        this.mButtonModeParent = (LinearLayout) bindings[2];
        this.mButtonModeParent.setTag(null);
        this.mNewButton = (Button) bindings[3];
        this.mNewButton.setTag(null);
        this.mPinButtonDivider = (View) bindings[7];
        this.mPinButtonDivider.setTag(null);
        this.showPinButtonOptionParent.setTag(null);
        this.taskStackOptionParents.setTag(null);
        this.themeDefaultButtonOptionParent.setTag(null);
        this.themeDefaultOptionParents.setTag(null);
        this.toggleForceImmersiveOnHome.setTag(null);
        this.toggleShowPinButton.setTag(null);
        this.toggleThemeDefaultDisable.setTag(null);
        // Stores this binding on root so it can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind; no view model value is shown until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x200 is part of every mask tested in executeBindings, and the 0x1000 check is reached
        // through the 0x381 block. The next pass therefore refreshes every view and also re-runs
        // setAdapterAndLayoutManager, which a view model swap does not.
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a property change or a full invalidate, means
            // executeBindings still has work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than viewModel, so the caller can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 56: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((ButtonSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ButtonSettingViewModel ViewModel) {
        // Registers the new object at local field id 0 before storing it, so that its
        // property-change callbacks reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 is included in every mask except the 0x200-only one, so swapping the view model
            // refreshes every view but does not reset the list adapter.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Posts a rebind; the views are updated on the next executeBindings pass, not here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean returnValue = false;
        // Only id 0 is registered, so any other id is not a change this binding tracks, and false
        // is returned.
        if (localFieldId == 0) {
            returnValue = onChangeViewModel(
                    (ButtonSettingViewModel) object, fieldId);
        }
        return returnValue;
    }

    // Maps a changed view model property id to its dirty flag bit
    private boolean onChangeViewModel(ButtonSettingViewModel ViewModel, int fieldId) {
        // _all means any property may have changed; marking 0x1, which every derived block tests,
        // refreshes everything without setting each bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.buttonModeEnabled) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.pinButtonEnabled) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.forceImmersiveOnHomeEnabled) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.supportFeatureOnTaskbar) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.supportThemeDefaultOption) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.themeDefault) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.foldable) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.tablet) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Returning false for an unknown property id tells the caller that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so that a property change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // May be null. Every read below is guarded, so a null view model leaves the defaults:
        // listeners null, switches unchecked and disabled, the pin-dependent rows, the theme
        // default section and the task stack section GONE, and alphas 0.5.
        ButtonSettingViewModel viewModel = mViewModel;
        // Used as the hidden state of the task stack section when the device counts as neither
        // foldable nor tablet.
        int taskStackGoneVisibility = View.GONE;
        OnClickListenerImpl pinButtonClickListener = null;
        OnClickListenerImpl1 forceImmersiveClickListener = null;
        OnClickListenerImpl2 themeDefaultClickListener = null;
        OnClickListenerImpl3 newButtonClickListener = null;
        OnCheckedChangeListenerImpl themeDefaultCheckedListener = null;
        OnCheckedChangeListenerImpl1 forceImmersiveCheckedListener = null;
        OnCheckedChangeListenerImpl2 pinButtonCheckedListener = null;
        boolean buttonModeLocal = false;
        boolean nestedScrollingEnabledLocal = false;
        float buttonModeAlpha = 0;
        boolean pinButtonEnabledLocal = false;
        int pinButtonVisibility = 0;
        boolean themeDefaultLocal = false;
        boolean supportThemeDefaultOptionLocal = false;
        boolean themeDefaultSwitchEnabledLocal = false;
        int themeDefaultVisibility = 0;
        boolean supportFeatureOnTaskbarLocal = false;
        float taskbarAlpha = 0;
        boolean forceImmersiveOnHomeEnabledLocal = false;
        boolean foldableLocal = false;
        String taskStackTitle = null;

        // Each low bit of dirtyFlags marks a changed property; 0x200 requests a full rebind
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Button mode drives the alpha, clickability and enabled state of the main rows; 0x2
            // (button mode), 0x1 (view model) or 0x200 (full rebind) brings this block in.
            if ((dirtyFlags & 0x203L) != 0) {
                if (viewModel != null) {
                    pinButtonClickListener = ((mPinButtonClickListener == null) ? (mPinButtonClickListener = new OnClickListenerImpl()) : mPinButtonClickListener).setValue(viewModel);
                    forceImmersiveClickListener = ((mForceImmersiveClickListener == null) ? (mForceImmersiveClickListener = new OnClickListenerImpl1()) : mForceImmersiveClickListener).setValue(viewModel);
                    buttonModeLocal = viewModel.isButtonModeEnabled();
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    // Records which branch was taken in high bits that none of the later checks
                    // test.
                    dirtyFlags |= buttonModeLocal ? 0x2008000L : 0x1004000L;
                }
                // Disabled rows are dimmed rather than hidden: with button mode off, the button
                // mode, pin and force immersive rows all get alpha 0.5.
                buttonModeAlpha = (buttonModeLocal) ? 1.0f : 0.5f;
                nestedScrollingEnabledLocal = buttonModeLocal;
            }
            // These listeners depend only on which view model is bound, so only 0x1 or 0x200
            // refreshes them; property changes alone leave them as they are.
            if ((dirtyFlags & 0x201L) != 0 && viewModel != null) {
                themeDefaultCheckedListener = ((mThemeDefaultCheckedListener == null) ? (mThemeDefaultCheckedListener = new OnCheckedChangeListenerImpl()) : mThemeDefaultCheckedListener).setValue(viewModel);
                newButtonClickListener = ((mNewButtonClickListener == null) ? (mNewButtonClickListener = new OnClickListenerImpl3()) : mNewButtonClickListener).setValue(viewModel);
                forceImmersiveCheckedListener = ((mForceImmersiveCheckedListener == null) ? (mForceImmersiveCheckedListener = new OnCheckedChangeListenerImpl1()) : mForceImmersiveCheckedListener).setValue(viewModel);
                pinButtonCheckedListener = ((mPinButtonCheckedListener == null) ? (mPinButtonCheckedListener = new OnCheckedChangeListenerImpl2()) : mPinButtonCheckedListener).setValue(viewModel);
            }
            // Trace: a pinButtonEnabled change sets 0x4. 0x4 & 0x205 is nonzero, so this block
            // runs, while 0x4 & 0x203 is zero, so the button mode block above is skipped.
            if ((dirtyFlags & 0x205L) != 0) {
                if (viewModel != null) {
                    pinButtonEnabledLocal = viewModel.isPinButtonEnabled();
                }
                if ((dirtyFlags & 0x205L) != 0) {
                    dirtyFlags |= pinButtonEnabledLocal ? 0x800000L : 0x400000L;
                }
                // The pin button state also decides whether the force immersive row and the pin
                // divider are shown.
                pinButtonVisibility = (pinButtonEnabledLocal) ? View.VISIBLE : View.GONE;
            }
            // Theme default only feeds the checked state of its own switch, so no derived value is
            // needed.
            if ((dirtyFlags & 0x241L) != 0 && viewModel != null) {
                themeDefaultLocal = viewModel.isThemeDefault();
            }
            // Theme default support decides the section's visibility, whether its row is clickable
            // and whether its switch is enabled. Its click listener is refreshed here as well,
            // because it is bound only in this block.
            if ((dirtyFlags & 0x221L) != 0) {
                if (viewModel != null) {
                    themeDefaultClickListener = ((mThemeDefaultClickListener == null) ? (mThemeDefaultClickListener = new OnClickListenerImpl2()) : mThemeDefaultClickListener).setValue(viewModel);
                    supportThemeDefaultOptionLocal = viewModel.isSupportThemeDefaultOption();
                }
                if ((dirtyFlags & 0x221L) != 0) {
                    dirtyFlags |= supportThemeDefaultOptionLocal ? 0x20800L : 0x10400L;
                }
                themeDefaultVisibility = (supportThemeDefaultOptionLocal) ? View.VISIBLE : View.GONE;
                themeDefaultSwitchEnabledLocal = supportThemeDefaultOptionLocal;
            }
            // Taskbar support only dims and enables the custom navbar height controls; when
            // unsupported they get alpha 0.5 and the seek bar is disabled.
            if ((dirtyFlags & 0x211L) != 0) {
                if (viewModel != null) {
                    supportFeatureOnTaskbarLocal = viewModel.isSupportFeatureOnTaskbar();
                }
                if ((dirtyFlags & 0x211L) != 0) {
                    dirtyFlags |= supportFeatureOnTaskbarLocal ? 0x8000000L : 0x4000000L;
                }
                taskbarAlpha = (supportFeatureOnTaskbarLocal) ? 1.0f : 0.5f;
            }
            if ((dirtyFlags & 0x209L) != 0 && viewModel != null) {
                forceImmersiveOnHomeEnabledLocal = viewModel.isForceImmersiveOnHomeEnabled();
            }
            // 0x381 covers foldable (0x80), tablet (0x100), the view model and a full rebind,
            // because task stack visibility depends on both foldable and tablet.
            if ((dirtyFlags & 0x381L) != 0) {
                if (viewModel != null) {
                    foldableLocal = viewModel.isFoldable();
                }
                if ((dirtyFlags & 0x381L) != 0) {
                    // Sets 0x1000 when the device is not foldable, which gates the isTablet read
                    // after this block; 0x2000 marks the foldable case.
                    if (foldableLocal) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The title depends on foldable alone, so a tablet-only change (0x100) does not
                // reload the string.
                if ((dirtyFlags & 0x281L) != 0) {
                    dirtyFlags |= foldableLocal ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x281L) != 0) {
                    // Foldable devices get the foldable title and all others the tablet title,
                    // even when the section ends up hidden.
                    taskStackTitle = mTaskStackTitle.getResources()
                            .getString(foldableLocal ? R.string.button_setting_foldable_title
                            : R.string.button_setting_tablet_title);
                }
            }
        }
        // The tablet flag is only read when the device is not foldable
        boolean tabletLocal = false;
        // 0x1000 is only set inside the 0x381 block, so isTablet is called only when that block
        // ran with foldable false.
        if ((dirtyFlags & 0x1000L) != 0 && viewModel != null) {
            tabletLocal = viewModel.isTablet();
        }
        int taskStackVisibility = 0;
        if ((dirtyFlags & 0x381L) != 0) {
            if (foldableLocal) {
                // Foldable counts as tablet for visibility: foldable true shows the task stack
                // whatever isTablet returns, while foldable false with tablet false gives GONE.
                tabletLocal = true;
            }
            if ((dirtyFlags & 0x381L) != 0) {
                dirtyFlags |= tabletLocal ? 0x200000L : 0x100000L;
            }
            taskStackVisibility = (tabletLocal) ? View.VISIBLE : taskStackGoneVisibility;
        }
        // batch finished
        if ((dirtyFlags & 0x211L) != 0) {
            // api target 11
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.customNavbarHeightOptionParent.setAlpha(taskbarAlpha);
                this.mCustomNavbarHeightParent.setAlpha(taskbarAlpha);
            }
            // The seek bar is disabled, not just dimmed, whenever the taskbar feature is
            // unsupported.
            this.customNavbarHeightSeekbar.setEnabled(supportFeatureOnTaskbarLocal);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // Pin visibility is applied to the force immersive row and the pin divider, so turning
            // the pin button off hides both.
            this.forceImmersiveOnHome.setVisibility(pinButtonVisibility);
            this.mPinButtonDivider.setVisibility(pinButtonVisibility);
            // When this block and the button mode block both run, the later
            // setEnabled(buttonModeLocal) call on this same switch comes after this call.
            LayoutBindingAdapter.setOptionSwitchEnabled(this.toggleForceImmersiveOnHome, pinButtonEnabledLocal);
            CompoundButtonBindingAdapter.setChecked(this.toggleShowPinButton, pinButtonEnabledLocal);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // api target 11
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.forceImmersiveOnHomeParent.setAlpha(buttonModeAlpha);
                this.mButtonModeParent.setAlpha(buttonModeAlpha);
                this.showPinButtonOptionParent.setAlpha(buttonModeAlpha);
            }
            // The third argument sets the row's clickable state, so with button mode off the row
            // ignores taps even though a listener is attached.
            ViewBindingAdapter.setClickListener(this.forceImmersiveOnHomeParent, forceImmersiveClickListener, buttonModeLocal);
            this.mainSwitchBar.setChecked(buttonModeLocal);
            this.mNewButton.setEnabled(buttonModeLocal);
            ViewBindingAdapter.setClickListener(this.showPinButtonOptionParent, pinButtonClickListener, buttonModeLocal);
            this.toggleForceImmersiveOnHome.setEnabled(buttonModeLocal);
            this.toggleShowPinButton.setEnabled(buttonModeLocal);
            // api target 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.listView.setNestedScrollingEnabled(nestedScrollingEnabledLocal);
            }
        }
        // Runs only on a full rebind from invalidateAll, never on a property change or a view
        // model swap; the second argument is null.
        if ((dirtyFlags & 0x200L) != 0) {
            ButtonSettingViewModel.setAdapterAndLayoutManager(this.listView, null);
        }
        // themeDefaultSwitchEnabledLocal equals supportThemeDefaultOptionLocal, so an unsupported
        // option is hidden, unclickable and has its switch disabled at the same time.
        if ((dirtyFlags & 0x221L) != 0) {
            this.mThemeDefaultDivider.setVisibility(themeDefaultVisibility);
            ViewBindingAdapter.setClickListener(this.themeDefaultButtonOptionParent, themeDefaultClickListener, supportThemeDefaultOptionLocal);
            this.themeDefaultOptionParents.setVisibility(themeDefaultVisibility);
            LayoutBindingAdapter.setOptionSwitchEnabled(this.toggleThemeDefaultDisable, themeDefaultSwitchEnabledLocal);
        }
        if ((dirtyFlags & 0x381L) != 0) {
            this.mTaskStackHeader.setVisibility(taskStackVisibility);
            this.taskStackOptionParents.setVisibility(taskStackVisibility);
        }
        // Guarded by the same 0x281 mask that loads taskStackTitle, so the string written here is
        // always the one computed in this pass.
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.mTaskStackTitle, taskStackTitle);
        }
        // Order matters. The pin switch's checked state is written before its listener is attached
        // in this pass, while the force immersive and theme default switches are checked
        // afterwards. Their listeners can therefore receive onCheckedChanged when a binding-driven
        // state change differs from the current one.
        if ((dirtyFlags & 0x201L) != 0) {
            this.mNewButton.setOnClickListener(newButtonClickListener);
            this.toggleForceImmersiveOnHome.setOnCheckedChangeListener(forceImmersiveCheckedListener);
            this.toggleShowPinButton.setOnCheckedChangeListener(pinButtonCheckedListener);
            this.toggleThemeDefaultDisable.setOnCheckedChangeListener(themeDefaultCheckedListener);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleForceImmersiveOnHome, forceImmersiveOnHomeEnabledLocal);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleThemeDefaultDisable, themeDefaultLocal);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Handles a click on the pin option row and passes the clicked view to the one-argument
         * checkPinButtonChanged.
         */
        private ButtonSettingViewModel value;
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because executeBindings calls setValue only with a non-null
            // view model before installing the listener.
            this.value.checkPinButtonChanged(arg0);
        }

        /**
         * Returns null for a null view model, so that no listener is installed; otherwise it
         * returns this, keeping the same instance across rebinds.
         */
        public OnClickListenerImpl setValue(ButtonSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        /**
         * Handles a click on the force immersive row through the one-argument
         * checkForceImmersiveOnHomeChanged; the switch itself uses the two-argument form in
         * OnCheckedChangeListenerImpl1.
         */
        private ButtonSettingViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.checkForceImmersiveOnHomeChanged(arg0);
        }

        public OnClickListenerImpl1 setValue(ButtonSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener{
        /**
         * Handles toggles of the theme default switch by passing the switch and its new state to
         * checkThemeDefaultChanged.
         */
        private ButtonSettingViewModel value;
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.checkThemeDefaultChanged(arg0, arg1);
        }

        public OnCheckedChangeListenerImpl setValue(ButtonSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        /**
         * Handles clicks on the new button, which is enabled only while button mode is on.
         */
        private ButtonSettingViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onNewButtonClicked(arg0);
        }

        public OnClickListenerImpl3 setValue(ButtonSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnCheckedChangeListenerImpl1 implements CompoundButton.OnCheckedChangeListener{
        /**
         * Handles toggles of the force immersive switch by passing the new checked state.
         */
        private ButtonSettingViewModel value;
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.checkForceImmersiveOnHomeChanged(arg0, arg1);
        }

        public OnCheckedChangeListenerImpl1 setValue(ButtonSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnCheckedChangeListenerImpl2 implements CompoundButton.OnCheckedChangeListener{
        /**
         * Handles toggles of the pin switch; row clicks on the same option go through
         * OnClickListenerImpl instead.
         */
        private ButtonSettingViewModel value;
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.checkPinButtonChanged(arg0, arg1);
        }

        public OnCheckedChangeListenerImpl2 setValue(ButtonSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        /**
         * Handles clicks on the theme default row. It is bound in the 0x221 block rather than with
         * the other listeners, so it is also refreshed when theme default support changes.
         */
        private ButtonSettingViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.checkThemeDefaultChanged(arg0);
        }

        public OnClickListenerImpl2 setValue(ButtonSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
