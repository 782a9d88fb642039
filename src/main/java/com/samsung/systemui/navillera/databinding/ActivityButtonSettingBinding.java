/*
 * Binds the button settings screen layout, activity_button_setting, to typed references for its
 * views and to a ButtonSettingViewModel. Callers get an instance in one of two ways: an inflate
 * overload builds a new view tree, or bind wraps a root that was already inflated. Every path ends
 * in ViewDataBinding.bind or inflateInternal with R.layout.activity_button_setting, and the result
 * is cast to this type. The view references are fixed when the object is built. The only mutable
 * state is mViewModel, which getViewModel reads and which a concrete subclass sets through the
 * abstract setViewModel.
 */
package com.samsung.systemui.navillera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.viewmodel.ButtonSettingViewModel;

public abstract class ActivityButtonSettingBinding extends ViewDataBinding {
   /**
    * Each public final field below refers to one view of the bound layout and is set only in the
    * constructor, so callers can read these references but never swap them.
    */
   public final LinearLayout advancedOption;
   public final TextView advancedOptionHeader;
   public final LinearLayout advancedOptionParents;
   public final LinearLayout customNavbarHeightOptionParent;
   public final SeslSeekBar customNavbarHeightSeekbar;
   public final TextView customNavbarHeightSummary;
   public final TextView customNavbarHeightTitle;
   public final LinearLayout forceImmersiveOnHome;
   public final LinearLayout forceImmersiveOnHomeParent;
   public final TextView forceImmersiveOnHomeSummary;
   public final TextView forceImmersiveOnHomeTitle;
   public final RecyclerView listView;
   public final LinearLayout mainSettings;
   public final NestedScrollView mainSettingsComponent;
   public final SeslSwitchBar mainSwitchBar;
   public final LinearLayout presetPage;
   public final LinearLayout showPinButtonOptionParent;
   public final LinearLayout showPinButtonOptionParents;
   public final TextView showPinButtonSummary;
   public final TextView showPinButtonTitle;
   public final LinearLayout taskStackOptionParents;
   public final TextView taskStackOptionSummary;
   public final TextView taskStackOptionTitle;
   public final LinearLayout themeDefaultButtonOptionParent;
   public final LinearLayout themeDefaultOptionParents;
   public final TextView themeDefaultOptionSummary;
   public final TextView themeDefaultOptionTitle;
   public final Switch toggleForceImmersiveOnHome;
   public final Switch toggleShowPinButton;
   public final Switch toggleThemeDefaultDisable;
   /**
    * Protected so that a subclass's setViewModel can store the model here; until that happens it
    * keeps Java's default null, and getViewModel returns that null as is.
    */
   protected ButtonSettingViewModel mViewModel;

