/*
 * Builds the navigation bar icon theme for the plugin from a list of IconInfo entries and pushes
 * extra button images to the bar. updatePluginIconTheme(list, displayId) first sorts the entries
 * into per-type fields and sets custom nav key and pin button images directly through the bar's
 * button dispatcher. It then turns the stored fields into light/dark IconResource pairs, filling
 * gaps with the plugin's default drawables, and collects them into a new IconTheme that
 * getPluginIconTheme returns. Bitmaps are scaled by mScaleFactor and tinted when the pack is saved
 * as icons. Flags set by the update* methods only take effect on the next rebuild, such as
 * reinflatePluginIconTheme, which replays the last list and display id.
 */
package com.samsung.systemui.navillera.provider;

import static com.samsung.systemui.splugins.navigationbar.IconType.TYPE_A11Y;
import static com.samsung.systemui.splugins.navigationbar.IconType.TYPE_BACK;
import static com.samsung.systemui.splugins.navigationbar.IconType.TYPE_BACK_ALT;
import static com.samsung.systemui.splugins.navigationbar.IconType.TYPE_BACK_ALT_LAND;
import static com.samsung.systemui.splugins.navigationbar.IconType.TYPE_BACK_LAND;
import static com.samsung.systemui.splugins.navigationbar.IconType.TYPE_GESTURE_HANDLE_HINT;
import static com.samsung.systemui.splugins.navigationbar.IconType.TYPE_GESTURE_HINT;
import static com.samsung.systemui.splugins.navigationbar.IconType.TYPE_GESTURE_HINT_VI;
import static com.samsung.systemui.splugins.navigationbar.IconType.TYPE_HIDE_PIN;
import static com.samsung.systemui.splugins.navigationbar.IconType.TYPE_HOME;
import static com.samsung.systemui.splugins.navigationbar.IconType.TYPE_IME;
import static com.samsung.systemui.splugins.navigationbar.IconType.TYPE_RECENT;
import static com.samsung.systemui.splugins.navigationbar.IconType.TYPE_SECONDARY_HOME_HANDLE;
import static com.samsung.systemui.splugins.navigationbar.IconType.TYPE_SHOW_PIN;

import app.ui.DispatchClickListener;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavBarAdapterUtils;
import com.samsung.systemui.navillera.util.NavbarBitmapUtils;
import com.samsung.systemui.navillera.util.NavbarColorUtils;
import com.samsung.systemui.navillera.util.NavbarGestureUtils;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;
import com.samsung.systemui.navillera.util.NavbarResourceIdentifier;
import com.samsung.systemui.navillera.util.SPluginVersionUtil;
import com.samsung.systemui.splugins.navigationbar.ButtonDispatcherProxyBase;
import com.samsung.systemui.splugins.navigationbar.ExtendableBar;
import com.samsung.systemui.splugins.navigationbar.IconResource;
import com.samsung.systemui.splugins.navigationbar.IconTheme;
import com.samsung.systemui.splugins.navigationbar.IconThemeBase;
import com.samsung.systemui.splugins.navigationbar.IconThemeType;
import com.samsung.systemui.splugins.navigationbar.IconType;
import com.samsung.systemui.splugins.navigationbar.NavBarStoreAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Handle info of Icons
 */
public class IconThemeProviderImpl {
    private static final String TAG = "IconThemeProviderImpl";
    /**
     * With SAVE_AS_IMAGE, pack bitmaps are used as they are; any value other than SAVE_AS_ICON,
     * including the initial -1, behaves the same way.
     */
    private static final int SAVE_AS_IMAGE = 1;
    /**
     * With SAVE_AS_ICON, pack bitmaps are recolored with the light and dark navbar icon colors
     * before use.
     */
    private static final int SAVE_AS_ICON = 2;

    private Context mPluginContext;
    private LogWrapper mLogWrapper;

    /**
     * Each of these holds the last IconInfo of its type seen by updateIconInfo; a later entry of
     * the same type replaces an earlier one.
     */
    private IconInfo mBackInfo;
    private IconInfo mHomeInfo;
    private IconInfo mRecentInfo;
    /**
     * Filled from "multi-window" entries.
     */
    private IconInfo mDockedInfo;
    private IconInfo mBackAltInfo;
    private NavBarStoreAdapter mNavBarStoreAdapter;
    private NavilleraOptionProvider mOptionProvider;
    private PinButtonClickCallback mCallback;
    private ExtendableBar mNavigationBar;
    /**
     * Stays null until the first updatePluginIconTheme call; each rebuild replaces it with a new
     * IconTheme.
     */
    IconThemeBase mPluginIconTheme;

