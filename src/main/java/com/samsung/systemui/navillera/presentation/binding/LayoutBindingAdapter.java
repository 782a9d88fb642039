/*
 * Static view-binding helpers that data binding layouts call to configure views from view models.
 * Several methods inflate a settings layout with no parent, bind it to the view model, hand
 * selected child widgets to the view model, and then replace the NestedScrollView's content with
 * it. Others attach grid layout managers and adapters to RecyclerViews, or set backgrounds, tints,
 * tags and enabled state. setPreviewIcon rebuilds a row of key views and shares a static
 * last-known width across calls so keys can be sized before the row has been laid out.
 */
package com.samsung.systemui.navillera.presentation.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.databinding.ActivityButtonSettingBinding;
import com.samsung.systemui.navillera.databinding.ActivityGestureSettingBinding;
import com.samsung.systemui.navillera.databinding.ActivityIconSettingBinding;
import com.samsung.systemui.navillera.databinding.ActivityLayoutSettingBinding;
import com.samsung.systemui.navillera.databinding.KeyBinding;
import com.samsung.systemui.navillera.databinding.LayoutPreviewListItemBinding;
import com.samsung.systemui.navillera.presentation.view.IconListViewDecoration;
import com.samsung.systemui.navillera.presentation.view.adapter.ExtraKeyListAdapter;
import com.samsung.systemui.navillera.presentation.view.adapter.IconListAdapter;
import com.samsung.systemui.navillera.presentation.view.adapter.IconViewSelectAdapter;
import com.samsung.systemui.navillera.presentation.viewmodel.ButtonSettingViewModel;
import com.samsung.systemui.navillera.presentation.viewmodel.GestureSettingViewModel;
import com.samsung.systemui.navillera.presentation.viewmodel.IconSettingViewModel;
import com.samsung.systemui.navillera.presentation.viewmodel.IconViewModel;
import com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel;
import com.samsung.systemui.navillera.presentation.viewmodel.PreviewViewModel;
import com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;
import com.samsung.systemui.navillera.util.PreferenceWrapper;

import java.util.List;

public class LayoutBindingAdapter {
    private static final String TAG = "LayoutBindingAdapter";

    /**
     * Last positive width seen for a preview row, shared by all calls to setPreviewIcon; it stays
     * 0 until some row reports a width.
     */
    private static int sWidth = 0;

