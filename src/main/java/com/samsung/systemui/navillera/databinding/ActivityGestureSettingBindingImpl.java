/*
 * Binds a GestureSettingViewModel to the gesture settings screen. It holds the layout's views,
 * reads the model's boolean state, and turns that state into visibility, alpha, enabled, checked
 * and listener settings on those views. Changes arrive through setViewModel or through the model's
 * property notifications; each one sets a bit in a shared dirty mask and requests a rebind.
 * executeBindings later takes and clears that mask under a lock and updates only the views whose
 * inputs changed. User input flows back through small forwarding listeners and four numbered
 * callbacks that call into the model, and the constructor's invalidateAll makes the first pass
 * bind every view.
 */
package com.samsung.systemui.navillera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.generated.callback.OnClickListener;
import com.samsung.systemui.navillera.presentation.viewmodel.GestureSettingViewModel;

/**
 * The class also receives the four numbered click callbacks. It implements their listener
 * interface, and each click arrives in _internalCallbackOnClick with the callback's id.
 */
public class ActivityGestureSettingBindingImpl extends ActivityGestureSettingBinding implements OnClickListener.Listener {

    /**
     * No layouts are included by this screen, so the include table is null and mapBindings gets
     * none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives id-only views (views with an id but no binding expression) fixed slots 35 to 55 in the
     * bindings array. The views with binding expressions use slots 0 to 34, which is why the array
     * has 56 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit mask of pending work. Bits 0x1 to 0x4000 each mark one model property as changed, and
     * bit 0x1 also marks a new or fully changed model. Bit 0x8000 means rebind everything. Bits
     * above 0xffff are only set on the local copy inside executeBindings, to record which branch a
     * value took. The mask is only touched inside synchronized(this), so marks added during a pass
     * are not lost.
     */
    private long mDirtyFlags;
    /**
     * Layouts bound here but not exposed by the parent binding. Each field's suffix is its slot in
     * the bindings array; for example, mboundView13 is slot 13.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView25;
    @NonNull
    private final LinearLayout mboundView26;
    @NonNull
    private final FrameLayout mboundView27;
    @NonNull
    private final FrameLayout mboundView29;
    @NonNull
    private final LinearLayout mboundView31;
    @NonNull
    private final LinearLayout mboundView33;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Built once in the constructor with ids 1 to 4. Because _internalCallbackOnClick reads the
     * model at click time, these listeners never need to be rebuilt when the model changes.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Cached forwarding listeners. Each is created on the first pass that has a model and is then
     * re-pointed at the current model by setValue, so views keep the same listener object across
     * passes. Each stays null until first needed.
     */
    @Nullable
    private OnClickListenerImpl mViewModelSetBackGestureIconAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnGestureIndicatorColorResetClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelSetCustomizeGestureHandleEnabledAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mViewModelOnGestureHandleColorButtonClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelOnGestureHandleResetClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl7 mViewModelSetBackGestureInFullscreenAndroidViewViewOnClickListener;
    @Nullable
    private OnCheckedChangeListenerImpl mViewModelSetBackGestureInFullscreenAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnClickListenerImpl6 mViewModelSetTransparentHintEnabledAndroidViewViewOnClickListener;
    @Nullable
    private OnCheckedChangeListenerImpl3 mViewModelSetCustomizeGestureHandleEnabledAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl2 mViewModelSetEnableExtraGestureSettingsAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl1 mViewModelSetTransparentHintEnabledAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnClickListenerImpl4 mViewModelSetEnableExtraGestureSettingsAndroidViewViewOnClickListener;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transparent_hint_option, 35);
        sViewsWithIds.put(R.id.transparent_hint_title, 36);
        sViewsWithIds.put(R.id.transparent_hint_summary, 37);
        sViewsWithIds.put(R.id.allow_back_gesture_in_fullscreen_title, 38);
        sViewsWithIds.put(R.id.allow_back_gesture_in_fullscreen_summary, 39);
        sViewsWithIds.put(R.id.enable_extra_gesture_settings_title, 40);
        sViewsWithIds.put(R.id.enable_extra_gesture_settings_description, 41);
        sViewsWithIds.put(R.id.side_back_gesture_custom_header, 42);
        sViewsWithIds.put(R.id.side_back_gesture_custom_arrow_title, 43);
        sViewsWithIds.put(R.id.side_back_gesture_custom_background_title, 44);
        sViewsWithIds.put(R.id.side_back_gesture_icon_title, 45);
        sViewsWithIds.put(R.id.side_back_gesture_icon_description, 46);
        sViewsWithIds.put(R.id.side_back_gesture_icon_image, 47);
        sViewsWithIds.put(R.id.side_back_gesture_custom_reset_title, 48);
        sViewsWithIds.put(R.id.side_back_gesture_custom_reset_description, 49);
        sViewsWithIds.put(R.id.back_gesture_sensitivity_option_header, 50);
        sViewsWithIds.put(R.id.gesture_hint_handle_option, 51);
        sViewsWithIds.put(R.id.customize_gesture_handle_title, 52);
        sViewsWithIds.put(R.id.customize_gesture_handle_description, 53);
        sViewsWithIds.put(R.id.customize_gesture_handle_reset_title, 54);
        sViewsWithIds.put(R.id.customize_gesture_handle_reset_description, 55);
    }

    /**
     * Collects the layout's views into a 56-slot array. The private constructor then casts each
     * slot to the view type it expects.
     */
    public ActivityGestureSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    private ActivityGestureSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the number of observed fields, which is only the view model under local id
        // 0, together with the parent's named views by slot. For example, slot 1 is the main
        // switch bar and slots 35 to 55 come from sViewsWithIds.
        super(bindingComponent, root, 1, (LinearLayout) bindings[5], (TextView) bindings[39], (TextView) bindings[38], (LinearLayout) bindings[20], (TextView) bindings[50], (LinearLayout) bindings[19], (TextView) bindings[53], (TextView) bindings[55], (TextView) bindings[54], (TextView) bindings[52], (ImageView) bindings[32], (SeslSeekBar) bindings[30], (SeslSeekBar) bindings[28], (TextView) bindings[41], (LinearLayout) bindings[8], (TextView) bindings[40], (LinearLayout) bindings[23], (LinearLayout) bindings[51], (LinearLayout) bindings[34], (SeslSeekBar) bindings[21], (SeslSwitchBar) bindings[1], (SeslSeekBar) bindings[22], (ImageView) bindings[14], (TextView) bindings[43], (ImageView) bindings[16], (TextView) bindings[44], (TextView) bindings[42], (LinearLayout) bindings[12], (LinearLayout) bindings[11], (LinearLayout) bindings[18], (TextView) bindings[49], (TextView) bindings[48], (TextView) bindings[46], (ImageView) bindings[47], (LinearLayout) bindings[17], (TextView) bindings[45], (Switch) bindings[7], (Switch) bindings[24], (Switch) bindings[10], (Switch) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[35], (TextView) bindings[37], (TextView) bindings[36]);
        // Setting -1 marks every bit, but invalidateAll at the end of the constructor replaces it
        // with 0x8000 before any pass reads the mask.
        this.mDirtyFlags = -1;
        // Clears the tags on bound views once they are in the array, so the markers used by
        // mapBindings do not stay on the views.
        this.allowBackGestureInFullscreenOption.setTag(null);
        this.backGestureSensitivityOption.setTag(null);
        this.backGestureSensitivityOptionParents.setTag(null);
        this.customizeHandleColor.setTag(null);
        this.customizeHandleTransparencySeekbar.setTag(null);
        this.customizeHandleWidthSeekbar.setTag(null);
        this.enableExtraGestureSettingsOption.setTag(null);
        this.gestureHintHandleEnabledSwitch.setTag(null);
        this.gestureHintHandleResetButton.setTag(null);
        this.leftSeekbar.setTag(null);
        this.mainSwitchBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView25 = (LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (FrameLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (FrameLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rightSeekbar.setTag(null);
        this.sideBackGestureCustomArrowColor.setTag(null);
        this.sideBackGestureCustomBackgroundColor.setTag(null);
        this.sideBackGestureCustomOption.setTag(null);
        this.sideBackGestureCustomParents.setTag(null);
        this.sideBackGestureCustomResetButton.setTag(null);
        this.sideBackGestureIconOption.setTag(null);
        this.toggleAllowBackGestureInFullscreen.setTag(null);
        this.toggleCustomizeGestureHandle.setTag(null);
        this.toggleEnableExtraGestureSettings.setTag(null);
        this.toggleTransparentHint.setTag(null);
        this.transparentHintNotAvailableWhenTaskbarOn.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from its root.
        setRootTag(root);
        // These ids must match the cases in _internalCallbackOnClick. Ids 1 and 2 forward index 1
        // to the model, and ids 3 and 4 forward index 2.
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback3 = new OnClickListener(this, 3);
        // Queues the first full pass. Without it the views would show their layout defaults until
        // some property changed.
        invalidateAll();
    }

    /**
     * Marks everything dirty with 0x8000, a bit included in every mask that executeBindings tests,
     * and then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses plain assignment rather than OR because a full pass covers any single-property
            // bits already set.
            this.mDirtyFlags = 32768;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit remains. executeBindings resets the mask to 0, so this
     * returns false right after a pass until a new change is recorded.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only the viewModel variable is accepted. Any other id returns false so the caller knows it
     * was not consumed, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((GestureSettingViewModel) variable);
        return true;
    }

    /**
     * Order matters here. updateRegistration first moves the change listener from the old model to
     * the new one under local field 0, and only then is the field replaced; bit 1 then forces
     * every model-dependent value to be recomputed. Passing null stops observing, and the next
     * pass binds false values and null listeners.
     */
    @Override
    public void setViewModel(@Nullable GestureSettingViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding object, not the views, that its viewModel variable
        // changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules a pass. Bits from several calls made before that pass accumulate, and the
        // single pass handles all of them.
        super.requestRebind();
    }

    /**
     * Called when an observed field reports a change. Local id 0 is the model registered in
     * setViewModel. Returning true tells the framework a rebind is needed; any other local id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GestureSettingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a model property id to its dirty bit. Bits double from 2 (gestureModeEnabled) to 16384
     * (allowedCustomizeGestureHandle). BR._all maps to bit 1, which every mask in executeBindings
     * includes, so a whole-model notification refreshes every value.
     */
    private boolean onChangeViewModel(GestureSettingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.gestureModeEnabled) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.foldable) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.tablet) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.transparentHintEnabled) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BR.allowedCustomizeSideAndBottomGestureHandle) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == BR.backGestureInFullscreenEnabled) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == BR.simplifiedGesture) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == BR.extraGestureSettingsEnabled) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == BR.allowedBackGestureSensitivity) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == BR.supportSearcle) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == BR.navBarMigrated) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == BR.backGestureSensitivityEnabled) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == BR.customizeGestureHandleEnabled) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId != BR.allowedCustomizeGestureHandle) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
    }

    /**
     * If no model is bound when the click happens, the click does nothing. For example, tapping
     * sideBackGestureCustomArrowColor (callback 2) calls
     * onGestureIndicatorColorButtonClicked(view, 1), exactly as tapping mboundView13 (callback 1)
     * does.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                GestureSettingViewModel viewModel1 = this.mViewModel;
                if (viewModel1 != null) {
                    viewModel1.onGestureIndicatorColorButtonClicked(callbackArg_0, 1);
                    return;
                }
                return;
            case 2:
                GestureSettingViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModel2.onGestureIndicatorColorButtonClicked(callbackArg_0, 1);
                    return;
                }
                return;
            // Callbacks 3 and 4 pass index 2. They are wired to mboundView15 and to
            // sideBackGestureCustomBackgroundColor.
            case 3:
                GestureSettingViewModel viewModel3 = this.mViewModel;
                if (viewModel3 != null) {
                    viewModel3.onGestureIndicatorColorButtonClicked(callbackArg_0, 2);
                    return;
                }
                return;
            case 4:
                GestureSettingViewModel viewModel4 = this.mViewModel;
                if (viewModel4 != null) {
                    viewModel4.onGestureIndicatorColorButtonClicked(callbackArg_0, 2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Runs one pass in four stages: snapshot and clear the mask, read each model value whose mask
     * matched, derive combined values, then write to views. Each mask is a property bit ORed with
     * 0x1 (new model) and 0x8000 (full rebind); for example, 0x8011 means transparentHintEnabled
     * changed. The same mask guards both a value's read and its view update, so defaults assigned
     * when a mask misses are not written to the views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask in one locked step means a change reported during the pass
        // sets fresh bits for a later pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single model. Every getter below is
        // skipped when the model is null, and the value falls back to false.
        GestureSettingViewModel viewModel = this.mViewModel;
        OnCheckedChangeListenerImpl backGestureInFullscreenCheckedListener = null;
        OnClickListenerImpl1 gestureIndicatorColorResetClickListener = null;
        OnClickListenerImpl2 gestureHandleResetClickListener;
        OnClickListenerImpl5 gestureHandleColorButtonClickListener;
        int extraGestureSettingsVisibility;
        boolean foldable;
        boolean allowedBackGestureSensitivity;
        OnCheckedChangeListenerImpl3 customizeGestureHandleCheckedListener;
        OnCheckedChangeListenerImpl2 extraGestureSettingsCheckedListener;
        OnClickListenerImpl6 transparentHintClickListener;
        OnClickListenerImpl4 extraGestureSettingsClickListener;
        OnCheckedChangeListenerImpl1 transparentHintCheckedListener;
        float backGestureSensitivityAlpha;
        boolean transparentHintEnabled;
        int backGestureInFullscreenVisibility;
        float customizeGestureHandleAllowedAlpha;
        boolean extraGestureSettingsEnabled;
        boolean backGestureInFullscreenEnabled;
        int backGestureSensitivityVisibility;
        float backGestureSensitivityAllowedAlpha;
        OnClickListenerImpl7 backGestureInFullscreenClickListener;
        float gestureModeAlpha;
        boolean backGestureSensitivityEnabled;
        OnClickListenerImpl backGestureIconClickListener;
        float customizeGestureHandleAlpha;
        OnClickListenerImpl3 customizeGestureHandleClickListener;
        boolean customizeGestureHandleEnabled;
        boolean gestureModeEnabled;
        // 0xffff covers all property bits plus the full-rebind bit. When none of them is set, the
        // else branch fills in defaults and no model getter runs.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Gesture mode mask, bit 2. The five click listeners created below are attached by the
            // view updates guarded by this same mask.
            long gestureModeFlags = dirtyFlags & 0x8003L;
            // Each listener is created once and re-pointed at the current model. With no model the
            // locals stay null, so those views get no click handler.
            if (gestureModeFlags != 0 && viewModel != null) {
                if (this.mViewModelSetBackGestureIconAndroidViewViewOnClickListener == null) {
                    this.mViewModelSetBackGestureIconAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                backGestureIconClickListener = this.mViewModelSetBackGestureIconAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelOnGestureIndicatorColorResetClickedAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnGestureIndicatorColorResetClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                gestureIndicatorColorResetClickListener = this.mViewModelOnGestureIndicatorColorResetClickedAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelSetCustomizeGestureHandleEnabledAndroidViewViewOnClickListener == null) {
                    this.mViewModelSetCustomizeGestureHandleEnabledAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                customizeGestureHandleClickListener = this.mViewModelSetCustomizeGestureHandleEnabledAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelSetTransparentHintEnabledAndroidViewViewOnClickListener == null) {
                    this.mViewModelSetTransparentHintEnabledAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                }
                transparentHintClickListener = this.mViewModelSetTransparentHintEnabledAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelSetBackGestureInFullscreenAndroidViewViewOnClickListener == null) {
                    this.mViewModelSetBackGestureInFullscreenAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                }
                backGestureInFullscreenClickListener = this.mViewModelSetBackGestureInFullscreenAndroidViewViewOnClickListener.setValue(viewModel);
            } else {
                backGestureIconClickListener = null;
                gestureIndicatorColorResetClickListener = null;
                customizeGestureHandleClickListener = null;
                transparentHintClickListener = null;
                backGestureInFullscreenClickListener = null;
            }
            // The handle color and reset listeners belong to the controls that depend on both
            // gesture mode (bit 2) and the customize switch (bit 8192), hence mask 0xa003.
            if ((dirtyFlags & 0xa003L) != 0) {
                if (viewModel != null) {
                    if (this.mViewModelOnGestureHandleResetClickedAndroidViewViewOnClickListener == null) {
                        this.mViewModelOnGestureHandleResetClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    gestureHandleResetClickListener = this.mViewModelOnGestureHandleResetClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // Read whenever 0xa003 matches. Since 0xa003 contains every bit of 0x8003, the
                    // gesture-mode alpha and click updates below always see a real value.
                    gestureModeEnabled = viewModel.isGestureModeEnabled();
                    if (this.mViewModelOnGestureHandleColorButtonClickedAndroidViewViewOnClickListener == null) {
                        this.mViewModelOnGestureHandleColorButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    gestureHandleColorButtonClickListener = this.mViewModelOnGestureHandleColorButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                } else {
                    gestureHandleResetClickListener = null;
                    gestureHandleColorButtonClickListener = null;
                    gestureModeEnabled = false;
                }
                if (gestureModeFlags != 0) {
                    dirtyFlags |= gestureModeEnabled ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xa003L) != 0) {
                    // Records the gesture-mode-on branch. The bit 0x80000000000 tells the second
                    // stage to read the customize-handle state again for the combined controls
                    // flag.
                    dirtyFlags |= gestureModeEnabled ? 0x80000000000L : 0x40000000000L;
                }
                if ((dirtyFlags & 0x8003L) != 0) {
                    // Rows are dimmed to half alpha when gesture mode is off: 1.0 when enabled,
                    // 0.5 when disabled. The 0.0 fallback is not applied, because the alpha is
                    // only written under 0x8003.
                    gestureModeAlpha = gestureModeEnabled ? 1.0f : 0.5f;
                } else {
                    gestureModeAlpha = 0.0f;
                }
            } else {
                gestureModeAlpha = 0.0f;
                gestureHandleResetClickListener = null;
                gestureHandleColorButtonClickListener = null;
                gestureModeEnabled = false;
            }
            // Simplified gesture mask, bit 128. This value only decides whether the extra gesture
            // settings row is shown.
            long simplifiedGestureFlags = dirtyFlags & 0x8081L;
            if (simplifiedGestureFlags != 0) {
                boolean simplifiedGesture = false;
                if (viewModel != null) {
                    simplifiedGesture = viewModel.isSimplifiedGesture();
                }
                dirtyFlags |= simplifiedGesture ? 0x2000000000L : 0x1000000000L;
                // The extra settings row is shown only for simplified gesture.
                extraGestureSettingsVisibility = simplifiedGesture ? View.VISIBLE : View.GONE;
            } else {
                // Here 0 equals View.VISIBLE, but this value is not applied, because the
                // visibility update below is guarded by the same 0x8081 mask.
                extraGestureSettingsVisibility = 0;
            }
            // Mask 0x8011, bit 16. The value only sets the transparent hint toggle's checked
            // state.
            if ((dirtyFlags & 0x8011L) != 0 && viewModel != null) {
                transparentHintEnabled = viewModel.isTransparentHintEnabled();
            } else {
                transparentHintEnabled = false;
            }
            // Mask 0x800d covers both foldable (bit 4) and tablet (bit 8), because both feed the
            // taskbar hint. The false-branch bit 0x40000 is what lets the tablet value be read
            // later.
            long foldableFlags = dirtyFlags & 0x800dL;
            if (foldableFlags != 0) {
                foldable = false;
                if (viewModel != null) {
                    foldable = viewModel.isFoldable();
                }
                dirtyFlags |= foldable ? 0x80000L : 0x40000L;
            } else {
                foldable = false;
            }
            // The checked-change listeners and the extra settings row listener depend only on
            // which model is bound, not on any property. They are therefore refreshed only for bit
            // 1 or a full rebind.
            if ((dirtyFlags & 0x8001L) != 0 && viewModel != null) {
                if (this.mViewModelSetBackGestureInFullscreenAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                    this.mViewModelSetBackGestureInFullscreenAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                }
                backGestureInFullscreenCheckedListener = this.mViewModelSetBackGestureInFullscreenAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                if (this.mViewModelSetEnableExtraGestureSettingsAndroidViewViewOnClickListener == null) {
                    this.mViewModelSetEnableExtraGestureSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                extraGestureSettingsClickListener = this.mViewModelSetEnableExtraGestureSettingsAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelSetTransparentHintEnabledAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                    this.mViewModelSetTransparentHintEnabledAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1();
                }
                transparentHintCheckedListener = this.mViewModelSetTransparentHintEnabledAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                if (this.mViewModelSetEnableExtraGestureSettingsAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                    this.mViewModelSetEnableExtraGestureSettingsAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl2();
                }
                extraGestureSettingsCheckedListener = this.mViewModelSetEnableExtraGestureSettingsAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                if (this.mViewModelSetCustomizeGestureHandleEnabledAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                    this.mViewModelSetCustomizeGestureHandleEnabledAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl3();
                }
                customizeGestureHandleCheckedListener = this.mViewModelSetCustomizeGestureHandleEnabledAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
            } else {
                customizeGestureHandleCheckedListener = null;
                extraGestureSettingsCheckedListener = null;
                extraGestureSettingsClickListener = null;
                transparentHintCheckedListener = null;
            }
            // Mask 0xa001, bit 8192. It covers the customize toggle's checked state and the alpha
            // of the handle controls; gesture mode (bit 2) is deliberately not part of it.
            long customizeGestureHandleFlags = dirtyFlags & 0xa001L;
            if (customizeGestureHandleFlags != 0) {
                customizeGestureHandleEnabled = false;
                if (viewModel != null) {
                    customizeGestureHandleEnabled = viewModel.isCustomizeGestureHandleEnabled();
                }
                dirtyFlags |= customizeGestureHandleEnabled ? 0x200000000L : 0x100000000L;
                // When the customize switch is off, the handle color, reset button and seekbar
                // containers are dimmed to 0.5.
                customizeGestureHandleAlpha = customizeGestureHandleEnabled ? 1.0f : 0.5f;
            } else {
                customizeGestureHandleAlpha = 0.0f;
                customizeGestureHandleEnabled = false;
            }
            // Mask 0x8021, bit 32. It decides the visibility of both the fullscreen back gesture
            // option and mboundView26.
            long sideAndBottomHandleFlags = dirtyFlags & 0x8021L;
            if (sideAndBottomHandleFlags != 0) {
                boolean allowedCustomizeSideAndBottomGestureHandle = false;
                if (viewModel != null) {
                    allowedCustomizeSideAndBottomGestureHandle = viewModel.isAllowedCustomizeSideAndBottomGestureHandle();
                }
                dirtyFlags |= allowedCustomizeSideAndBottomGestureHandle ? 0x8000000L : 0x4000000L;
                backGestureInFullscreenVisibility = allowedCustomizeSideAndBottomGestureHandle ? View.VISIBLE : View.GONE;
            } else {
                backGestureInFullscreenVisibility = 0;
            }
            // Mask 0xc001, bit 16384. Only the alpha of mboundView25 uses this value.
            long allowedCustomizeHandleFlags = dirtyFlags & 0xc001L;
            if (allowedCustomizeHandleFlags != 0) {
                boolean allowedCustomizeGestureHandle = false;
                if (viewModel != null) {
                    allowedCustomizeGestureHandle = viewModel.isAllowedCustomizeGestureHandle();
                }
                dirtyFlags |= allowedCustomizeGestureHandle ? 0x800000000L : 0x400000000L;
                customizeGestureHandleAllowedAlpha = allowedCustomizeGestureHandle ? 1.0f : 0.5f;
            } else {
                customizeGestureHandleAllowedAlpha = 0.0f;
            }
            // Mask 0x8101, bit 256. The value only sets the extra gesture settings toggle's
            // checked state.
            if ((dirtyFlags & 0x8101L) != 0 && viewModel != null) {
                extraGestureSettingsEnabled = viewModel.isExtraGestureSettingsEnabled();
            } else {
                extraGestureSettingsEnabled = false;
            }
            // Mask 0x8041, bit 64. The value only sets the fullscreen back gesture toggle's
            // checked state.
            if ((dirtyFlags & 0x8041L) != 0 && viewModel != null) {
                backGestureInFullscreenEnabled = viewModel.isBackGestureInFullscreenEnabled();
            } else {
                backGestureInFullscreenEnabled = false;
            }
            // Mask 0x8e01 joins bits 512 (allowed sensitivity), 1024 (supportSearcle) and 2048
            // (navBarMigrated). The side back gesture custom visibility is derived from all three,
            // so a change to any of them rereads the allowed flag.
            if ((dirtyFlags & 0x8e01L) != 0) {
                allowedBackGestureSensitivity = false;
                if (viewModel != null) {
                    allowedBackGestureSensitivity = viewModel.isAllowedBackGestureSensitivity();
                }
                if ((dirtyFlags & 0x8201L) != 0) {
                    dirtyFlags |= allowedBackGestureSensitivity ? 0x2020000L : 0x1010000L;
                }
                if ((dirtyFlags & 0x8e01L) != 0) {
                    // The true-branch bit 0x80000000 is tested after this block, to decide whether
                    // supportSearcle and navBarMigrated are read at all.
                    dirtyFlags |= allowedBackGestureSensitivity ? 0x80000000L : 0x40000000L;
                }
                // The sensitivity rows' visibility and the alpha of the reset button and icon row
                // depend only on the allowed flag. They therefore use the narrower mask 0x8201,
                // not 0x8e01.
                if ((dirtyFlags & 0x8201L) != 0) {
                    backGestureSensitivityVisibility = allowedBackGestureSensitivity ? View.VISIBLE : View.GONE;
                    backGestureSensitivityAllowedAlpha = allowedBackGestureSensitivity ? 1.0f : 0.5f;
                } else {
                    backGestureSensitivityAllowedAlpha = 0.0f;
                    backGestureSensitivityVisibility = 0;
                }
            } else {
                backGestureSensitivityAllowedAlpha = 0.0f;
                allowedBackGestureSensitivity = false;
                backGestureSensitivityVisibility = 0;
            }
            // Mask 0x9001, bit 4096. The value enables both seekbars and sets the alpha of the
            // sensitivity and side custom options.
            long backGestureSensitivityFlags = dirtyFlags & 0x9001L;
            if (backGestureSensitivityFlags != 0) {
                backGestureSensitivityEnabled = false;
                if (viewModel != null) {
                    backGestureSensitivityEnabled = viewModel.isBackGestureSensitivityEnabled();
                }
                dirtyFlags |= backGestureSensitivityEnabled ? 0x800000L : 0x400000L;
                // When sensitivity is switched off, the options are shown at 0.5 alpha and the
                // seekbars are disabled in the same update.
                backGestureSensitivityAlpha = backGestureSensitivityEnabled ? 1.0f : 0.5f;
            } else {
                backGestureSensitivityAlpha = 0.0f;
                backGestureSensitivityEnabled = false;
            }
        } else {
            // No property or full-rebind bit is set, so every value gets its default. The view
            // updates below are also skipped, because their masks are subsets of 0xffff.
            backGestureSensitivityAlpha = 0.0f;
            backGestureSensitivityAllowedAlpha = 0.0f;
            customizeGestureHandleAlpha = 0.0f;
            gestureModeAlpha = 0.0f;
            customizeGestureHandleAllowedAlpha = 0.0f;
            customizeGestureHandleClickListener = null;
            gestureHandleResetClickListener = null;
            gestureHandleColorButtonClickListener = null;
            backGestureIconClickListener = null;
            backGestureInFullscreenClickListener = null;
            transparentHintClickListener = null;
            extraGestureSettingsClickListener = null;
            transparentHintCheckedListener = null;
            extraGestureSettingsCheckedListener = null;
            customizeGestureHandleCheckedListener = null;
            backGestureInFullscreenCheckedListener = null;
            backGestureSensitivityEnabled = false;
            backGestureSensitivityVisibility = 0;
            gestureModeEnabled = false;
            extraGestureSettingsVisibility = 0;
            backGestureInFullscreenVisibility = 0;
            foldable = false;
            customizeGestureHandleEnabled = false;
            allowedBackGestureSensitivity = false;
            transparentHintEnabled = false;
            extraGestureSettingsEnabled = false;
            backGestureInFullscreenEnabled = false;
        }
        boolean supportSearcle;
        boolean tablet;
        // The second stage reads values that are needed only on certain branches, using branch
        // bits from the first stage: 0x80000000000 (gesture mode on), 0x80000000 (sensitivity
        // allowed) and 0x40000 (not foldable).
        if ((dirtyFlags & 0x80080040000L) != 0) {
            if ((dirtyFlags & 0x80000000000L) != 0) {
                if (viewModel != null) {
                    // Needed when only gesture mode changed (bit 2). The first stage read this
                    // value only under 0xa001, which bit 2 alone does not match, yet the combined
                    // controls flag below uses it.
                    customizeGestureHandleEnabled = viewModel.isCustomizeGestureHandleEnabled();
                }
                if ((dirtyFlags & 0xa001L) != 0) {
                    dirtyFlags |= customizeGestureHandleEnabled ? 0x200000000L : 0x100000000L;
                }
            }
            // Searcle support only matters when sensitivity is allowed, because otherwise the side
            // custom option is GONE anyway.
            if ((dirtyFlags & 0x80000000L) != 0) {
                supportSearcle = false;
                if (viewModel != null) {
                    supportSearcle = viewModel.isSupportSearcle();
                }
                dirtyFlags |= supportSearcle ? 0x20000000L : 0x10000000L;
            } else {
                supportSearcle = false;
            }
            // Tablet is read only when the device is not foldable, because a foldable already
            // shows the hint.
            if ((dirtyFlags & 0x40000L) != 0 && viewModel != null) {
                tablet = viewModel.isTablet();
            } else {
                tablet = false;
            }
        } else {
            tablet = false;
            supportSearcle = false;
        }
        int taskbarHintVisibility;
        // The taskbar hint is visible when the device is foldable or a tablet. For example, with
        // foldable true the tablet read is skipped (tablet stays false), this sets tablet to true,
        // and the hint is VISIBLE; with both false it is GONE.
        if ((dirtyFlags & 0x800dL) != 0) {
            if (foldable) {
                tablet = true;
            }
            dirtyFlags |= tablet ? 0x20000000000L : 0x10000000000L;
            taskbarHintVisibility = tablet ? View.VISIBLE : View.GONE;
        } else {
            taskbarHintVisibility = 0;
        }
        boolean gestureHandleControlsEnabled;
        if ((dirtyFlags & 0xa003L) != 0) {
            // The handle color, reset, seekbars and mboundView31 are usable only when gesture mode
            // and the customize switch are both on. If either is off the flag is false.
            gestureHandleControlsEnabled = gestureModeEnabled ? customizeGestureHandleEnabled : false;
        } else {
            gestureHandleControlsEnabled = false;
        }
        // Custom side back gesture options: shown when the nav bar was migrated or Searcle is supported,
        // and only when back gesture sensitivity is allowed.
        boolean sideBackGestureCustomAvailable;
        // navBarMigrated is read only on the supportSearcle-false branch (0x10000000), because
        // Searcle support alone already makes the option available.
        if ((dirtyFlags & 0x10000000L) != 0 && viewModel != null) {
            sideBackGestureCustomAvailable = viewModel.isNavBarMigrated();
        } else {
            sideBackGestureCustomAvailable = false;
        }
        // If the allowed branch bit is missing (sensitivity not allowed, or its mask did not
        // match), the option is unavailable whatever the other two values are.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (supportSearcle) {
                sideBackGestureCustomAvailable = true;
            }
        } else {
            sideBackGestureCustomAvailable = false;
        }
        int sideBackGestureCustomVisibility;
        // For example, allowed true, supportSearcle false and navBarMigrated true gives VISIBLE.
        // Allowed false gives GONE even when Searcle is supported.
        if ((dirtyFlags & 0x8e01L) != 0) {
            if (!allowedBackGestureSensitivity) {
                sideBackGestureCustomAvailable = false;
            }
            dirtyFlags |= sideBackGestureCustomAvailable ? 0x8000000000L : 0x4000000000L;
            sideBackGestureCustomVisibility = sideBackGestureCustomAvailable ? View.VISIBLE : View.GONE;
        } else {
            sideBackGestureCustomVisibility = 0;
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            this.allowBackGestureInFullscreenOption.setVisibility(backGestureInFullscreenVisibility);
            this.mboundView26.setVisibility(backGestureInFullscreenVisibility);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            // setAlpha needs API 11. Below that the alpha writes are skipped, while the enabled
            // and visibility writes still apply.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.backGestureSensitivityOption.setAlpha(backGestureSensitivityAlpha);
                this.sideBackGestureCustomOption.setAlpha(backGestureSensitivityAlpha);
            }
            // The side seekbars follow the sensitivity switch, while the options' visibility
            // follows the allowed flag under 0x8201.
            this.leftSeekbar.setEnabled(backGestureSensitivityEnabled);
            this.rightSeekbar.setEnabled(backGestureSensitivityEnabled);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            this.backGestureSensitivityOption.setVisibility(backGestureSensitivityVisibility);
            this.backGestureSensitivityOptionParents.setVisibility(backGestureSensitivityVisibility);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.sideBackGestureCustomResetButton.setAlpha(backGestureSensitivityAllowedAlpha);
                this.sideBackGestureIconOption.setAlpha(backGestureSensitivityAllowedAlpha);
            }
        }
        if ((dirtyFlags & 0xa003L) != 0) {
            this.customizeHandleColor.setEnabled(gestureHandleControlsEnabled);
            // setClickListener also sets clickable to the flag. When the controls are off, the
            // views keep the listener but ignore taps, and they stay disabled.
            ViewBindingAdapter.setClickListener(this.customizeHandleColor, gestureHandleColorButtonClickListener, gestureHandleControlsEnabled);
            this.customizeHandleTransparencySeekbar.setEnabled(gestureHandleControlsEnabled);
            this.customizeHandleWidthSeekbar.setEnabled(gestureHandleControlsEnabled);
            ViewBindingAdapter.setClickListener(this.gestureHintHandleResetButton, gestureHandleResetClickListener, gestureHandleControlsEnabled);
            this.mboundView31.setClickable(gestureHandleControlsEnabled);
            this.mboundView31.setEnabled(gestureHandleControlsEnabled);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.customizeHandleColor.setAlpha(customizeGestureHandleAlpha);
                this.gestureHintHandleResetButton.setAlpha(customizeGestureHandleAlpha);
                this.mboundView27.setAlpha(customizeGestureHandleAlpha);
                this.mboundView29.setAlpha(customizeGestureHandleAlpha);
                this.mboundView33.setAlpha(customizeGestureHandleAlpha);
            }
            // setChecked writes only when the state differs, so rebinding a toggle to the state it
            // already shows has no effect.
            CompoundButtonBindingAdapter.setChecked(this.toggleCustomizeGestureHandle, customizeGestureHandleEnabled);
        }
        // The extra gesture settings option is shown only for simplified gesture and is GONE
        // otherwise.
        if ((dirtyFlags & 0x8081L) != 0) {
            this.enableExtraGestureSettingsOption.setVisibility(extraGestureSettingsVisibility);
        }
        // With gesture mode off, these rows keep their listeners but are made not clickable, and
        // the three toggles are disabled. The user cannot change gesture settings until the main
        // switch reflects gesture mode on.
        if ((dirtyFlags & 0x8003L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.gestureHintHandleEnabledSwitch.setAlpha(gestureModeAlpha);
                this.mboundView2.setAlpha(gestureModeAlpha);
                this.mboundView6.setAlpha(gestureModeAlpha);
            }
            ViewBindingAdapter.setClickListener(this.gestureHintHandleEnabledSwitch, customizeGestureHandleClickListener, gestureModeEnabled);
            this.mainSwitchBar.setChecked(gestureModeEnabled);
            // mboundView13 and sideBackGestureCustomArrowColor both end in index 1. mboundView15
            // and sideBackGestureCustomBackgroundColor both end in index 2.
            ViewBindingAdapter.setClickListener(this.mboundView13, this.mCallback1, gestureModeEnabled);
            ViewBindingAdapter.setClickListener(this.mboundView15, this.mCallback3, gestureModeEnabled);
            ViewBindingAdapter.setClickListener(this.mboundView2, transparentHintClickListener, gestureModeEnabled);
            ViewBindingAdapter.setClickListener(this.mboundView6, backGestureInFullscreenClickListener, gestureModeEnabled);
            ViewBindingAdapter.setClickListener(this.sideBackGestureCustomArrowColor, this.mCallback2, gestureModeEnabled);
            ViewBindingAdapter.setClickListener(this.sideBackGestureCustomBackgroundColor, this.mCallback4, gestureModeEnabled);
            ViewBindingAdapter.setClickListener(this.sideBackGestureCustomResetButton, gestureIndicatorColorResetClickListener, gestureModeEnabled);
            ViewBindingAdapter.setClickListener(this.sideBackGestureIconOption, backGestureIconClickListener, gestureModeEnabled);
            this.toggleAllowBackGestureInFullscreen.setEnabled(gestureModeEnabled);
            this.toggleCustomizeGestureHandle.setEnabled(gestureModeEnabled);
            this.toggleTransparentHint.setEnabled(gestureModeEnabled);
            this.toggleTransparentHint.setClickable(gestureModeEnabled);
        }
        // Only mboundView25's alpha depends on whether handle customization is allowed: 1.0 when
        // allowed, 0.5 when not.
        if ((dirtyFlags & 0xc001L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView25.setAlpha(customizeGestureHandleAllowedAlpha);
        }
        // Listener wiring changes only with the model. A null model leaves these views without
        // listeners. The checked states below are written after this block, so with a model bound,
        // a state that changes here reaches the model's setter through the new listener.
        if ((dirtyFlags & 0x8001L) != 0) {
            this.mboundView9.setOnClickListener(extraGestureSettingsClickListener);
            this.toggleAllowBackGestureInFullscreen.setOnCheckedChangeListener(backGestureInFullscreenCheckedListener);
            this.toggleCustomizeGestureHandle.setOnCheckedChangeListener(customizeGestureHandleCheckedListener);
            this.toggleEnableExtraGestureSettings.setOnCheckedChangeListener(extraGestureSettingsCheckedListener);
            this.toggleTransparentHint.setOnCheckedChangeListener(transparentHintCheckedListener);
        }
        // Both the option and its parent container share one visibility, so the whole side custom
        // group appears or disappears together.
        if ((dirtyFlags & 0x8e01L) != 0) {
            this.sideBackGestureCustomOption.setVisibility(sideBackGestureCustomVisibility);
            this.sideBackGestureCustomParents.setVisibility(sideBackGestureCustomVisibility);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleAllowBackGestureInFullscreen, backGestureInFullscreenEnabled);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleEnableExtraGestureSettings, extraGestureSettingsEnabled);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleTransparentHint, transparentHintEnabled);
        }
        // Written only when foldable, tablet, the model or a full rebind changed, matching the
        // mask under which the visibility was derived.
        if ((dirtyFlags & 0x800dL) != 0) {
            this.transparentHintNotAvailableWhenTaskbarOn.setVisibility(taskbarHintVisibility);
        }
    }

    /**
     * Forwards a handle-color button click to onGestureHandleColorButtonClicked on the model last
     * set. It is attached to customizeHandleColor only when the controls are enabled.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private GestureSettingViewModel value;

        /**
         * Stores the model and returns this listener, or null when the model is null, so the
         * caller hands the view either a working listener or none.
         */
        public OnClickListenerImpl5 setValue(GestureSettingViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onGestureHandleColorButtonClicked(arg0);
        }
    }

    /**
     * Forwards a click on the fullscreen back gesture row (mboundView6) to the model's
     * single-argument setBackGestureInFullscreen. The toggle on that row uses the two-argument
     * form instead.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        private GestureSettingViewModel value;

        public OnClickListenerImpl7 setValue(GestureSettingViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.setBackGestureInFullscreen(arg0);
        }
    }

    /**
     * Forwards a click on the back gesture icon row to setBackGestureIcon. Like the other
     * listeners, it reads the model stored by the most recent setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GestureSettingViewModel value;

        public OnClickListenerImpl setValue(GestureSettingViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.setBackGestureIcon(arg0);
        }
    }

    /**
     * Forwards the customize-handle toggle's new checked state, along with the button, to
     * setCustomizeGestureHandleEnabled. It is attached whenever a model is bound, regardless of
     * gesture mode.
     */
    public static class OnCheckedChangeListenerImpl3 implements CompoundButton.OnCheckedChangeListener {
        private GestureSettingViewModel value;

        public OnCheckedChangeListenerImpl3 setValue(GestureSettingViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.setCustomizeGestureHandleEnabled(arg0, arg1);
        }
    }

    /**
     * Forwards a tap on the handle reset button to onGestureHandleResetClicked. The button is
     * clickable only while both gesture mode and the customize switch are on.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private GestureSettingViewModel value;

        public OnClickListenerImpl2 setValue(GestureSettingViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onGestureHandleResetClicked(arg0);
        }
    }

    /**
     * Forwards the fullscreen back gesture toggle's checked change to
     * setBackGestureInFullscreen(button, checked). Binding a new checked state through setChecked
     * can also reach this listener.
     */
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener {
        private GestureSettingViewModel value;

        public OnCheckedChangeListenerImpl setValue(GestureSettingViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.setBackGestureInFullscreen(arg0, arg1);
        }
    }

    /**
     * Forwards a tap on gestureHintHandleEnabledSwitch to the single-argument
     * setCustomizeGestureHandleEnabled. That view is clickable only in gesture mode.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private GestureSettingViewModel value;

        public OnClickListenerImpl3 setValue(GestureSettingViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.setCustomizeGestureHandleEnabled(arg0);
        }
    }

    /**
     * Forwards a tap on the side back gesture reset button to onGestureIndicatorColorResetClicked.
     * It is bound under the gesture mode mask, not the sensitivity mask.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private GestureSettingViewModel value;

        public OnClickListenerImpl1 setValue(GestureSettingViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onGestureIndicatorColorResetClicked(arg0);
        }
    }

    /**
     * Forwards the transparent hint toggle's checked change to setTransparentHintEnabled(button,
     * checked). The toggle is also made not clickable when gesture mode is off.
     */
    public static class OnCheckedChangeListenerImpl1 implements CompoundButton.OnCheckedChangeListener {
        private GestureSettingViewModel value;

        public OnCheckedChangeListenerImpl1 setValue(GestureSettingViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.setTransparentHintEnabled(arg0, arg1);
        }
    }

    /**
     * Forwards the extra gesture settings toggle's checked change to
     * setEnableExtraGestureSettings(button, checked). Unlike most controls, this toggle's enabled
     * state is not tied to gesture mode here.
     */
    public static class OnCheckedChangeListenerImpl2 implements CompoundButton.OnCheckedChangeListener {
        private GestureSettingViewModel value;

        public OnCheckedChangeListenerImpl2 setValue(GestureSettingViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.setEnableExtraGestureSettings(arg0, arg1);
        }
    }

    /**
     * Forwards a click on the transparent hint row (mboundView2) to the single-argument
     * setTransparentHintEnabled.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private GestureSettingViewModel value;

        public OnClickListenerImpl6 setValue(GestureSettingViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.setTransparentHintEnabled(arg0);
        }
    }

    /**
     * Forwards a click on the extra gesture settings row (mboundView9) to
     * setEnableExtraGestureSettings. It is attached with setOnClickListener alone, so the row's
     * clickable state is not changed by binding.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private GestureSettingViewModel value;

        public OnClickListenerImpl4 setValue(GestureSettingViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.setEnableExtraGestureSettings(arg0);
        }
    }
}
