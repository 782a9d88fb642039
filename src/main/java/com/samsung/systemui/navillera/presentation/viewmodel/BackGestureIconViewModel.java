/*
 * Manages the back-gesture icon chosen on the settings screen. It saves the chosen resource string
 * in preferences, turns it into a bitmap (inverted when a black icon meets dark mode), publishes
 * that bitmap through LiveData for an observing ImageView, and broadcasts a change action.
 * onIconClicked opens a selection dialog whose callback either applies a built-in resource or
 * starts a gallery or sticker picker. A picked image returns through onActivityResult, which the
 * activity has to forward. It is squared, written to a temp file and applied as that file's URI.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.samsung.systemui.navillera.actions.NavStarAction;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.databinding.DialogIconViewSelectBinding;
import com.samsung.systemui.navillera.presentation.view.IconViewChangedCallback;
import com.samsung.systemui.navillera.presentation.view.MainSettingActivity;
import com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarBitmapUtils;
import com.samsung.systemui.navillera.util.NavbarIconCropUtils;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;
import com.samsung.systemui.navillera.util.NavilleraSettingsHelper;
import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.navillera.util.ThemeParkWrapper;
import com.samsung.systemui.navillera.util.ToastWrapper;

import java.io.File;
import java.io.IOException;

public class BackGestureIconViewModel extends BaseObservable {

    private static final String TAG = "BackGestureIconViewModel";
    /**
     * Request codes given to startActivityForResult and checked again in onActivityResult; both
     * kinds of pick take the same path there.
     */
    private static final int PICK_FROM_ALBUM = 4;
    private static final int PICK_FROM_OGQ = 5;

    /**
     * The dialog last shown by onIconClicked, dismissed by the callback once an item is picked.
     */
    AlertDialog mDialog;
    IconViewSelectDialog mBackGestureIconDialog;

    private final Context mContext;
    private final MainSettingActivity mActivity;
    private final PreferenceWrapper mPrefWrapper;
    private final NavilleraSettingsHelper mSettingsHelper;
    private final LogWrapper mLogWrapper;

    /**
     * Holds the current icon bitmap; it is null after clearBackGestureIcon. LiveData.setValue must
     * run on the main thread.
     */
    private final MutableLiveData<Bitmap> _mBitmap = new MutableLiveData<>();

    public BackGestureIconViewModel(Context context, MainSettingActivity activity, PreferenceWrapper prefWrapper,
                                    NavilleraSettingsHelper settingsHelper, LogWrapper logWrapper) {
        mContext = context;
        mActivity = activity;
        mPrefWrapper = prefWrapper;
        mSettingsHelper = settingsHelper;
        mLogWrapper = logWrapper;
    }

    public void clearBackGestureIcon() {
        mLogWrapper.d(TAG, "clearBackGestureIcon");
        mPrefWrapper.setBackGestureIconResource(null);
        _mBitmap.setValue(null);

        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_BACK_GESTURE_ICON_CHANGED);
        // Unlike setBackGestureIcon, this broadcast carries no left or right bitmap extras.
        mContext.sendBroadcast(intent);
    }

    /**
     * Rebuilds the bitmap from the saved resource with the same inversion rule as
     * setBackGestureIcon, but neither saves nor broadcasts.
     */
    public void init() {
        String savedIcon = mPrefWrapper.getBackGestureIconResource();
        Bitmap defaultBitmap = NavbarBitmapUtils.getBitmapFromResource(mContext, savedIcon);
        boolean isBlackIcon = NavbarBitmapUtils.isBlackIcon(savedIcon);
        Bitmap bitmap = defaultBitmap;
        // A black icon in dark mode is inverted. A black icon in light mode, or any non-black
        // icon, is shown unchanged.
        if (isBlackIcon && mSettingsHelper.isDarkMode()) {
            bitmap = NavbarBitmapUtils.getInvertedBitmap(defaultBitmap);
        }
        _mBitmap.setValue(bitmap);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_FROM_ALBUM || requestCode == PICK_FROM_OGQ) {
            // A cancelled or failed pick falls through, and the current icon and preference stay
            // as they were.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Bitmap selectedBitmap = NavbarBitmapUtils.createSquareBitmap(
                        MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), data.getData()));
                    File file = NavbarIconCropUtils.getTempFile(mContext, "back_gesture_icon.png");

                    // A null URI counts as a write failure and is thrown, so it reaches the same
                    // toast as a read error.
                    if (NavbarIconCropUtils.getURIFromTempImageFile(mContext, file, selectedBitmap, data.getData()) == null) {
                        throw new IOException("Failed to write " + file);
                    }
                    // The saved resource becomes the temp file's URI string, and each pick reuses
                    // the same file name.
                    setBackGestureIcon(Uri.fromFile(file).toString());

                } catch (IOException io) {
                    // On a read or write failure the user is told, and the saved icon stays as it
                    // was.
                    io.printStackTrace();
                    new ToastWrapper(mContext).sendToast(mContext.getString(R.string.icon_setting_failed_to_load_image));
                }

            }
        }
    }

    public void onIconClicked(View view) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);
        // The dialog gets mIconChangedCallback, so a choice in it returns to onIconItemClicked
        // below.
        mBackGestureIconDialog = new IconViewSelectDialog(mContext, mIconChangedCallback,
            NavbarKeyUtils.BACK_GESTURE_ICON_SELECTION);

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        DialogIconViewSelectBinding dialogIconViewSelectBinding = DataBindingUtil.inflate(layoutInflater,
            R.layout.dialog_icon_view_select, null, false);
        dialogIconViewSelectBinding.setViewModel(mBackGestureIconDialog);

        dialogBuilder.setView(dialogIconViewSelectBinding.getRoot());
        dialogBuilder.setNegativeButton(R.string.dialog_cancel, null);

        mDialog = dialogBuilder.create();
        mDialog.show();
    }

    /**
     * Saves first, then builds and publishes the bitmap, then broadcasts; a null bitmap from the
     * resource is published and sent as is.
     */
    public void setBackGestureIcon(String resource) {
        mLogWrapper.d(TAG, "setBackGestureIcon resource=" + resource);
        mPrefWrapper.setBackGestureIconResource(resource);

        Bitmap defaultBitmap = NavbarBitmapUtils.getBitmapFromResource(mContext, resource);
        boolean isBlackIcon = NavbarBitmapUtils.isBlackIcon(resource);
        Bitmap bitmap = defaultBitmap;
        if (isBlackIcon && mSettingsHelper.isDarkMode()) {
            bitmap = NavbarBitmapUtils.getInvertedBitmap(defaultBitmap);
        }
        _mBitmap.setValue(bitmap);

        Intent intent = new Intent();
        intent.setAction(NavStarAction.ACTION_NAVILLERA_BACK_GESTURE_ICON_CHANGED);
        // The same bitmap goes out as both the left and the right extra.
        intent.putExtra("left", bitmap);
        intent.putExtra("right", bitmap);
        mContext.sendBroadcast(intent);
    }

    public void setLiveDataObserve(ImageView iconView) {
        // The observer is bound to the activity's lifecycle, so the ImageView gets updates only
        // while the activity is active.
        _mBitmap.observe(mActivity, iconView::setImageBitmap);
    }

    public IconViewChangedCallback mIconChangedCallback = new IconViewChangedCallback() {
        @Override
        public void onIconItemClicked(String resource) {
            // The selection dialog is closed before any picker starts or any icon is applied.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }

            // The strings "ic_gallery" and "ic_ogq" launch pickers instead of becoming the icon;
            // any other string is applied directly.
            if ("ic_gallery".equals(resource)) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                mActivity.startActivityForResult(
                    Intent.createChooser(intent,
                        mContext.getResources().getString(R.string.icon_setting_select_app)),
                        PICK_FROM_ALBUM);

            } else if ("ic_ogq".equals(resource)) {
                // If the sticker chooser is not supported, an install dialog is shown instead and
                // the icon stays unchanged.
                if(ThemeParkWrapper.isChooserSupported(mContext)) {
                    Intent intent = new Intent("com.samsung.android.themedesigner.choose_sticker");
                    intent.putExtra("sticker_type", "TypeB2");
                    intent.putExtra("picker_version", 2);

                    mActivity.startActivityForResult(intent, PICK_FROM_OGQ);
                } else {
                    ThemeParkWrapper.showInstallDialog(mActivity);
                }


            } else {
                setBackGestureIcon(resource);
            }
        }
    };
}