   /**
    * Every view reference is assigned once here and never replaced. bindingComponent, view and
    * localFieldCount go straight to ViewDataBinding before any field is set.
    */
   public ActivityButtonSettingBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout advancedOption, TextView advancedOptionHeader, LinearLayout advancedOptionParents, LinearLayout customNavbarHeightOptionParent, SeslSeekBar customNavbarHeightSeekbar, TextView customNavbarHeightSummary, TextView customNavbarHeightTitle, LinearLayout forceImmersiveOnHome, LinearLayout forceImmersiveOnHomeParent, TextView forceImmersiveOnHomeSummary, TextView forceImmersiveOnHomeTitle, RecyclerView listView, LinearLayout mainSettings, NestedScrollView mainSettingsComponent, SeslSwitchBar mainSwitchBar, LinearLayout presetPage, LinearLayout showPinButtonOptionParent, LinearLayout showPinButtonOptionParents, TextView showPinButtonSummary, TextView showPinButtonTitle, LinearLayout taskStackOptionParents, TextView taskStackOptionSummary, TextView taskStackOptionTitle, LinearLayout themeDefaultButtonOptionParent, LinearLayout themeDefaultOptionParents, TextView themeDefaultOptionSummary, TextView themeDefaultOptionTitle, Switch toggleForceImmersiveOnHome, Switch toggleShowPinButton, Switch toggleThemeDefaultDisable) {
      super(bindingComponent, view, localFieldCount);
      this.advancedOption = advancedOption;
      this.advancedOptionHeader = advancedOptionHeader;
      this.advancedOptionParents = advancedOptionParents;
      this.customNavbarHeightOptionParent = customNavbarHeightOptionParent;
      this.customNavbarHeightSeekbar = customNavbarHeightSeekbar;
      this.customNavbarHeightSummary = customNavbarHeightSummary;
      this.customNavbarHeightTitle = customNavbarHeightTitle;
      this.forceImmersiveOnHome = forceImmersiveOnHome;
      this.forceImmersiveOnHomeParent = forceImmersiveOnHomeParent;
      this.forceImmersiveOnHomeSummary = forceImmersiveOnHomeSummary;
      this.forceImmersiveOnHomeTitle = forceImmersiveOnHomeTitle;
      this.listView = listView;
      this.mainSettings = mainSettings;
      this.mainSettingsComponent = mainSettingsComponent;
      this.mainSwitchBar = mainSwitchBar;
      this.presetPage = presetPage;
      this.showPinButtonOptionParent = showPinButtonOptionParent;
      this.showPinButtonOptionParents = showPinButtonOptionParents;
      this.showPinButtonSummary = showPinButtonSummary;
      this.showPinButtonTitle = showPinButtonTitle;
      this.taskStackOptionParents = taskStackOptionParents;
      this.taskStackOptionSummary = taskStackOptionSummary;
      this.taskStackOptionTitle = taskStackOptionTitle;
      this.themeDefaultButtonOptionParent = themeDefaultButtonOptionParent;
      this.themeDefaultOptionParents = themeDefaultOptionParents;
      this.themeDefaultOptionSummary = themeDefaultOptionSummary;
      this.themeDefaultOptionTitle = themeDefaultOptionTitle;
      this.toggleForceImmersiveOnHome = toggleForceImmersiveOnHome;
      this.toggleShowPinButton = toggleShowPinButton;
      this.toggleThemeDefaultDisable = toggleThemeDefaultDisable;
   }

   /**
    * Calls the deprecated two-argument bind with a null bindingComponent. The view should be the
    * root of activity_button_setting, because the result is cast to this type.
    */
   public static ActivityButtonSettingBinding bind(View view) {
      return bind(view, (Object) null);
   }

   /**
    * bindingComponent is passed through unchanged, and null means none.
    */
   @Deprecated
   public static ActivityButtonSettingBinding bind(View view, Object bindingComponent) {
      return (ActivityButtonSettingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_button_setting);
   }

   /**
    * Builds a fresh activity_button_setting tree by calling the two-argument overload with a null
    * bindingComponent. Nothing attaches the root, so the caller must place it in a window or
    * container.
    */
   public static ActivityButtonSettingBinding inflate(LayoutInflater layoutInflater) {
      return inflate(layoutInflater, (Object) null);
   }

   /**
    * Passes a null parent and false to inflateInternal. The root is therefore attached nowhere
    * and, having no parent, gets no layout parameters from one.
    */
   @Deprecated
   public static ActivityButtonSettingBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
      return (ActivityButtonSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_button_setting, (ViewGroup) null, false, bindingComponent);
   }

   /**
    * Returns the field without checking it, so callers must handle null while no model has been
    * stored.
    */
   public ButtonSettingViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * attachToParent decides whether the root is added to viewGroup. When it is false, viewGroup
    * only supplies layout parameters for the root.
    */
   public static ActivityButtonSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
      // Calls the four-argument overload with a null bindingComponent.
      return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
   }

   /**
    * Does the same inflation as the three-argument overload, but forwards a caller-chosen
    * bindingComponent to inflateInternal along with the layout id, the parent and the attach flag.
    */
   @Deprecated
   public static ActivityButtonSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
      return (ActivityButtonSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_button_setting, viewGroup, attachToParent, bindingComponent);
   }

   /**
    * The body comes from a concrete subclass. This class only keeps the mViewModel field and reads
    * it back through getViewModel.
    */
   public abstract void setViewModel(ButtonSettingViewModel buttonSettingViewModel);
}