    /**
     * Read by every rebuild and by setNavKeyDrawable and setPinButtonDrawable to choose between
     * tinted and untinted images.
     */
    private int mIconResourceType = -1;
    /**
     * Handle color used by getGestureHintBitmapDrawable until updateGestureHandleColor replaces
     * it.
     */
    private int mCurrentHandleColor = 0x33ffffff;
    /**
     * Display id and list copy saved by updatePluginIconTheme(list, displayId), so that
     * reinflatePluginIconTheme can replay them.
     */
    private int selectedDisplayId = -1;
    public List<IconInfo> selectedInfoList;
    private boolean mIsGestureSettingEnabled = false;
    private boolean mIsHandleColorEnabled = false;
    /**
     * Multiplier applied to every bitmap in getResizedBitmap. It is reset to 1 when the gesture
     * setting is enabled and is overwritten with a density ratio on the cover display in
     * non-legacy mode.
     */
    private float mScaleFactor = 1f;
    private SPluginVersionUtil mSPluginVersionUtil;

    /**
     * This flag decides whether the deprecated api is used.
     *
     * @deprecated will be removed
     */
    @Deprecated(since = "One UI 6.0", forRemoval = true)
    private boolean mIsLegacy = true;

    /**
     * Pin state, which is reloaded from the option provider whenever the pin button is set and
     * flipped on each pin click.
     */
    private boolean mIsimmersive = false;

    /**
     * Just construct an object.
     *
     * @param pluginContext plugin package context
     * @param logWrapper    for log printing
     * @param adapter       for NavBarStore
     */
    public IconThemeProviderImpl(Context pluginContext,
            NavilleraOptionProvider provider,
            LogWrapper logWrapper,
            NavBarStoreAdapter adapter,
            ExtendableBar navigationBar,
            SPluginVersionUtil sPluginVersionUtil) {
        // Legacy mode is the default, so buttons and contexts are looked up by display id.
        this(pluginContext, provider, logWrapper, adapter, navigationBar, sPluginVersionUtil, true);
    }

    /**
     * Just construct an object.
     *
     * @param pluginContext plugin package context
     * @param logWrapper    for log printing
     * @param adapter       for NavBarStore
     */
    public IconThemeProviderImpl(Context pluginContext,
            NavilleraOptionProvider provider,
            LogWrapper logWrapper,
            NavBarStoreAdapter adapter,
            ExtendableBar navigationBar,
            SPluginVersionUtil sPluginVersionUtil,
            boolean isLegacy) {
        mPluginContext = pluginContext;
        mLogWrapper = logWrapper;
        mOptionProvider = provider;
        // The pin click callback is captured once here, so replacing it in the provider later does
        // not affect this object.
        mCallback = provider.getPinClickCallback();
        mNavBarStoreAdapter = adapter;
        mNavigationBar = navigationBar;
        mSPluginVersionUtil = sPluginVersionUtil;
        // When this is false, getButtonDispatcherProxy and getNavigationBarContext ignore the
        // display id, and getResizedBitmap may apply the cover-display density ratio.
        mIsLegacy = isLegacy;
    }

    public void updateIconTheme(List<IconInfo> info, int saveAs) {
        // The bar's own display id is used.
        updateIconTheme(info, saveAs, mNavigationBar.getBarDisplayId());
    }

    /**
     * Stores saveAs as the icon resource type and rebuilds the plugin icon theme from the
     * given IconPack composition.
     *
     * @param info    NavigationBar IconPack composition
     * @param displayId display of the bar
     */
    @Deprecated(since = "One UI 6.0", forRemoval = true)
    public void updateIconTheme(List<IconInfo> info, int saveAs, int displayId) {
        // The type must be stored before the rebuild, because getIconResourceArray and the nav key
        // and pin setters read it.
        mIconResourceType = saveAs;
        updatePluginIconTheme(info, displayId);
    }

    public void updatePluginIconTheme(List<IconInfo> info, int displayId) {
        // A copy of the list is kept, so later changes to the caller's list do not alter what
        // reinflatePluginIconTheme replays.
        selectedInfoList = new ArrayList<>(info);
        selectedDisplayId = displayId;
        // updateIconInfo must run first, because the theme build below reads the back, home,
        // recent and back-IME fields it fills.
        updateIconInfo(info, displayId);
        updatePluginIconTheme();
    }

    public void updatePluginIconTheme() {
        // Fourteen resources are built with the current mIconResourceType, one per IconType listed
        // in getIconResourceArray.
        IconResource[] icons = getIconResourceArray(mIconResourceType);
        // A new theme replaces the old one, so types that are not re-added do not carry over.
        mPluginIconTheme = new IconTheme(IconThemeType.TYPE_DEFAULT);
        for (IconResource iconResource : icons) {
            // Add every IconResource
            mPluginIconTheme.addData(iconResource.mIconType, iconResource);
        }
    }

