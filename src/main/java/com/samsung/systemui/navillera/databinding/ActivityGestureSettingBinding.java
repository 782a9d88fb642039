/*
 * Holds typed references to the views of the gesture settings layout, along with a nullable
 * GestureSettingViewModel. It also offers static inflate and bind entry points that create or
 * attach a binding for R.layout.activity_gesture_setting. Each view reference is handed to the
 * constructor once and kept in a final field, so callers read views straight from the binding
 * instead of looking them up by id. The abstract setViewModel leaves observing and refreshing the
 * model to a concrete subclass, while getViewModel only reads back mViewModel. The non-deprecated
 * factories pass a null binding component to their deprecated counterparts, which do the actual
 * inflating or binding.
 */
package com.samsung.systemui.navillera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.viewmodel.GestureSettingViewModel;

/**
 * Abstract, so a concrete subclass supplies the binding logic; this type fixes only the public
 * view fields and the factories, so code written against it does not depend on how binding is
 * carried out.
 */
public abstract class ActivityGestureSettingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout allowBackGestureInFullscreenOption;
    @NonNull
    public final TextView allowBackGestureInFullscreenSummary;
    @NonNull
    public final TextView allowBackGestureInFullscreenTitle;
    @NonNull
    public final LinearLayout backGestureSensitivityOption;
    @NonNull
    public final TextView backGestureSensitivityOptionHeader;
    @NonNull
    public final LinearLayout backGestureSensitivityOptionParents;
    @NonNull
    public final TextView customizeGestureHandleDescription;
    @NonNull
    public final TextView customizeGestureHandleResetDescription;
    @NonNull
    public final TextView customizeGestureHandleResetTitle;
    @NonNull
    public final TextView customizeGestureHandleTitle;
    @NonNull
    public final ImageView customizeHandleColor;
    @NonNull
    public final SeslSeekBar customizeHandleTransparencySeekbar;
    @NonNull
    public final SeslSeekBar customizeHandleWidthSeekbar;
    @NonNull
    public final TextView enableExtraGestureSettingsDescription;
    @NonNull
    public final LinearLayout enableExtraGestureSettingsOption;
    @NonNull
    public final TextView enableExtraGestureSettingsTitle;
    /**
     * Typed as LinearLayout even though it is named like a switch, so only container methods are
     * available on it; the Switch type appears only on the four toggle fields further down.
     */
    @NonNull
    public final LinearLayout gestureHintHandleEnabledSwitch;
    @NonNull
    public final LinearLayout gestureHintHandleOption;
    @NonNull
    public final LinearLayout gestureHintHandleResetButton;
    /**
     * One of four SeslSeekBar fields, with rightSeekbar and the two customizeHandle seek bars; the
     * type alone does not tell them apart, so pick them by field name.
     */
    @NonNull
    public final SeslSeekBar leftSeekbar;
    /**
     * The only SeslSwitchBar held here, separate from the plain Switch toggles.
     */
    @NonNull
    public final SeslSwitchBar mainSwitchBar;
    @NonNull
    public final SeslSeekBar rightSeekbar;
    @NonNull
    public final ImageView sideBackGestureCustomArrowColor;
    @NonNull
    public final TextView sideBackGestureCustomArrowTitle;
    @NonNull
    public final ImageView sideBackGestureCustomBackgroundColor;
    @NonNull
    public final TextView sideBackGestureCustomBackgroundTitle;
    @NonNull
    public final TextView sideBackGestureCustomHeader;
    @NonNull
    public final LinearLayout sideBackGestureCustomOption;
    @NonNull
    public final LinearLayout sideBackGestureCustomParents;
    @NonNull
    public final LinearLayout sideBackGestureCustomResetButton;
    @NonNull
    public final TextView sideBackGestureCustomResetDescription;
    @NonNull
    public final TextView sideBackGestureCustomResetTitle;
    @NonNull
    public final TextView sideBackGestureIconDescription;
    @NonNull
    public final ImageView sideBackGestureIconImage;
    @NonNull
    public final LinearLayout sideBackGestureIconOption;
    @NonNull
    public final TextView sideBackGestureIconTitle;
    /**
     * The four Switch fields are the only plain two-state widgets held here; their checked state
     * lives in the widgets, and this class keeps no copy of it.
     */
    @NonNull
    public final Switch toggleAllowBackGestureInFullscreen;
    @NonNull
    public final Switch toggleCustomizeGestureHandle;
    @NonNull
    public final Switch toggleEnableExtraGestureSettings;
    @NonNull
    public final Switch toggleTransparentHint;
    @NonNull
    public final TextView transparentHintNotAvailableWhenTaskbarOn;
    @NonNull
    public final LinearLayout transparentHintOption;
    @NonNull
    public final TextView transparentHintSummary;
    @NonNull
    public final TextView transparentHintTitle;
    /**
     * Stays null until setViewModel stores a model; it is protected, so subclasses and code in the
     * same package can write it, and getViewModel returns whatever it holds, including null.
     */
    @Nullable
    protected GestureSettingViewModel mViewModel;

    /**
     * Implemented by the concrete binding, which decides how the new model is observed and when
     * the views are refreshed; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable GestureSettingViewModel viewModel);

    /**
     * The parameters follow the same alphabetical order as the fields, and many share a type, so
     * shifting two TextView or LinearLayout arguments still compiles but binds the wrong views;
     * keep the order in step with the field list when a view is added or removed.
     */
    public ActivityGestureSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout allowBackGestureInFullscreenOption,
            TextView allowBackGestureInFullscreenSummary, TextView allowBackGestureInFullscreenTitle,
            LinearLayout backGestureSensitivityOption, TextView backGestureSensitivityOptionHeader,
            LinearLayout backGestureSensitivityOptionParents, TextView customizeGestureHandleDescription,
            TextView customizeGestureHandleResetDescription, TextView customizeGestureHandleResetTitle,
            TextView customizeGestureHandleTitle, ImageView customizeHandleColor,
            SeslSeekBar customizeHandleTransparencySeekbar,
            SeslSeekBar customizeHandleWidthSeekbar, TextView enableExtraGestureSettingsDescription,
            LinearLayout enableExtraGestureSettingsOption,
            TextView enableExtraGestureSettingsTitle, LinearLayout gestureHintHandleEnabledSwitch,
            LinearLayout gestureHintHandleOption, LinearLayout gestureHintHandleResetButton,
            SeslSeekBar leftSeekbar, SeslSwitchBar mainSwitchBar, SeslSeekBar rightSeekbar,
            ImageView sideBackGestureCustomArrowColor, TextView sideBackGestureCustomArrowTitle,
            ImageView sideBackGestureCustomBackgroundColor,
            TextView sideBackGestureCustomBackgroundTitle, TextView sideBackGestureCustomHeader,
            LinearLayout sideBackGestureCustomOption,
            LinearLayout sideBackGestureCustomParents,
            LinearLayout sideBackGestureCustomResetButton,
            TextView sideBackGestureCustomResetDescription,
            TextView sideBackGestureCustomResetTitle, TextView sideBackGestureIconDescription,
            ImageView sideBackGestureIconImage, LinearLayout sideBackGestureIconOption,
            TextView sideBackGestureIconTitle, Switch toggleAllowBackGestureInFullscreen,
            Switch toggleCustomizeGestureHandle, Switch toggleEnableExtraGestureSettings,
            Switch toggleTransparentHint, TextView transparentHintNotAvailableWhenTaskbarOn,
            LinearLayout transparentHintOption, TextView transparentHintSummary,
            TextView transparentHintTitle) {
        // The base class keeps the binding component and the root view, and _localFieldCount sizes
        // the slots for observed fields, so every registration index a subclass uses must be below
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is copied into its matching field one to one; no view is checked or
        // configured here, so any setup belongs in the subclass or the caller.
        this.allowBackGestureInFullscreenOption = allowBackGestureInFullscreenOption;
        this.allowBackGestureInFullscreenSummary = allowBackGestureInFullscreenSummary;
        this.allowBackGestureInFullscreenTitle = allowBackGestureInFullscreenTitle;
        this.backGestureSensitivityOption = backGestureSensitivityOption;
        this.backGestureSensitivityOptionHeader = backGestureSensitivityOptionHeader;
        this.backGestureSensitivityOptionParents = backGestureSensitivityOptionParents;
        this.customizeGestureHandleDescription = customizeGestureHandleDescription;
        this.customizeGestureHandleResetDescription = customizeGestureHandleResetDescription;
        this.customizeGestureHandleResetTitle = customizeGestureHandleResetTitle;
        this.customizeGestureHandleTitle = customizeGestureHandleTitle;
        this.customizeHandleColor = customizeHandleColor;
        this.customizeHandleTransparencySeekbar = customizeHandleTransparencySeekbar;
        this.customizeHandleWidthSeekbar = customizeHandleWidthSeekbar;
        this.enableExtraGestureSettingsDescription = enableExtraGestureSettingsDescription;
        this.enableExtraGestureSettingsOption = enableExtraGestureSettingsOption;
        this.enableExtraGestureSettingsTitle = enableExtraGestureSettingsTitle;
        this.gestureHintHandleEnabledSwitch = gestureHintHandleEnabledSwitch;
        this.gestureHintHandleOption = gestureHintHandleOption;
        this.gestureHintHandleResetButton = gestureHintHandleResetButton;
        this.leftSeekbar = leftSeekbar;
        this.mainSwitchBar = mainSwitchBar;
        this.rightSeekbar = rightSeekbar;
        this.sideBackGestureCustomArrowColor = sideBackGestureCustomArrowColor;
        this.sideBackGestureCustomArrowTitle = sideBackGestureCustomArrowTitle;
        this.sideBackGestureCustomBackgroundColor = sideBackGestureCustomBackgroundColor;
        this.sideBackGestureCustomBackgroundTitle = sideBackGestureCustomBackgroundTitle;
        this.sideBackGestureCustomHeader = sideBackGestureCustomHeader;
        this.sideBackGestureCustomOption = sideBackGestureCustomOption;
        this.sideBackGestureCustomParents = sideBackGestureCustomParents;
        this.sideBackGestureCustomResetButton = sideBackGestureCustomResetButton;
        this.sideBackGestureCustomResetDescription = sideBackGestureCustomResetDescription;
        this.sideBackGestureCustomResetTitle = sideBackGestureCustomResetTitle;
        this.sideBackGestureIconDescription = sideBackGestureIconDescription;
        this.sideBackGestureIconImage = sideBackGestureIconImage;
        this.sideBackGestureIconOption = sideBackGestureIconOption;
        this.sideBackGestureIconTitle = sideBackGestureIconTitle;
        this.toggleAllowBackGestureInFullscreen = toggleAllowBackGestureInFullscreen;
        this.toggleCustomizeGestureHandle = toggleCustomizeGestureHandle;
        this.toggleEnableExtraGestureSettings = toggleEnableExtraGestureSettings;
        this.toggleTransparentHint = toggleTransparentHint;
        this.transparentHintNotAvailableWhenTaskbarOn = transparentHintNotAvailableWhenTaskbarOn;
        this.transparentHintOption = transparentHintOption;
        this.transparentHintSummary = transparentHintSummary;
        this.transparentHintTitle = transparentHintTitle;
    }

    @Nullable
    public GestureSettingViewModel getViewModel() {
        // Returns the model last stored in mViewModel, or null when none has been set.
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters for the new root view.
     */
    @NonNull
    public static ActivityGestureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // reads the shared mapper so DataBindingUtil is loaded before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // This null fills the binding-component parameter of the four-argument overload, so no
        // component is supplied.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityGestureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // inflateInternal inflates activity_gesture_setting and returns the binding created for
        // that layout; the return type is inferred, so no explicit cast is written.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_gesture_setting, root, attachToRoot, _bindingComponent);
    }

    /**
     * Inflates with no parent, so the result is detached and the caller must place its root into a
     * view hierarchy.
     */
    @NonNull
    public static ActivityGestureSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // reads the shared mapper so DataBindingUtil is loaded before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // The only two-argument inflate takes a binding component as its second parameter, so this
        // null is the component, not a parent view.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityGestureSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // With no parent, LayoutInflater cannot build layout parameters, so the root's layout_
        // attributes from the layout file are ignored.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_gesture_setting, null, false, _bindingComponent);
    }

    /**
     * Binds a view tree that already exists instead of inflating a new one, passing a null binding
     * component on to the two-argument bind.
     */
    @NonNull
    public static ActivityGestureSettingBinding bind(@NonNull View view) {
        // reads the shared mapper so DataBindingUtil is loaded before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityGestureSettingBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast relies on view being the root of activity_gesture_setting, since the base bind
        // resolves the binding by that layout id.
        return (ActivityGestureSettingBinding)bind(_bindingComponent, view, R.layout.activity_gesture_setting);
    }
}
