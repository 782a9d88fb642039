/*
 * Gives typed access to the activity_config_setting views, namely a tab bar, a toolbar, a preview
 * area, two scroll containers and a RelativeLayout, and holds a ConfigSettingViewModel next to
 * them. Every bind and inflate overload ends in ViewDataBinding with
 * R.layout.activity_config_setting and casts the result; the overloads without a bindingComponent
 * pass null. The model sits in mViewModel, is read by getViewModel and is set through the abstract
 * setViewModel.
 */
package com.samsung.systemui.navillera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.viewmodel.ConfigSettingViewModel;

public abstract class ActivityConfigSettingBinding extends ViewDataBinding {
   public final RelativeLayout configSettings;
   public final TabLayout menuTab;
   public final LinearLayout previewLayout;
   public final Toolbar toolbar;
   public final NestedScrollView tunerIconContainer;
   public final NestedScrollView tunerLayoutContainer;
   /**
    * Holds Java's default null until a subclass stores a model here.
    */
   protected ConfigSettingViewModel mViewModel;

   /**
    * Passes bindingComponent, view and localFieldCount to ViewDataBinding first, then stores the
    * six view references, which are final and never change afterwards.
    */
   public ActivityConfigSettingBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout configSettings, TabLayout menuTab, LinearLayout previewLayout, Toolbar toolbar, NestedScrollView tunerIconContainer, NestedScrollView tunerLayoutContainer) {
      super(bindingComponent, view, localFieldCount);
      this.configSettings = configSettings;
      this.menuTab = menuTab;
      this.previewLayout = previewLayout;
      this.toolbar = toolbar;
      this.tunerIconContainer = tunerIconContainer;
      this.tunerLayoutContainer = tunerLayoutContainer;
   }

   /**
    * Calls the deprecated two-argument bind with a null bindingComponent.
    */
   public static ActivityConfigSettingBinding bind(View view) {
      return bind(view, (Object) null);
   }

   /**
    * bindingComponent is passed through unchanged. The view must be the root of
    * activity_config_setting for the cast to succeed.
    */
   @Deprecated
   public static ActivityConfigSettingBinding bind(View view, Object bindingComponent) {
      return (ActivityConfigSettingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_config_setting);
   }

   public static ActivityConfigSettingBinding inflate(LayoutInflater layoutInflater) {
      return inflate(layoutInflater, (Object) null);
   }

   /**
    * Uses a null parent and false, so the returned root is unattached and the caller must place
    * it.
    */
   @Deprecated
   public static ActivityConfigSettingBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
      return (ActivityConfigSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_config_setting, (ViewGroup) null, false, bindingComponent);
   }

   public ConfigSettingViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * Calls the four-argument overload with a null bindingComponent. If attachToParent is true, the
    * root is added to viewGroup during inflation.
    */
   public static ActivityConfigSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
      return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
   }

   @Deprecated
   public static ActivityConfigSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
      return (ActivityConfigSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_config_setting, viewGroup, attachToParent, bindingComponent);
   }

   /**
    * The body comes from a concrete subclass; getViewModel only reads back what ends up in
    * mViewModel.
    */
   public abstract void setViewModel(ConfigSettingViewModel configSettingViewModel);
}
