/*
 * Holds the state of the background color setting: the preset palette, the color currently
 * applied, and a persisted most-recent-first list of custom colors. Picking a palette item or
 * confirming a color in the picker dialog stores the color and reports it through the
 * PresetChangedCallback. While the picker is open, each change only previews the color through the
 * same callback. Closing the picker without confirming sends the stored color again, which undoes
 * the preview. setCallback must be called before any color change, since every update goes through
 * the callback.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.picker3.app.SeslColorPickerDialog;
import androidx.picker3.widget.SeslColorPicker;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.repository.NavbarPresetDataRepository;
import com.samsung.systemui.navillera.presentation.view.PresetChangedCallback;
import com.samsung.systemui.navillera.util.LogWrapper;

import java.util.ArrayList;
import java.util.List;

public class ColorSettingViewModel extends BaseObservable {
    private static final String TAG = "ColorSetting";
    private PresetChangedCallback mCallback;
    private Context mContext;
    /**
     * Filled by the constructor from the navillera_preset_bg_color array; the adapter binds this
     * same list.
     */
    private List<ColorItemViewModel> mColorSet = new ArrayList<ColorItemViewModel>();
    private LogWrapper mLogWrapper;
    private NavbarPresetDataRepository mDataRepository;
    private SeslColorPickerDialog mColorPickerDialog;
    private int mCurrentColor;
    private List<Integer> mRecentUsedColor = new ArrayList<Integer>();
    /**
     * True only after the picker has reported a confirmed color since it was last opened; the
     * dismiss listener reads it to decide whether to restore mCurrentColor.
     */
    private boolean mIsColorUpdated;
    private static final int COLOR_PICKER_DIALOG_MARGIN_BOTTOM = 150;

    SeslColorPickerDialog.OnColorSetListener mOnColorSetListener =
            new SeslColorPickerDialog.OnColorSetListener() {
                public void onColorSet(int color) {
                    setRecentlyUsedColors(color);
                    mIsColorUpdated = true;
                    updateBgColor(color, true);
                }
            };

    SeslColorPicker.OnColorChangedListener mOnColorChangedListener =
            new SeslColorPicker.OnColorChangedListener() {
                public void onColorChanged(int color) {
                    updateBgColor(color, false);
                }
            };

    public ColorSettingViewModel(Context context, Bundle savedInstanceState,
                                 int currentColor, NavbarPresetDataRepository dataRepository, LogWrapper logWrapper) {
        mContext = context;
        mLogWrapper = logWrapper;
        mDataRepository = dataRepository;
        // The recent-color methods below treat a null list as empty history.
        mRecentUsedColor = mDataRepository.loadRecentColorList();

        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        } else {
            mCurrentColor = currentColor;
        }

        setColorGrid(mContext.getResources().getIntArray(R.array.navillera_preset_bg_color));
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("colorSettingCurrentColor", mCurrentColor);
        outState.putBoolean("colorSettingIsColorUpdated", mIsColorUpdated);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Falls back to the navillera_color1 resource when the Bundle holds no saved color.
        mCurrentColor = savedInstanceState.getInt("colorSettingCurrentColor",
                mContext.getResources().getColor(R.color.navillera_color1));

        mIsColorUpdated = savedInstanceState.getBoolean("colorSettingIsColorUpdated", false);
    }

    public void setCallback(PresetChangedCallback callback) {
        mCallback = callback;
    }

    public PresetChangedCallback getCallback() {
        return mCallback;
    }

    @Bindable
    public ColorSettingViewModel getColorGrid() {
        return this;
    }

    public List<ColorItemViewModel> getColorSet() {
        return mColorSet;
    }

    public void setColorGrid(int[] colors) {
        for (int color : colors) {
            ColorItemViewModel viewModel = new ColorItemViewModel(mContext, color);
            mColorSet.add(viewModel);
        }
    }

    public void onCustomColorButtonClicked(View view) {
        // An already open picker is closed and replaced, so only one dialog exists at a time.
        if (mColorPickerDialog != null && mColorPickerDialog.isShowing()) {
            mColorPickerDialog.dismiss();
            mColorPickerDialog = null;
        }
        mIsColorUpdated = false;

        int color = mCurrentColor;

        int[] recentlyUsedColorList = getRecentlyUsedColors();
        if (recentlyUsedColorList != null) {
            mColorPickerDialog = new SeslColorPickerDialog(view.getContext(), mOnColorSetListener, color, recentlyUsedColorList, false);
        } else {
            mColorPickerDialog = new SeslColorPickerDialog(view.getContext(), mOnColorSetListener, color);
        }

        mColorPickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                // A dismissal after a confirmed color keeps that color; any other dismissal, such
                // as a tap outside, resends mCurrentColor so the last preview from onColorChanged
                // is undone.
                if (!mIsColorUpdated)
                    updateBgColor(mCurrentColor, true);
            }
        });

        mColorPickerDialog.getColorPicker().setOnColorChangedListener(mOnColorChangedListener);
        mColorPickerDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mColorPickerDialog.getWindow().getAttributes().y = COLOR_PICKER_DIALOG_MARGIN_BOTTOM;
        mColorPickerDialog.setCanceledOnTouchOutside(true);
        mColorPickerDialog.show();
    }

    public void updateBgColor(int color, boolean isModified) {
        // Only a modified color becomes mCurrentColor; a preview (false) reaches the callback but
        // is not stored, so getSelectedColorPosition and a later dismissal still see the older
        // value.
        if (isModified) {
            mCurrentColor = color;
            mCallback.updateBgColor(color);
        } else {
            mCallback.updateBgColor(color);
        }
    }

    public int getCurrentColor() {
        return mCurrentColor;
    }

    /**
     * Keeps at most seven colors, newest first. With [A, B, C], choosing B gives [B, A, C];
     * choosing a new D on a full list of seven inserts D at index 0 and drops the last entry. The
     * result is saved through the repository on every call.
     */
    private void setRecentlyUsedColors(int color) {
        if (mRecentUsedColor == null) {
            mRecentUsedColor = new ArrayList<Integer>();
            mRecentUsedColor.add(color);
        } else {
            if (isExistColor(color)) {
                mRecentUsedColor = modifiedColorOrder(color);
            } else {
                mRecentUsedColor.add(0, color);
                if (mRecentUsedColor.size() > 7)
                    mRecentUsedColor.remove(mRecentUsedColor.size() - 1);
            }
        }
        mDataRepository.saveRecentColor(mRecentUsedColor);
    }

    /**
     * Builds a new list rather than editing in place; every entry equal to the chosen color is
     * dropped, so duplicates collapse into the single front item.
     */
    private List<Integer> modifiedColorOrder(int selectedColor) {
        List<Integer> modifiedColorList = new ArrayList<Integer>();
        modifiedColorList.add(selectedColor);

        for (int value : mRecentUsedColor) {
            if (selectedColor != value) modifiedColorList.add(value);
        }

        return modifiedColorList;
    }

    private boolean isExistColor(int selectedColor) {
        boolean isExist = false;
        for (int value : mRecentUsedColor) {
            if (selectedColor == value) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Copies into an int array for the picker; null history gives null, and an empty list gives an
     * empty array.
     */
    private int[] getRecentlyUsedColors() {
        if (mRecentUsedColor == null) {
            return null;
        }

        int recentlyUsedColors[] = new int[mRecentUsedColor.size()];
        for (int i = 0; i < mRecentUsedColor.size(); i++) {
            recentlyUsedColors[i] = mRecentUsedColor.get(i);
        }

        return recentlyUsedColors;
    }

    /**
     * Returns the index of the first palette entry equal to mCurrentColor, or 0 when the color is
     * not in the palette, so a custom color highlights the first item.
     */
    public int getSelectedColorPosition() {
        for (int i = 0; i < mColorSet.size(); i++) {
            if(mColorSet.get(i).getColor() == mCurrentColor) {
                return i;
            }
        }
        return 0;
    }

    public int getCustomColorPosition() {
        // The last palette index, or -1 if the palette is empty.
        return mColorSet.size() - 1;
    }

    public void setColorSelected(int pos) {
        // Sets the flag on the item at pos and clears every other one; an out-of-range pos such as
        // -1 only clears flags and applies no color.
        for (int i = 0; i < mColorSet.size(); i++) {
            mColorSet.get(i).setSelected(i == pos);
            if(i == pos) {
                updateBgColor(mColorSet.get(i).getColor(), true);
            }
        }
    }
}