    /**
     * The framework package is searched first, then the bar context's package. The method returns
     * null when neither has the drawable. It always uses the bar context of display 0.
     */
    private Drawable getBackAltThemeIconResourceIfExists(boolean isDark) {
        Context context = getNavigationBarContext(0);
        Drawable drawable = null;
        // getIdentifier returns 0 when the name is absent from the framework package, so the
        // lookup is skipped.
        int resId = Resources.getSystem().getIdentifier(isDark ? "ic_sysbar_back_ime_dark_theme"
                : "ic_sysbar_back_ime_theme", "drawable", "android");
        if (resId != 0) {
            try {
                drawable = context.getDrawable(resId);
            } catch (Resources.NotFoundException ignore) {
                mLogWrapper.d(TAG, "getBackAltThemeIconResourceIfExists(): Cannot found resources "
                        + "in Core package");
            }
        }

        // The bar context's own package is searched only when the framework lookup gave nothing.
        if (drawable == null) {
            resId = context.getResources().getIdentifier(isDark ? "ic_sysbar_back_ime_dark_theme"
                    : "ic_sysbar_back_ime_theme", "drawable", context.getPackageName());
            if (resId != 0) {
                try {
                    drawable = context.getDrawable(resId);
                } catch (Resources.NotFoundException ignore) {
                    mLogWrapper.d(TAG, "getBackAltThemeIconResourceIfExists(): Cannot found "
                            + "resources in System UI package");
                }
            }
        }
        return drawable;
    }

    /**
     * This instance wrapper adds scaling by getResizedBitmap to the shared static lookup.
     */
    private Bitmap getBitmapFromIconInfo(IconInfo info) {
        return getResizedBitmap(getBitmapFromIconInfo(mPluginContext, info));
    }

    public static Bitmap getBitmapFromIconInfo(Context context, IconInfo info) {
        // Lookup order is the bitmap cache by id, then the file path, then the context's resource.
        Bitmap bitmap = NavbarBitmapUtils.findBitmapById(info.getId());
        if (bitmap == null && info.getIconResourcePath() != null) {
            bitmap = BitmapFactory.decodeFile(info.getIconResourcePath());
        }

        // The id string "0" is treated as having no resource, so no decoding is attempted.
        if (bitmap == null && !"0".equals(info.getIconResourceId())) {
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    NavbarResourceIdentifier.getDrawableResource(
                            context,
                            info.getIconResourceId()));
            // BitmapFactory cannot decode XML vector drawables, so such resources come back null
            // and are rasterized instead.
            if (bitmap == null) {
                // If bitmap is null, it might be a vector image
                Drawable drawable = context.getDrawable(
                        NavbarResourceIdentifier.getDrawableResource(
                                context,
                                info.getIconResourceId()));

                // The drawable is rasterized at its intrinsic size onto an ARGB_8888 bitmap.
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        }
        return bitmap;
    }

    /**
     * Maps a "_dark" name to a plugin drawable. isDark true selects the variant without the
     * suffix, so ("ic_sysbar_home_dark", true) gives R.drawable.ic_sysbar_home and false gives
     * ic_sysbar_home_dark.
     */
    private Bitmap getBitmapFromIconType(String iconType, boolean isDark) {
        int resId = 0;
        switch (iconType) {
            case "ic_sysbar_back_dark":
                resId = isDark ? R.drawable.ic_sysbar_back : R.drawable.ic_sysbar_back_dark;
                break;
            case "ic_sysbar_back_ime_dark":
                resId = isDark ? R.drawable.ic_sysbar_back_ime : R.drawable.ic_sysbar_back_ime_dark;
                break;
            case "ic_sysbar_home_dark":
                resId = isDark ? R.drawable.ic_sysbar_home : R.drawable.ic_sysbar_home_dark;
                break;
            case "ic_sysbar_recent_dark":
                resId = isDark ? R.drawable.ic_sysbar_recent : R.drawable.ic_sysbar_recent_dark;
                break;
            case "ic_sysbar_docked_dark":
                resId = isDark ? R.drawable.ic_sysbar_docked : R.drawable.ic_sysbar_docked_dark;
                break;
            case "ic_sysbar_ime_dark":
                resId = isDark ? R.drawable.ic_sysbar_ime : R.drawable.ic_sysbar_ime_dark;
                break;
            case "ic_sysbar_navi_show_dark":
                resId = isDark ? R.drawable.ic_sysbar_navi_show : R.drawable.ic_sysbar_navi_show_dark;
                break;
            case "ic_sysbar_navi_hide_dark":
                resId = isDark ? R.drawable.ic_sysbar_navi_hide : R.drawable.ic_sysbar_navi_hide_dark;
                break;
            case "ic_sysbar_accessibility_button_dark":
                resId = isDark ? R.drawable.ic_sysbar_accessibility_button
                        : R.drawable.ic_sysbar_accessibility_button_dark;
                break;
        }
        // Names outside the switch leave resId at 0, and the method returns null.
        if (resId == 0) {
            return null;
        }
        // The drawable is rasterized at its intrinsic size and then scaled like pack bitmaps, so
        // default and custom icons match.
        Drawable drawable = mPluginContext.getResources().getDrawable(resId, null);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return getResizedBitmap(bitmap);
    }

