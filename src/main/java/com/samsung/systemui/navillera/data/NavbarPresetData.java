/*
 * Gson-mapped preset for a bar layout, with each field stored under the JSON key in its
 * SerializedName annotation. It holds the background colour, icon alpha, save type, reduce-ratio,
 * crop and external-icon flags, and a list of IconInfo entries. A random preset id is assigned
 * when an instance is created in code, and no setter changes it. showData flattens the preset and
 * each of its icons into a single line of text.
 */
package com.samsung.systemui.navillera.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.gson.annotations.SerializedName;

public class NavbarPresetData {
    /**
     * A fresh preset's alpha is 0, not ALPHA_DEFAULT, and its save type is 0, which matches
     * neither TYPE_IMAGE nor TYPE_ICON, until the setters are called.
     */
    public static final int ALPHA_DEFAULT = 100;
    public static final int TYPE_ICON = 2;
    public static final int TYPE_IMAGE = 1;
    @SerializedName("external_icon_used")
    private boolean mIsExternalIconUsed = false;
    @SerializedName("bg_color")
    private int mBgColor;
    @SerializedName("icon_save_type")
    private int mIconSaveType;
    @SerializedName("is_reduce_ratio")
    private boolean mIsReduceRatio;
    @SerializedName("icon_alpha_value")
    private int mIconAlphaValue;
    @SerializedName("is_icon_cropped")
    private boolean mIsIconCropped = false;
    @SerializedName("icon_list")
    private List<IconInfo> mIconList = new ArrayList<>();
    @SerializedName("preset_id")
    private String mPresetId = UUID.randomUUID().toString();

    public int getBgColor() {
        return this.mBgColor;
    }

    public int getIconAlphaValue() {
        return this.mIconAlphaValue;
    }

    public List<IconInfo> getIconInfoList() {
        return this.mIconList;
    }

    public int getIconSaveType() {
        return this.mIconSaveType;
    }

    public String getId() {
        return this.mPresetId;
    }

    public boolean isExternalIconUsed() {
        return this.mIsExternalIconUsed;
    }

    public boolean isIconCropped() {
        return this.mIsIconCropped;
    }

    public boolean isReduceRatio() {
        return this.mIsReduceRatio;
    }

    public void setBgColor(int bgColor) {
        this.mBgColor = bgColor;
    }

    public void setExternalIconUsed(boolean isUsed) {
        this.mIsExternalIconUsed = isUsed;
    }

    public void setIconAlpha(int alpha) {
        this.mIconAlphaValue = alpha;
    }

    public void setIconCroppedState(boolean isCropped) {
        this.mIsIconCropped = isCropped;
    }

    public void setIconList(List<IconInfo> list) {
        this.mIconList = list;
    }

    public void setIconSaveType(int saveType) {
        this.mIconSaveType = saveType;
    }

    public void setReduceRatio(boolean isReduce) {
        this.mIsReduceRatio = isReduce;
    }

    public String showData() {
        StringBuilder builder = new StringBuilder();
        builder.append("id : " + this.mPresetId);
        // Hex output has no padding, so a colour of 0x0000FF prints as ff.
        builder.append(", mBgColor : " + Integer.toHexString(this.mBgColor));
        builder.append(", mIconSaveType : " + this.mIconSaveType);
        builder.append(", mIconAlphaValue : " + this.mIconAlphaValue);
        builder.append(", mIsReduceRatio : " + this.mIsReduceRatio);
        builder.append(", mIsExternalIconUsed : " + this.mIsExternalIconUsed);
        // Each icon's fields are appended after a comma, so the result stays on one line. The crop
        // flag, icon names, URIs and always-show flags are not included.
        for (IconInfo iconInfo : this.mIconList) {
            builder.append(", iconType : " + iconInfo.getIconType() + ", iconPath : " + iconInfo.getIconResourcePath() + ", position : " + iconInfo.getPosition() + ", ratio : " + iconInfo.getWidthRatio() + ", keyCode : " + iconInfo.getKeyCode() + ", iconId : " + iconInfo.getIconResourceId());
        }
        return builder.toString();
    }
}
