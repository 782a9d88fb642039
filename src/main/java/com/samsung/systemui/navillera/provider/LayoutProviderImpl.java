/*
 * A single shared phone layout provider. It turns the icon list into the layout string the bar
 * parses and sizes the buttons. The getLayout orientation overload turns button mode on, and
 * getGesturalLayout turns it off. In button mode, widths, gaps and padding are fractions of the
 * shorter display side times the reduce ratio; otherwise each request goes to the default
 * provider.
 */
package com.samsung.systemui.navillera.provider;

import android.content.Context;
import android.graphics.Point;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarGestureUtils;
import com.samsung.systemui.splugins.navigationbar.LayoutProvider;

import java.util.List;

public class LayoutProviderImpl implements LayoutProvider {
    private static final String TAG = "LayoutProviderImpl";
    private Context mSysuiContext;
    private Context mPluginContext;
    private LogWrapper mLogWrapper;
    private LayoutProvider mDefaultLayoutProvider;

    /**
     * The float literals are widened to double. With a shorter side of 1080, a button is 239, a
     * space 118 and a gap 14, or 179, 89 and 10 with the 0.75 reduction.
     */
    private static final double SPACE_SIDE_PADDING_RATIO = 0.0;
    private static final double GESTURE_SPACE_SIDE_PADDING_RATIO = 0.077f;
    private static final double GAP_RATIO = 0.013f;
    private static final double BUTTON_RATIO = 0.2222f;
    private static final double SPACE_RATIO = 0.11f;
    private static final float REDUCE_RATIO = 0.75f;

    private String mCurrentLayout;
    private float mReduceRatio = 1.0f;
    private int mCustomKeyCount;
    private boolean mIsButtonMode = false;
    private static LayoutProviderImpl sInstance = null;

    public static LayoutProviderImpl getInstance(Context pluginContext, Context sysuiContext, LogWrapper logWrapper, LayoutProvider defaultLayoutProvider){
        // Only the first call constructs the instance, and later calls ignore their arguments, so
        // the first default provider stays in use.
        if(sInstance == null) sInstance = new LayoutProviderImpl(pluginContext, sysuiContext, logWrapper, defaultLayoutProvider);
        return sInstance;
    }
    private LayoutProviderImpl(Context pluginContext, Context sysuiContext, LogWrapper logWrapper, LayoutProvider defaultLayoutProvider) {
        mPluginContext = pluginContext;
        mSysuiContext = sysuiContext;
        mLogWrapper = logWrapper;
        mDefaultLayoutProvider = defaultLayoutProvider;
    }

    public String getLayout(boolean isLandscape) {
        // Falls back to the configured default string until setLayout has stored one.
        if (mCurrentLayout == null) {
            mCurrentLayout = mPluginContext.getString(R.string.config_DefaultLayout);
        }
        return mCurrentLayout;
    }

    public String getLayout(boolean isLandscape, int orientation) {
        // From here on, the sizing getters below use the ratio formulas until getGesturalLayout is
        // called.
        mIsButtonMode = true;
        return getLayout(isLandscape);
    }

    public String getGesturalLayout(boolean isLandscape, boolean handleExisting) {
        mIsButtonMode = false;
        return mDefaultLayoutProvider.getGesturalLayout(isLandscape, handleExisting);
    }

    public int getButtonWidth(Point displaySize, boolean isRtl) {
        if (mIsButtonMode) {
            return (int) (Math.min(displaySize.x, displaySize.y) * BUTTON_RATIO * mReduceRatio);
        }
        return mDefaultLayoutProvider.getButtonWidth(displaySize, isRtl);
    }

    public int getSpaceWidth(Point displaySize, boolean isRtl, boolean isTablet) {
        if (mIsButtonMode) {
            return (int) (Math.min(displaySize.x, displaySize.y) * SPACE_RATIO * mReduceRatio);
        }
        return mDefaultLayoutProvider.getSpaceWidth(displaySize, isRtl, isTablet);
    }

