/*
 * Supplies tablet navigation bar layout strings and button, gap, space and padding sizes through a
 * single process-wide instance. setLayout builds a layout string from icon infos, or takes the
 * default provider's layout when given null. getLayout returns that string, or a resource string
 * when none is set. getLayout(reverse, position) turns button mode on and getGesturalLayout turns
 * it off. In button mode sizes are ratios of one bar side scaled by a reduce ratio; otherwise most
 * sizes come from the default provider.
 */
package com.samsung.systemui.navillera.provider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.provider.Settings;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarGestureUtils;
import com.samsung.systemui.navillera.util.NavilleraSettingsHelper;
import com.samsung.systemui.splugins.navigationbar.LayoutProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabletLayoutProviderImpl implements LayoutProvider{
    /**
     * Ratios multiply the chosen bar side; the ALIGNED values apply to the left and right
     * positions and the others to center. The float literals are widened to double, so the stored
     * values differ slightly from the decimals shown.
     */
    private static final double GAP_RATIO = 0.013f;
    private static final double BUTTON_ALIGNED_RATIO = 0.12f;
    private static final double SPACE_SIDE_PADDING_ALIGNED_RATIO = 0.0;
    private static final double SPACE_ALIGNED_RATIO = 0.075f;
    private static final double BUTTON_RATIO = 0.207f;
    private static final double SPACE_SIDE_PADDING_RATIO = 0.03325f;
    private static final double SPACE_RATIO = 0.11f;

    private static final String TAG = "TabletLayoutProviderImpl";

    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_CENTER = 1;
    private static final int ALIGN_RIGHT = 2;

    private Context mPluginContext;
    private Context mSysuiContext;
    private LogWrapper mLogWrapper;
    private NavilleraSettingsHelper mSettingsHelper;
    private LayoutProvider mDefaultLayoutProvider;

    private int mPosition = 0;
    private boolean mReverse = false;
    private int mCustomKeyCount;
    private boolean mHasExtraKey = false;
    private boolean mHasPinKey = false;
    private boolean mIsButtonMode = false;
    private float mReduceRatio = 1.0f;
    private int mGestureDetailType;
    private boolean mIsFoldableTypeMultiFold;

    /**
     * Applied by setLayoutInfo(true), and only when the last built layout had an extra key.
     */
    private static final float REDUCE_RATIO = 0.75f;
    private String mCurrentLayout;
    /**
     * The first getInstance call fixes every constructor argument; later calls ignore theirs.
     */
    private static TabletLayoutProviderImpl sInstance;

    private TabletLayoutProviderImpl(Context pluginContext,
                             Context sysuiContext,
                             LogWrapper logWrapper,
                             NavilleraSettingsHelper settingsHelper,
                             LayoutProvider defaultLayoutProvider,
                             boolean isFoldableTypeMultiFold) {
        mPluginContext = pluginContext;
        mSysuiContext = sysuiContext;
        mLogWrapper = logWrapper;
        mSettingsHelper = settingsHelper;
        mDefaultLayoutProvider = defaultLayoutProvider;
        mIsFoldableTypeMultiFold = isFoldableTypeMultiFold;
        updateSettingValues();
    }

    public static TabletLayoutProviderImpl getInstance(Context pluginContext,
                                               Context sysuiContext,
                                               LogWrapper logWrapper,
                                               NavilleraSettingsHelper settingsHelper,
                                               LayoutProvider defaultLayoutProvider,
                                               boolean isFoldableTypeMultiFold) {
        if (sInstance == null) {
            sInstance = new TabletLayoutProviderImpl(pluginContext, sysuiContext, logWrapper, settingsHelper,
                    defaultLayoutProvider, isFoldableTypeMultiFold);
        }
        return sInstance;
    }

    /**
     * Example: position ALIGN_LEFT, no pin, no extra key, custom icons a and b; the offset is
     * ",gap," and the result is "left,gap,a,gap,b;;right". A pin icon puts "pin" in the first slot
     * instead of "left", and the default names never join the custom list.
     */
    private String makeLayoutForm(List<IconInfo> icons) {
        updateSettingValues();
        mHasExtraKey = false;
        mHasPinKey = false;
        List<String> customIcons = new ArrayList<>();
        List<String> defaultIcons =
                Arrays.asList("left", "right", "pin",
                        "multi-window", "backIME", "space");
        StringBuilder builder = new StringBuilder();
        // Custom key ids are numbered from 1 on each build, in icon order, by getIconInfoToString.
        mCustomKeyCount = 1;
        for (IconInfo info: icons) {
            String iconName = info.getIconType();

            if ("extrakey".equals(iconName)
                    || "navkey".equals(iconName)) {
                mHasExtraKey = true;
            }
            if ("pin".equals(iconName)) {
                mHasPinKey = true;
            }
            // extrakey and navkey are not default names, so they are added here as custom entries.
            if (!defaultIcons.contains(iconName)) {
                customIcons.add(getIconInfoToString(info));
            }
        }

        String offset = (mHasExtraKey) ? ","  : ",gap,";
        String homeButton = (mHasPinKey) ? "pin"  : "left";
        // Any position other than 0, 1 or 2 matches no case, and the result is an empty string.
        switch (mPosition) {
            case ALIGN_LEFT:
                builder.append(homeButton +offset);
                builder.append(String.join(offset, customIcons) +  ";;"  + "right");
                break;
            case ALIGN_RIGHT:
                // Right joins the custom list, so it takes the same separators; for example a and
                // b with no extra key give "left;;a,gap,b,gap,right".
                customIcons.add("right");
                builder.append(homeButton + ";;" + String.join(offset, customIcons));
                break;
            case ALIGN_CENTER:
                builder.append(homeButton + ";" + String.join(offset, customIcons) + ";"  + "right");
                break;
        }
        return builder.toString();
    }

    private String getIconInfoToString(IconInfo iconInfo) {
        // Example: the first navkey with key code 100 becomes "navkey(100:<id>)", where <id> is
        // the decimal resource id of nav_custom_key_1 in the system UI package.
        if ("navkey".equals(iconInfo.getIconType())) {
            int keyCode = iconInfo.getKeyCode();
            String keyResId = getCustomKeyId(mCustomKeyCount);
            mCustomKeyCount++;
            return iconInfo.getIconType() + "(" + keyCode + ":" + keyResId + ")";
        } else if ("empty".equals(iconInfo.getIconName())) {
            return "";
        } else {
            return iconInfo.getIconType();
        }
    }

    private String getCustomKeyId(int customKeyCount) {
        String keyName = "nav_custom_key_" + customKeyCount;
        Resources resources = mSysuiContext.getResources();
        // getIdentifier returns 0 when no such id exists, so the string is then "0".
        int id = resources.getIdentifier(keyName, "id", mSysuiContext.getPackageName());
        return Integer.toString(id);
    }

    /**
     * When the settings are unset, position falls back to 0 (left) and gesture detail type to 1;
     * reverse is the inverse of the default-order check.
     */
    private void updateSettingValues() {
        mPosition = Settings.Global.getInt(mSysuiContext.getContentResolver(),
                "navigationbar_key_position", 0);
        mReverse = !mSettingsHelper.isLayoutOrderDefault();
        mGestureDetailType = Settings.Global.getInt(
                mSysuiContext.getContentResolver(),
                "navigation_bar_gesture_detail_type",
                1);
    }

    @Override
    public String getLayout(boolean reverse, int position) {
        // Turns on button mode and overrides the position until settings are read again; the
        // returned string is the stored layout, and reverse does not change it.
        mIsButtonMode = true;
        mPosition = position;
        return getLayout(reverse);
    }

    //For Button
    @Override
    public String getLayout(boolean reverse) {
        // Falls back to the tablet layout resource only when setLayout has never stored a layout.
        if (mCurrentLayout == null) {
            mCurrentLayout = mPluginContext.getString(R.string.config_navBarTabletLayout);
        }
        return mCurrentLayout;
    }

    public void setLayoutInfo(boolean reduced) {
        // Ignored when the last built layout had no extra key, and the ratio then keeps its
        // previous value.
        if (!mHasExtraKey) {
            return;
        }
        mReduceRatio = reduced ? REDUCE_RATIO : 1.0f;
    }

    //For Button
    @Override
    public int getButtonWidth(Point navigationBarSize, boolean isFlippedSecondaryHome) {
        int buttonSize;
        // XOR picks the longer side when exactly one of the multi-fold and flipped flags is set,
        // and the shorter side otherwise. Example: button mode, center, side 1200 px: 1200 × 0.207
        // ≈ 248.4 gives 248, and a reduce ratio of 0.75 gives 186.
        if(mIsFoldableTypeMultiFold ^ isFlippedSecondaryHome){
            buttonSize = Math.max(navigationBarSize.x, navigationBarSize.y);
        } else {
            buttonSize = Math.min(navigationBarSize.x, navigationBarSize.y);
        }
        if (mIsButtonMode) {
            double rateFactor =  BUTTON_ALIGNED_RATIO;
            if (mPosition == ALIGN_CENTER) {
                rateFactor = BUTTON_RATIO;
            }
            buttonSize = (int) (buttonSize * rateFactor);
            buttonSize = (int) (buttonSize * mReduceRatio);
        } else {
            buttonSize = mDefaultLayoutProvider.getButtonWidth(navigationBarSize, isFlippedSecondaryHome);
        }
        return buttonSize;
    }

    //For Button
    @Override
    public int getButtonDistanceSize(Point navigationBarSize, boolean isFlippedSecondaryHome) {
        int buttonSize;
        if(mIsFoldableTypeMultiFold ^ isFlippedSecondaryHome){
            buttonSize = Math.max(navigationBarSize.x, navigationBarSize.y);
        } else {
            buttonSize = Math.min(navigationBarSize.x, navigationBarSize.y);
        }
        double ratio = GAP_RATIO;
        if (mIsButtonMode) {
            // Example: 1200 × 0.013 ≈ 15.6 at a reduce ratio of 1 truncates to 15.
            buttonSize = (int) (buttonSize * ratio * mReduceRatio);
        } else {
            buttonSize = mDefaultLayoutProvider.getButtonDistanceSize(navigationBarSize, isFlippedSecondaryHome);
        }
        return buttonSize;
    }

    //For Button
    @Override
    public int getSpaceWidth(Point navigationBarSize,
                             boolean isFlippedSecondaryHome,
                             boolean isLandscape) {
        int spaceSize;
        if(mIsFoldableTypeMultiFold ^ isFlippedSecondaryHome){
            spaceSize = Math.max(navigationBarSize.x, navigationBarSize.y);
        } else {
            spaceSize = Math.min(navigationBarSize.x, navigationBarSize.y);
        }
        // Starts from the aligned ratio and switches to the center ratio; for 1234 px the result
        // is 92 when aligned and 135 when centered, before reduction.
        double rateFactor =  SPACE_ALIGNED_RATIO;
        if (mIsButtonMode) {
            if (mPosition == ALIGN_CENTER) {
                rateFactor = SPACE_RATIO;
            }
            spaceSize = (int) (spaceSize * rateFactor);
            spaceSize = (int) (spaceSize * mReduceRatio);
        } else {
            spaceSize = mDefaultLayoutProvider.getSpaceWidth(navigationBarSize, isFlippedSecondaryHome, isLandscape);
        }
        return spaceSize;
    }

    //For Button
    @Override
    public int getSpaceSidePadding(Point navigationBarSize, boolean isFlippedSecondaryHome) {
        int spacePadding;
        if(mIsFoldableTypeMultiFold ^ isFlippedSecondaryHome){
            spacePadding = Math.max(navigationBarSize.x, navigationBarSize.y);
        } else {
            spacePadding = Math.min(navigationBarSize.x, navigationBarSize.y);
        }
        // In button mode the left and right positions get zero padding; outside button mode the
        // padding is still computed here with the center ratio rather than taken from the default
        // provider.
        if (mIsButtonMode) {
            double rateFactor = SPACE_SIDE_PADDING_ALIGNED_RATIO;
            if (mPosition == ALIGN_CENTER) {
                rateFactor = SPACE_SIDE_PADDING_RATIO;
            }
            spacePadding = (int) (spacePadding * rateFactor);
            spacePadding = (int) (spacePadding * mReduceRatio);
        } else {
            spacePadding = (int) (spacePadding * SPACE_SIDE_PADDING_RATIO * mReduceRatio);
        }
        return spacePadding;
    }

    //For GestureView
    @Override
    public String getGesturalLayout(boolean isEdge, boolean isLandscape) {
        // After this, most size methods take their values from the default provider until the next
        // getLayout(reverse, position).
        mIsButtonMode = false;
        return mDefaultLayoutProvider.getGesturalLayout(isEdge, isLandscape);
    }

    //For GestureView
    @Override
    public int getGestureWidth(Point navigationBarSize, boolean isFlippedSecondaryHome) {
        int width = 0;
        // A customized handle uses the shorter side whatever the flipped flag is.
        if (NavbarGestureUtils.isApplyCustomizeHandle()) {
            width = Math.min(navigationBarSize.x, navigationBarSize.y);
            width = (int) (width * NavbarGestureUtils.getGestureRatio());
        } else {
            width = mDefaultLayoutProvider.getGestureWidth(navigationBarSize, isFlippedSecondaryHome);
        }
        return width;
    }

    //For VerticalLayout
    @Override
    public int getVerticalLayoutID(boolean isNavBarReverse) {
        return mDefaultLayoutProvider.getVerticalLayoutID(isNavBarReverse);
    }

    public void setLayout(List<IconInfo> iconInfos) {
        // Settings are reread first so a null list gets the default layout for the current order
        // and position; makeLayoutForm rereads them itself as well.
        updateSettingValues();
        if (iconInfos == null) {
            mCurrentLayout = mDefaultLayoutProvider.getLayout(mReverse, mPosition);
        } else {
            mCurrentLayout = makeLayoutForm(iconInfos);
        }
    }
}
