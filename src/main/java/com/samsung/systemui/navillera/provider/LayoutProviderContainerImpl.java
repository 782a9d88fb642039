/*
 * Picks the active navigation bar layout provider and keeps it fed with the current icon layout.
 * updateLayoutProvider first asks the default container for a provider, then builds a cover, phone
 * or tablet provider on top of it. It re-applies the cached icon list and reduce-ratio flag so the
 * new provider starts from the same state. setLayout and setLayoutInfo cache their inputs and
 * forward them only when the active provider is the phone or tablet implementation, so the cover
 * provider receives neither.
 */
package com.samsung.systemui.navillera.provider;

import android.content.Context;

import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.util.DeviceTypeUtil;
import com.samsung.systemui.navillera.util.LayoutUtils;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;
import com.samsung.systemui.navillera.util.NavilleraSettingsHelper;
import com.samsung.systemui.splugins.navigationbar.ExtendableBar;
import com.samsung.systemui.splugins.navigationbar.FeatureChecker;
import com.samsung.systemui.splugins.navigationbar.LayoutProvider;
import com.samsung.systemui.splugins.navigationbar.LayoutProviderContainer;

import java.util.List;

public class LayoutProviderContainerImpl implements LayoutProviderContainer {
    private Context mSysUIContext;
    private Context mPluginContext;
    private NavilleraSettingsHelper mSettingsHelper;
    private LogWrapper mLogWrapper;
    private LayoutProvider mCurrentLayoutProvider;
    private LayoutProviderContainer mDefaultLayoutProviderContainer;
    private LayoutUtils mLayoutUtils;
    private FeatureChecker mFeatureChecker;
    private ExtendableBar mNavigationBar;
    /**
     * Last value given to setLayoutInfo, re-applied each time the provider is swapped.
     */
    private boolean mIsReduceRatio;
    private boolean mIsLegacy;
    /**
     * Last list given to setLayout, stored before any fold relocation. It stays null until the
     * first call.
     */
    private List<IconInfo> mCurrentIconInfoList;

    public LayoutProviderContainerImpl(Context sysuiContext, Context pluginContext, LogWrapper logWrapper,
                                             NavilleraSettingsHelper settingsHelper,LayoutProviderContainer defaultLayoutProviderContainer,
                                             LayoutUtils layoutUtils, FeatureChecker featureChecker, ExtendableBar extendableBar, boolean isLegacy){

        mIsReduceRatio = false;

        mSysUIContext = sysuiContext;
        mPluginContext = pluginContext;
        mLogWrapper = logWrapper;
        mSettingsHelper = settingsHelper;
        mDefaultLayoutProviderContainer = defaultLayoutProviderContainer;
        mLayoutUtils = layoutUtils;
        mFeatureChecker = featureChecker;
        mNavigationBar = extendableBar;
        mIsLegacy = isLegacy;
    }

    @Override
    public LayoutProvider updateLayoutProvider(boolean isPhone) {
        return updateLayoutProvider(false, isPhone);
    }

    @Override
    public LayoutProvider updateLayoutProvider(boolean isCoverScreen, boolean isPhone) {
        LayoutProvider defaultLayoutProvider = null;
        // In legacy mode the default container is asked through the one-argument overload.
        // Otherwise the cover-display flag is derived here rather than taken from isCoverScreen:
        // it is true only when the device supports a large cover screen and the bar is on display
        // id 1.
        if (mIsLegacy) {
            defaultLayoutProvider = mDefaultLayoutProviderContainer.updateLayoutProvider(isPhone);
        } else {
            boolean isCoverScreenDisplay = mFeatureChecker.isDeviceSupportLargeCoverScreen() && mNavigationBar.getBarDisplayId() == 1;
            defaultLayoutProvider = mDefaultLayoutProviderContainer.updateLayoutProvider(isCoverScreenDisplay,isPhone);
        }

        if (isCoverScreen) {
            mCurrentLayoutProvider = CoverLayoutProviderImpl.getInstance(mPluginContext, defaultLayoutProvider);
        } else {
            mCurrentLayoutProvider = isPhone ?
                    LayoutProviderImpl.getInstance(mPluginContext, mSysUIContext, mLogWrapper, defaultLayoutProvider)
                    : TabletLayoutProviderImpl.getInstance(mPluginContext, mSysUIContext, mLogWrapper, mSettingsHelper, defaultLayoutProvider, DeviceTypeUtil.isMultiFoldFeatureSupported() && mFeatureChecker.isFoldableTypeMultiFold());
        }
        // Re-applying the cached list and ratio keeps a newly picked provider in line with earlier
        // calls. Both run before setIsPhoneLayout below, so their fold checks read the
        // phone-layout flag from the previous update.
        if (mCurrentIconInfoList != null) {
            setLayout(mCurrentIconInfoList);
        }
        setLayoutInfo(mIsReduceRatio);

        mLayoutUtils.setIsPhoneLayout(isPhone);
        return mCurrentLayoutProvider;
    }

    /**
     * Re-pushes the cached list. With nothing cached, only a tablet provider is called, and it
     * gets a null list.
     */
    public void setLayout() {
        if (mCurrentIconInfoList != null) {
            setLayout(mCurrentIconInfoList);
        } else if (mCurrentLayoutProvider instanceof TabletLayoutProviderImpl) {
            ((TabletLayoutProviderImpl)mCurrentLayoutProvider).setLayout(null);
        }
    }

    public void setLayout(List<IconInfo> infolist) {
        mCurrentIconInfoList = infolist;
        // #fold
        if (mFeatureChecker.isFoldableTypeFold()) {
            // The list is reordered for the current phone or tablet layout only in the copy
            // forwarded below. The cached copy keeps the caller's order.
            infolist = NavbarKeyUtils.relocatePresetData(infolist, mLayoutUtils.getIsPhoneLayout());
        }
        if (mCurrentLayoutProvider instanceof LayoutProviderImpl) {
            ((LayoutProviderImpl)mCurrentLayoutProvider).setLayout(infolist);
        }
        if (mCurrentLayoutProvider instanceof TabletLayoutProviderImpl) {
            ((TabletLayoutProviderImpl)mCurrentLayoutProvider).setLayout(infolist);
        }
    }

    public void setLayoutInfo(boolean isReduceRatio) {
        mIsReduceRatio = isReduceRatio;
        // #fold
        if (mFeatureChecker.isFoldableTypeFold() && mLayoutUtils.getIsPhoneLayout()) {
            // In phone layout on fold devices, the reduced ratio survives only when the cached
            // list counts as a custom layout, so true with a non-custom list is forwarded as
            // false. The unmodified request is still what gets cached.
            isReduceRatio &= NavbarKeyUtils.isCustomLayout(mCurrentIconInfoList);
        }
        if (mCurrentLayoutProvider instanceof LayoutProviderImpl) {
            ((LayoutProviderImpl)mCurrentLayoutProvider).setLayoutInfo(isReduceRatio);
        }
        if (mCurrentLayoutProvider instanceof TabletLayoutProviderImpl) {
            ((TabletLayoutProviderImpl)mCurrentLayoutProvider).setLayoutInfo(isReduceRatio);
        }
    }
}