    public int getButtonDistanceSize(Point displaySize, boolean isRtl) {
        if (mIsButtonMode) {
            return (int) (Math.min(displaySize.x, displaySize.y) * GAP_RATIO * mReduceRatio);
        }
        return mDefaultLayoutProvider.getButtonDistanceSize(displaySize, isRtl);
    }

    public int getVerticalLayoutID(boolean isLandscape) {
        return mDefaultLayoutProvider.getVerticalLayoutID(isLandscape);
    }

    public int getSpaceSidePadding(Point displaySize, boolean isRtl) {
        if (mIsButtonMode) {
            // SPACE_SIDE_PADDING_RATIO is zero, so button mode always returns 0 here.
            return (int) (Math.min(displaySize.x, displaySize.y) * SPACE_SIDE_PADDING_RATIO * mReduceRatio);
        }
        return mDefaultLayoutProvider.getSpaceSidePadding(displaySize, isRtl);
    }

    public int getSpaceSidePadding(Point displaySize, boolean isRtl, boolean isGesture) {
        if (isGesture) {
            // This path ignores button mode and the reduce ratio: a shorter side of 1080 gives 83.
            return (int) (Math.min(displaySize.x, displaySize.y) * GESTURE_SPACE_SIDE_PADDING_RATIO);
        }
        return getSpaceSidePadding(displaySize, isRtl);
    }

    public int getGestureWidth(Point displaySize, boolean isRtl) {
        if (NavbarGestureUtils.isApplyCustomizeHandle()) {
            return (int) (Math.min(displaySize.x, displaySize.y) * NavbarGestureUtils.getGestureRatio());
        }
        return mDefaultLayoutProvider.getGestureWidth(displaySize, isRtl);
    }

    public void setLayout(List<IconInfo> iconInfoList) {
        mCurrentLayout = makeLayoutForm(iconInfoList);
    }

    private String makeLayoutForm(List<IconInfo> iconInfoList) {
        StringBuilder stringBuilder = new StringBuilder();
        // Only adjacent entries are compared. A shared position adds a comma, and a new position
        // adds a semicolon, so positions 0,1,1,2 holding a,b,c,d give a;b,c;d. An empty list gives
        // an empty string, which getLayout then returns in place of the default.
        int previousPos = -1;
        // Numbering restarts at 1 on each build, so the n-th navkey in the list maps to
        // nav_custom_key_n.
        mCustomKeyCount = 1;
        for (IconInfo info : iconInfoList) {
            if (previousPos == -1) {
                stringBuilder.append(getIconInfoToString(info));
            } else if (previousPos == info.getPosition()) {
                stringBuilder.append("," + getIconInfoToString(info));
            } else {
                stringBuilder.append(";" + getIconInfoToString(info));
            }
            previousPos = info.getPosition();
        }
        return stringBuilder.toString();
    }

    private String getIconInfoToString(IconInfo info) {
        if ("navkey".equals(info.getIconType())) {
            String identifier = info.getIconType();
            String keyCode = String.valueOf(info.getKeyCode());
            String keyId = getCustomKeyId(mCustomKeyCount);
            ++mCustomKeyCount;

            // For example, the first navkey with key code 4 becomes navkey(4:id), where id is the
            // numeric id of nav_custom_key_1.
            return identifier + "(" + keyCode + ":" + keyId + ")";
        }

        // in case of EMPTY type, don't add type
        if ("empty".equals(info.getIconName())) {
            // The caller still adds the separator, so an empty slot at positions 0,1,2 as a,
            // empty, b gives a;;b.
            return "";
        }

        return info.getIconType();
    }

    private String getCustomKeyId(int index) {
        // getIdentifier returns 0 when no such id exists in the SystemUI package, so the key id
        // becomes "0".
        int resourceId = mSysuiContext.getResources().getIdentifier("nav_custom_key_" + index, "id", mSysuiContext.getPackageName());
        return Integer.toString(resourceId);
    }

    public void setLayoutInfo(boolean isReduceRatio) {
        // true selects the 0.75 factor used by the button-mode getters, and false restores full
        // size.
        mReduceRatio = isReduceRatio ? REDUCE_RATIO : 1.0f;
    }
}
