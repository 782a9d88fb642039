/*
 * Backs one key in the navigation bar preview. It holds the key's IconInfo, drawable, alpha,
 * background colour and visibility, and exposes them as bindable properties. A recent key is
 * always visible and a multi-window key never is. Any other key is visible when its alt flag
 * matches the current alt mode or when it is marked always-show. The image is tinted from the
 * background colour when mIsIconType is set or the resource id is a default-tinted icon; otherwise
 * its tint is cleared. During drag and drop, setDragInfo shows the dragged icon's image in this
 * slot.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.presentation.view.PresetIconDragAndDropCallback;
import com.samsung.systemui.navillera.util.NavbarColorUtils;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;

public class IconViewModel extends BaseObservable {
    PresetIconDragAndDropCallback mCallback;
    Context mContext;

    IconInfo mIconInfo;
    Drawable mImage;
    float mAlpha;
    int mBgColor;

    // When true, the image is always tinted to match the background color.
    boolean mIsIconType;

    boolean mIsIconVisible;
    boolean mIsSpace;
    boolean mLongClickable;
    boolean mIsDrawLongClickBg;

    int mPosIndex;

    /**
     * alpha is a percentage. getKeyAlpha scales it, so 100 becomes 1.0 and 40 becomes 0.4.
     */
    public IconViewModel(Context context, IconInfo iconInfo, PresetIconDragAndDropCallback callback,
             boolean showAltIcon, boolean isIconType, int alpha, int bgColor, boolean editMode, int positionIndex) {
        mContext = context;
        mIconInfo = iconInfo;
        mCallback = callback;
        // Space keys are given a fixed width share in getKeyWidth instead of using their width
        // ratio.
        mIsSpace = "space".equals(mIconInfo.getIconType());
        mIsIconType = isIconType;
        mAlpha = alpha;
        mBgColor = bgColor;
        // Long-click works only in edit mode and for movable icon types, and the long-click
        // background starts out matching it.
        mLongClickable = editMode && NavbarKeyUtils.isMoveableIcon(mIconInfo.getIconType());
        mIsDrawLongClickBg = mLongClickable;
        mPosIndex = positionIndex;
        // For example, an alt icon with showAltIcon false is hidden unless it is always-show,
        // while a recent key is shown whatever its flags.
        mIsIconVisible = "recent".equals(iconInfo.getIconType())
                || (!"multi-window".equals(iconInfo.getIconType())
                && (iconInfo.isAltIcon() == showAltIcon || iconInfo.isAlwaysShowIcon()));
    }

    private void setImage(Drawable image, IconInfo dragDropIconInfo) {
        mImage = image;
        setImageTint(true, dragDropIconInfo);
    }

    /**
     * mutate() keeps the tint from reaching other drawables that share the same resource state. A
     * null tint list removes any earlier tint.
     */
    private void setImageTint(boolean needNotify, IconInfo iconInfo) {
        if (mImage != null) {
            mImage.mutate().setTintList(mIsIconType || NavbarKeyUtils.isDefaultTintedIcon(iconInfo.getIconResourceId())
                    ? ColorStateList.valueOf(mContext.getResources()
                    .getColor(NavbarColorUtils.getImageTint(mBgColor), null)) : null);
        }

        if (needNotify) {
            notifyPropertyChanged(BR.image);
        }
    }

    public Drawable getImage() {
        return mImage;
    }

    public float getKeyAlpha() {
        return mAlpha * 0.01F;
    }

    public IconInfo getKeyInfo() {
        return mIconInfo;
    }

    /**
     * For example, with frameWidth 1000 and a width ratio of 0.2, a tablet extra key gets
     * 1000*0.2*0.74 = 148 and a normal key gets 200. A space key always gets 1000*0.148 = 148. The
     * int cast truncates.
     */
    public int getKeyWidth(int frameWidth, IconInfo iconData, boolean isExtraKey, String deviceType) {
        if (mIsSpace) {
            return (int) (frameWidth * 0.148F);
        } else {
            float widthAdjustRatio = !isExtraKey ? 1f
                    : "tablet".equals(deviceType) ? 0.74F
                    : 0.75F;
            return (int) (frameWidth * iconData.getWidthRatio() * widthAdjustRatio);
        }
    }

    public int getPosition() {
        return mPosIndex;
    }

    /**
     * Sets the image without notifying, for the first assignment before binding. Tint still
     * follows mIconInfo.
     */
    public void initImage(Drawable image) {
        mImage = image;
        setImageTint(false, mIconInfo);
    }

    public boolean isDrawLongClickBg() {
        return mIsDrawLongClickBg;
    }

    public boolean isLongClickable() {
        return mLongClickable;
    }

    public boolean isVisible() {
        return mIsIconVisible;
    }

    public boolean onLongClicked(View v) {
        return mCallback.onIconLongClicked(v);
    }

    public void setAlpha(int alpha) {
        mAlpha = alpha;
        notifyPropertyChanged(BR.keyAlpha);
    }

    public void setBgColor(int bgColor) {
        mBgColor = bgColor;
        setImageTint(true, mIconInfo);
    }

    /**
     * Shows the dragged icon without changing mIconInfo. Visibility here ignores the current alt
     * mode, so a non-alt or always-show icon is shown.
     */
    public void setDragInfo(IconInfo dragDropIconInfo) {
        setImage(NavbarKeyUtils.getDrawableIcon(mContext, dragDropIconInfo), dragDropIconInfo);
        mIsIconVisible = !dragDropIconInfo.isAltIcon() || dragDropIconInfo.isAlwaysShowIcon();

        String sourceIconType = dragDropIconInfo.getIconType();
        setDrawLongClickBg(true, sourceIconType);
        notifyPropertyChanged(BR.visible);
    }

    public void setDrawLongClickBg(boolean isLongClickable, String sourceIconType) {
        // The background is drawn only when the caller allows it and the source type is movable.
        mIsDrawLongClickBg = isLongClickable && NavbarKeyUtils.isMoveableIcon(sourceIconType);
        notifyPropertyChanged(BR.drawLongClickBg);
    }

    public void setIconInfo(IconInfo iconInfo) {
        mIconInfo = iconInfo;
        setImage(NavbarKeyUtils.getDrawableIcon(mContext, mIconInfo), mIconInfo);
    }

    public void setLongClickable(boolean isLongClickable) {
        // The flag from the caller is still gated by whether this key's own type is movable.
        mLongClickable = isLongClickable
                && NavbarKeyUtils.isMoveableIcon(mIconInfo.getIconType());
        notifyPropertyChanged(BR.longClickable);
    }

    public void setSaveType(boolean saveType) {
        mIsIconType = saveType;
        setImageTint(true, mIconInfo);
    }

    /**
     * Applies the same visibility rule as the constructor, then notifies visible so the bound view
     * updates.
     */
    public void setShowAltIcon(boolean useAltIcon) {
        String iconType = mIconInfo.getIconType();
        switch (iconType) {
            case "multi-window":
                mIsIconVisible = false;
                break;

            case "recent":
                mIsIconVisible = true;
                break;

            default:
                mIsIconVisible = (mIconInfo.isAltIcon() == useAltIcon)
                        || mIconInfo.isAlwaysShowIcon();
        }

        notifyPropertyChanged(BR.visible);
    }
}