    public static void setButtonSetting(NestedScrollView scrollView, ButtonSettingViewModel viewModel) {
        // A null view model leaves the scroll view's current content untouched.
        if (viewModel == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(scrollView.getContext());
        // Inflated with no parent, so the root gets its layout params from the scroll view when
        // addView runs.
        View layout = inflater.inflate(R.layout.activity_button_setting,
                null);
        ActivityButtonSettingBinding binding = DataBindingUtil.bind(
                layout);
        binding.setViewModel(viewModel);
        // Each call hands the view model the switch bar and seek bar of the freshly inflated
        // layout, not those of any earlier one.
        viewModel.setSwitchBar(binding.mainSwitchBar);
        viewModel.setCustomHeightSeekBar(binding.customNavbarHeightSeekbar);
        // removeAllViews has to come before addView because a NestedScrollView accepts only one
        // direct child.
        scrollView.removeAllViews();
        scrollView.invalidate();
        scrollView.addView(layout);
    }

    public static void setExtraKeyDisabled(
            FrameLayout frameLayout, boolean disabled) {
        frameLayout.setEnabled(!disabled);
        // Disabled keys are dimmed to half opacity and restored to full opacity when enabled.
        frameLayout.setAlpha(disabled? 0.5f:1f);
    }
    public static void setExtraKeyItemListGrid(
            RecyclerView recyclerView, LayoutSettingViewModel viewModel) {
        if (viewModel == null) {
            return;
        }

        final Context context = recyclerView.getContext();
        // Extra keys are laid out in a fixed 4-column grid, and each bind replaces any earlier
        // layout manager and adapter.
        final GridLayoutManager layoutManager = new GridLayoutManager(
                recyclerView.getContext(), 4);
        final ExtraKeyListAdapter adapter = new ExtraKeyListAdapter(
                context, viewModel);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    public static void setExtraKeySelected(FrameLayout frameLayout, boolean selected) {
        // Each call loads a new drawable for either the selected or the deselected
        // rounded-rectangle shape.
        frameLayout.setBackground(selected? 
                frameLayout.getContext().getResources().getDrawable(R.drawable.shape_selected_round_rect, null) 
                : frameLayout.getContext().getResources().getDrawable(R.drawable.shape_deselected_round_rect, null));
    }
    public static void setGestureSetting(NestedScrollView scrollView, GestureSettingViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(scrollView.getContext());
        View layout = inflater.inflate(R.layout.activity_gesture_setting,
                null);
        ActivityGestureSettingBinding binding = DataBindingUtil.bind(
                layout);
        binding.setViewModel(viewModel);
        viewModel.setSwitchBar(binding.mainSwitchBar);
        viewModel.setSensitivitySeekbarProgress(binding.leftSeekbar, binding.rightSeekbar);
        viewModel.setGestureHandleSeekbars(binding.customizeHandleWidthSeekbar,
                binding.customizeHandleTransparencySeekbar);
        viewModel.setLiveDataObserve(binding.sideBackGestureCustomArrowColor,
                binding.sideBackGestureCustomBackgroundColor,
                binding.customizeHandleColor,
                binding.sideBackGestureIconImage);
        scrollView.removeAllViews();
        scrollView.invalidate();
        scrollView.addView(layout);
    }
    public static void setIconSetting(NestedScrollView scrollView, IconSettingViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(scrollView.getContext());
        View layout = inflater.inflate(R.layout.activity_icon_setting,
                null);
        ActivityIconSettingBinding binding = DataBindingUtil.bind(
                layout);
        binding.setViewModel(viewModel);
        scrollView.removeAllViews();
        scrollView.invalidate();
        scrollView.addView(layout);
    }
    public static void setIconSettingItem(RecyclerView recyclerView, IconSettingViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        final Context context = recyclerView.getContext();
        final IconListAdapter adapter =
                new IconListAdapter(context, viewModel);

        // The column count comes from an integer resource, so it can differ by configuration, and
        // the same number is given to the decoration.
        final int columnNum = recyclerView.getContext().getResources().getInteger(
                R.integer.icon_list_column_num);
        final GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), columnNum);
        final IconListViewDecoration decoration;
        // A decoration is added only when the list has none, so binding the same RecyclerView
        // again does not stack decorations.
        if (recyclerView.getItemDecorationCount() == 0) {
            decoration = new IconListViewDecoration(recyclerView.getContext(), columnNum);
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    public static void setIconTag(ImageView imageView, IconInfo iconInfo) {
        // Stores the IconInfo as the view's tag so code holding only the view can read it back
        // with getTag.
        imageView.setTag(iconInfo);
    }
    public static void setIconViewDialogGrid(RecyclerView recyclerView, IconViewSelectDialog dialog) {
        if (dialog == null) {
            return;
        }
        final Context context = recyclerView.getContext();
        final IconViewSelectAdapter adapter = new IconViewSelectAdapter(context, dialog);
        // The icon selection dialog uses a fixed 5-column grid.
        final int columnNum = 5;
        final GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), columnNum);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    public static void setLayoutBackground(FrameLayout frameLayout, int color) {
        // Tints the existing background instead of replacing it, so the background keeps its shape
        // and only its color changes; color is a packed ARGB int.
        frameLayout.setBackgroundTintList(ColorStateList.valueOf(color));
    }
    public static void setLayoutSetting(NestedScrollView scrollView, LayoutSettingViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(scrollView.getContext());
        View layout = inflater.inflate(R.layout.activity_layout_setting,
                null);
        ActivityLayoutSettingBinding binding = DataBindingUtil.bind(
                layout);
        binding.setViewModel(viewModel);
        scrollView.removeAllViews();
        scrollView.invalidate();
        scrollView.addView(layout);
    }
    /**
     * A long-clickable icon gets a highlighted rounded-rectangle background; otherwise the
     * background is the platform's transparent color.
     */
    public static void setMovealbeIconBg(ImageView imageView, boolean isLongClickable) {
        if (isLongClickable) {
            imageView.setBackground(imageView.getContext().getResources().getDrawable(R.drawable.shape_long_clickable_round_rect, null));
        }        
        else {
            imageView.setBackground(imageView.getContext().getResources()
                    .getDrawable(android.R.color.transparent, null));
        }
    }
    public static void setOptionSwitchEnabled(
            Switch switchView, boolean enabled) {
        switchView.setEnabled(enabled);
    }
    public static void setPreview(LinearLayout linearLayout, PreviewViewModel viewModel) {
        // A null view model returns before any children are removed, so the previous preview
        // stays.
        if (viewModel == null) {
            return;
        }
        linearLayout.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(linearLayout.getContext());
        // Passing the LinearLayout as parent with attachToRoot false gives the item LinearLayout
        // layout params while leaving the actual add to addView below.
        final View layout = inflater.inflate(R.layout.layout_preview_list_item,
                linearLayout, false);
        // Binding the item starts the LayoutPreviewListItemBinding flow, which later calls
        // setLayoutBackground, setPreviewEnabled and setPreviewIcon of this class for the preview
        // row.
        LayoutPreviewListItemBinding binding = DataBindingUtil.bind(layout);
        binding.setViewModel(viewModel);
        binding.previewView.setEnabled(false);
        linearLayout.addView(layout);
    }
    public static void setPreviewEnabled(LinearLayout linearLayout, boolean enabled) {
        linearLayout.setEnabled(enabled);
    }
    public static void setPreviewIcon(LinearLayout linearLayout, List<IconViewModel> iconList, NavbarPresetData data, View.OnDragListener dragListener) {
        // A null list keeps the existing key views; an empty list clears the row and adds nothing.
        if (iconList == null) {
            return;
        }
        // All keys are rebuilt on every call, costing one inflation and one binding per icon.
        linearLayout.removeAllViews();
        for (IconViewModel iconViewModel : iconList) {

            Context context = linearLayout.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            // The device type is read from preferences once per icon and passed to the width
            // calculation.
            String deviceType = new PreferenceWrapper(context).getDeviceType();

            View view = inflater.inflate(R.layout.key
                    , linearLayout, false);
            // keep the last known width so keys can be sized before layout
            if (linearLayout.getWidth() > 0) {
                // Because sWidth is static, a width measured on one preview row is reused by any
                // other row that has not been laid out yet.
                sWidth = linearLayout.getWidth();
            }
            // The width is set on the inflated params before addView; data must be non-null
            // whenever the list has items, since isReduceRatio is read from it.
            view.getLayoutParams().width = iconViewModel.getKeyWidth(sWidth,
                    iconViewModel.getKeyInfo(), data.isReduceRatio(), deviceType);
            // The icon drawable is resolved from the key info and given to the view model before
            // the key view is bound.
            iconViewModel.initImage(NavbarKeyUtils.getDrawableIcon(context, iconViewModel.getKeyInfo()));
            ((KeyBinding)DataBindingUtil.bind(view)).setViewModel(iconViewModel);
            
            linearLayout.addView(view);
            // Every key view in the row shares the one drag listener passed in.
            view.setOnDragListener(dragListener);
        }
    }
}