    private ButtonDispatcherProxyBase getButtonDispatcherProxy(int displayId) {
        // In legacy mode the bar is asked by display id; otherwise the id is ignored.
        return mIsLegacy ? mNavigationBar.getButtonDispatcherProxy(displayId)
                : mNavigationBar.getButtonDispatcherProxy();
    }

    /**
     * Builds a handle image as wide as the adapter's gesture handle width and as tall as the
     * drawable's intrinsic height, recolored and faded for the handle color feature.
     */
    private Drawable getGestureHintBitmapDrawable(Resources resources, int resourceId,
            boolean isDark) {
        Drawable drawable = resources.getDrawable(resourceId);
        Bitmap bitmap = Bitmap.createBitmap(
                NavBarAdapterUtils.getGestureHandleWidth(mNavBarStoreAdapter),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int adaptiveColor = NavbarColorUtils.getAdaptiveColor(mCurrentHandleColor);
        int targetColor;
        // hasHighBound decides which variant gets the user's color and which gets the adaptive
        // one. With a high-bound color, the light variant uses mCurrentHandleColor and the dark
        // variant the adaptive color; otherwise the two are swapped.
        if (isDark) {
            targetColor = NavbarColorUtils.hasHighBound(mCurrentHandleColor)
                    ? adaptiveColor : mCurrentHandleColor;
        } else {
            targetColor = NavbarColorUtils.hasHighBound(mCurrentHandleColor) ? mCurrentHandleColor
                    : adaptiveColor;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // SRC_ATOP paints the target color only where pixels are already drawn, so the handle's
        // shape and alpha are kept.
        paint.setColorFilter(new PorterDuffColorFilter(targetColor, PorterDuff.Mode.SRC_ATOP));

        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // The handle is drawn with the gesture transparency from getTransparency before
        // recoloring.
        drawable.setAlpha(getTransparency());
        drawable.draw(canvas);

        // The bitmap is drawn back over itself through the colored paint, so the handle pixels
        // take targetColor.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * Resolves light and dark drawables for one icon type. They come from the pack entry when info
     * is given and from built-in drawables for the IME, pin and accessibility types otherwise. The
     * type switch then applies per-type overrides and fills any remaining null with defaults in
     * getIconResourceInternal.
     */
    private IconResource getIconResource(IconType iconType, IconInfo info, boolean isDark) {
        Drawable light = null;
        Drawable dark = null;
        Bitmap bitmap = null;
        boolean isBitmapTinted = false;

        String iconTypeStr = "";
        if (info != null) {
            // The bitmap comes from the cache, a file or a resource, scaled; it may be null, and
            // the BACK cases below use that to request tinting.
            bitmap = getBitmapFromIconInfo(info);
            if (bitmap != null
                    && NavbarKeyUtils.isDefaultTintedIcon(info.getIconResourceId())) {
                // To set IconType as AlwaysTint in IconResource.
                isBitmapTinted = true;
            }

            // These ids always use the plugin's built-in pair; light comes from the isDark=true
            // lookup, so it is the non-suffixed drawable.
            if (NavbarKeyUtils.isAlwaysUseDefaultResource(info.getIconResourceId())) {
                light = new BitmapDrawable(mPluginContext.getResources(), getBitmapFromIconType(
                        info.getIconResourceId(), true));
                dark = new BitmapDrawable(mPluginContext.getResources(), getBitmapFromIconType(
                        info.getIconResourceId(), false));
            } else {
                // In icon mode, or for default-tinted ids, the same bitmap is recolored twice into
                // fixed light and dark colors; otherwise both variants share the raw bitmap.
                if (isDark || isBitmapTinted) {
                    light = bitmap != null ? getTintedBitmap(bitmap,
                            mPluginContext.getResources().getColor(R.color.navbar_icon_color_light))
                            : null;
                    dark = bitmap != null ? getTintedBitmap(bitmap,
                            mPluginContext.getResources().getColor(R.color.navbar_icon_color_dark))
                            : null;
                } else {
                    light = bitmap != null ? new BitmapDrawable(mPluginContext.getResources(),
                            bitmap) : null;
                    dark = bitmap != null ? new BitmapDrawable(mPluginContext.getResources(),
                            bitmap) : null;
                }
            }
        } else {
            // Switch according to the type of navkey
            if (iconType == TYPE_A11Y) {
                iconTypeStr = "ic_sysbar_accessibility_button_dark";
            } else if (iconType == TYPE_IME) {
                iconTypeStr = "ic_sysbar_ime_dark";
            } else if (iconType == TYPE_SHOW_PIN) {
                iconTypeStr = "ic_sysbar_navi_show_dark";
            } else if (iconType == TYPE_HIDE_PIN) {
                iconTypeStr = "ic_sysbar_navi_hide_dark";
            }
            // Types other than these four get null drawables here, and the switch below or
            // getIconResourceInternal supplies them.
            if (iconTypeStr.isEmpty()) {
                light = null;
                dark = null;
            } else {
                // Each getBitmapFromIconType call rasterizes anew, so light and dark are separate
                // bitmaps.
                bitmap = getBitmapFromIconType(iconTypeStr, true);
                light = bitmap != null ? new BitmapDrawable(mPluginContext.getResources(), bitmap)
                        : null;
                bitmap = getBitmapFromIconType(iconTypeStr, false);
                dark = bitmap != null ? new BitmapDrawable(mPluginContext.getResources(), bitmap)
                        : null;
            }
        }

        switch (iconType) {
            case TYPE_BACK:
                // The last argument is true when no bitmap was resolved, so a missing custom back
                // icon falls back to defaults drawn with tinting.
                return getIconResourceInternal(TYPE_BACK,
                        light,
                        dark,
                        R.drawable.ic_sysbar_back,
                        R.drawable.ic_sysbar_back_dark,
                        bitmap == null);
            case TYPE_BACK_ALT:
                // When the gesture setting is on, a system theme back-IME drawable replaces the
                // current one if found; Optional.orElse keeps the current drawable when the lookup
                // returns null.
                if (mIsGestureSettingEnabled) {
                    light = Optional.ofNullable(getBackAltThemeIconResourceIfExists(false))
                            .orElse(light);
                    dark = Optional.ofNullable(getBackAltThemeIconResourceIfExists(true))
                            .orElse(dark);
                }
                return getIconResourceInternal(TYPE_BACK_ALT,
                        light,
                        dark,
                        R.drawable.ic_sysbar_back_ime,
                        R.drawable.ic_sysbar_back_ime_dark,
                        false);
            case TYPE_BACK_LAND:
                return getIconResourceInternal(TYPE_BACK_LAND,
                        light,
                        dark,
                        R.drawable.ic_sysbar_back,
                        R.drawable.ic_sysbar_back_dark,
                        bitmap == null);
            case TYPE_BACK_ALT_LAND:
                if (mIsGestureSettingEnabled) {
                    light = Optional.ofNullable(getBackAltThemeIconResourceIfExists(false))
                            .orElse(light);
                    dark = Optional.ofNullable(getBackAltThemeIconResourceIfExists(true))
                            .orElse(dark);
                }
                return getIconResourceInternal(TYPE_BACK_ALT_LAND,
                        light,
                        dark,
                        R.drawable.ic_sysbar_back_ime,
                        R.drawable.ic_sysbar_back_ime_dark,
                        false);
            case TYPE_HOME:
                return getIconResourceInternal(TYPE_HOME,
                        light,
                        dark,
                        R.drawable.ic_sysbar_home,
                        R.drawable.ic_sysbar_home_dark,
                        false);
            case TYPE_RECENT:
                return getIconResourceInternal(TYPE_RECENT,
                        light,
                        dark,
                        R.drawable.ic_sysbar_recent,
                        R.drawable.ic_sysbar_recent_dark,
                        false);
            case TYPE_A11Y:
                return getIconResourceInternal(TYPE_A11Y,
                        light,
                        dark,
                        R.drawable.ic_sysbar_accessibility_button,
                        R.drawable.ic_sysbar_accessibility_button_dark,
                        false);
            case TYPE_IME: {
                return getIconResourceInternal(TYPE_IME,
                        light,
                        dark,
                        R.drawable.ic_sysbar_ime,
                        R.drawable.ic_sysbar_ime_dark,
                        false);
            }
            case TYPE_GESTURE_HINT: {
                // A generated colored handle is used only if no drawable was set earlier. For the
                // calls in getIconResourceArray, info is null for this type, so both variants are
                // null at this point.
                if (mIsHandleColorEnabled) {
                    if (light == null) {
                        light = getGestureHintBitmapDrawable(mPluginContext.getResources(),
                                R.drawable.navstar_samsung_gesture_handle, false);
                    }
                    if (dark == null) {
                        dark = getGestureHintBitmapDrawable(mPluginContext.getResources(),
                                R.drawable.navstar_samsung_gesture_handle, true);
                    }
                }
                return getIconResourceInternal(TYPE_GESTURE_HINT,
                        light,
                        dark,
                        R.drawable.ic_samsung_sysbar_gesture_hint,
                        R.drawable.ic_samsung_sysbar_gesture_handle_hint_dark,
                        false);
            }

            case TYPE_GESTURE_HINT_VI: {
                if (mIsHandleColorEnabled) {
                    if (light == null) {
                        light = getGestureHintBitmapDrawable(mPluginContext.getResources(),
                                R.drawable.navstar_samsung_gesture_handle, false);
                    }
                    if (dark == null) {
                        dark = getGestureHintBitmapDrawable(mPluginContext.getResources(),
                                R.drawable.navstar_samsung_gesture_handle, true);
                    }
                }
                // Both fallbacks name the same drawable, so the light and dark defaults look
                // alike.
                return getIconResourceInternal(TYPE_GESTURE_HINT_VI,
                        light,
                        dark,
                        R.drawable.ic_samsung_sysbar_gesture_hint_vi,
                        R.drawable.ic_samsung_sysbar_gesture_hint_vi,
                        false);
            }
            case TYPE_GESTURE_HANDLE_HINT:
            // Both handle types share one branch and keep the passed type in the resource.
            case TYPE_SECONDARY_HOME_HANDLE: {
                if (mIsHandleColorEnabled) {
                    if (light == null) {
                        light = getGestureHintBitmapDrawable(mPluginContext.getResources(),
                                R.drawable.navstar_gesture_handle, false);
                    }
                    if (dark == null) {
                        dark = getGestureHintBitmapDrawable(mPluginContext.getResources(),
                                R.drawable.navstar_gesture_handle, true);
                    }
                }
                return getIconResourceInternal(iconType,
                        light,
                        dark,
                        R.drawable.ic_samsung_sysbar_gesture_handle_hint,
                        R.drawable.ic_samsung_sysbar_gesture_handle_hint_dark,
                        false);
            }
            case TYPE_SHOW_PIN:
                return getIconResourceInternal(TYPE_SHOW_PIN,
                        light,
                        dark,
                        R.drawable.ic_sysbar_navi_show,
                        R.drawable.ic_sysbar_navi_show_dark,
                        false);
            case TYPE_HIDE_PIN:
                return getIconResourceInternal(TYPE_HIDE_PIN,
                        light,
                        dark,
                        R.drawable.ic_sysbar_navi_hide,
                        R.drawable.ic_sysbar_navi_hide_dark,
                        false);
            default:
                // Types that are not listed produce no resource.
                return null;
        }
    }

    private IconResource[] getIconResourceArray(int saveAs) {
        /**
         * Choose IMAGE or ICON
         */
        boolean isDark = false;
        // Only SAVE_AS_ICON sets isDark true; every other value, including -1, keeps it false.
        if (saveAs == SAVE_AS_IMAGE) {
            isDark = false;
        } else if (saveAs == SAVE_AS_ICON) {
            isDark = true;
        }

        // The portrait and landscape back entries share the same info, and so do the two back-IME
        // entries. The IME, pin, accessibility and gesture types pass null and always use built-in
        // drawables.
        return new IconResource[] {
                getIconResource(TYPE_BACK, mBackInfo, isDark),
                getIconResource(TYPE_BACK_LAND, mBackInfo, isDark),
                getIconResource(TYPE_BACK_ALT, mBackAltInfo, isDark),
                getIconResource(TYPE_BACK_ALT_LAND, mBackAltInfo, isDark),
                getIconResource(TYPE_HOME, mHomeInfo, isDark),
                getIconResource(TYPE_RECENT, mRecentInfo, isDark),
                getIconResource(TYPE_IME, null, isDark),
                getIconResource(TYPE_SHOW_PIN, null, isDark),
                getIconResource(TYPE_HIDE_PIN, null, isDark),
                getIconResource(TYPE_A11Y, null, isDark),
                getIconResource(TYPE_GESTURE_HINT, null, isDark),
                getIconResource(TYPE_GESTURE_HINT_VI, null, isDark),
                getIconResource(TYPE_GESTURE_HANDLE_HINT, null, isDark),
                getIconResource(TYPE_SECONDARY_HOME_HANDLE, null, isDark),
        };
    }

    private IconResource getIconResourceInternal(IconType type,
            Drawable light,
            Drawable dark,
            int defaultLightRes,
            int defaultDarkRes,
            boolean isTint) {
        // Both branches fill nulls with the given default resources in the same way. They differ
        // only in the IconResource constructor chosen, which depends on what the host plugin
        // version supports.
        if (mSPluginVersionUtil.supportCompatibilityIconType()) {
            if (light == null) {
                light = mPluginContext.getDrawable(defaultLightRes);
            }
            if (dark == null) {
                dark = mPluginContext.getDrawable(defaultDarkRes);
            }
            return new IconResource(type, light, dark, isTint);
        } else {
            if (light == null) {
                light = mPluginContext.getDrawable(defaultLightRes);
            }
            if (dark == null) {
                dark = mPluginContext.getDrawable(defaultDarkRes);
            }
            // This overload takes a fifth flag, always passed as false here.
            return new IconResource(type, light, dark, isTint, false);
        }
    }

    /**
     * In legacy mode the context is looked up by display id; otherwise the bar's single context is
     * used.
     */
    private Context getNavigationBarContext(int displayId) {
        return mIsLegacy ? mNavigationBar.getNavigationBarContext(displayId)
                : mNavigationBar.getNavigationBarContext();
    }

    /**
     * Scales a bitmap by mScaleFactor about its center into a new ARGB_8888 bitmap; a null input
     * returns null.
     */
    private Bitmap getResizedBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // Need to handle edge case of Cover Screen
        if (!mIsLegacy && supportCoverScreenNavBar()) {
            // dpi of my plugin
            final float myPluginDensityDpi = mPluginContext.getResources().getDisplayMetrics()
                    .densityDpi;
            // dpi of Cover Screen
            final float coverDensityDpi = mNavigationBar.getNavigationBarContext().getResources()
                    .getDisplayMetrics().densityDpi;
            // Example: a plugin at 420 dpi and a cover display at 320 dpi give a factor of about
            // 0.762. The factor stays in mScaleFactor and is reported by getScaleFactor
            // afterwards.
            mScaleFactor = coverDensityDpi / myPluginDensityDpi;
        }
        // A 100x100 bitmap at factor 0.762 becomes 76x76 after truncation, so scaleByX becomes
        // 0.76 and the pivot is 38.
        final int width = (int) (bitmap.getWidth() * mScaleFactor);
        final int height = (int) (bitmap.getHeight() * mScaleFactor);
        final float scaleByX = width / (float) bitmap.getWidth();
        final float scaleByY = height / (float) bitmap.getHeight();
        final float pivotX = width / 2f;
        final float pivotY = height / 2f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleByX, scaleByY, pivotX, pivotY);

        Bitmap scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The source is placed centered on the pivot at offset 38-50 = -12, and the matrix maps
        // its edges to 0 and 76, so the result fills the smaller canvas exactly.
        canvas.drawBitmap(bitmap, pivotX - bitmap.getWidth() / 2,
                pivotY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    private Drawable getTintedBitmap(Bitmap bitmap, int color) {
        Paint paint = new Paint();
        // SRC_IN replaces the color of every drawn pixel and keeps its alpha, which gives a
        // one-color silhouette.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        Bitmap tintedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tintedBitmap);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return new BitmapDrawable(mPluginContext.getResources(), tintedBitmap);
    }

    private int getTransparency() {
        // Converts the gesture transparency fraction to an alpha value; for example, 0.5 gives
        // 128.
        return (int) (NavbarGestureUtils.gesTransparency() * 256);
    }

    /**
     * Flips the local pin flag and notifies the callback taken from the option provider; the view
     * argument is not read.
     */
    private void onPinClicked(View view) {
        mIsimmersive = !mIsimmersive;
        mCallback.onIconClicked();
    }

    /**
     * The target button is found by the name "nav_custom_key_" plus the 1-based index from
     * updateIconInfo, in the bar context's package.
     */
    private void setNavKeyDrawable(int navKeyIndex, IconInfo info, int displayId) {
        Context context = getNavigationBarContext(displayId);
        ButtonDispatcherProxyBase buttonDispatcherProxy = getButtonDispatcherProxy(displayId);
        int buttonId = context.getResources().getIdentifier(
                "nav_custom_key_" + navKeyIndex, "id", context.getPackageName());

        buttonDispatcherProxy.addButton(buttonId);
        Bitmap bitmap = getBitmapFromIconInfo(info);
        boolean isBitmapTinted = false;
        if (bitmap != null && NavbarKeyUtils.isDefaultTintedIcon(info.getIconResourceId())) {
            // To set IconType as AlwaysTint in IconResource.
            isBitmapTinted = true;
        }
        // Both variants start as the raw bitmap. In icon mode, or for default-tinted ids, they are
        // replaced by recolored copies, or by null when no bitmap was found.
        Drawable light = new BitmapDrawable(context.getResources(), bitmap);
        Drawable dark = new BitmapDrawable(context.getResources(), bitmap);
        if (mIconResourceType == SAVE_AS_ICON || isBitmapTinted) {
            light = bitmap != null ? getTintedBitmap(bitmap,
                    mPluginContext.getResources().getColor(R.color.navbar_icon_color_light))
                    : null;
            dark = bitmap != null ? getTintedBitmap(bitmap,
                    mPluginContext.getResources().getColor(R.color.navbar_icon_color_dark))
                    : null;
        }
        buttonDispatcherProxy.setButtonImage(
                buttonId,
                light,
                dark);
    }

    private void setPinButtonDrawable(IconInfo info, int displayId) {
        Context context = getNavigationBarContext(displayId);
        ButtonDispatcherProxyBase buttonDispatcherProxy = getButtonDispatcherProxy(displayId);
        int buttonId = context.getResources().getIdentifier(
                "navbar_pin", "id", context.getPackageName());

        buttonDispatcherProxy.addButton(buttonId);

        // The pin state is reloaded from the option provider, which overrides any value toggled by
        // earlier clicks.
        mIsimmersive = mOptionProvider.isPinButtonActivated();
        mLogWrapper.d(TAG, "setPinbuttonDrawable isImmersive= " + mIsimmersive);
        IconType type = mIsimmersive
                ? IconType.TYPE_HIDE_PIN : IconType.TYPE_SHOW_PIN;
        // info is null, so the built-in show or hide pin drawables are used.
        IconResource iconResource = getIconResource(type, null, mIconResourceType == SAVE_AS_ICON);
        buttonDispatcherProxy.setButtonImage(
                buttonId,
                iconResource.mLightDrawable,
                iconResource.mDarkDrawable
        );
        // A DispatchClickListener bound to this provider is attached, so clicks on the pin can be
        // routed back to this instance.
        buttonDispatcherProxy.setButtonOnClickListener(
                buttonId,
                new DispatchClickListener(
                        8,
                        this
                )
        );
    }

    private boolean supportCoverScreenNavBar() {
        // The cover-display case applies only when the device supports a large cover screen and
        // the bar sits on display 1.
        return mNavigationBar.getFeatureChecker().isDeviceSupportLargeCoverScreen()
                && mNavigationBar.getBarDisplayId() == 1;
    }

    private void updateIconInfo(List<IconInfo> info, int displayId) {
        // Example: a list of [back, navkey, home, navkey] sets nav_custom_key_1 and then
        // nav_custom_key_2.
        int navkeyIndex = 1;
        try {
            // Type strings that match no case are ignored.
            for (IconInfo iconInfo : info) {
                if ("recent".equals(iconInfo.getIconType())) {
                    mRecentInfo = iconInfo;
                } else if ("home".equals(iconInfo.getIconType())) {
                    mHomeInfo = iconInfo;
                } else if ("back".equals(iconInfo.getIconType())) {
                    mBackInfo = iconInfo;
                } else if ("multi-window".equals(iconInfo.getIconType())) {
                    mDockedInfo = iconInfo;
                } else if ("backIME".equals(iconInfo.getIconType())) {
                    mBackAltInfo = iconInfo;
                } else if ("navkey".equals(iconInfo.getIconType())) {
                    setNavKeyDrawable(navkeyIndex, iconInfo, displayId);
                    navkeyIndex += 1;
                } else if ("pin".equals(iconInfo.getIconType())) {
                    setPinButtonDrawable(iconInfo, displayId);
                }
            }
        } catch (Exception ex) {
            // Any failure, including a null list, stops the loop. Fields set before the failure
            // are kept, and the caller still builds the theme.
            mLogWrapper.d(TAG, "fail to load : " + ex.toString());
        }
    }

    public void forceUpdatePinIconImage(int displayId, boolean isDark) {
        // Only the pin images are swapped here; this method does not add the button or set its
        // listener.
        Context context = getNavigationBarContext(displayId);
        ButtonDispatcherProxyBase buttonDispatcherProxy = getButtonDispatcherProxy(displayId);
        int buttonId = context.getResources().getIdentifier(
                "navbar_pin", "id", context.getPackageName());

        // isDark picks the hide icon, otherwise the show icon. The third argument does not matter
        // here because info is null.
        IconResource iconResource = getIconResource(
                isDark ? IconType.TYPE_HIDE_PIN : IconType.TYPE_SHOW_PIN, null, true);
        buttonDispatcherProxy.setButtonImage(
                buttonId,
                iconResource.mLightDrawable,
                iconResource.mDarkDrawable
        );
    }


    /**
     * Replays the saved list and display id with the current flags, scale and resource type.
     */
    public void reinflatePluginIconTheme() {
        updateIconInfo(selectedInfoList, selectedDisplayId);
        updatePluginIconTheme();
    }

    public void updateGestureSettingEnabled(boolean settingEnabled) {
        mIsGestureSettingEnabled = settingEnabled;
        // Enabling the setting resets scaling to 1; disabling it leaves the factor unchanged.
        // Back-IME drawables pick up the setting on the next rebuild.
        if (settingEnabled) {
            mScaleFactor = 1f;
        }
    }

    public void updateGestureHandleColorStatus(boolean enable) {
        // This only stores the flag; the generated gesture handle images appear on the next
        // rebuild.
        mIsHandleColorEnabled = enable;
    }

    public void updateGestureHandleColor(int color) {
        // Used the next time gesture handle images are generated.
        mCurrentHandleColor = color;
    }

    /**
     * Get NavigationBar IconPack for plugin
     *
     * @return IconPack composition
     */
    public IconThemeBase getPluginIconTheme() {
        return mPluginIconTheme;
    }

    public float getIconThemeAlpha() {
        // A fixed full opacity.
        return 1.0f;
    }

    public float getScaleFactor() {
        return mScaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.mScaleFactor = scaleFactor;

    }

    /**
     * A static entry point that forwards a pin click to the given instance.
     */
    public static void handlePinClick(IconThemeProviderImpl iconThemeProviderImpl, View view) {
        iconThemeProviderImpl.onPinClicked(view);
    }
}
