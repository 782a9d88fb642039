/*
 * Backs the icon-customisation screen. It keeps a preset's IconInfo list and wraps each editable
 * icon in an item view model, then runs the pick flows that replace an icon's image. Items call
 * back through mIconSettingCallback to ask for an album pick, a ThemePark sticker pick or a reset.
 * The host activity launches the picker and later passes the result to onActivityResult, which
 * writes the bitmap to a temp file, updates mTargetIcon, and pushes the change into both lists and
 * the main preview. mTargetIcon and mImageCaptureUri carry state from launching a picker to
 * handling its result, and they are saved to the Bundle along with the icon list. setMainActivity
 * and setCallback must be called before any flow starts, because mView and mMainPreviewCallback
 * are used directly.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;

import androidx.databinding.BaseObservable;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.presentation.view.ConfigSettingActivity;
import com.samsung.systemui.navillera.presentation.view.IconSettingChangedCallback;
import com.samsung.systemui.navillera.presentation.view.PresetChangedCallback;
import com.samsung.systemui.navillera.presentation.viewmodel.factory.IconSettingItemViewModelFactory;
import com.samsung.systemui.navillera.util.DimensionUtilsKt;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarIconCropUtils;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;
import com.samsung.systemui.navillera.util.NavbarStorageUtils;
import com.samsung.systemui.navillera.util.PreferenceWrapper;
import com.samsung.systemui.navillera.util.SAInteractor;
import com.samsung.systemui.navillera.util.ThemeParkWrapper;
import com.samsung.systemui.navillera.util.ToastWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IconSettingViewModel extends BaseObservable {
    private static final String TAG = "IconSetting";
    /**
     * Request codes tell onActivityResult which of the three result flows it is handling; each
     * launch below passes one of them to startActivityForResult.
     */
    private static final int PICK_FROM_ALBUM = 1;
    private static final int PICK_FROM_CROP = 2;
    private static final int PICK_FROM_OGQ = 3;

    Context mContext;
    ConfigSettingActivity mView;
    List<IconSettingItemViewModel> mIconItemList = new ArrayList<>();
    NavbarPresetData mPresetData;
    LogWrapper mLogWrapper;
    ToastWrapper mToastWrapper;
    SAInteractor mSAInteractor;
    PreferenceWrapper mPrefWrapper;

    List<IconInfo> mIconInfoList = new ArrayList<>();

    /**
     * The icon being edited. It is set before a picker is launched and read when its result
     * arrives, so it must survive the round trip, including through onSaveInstanceState.
     */
    IconInfo mTargetIcon;

    /**
     * Uri of the most recently picked or written image. It is also passed back into
     * getURIFromTempImageFile as that call's last uri argument.
     */
    Uri mImageCaptureUri;

    PresetChangedCallback mMainPreviewCallback;

    IconSettingItemViewModelFactory mIconItemFactory;

    /**
     * Shared by every item built in createIconItemList, so all rows report their requests to this
     * one view model.
     */
    IconSettingChangedCallback mIconSettingCallback = new IconSettingChangedCallback() {
        @Override
        public void requestLoadIcon(IconInfo targetIcon) {
            getImageFromAlbum(targetIcon);
        }

        @Override
        public void requestOGQIcon(IconInfo targetIcon) {
            // The target is recorded and the picker started only when the chooser is supported.
            // Otherwise the install dialog is shown and mTargetIcon keeps its previous value.
            if (ThemeParkWrapper.isChooserSupported(mContext)) {
                mTargetIcon = targetIcon;

                Intent intent = new Intent();
                intent.setAction("com.samsung.android.themedesigner.choose_sticker");
                intent.putExtra("sticker_type", "TypeB2");
                intent.putExtra("picker_version", 2);

                mSAInteractor.sendEventLog("NavStar Event Logs", "NavStar Open ThemePark Picker");
                mView.startActivityForResult(intent, PICK_FROM_OGQ);
            } else {
                ThemeParkWrapper.showInstallDialog(mView);
            }
        }

        @Override
        public void requestUpdateIconInfo(IconInfo targetIcon) {
            // A reset clears the icon's uri, marks the preview as not cropped, and then refreshes
            // the lists and the preview with the changed icon.
            mTargetIcon = targetIcon;
            mTargetIcon.setUriInfo(null);

            mMainPreviewCallback.onIconCroppedStateChanged(false);
            updateIconInfoImage();
        }
    };

    public IconSettingViewModel(Context context, Bundle savedInstanceState, NavbarPresetData presetData,
                                IconSettingItemViewModelFactory iconItemFactory, LogWrapper logWrapper,
                                ToastWrapper toastWrapper, SAInteractor saInteractor, PreferenceWrapper prefWrapper) {
        mContext = context;
        mPresetData = presetData;
        mIconItemFactory = iconItemFactory;
        mLogWrapper = logWrapper;
        mToastWrapper = toastWrapper;
        mSAInteractor = saInteractor;
        mPrefWrapper = prefWrapper;

        // A restored Bundle replaces the preset's list. Either way, the item list is built from
        // whichever list ends up in mIconInfoList.
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        } else {
            mIconInfoList = mPresetData.getIconInfoList();
        }

        createIconItemList();
    }

    /**
     * Returns this so the bindable iconGrid property, which setIconInfoList notifies, can make the
     * layout rebind the whole grid.
     */
    public IconSettingViewModel getIconGrid() {
        return this;
    }

    public List<IconSettingItemViewModel> getIconItemList() {
        return mIconItemList;
    }

    public boolean isTaskbarEnabled() {
        return mPrefWrapper.isTaskbarEnabled();
    }

    /**
     * Cancelled or failed picks are dropped here, so mTargetIcon and the lists stay as they were.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case PICK_FROM_ALBUM:
                // Initialize the uri to create the temporary file.
                mImageCaptureUri = data.getData();
                mTargetIcon.setNotOGQUriInfo();

                mLogWrapper.d(TAG, "onActivityResult Loaded image path : " + NavbarStorageUtils
                        .getPathFromUri(mView.getContentResolver(), mImageCaptureUri));

                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                            mContext.getContentResolver(), mImageCaptureUri);
                    // The album image is not applied yet. The user is asked whether to crop, and
                    // the dialog buttons continue in handleCropAlertPositive or
                    // handleCropAlertNegative. An IOException here is only logged, with no toast.
                    createCropAlertDialog(bitmap).create().show();
                } catch (IOException e) {
                    mLogWrapper.e(TAG, "An error occurred while pick the picture from album.");
                    e.printStackTrace();
                }
                break;

            case PICK_FROM_CROP:
                try {
                    // The cropped state is set to true before the result is parsed, so it stays
                    // true even when loading fails below.
                    mMainPreviewCallback.onIconCroppedStateChanged(true);
                    Bitmap bitmap = null;

                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        for (String key : extras.keySet()) {
                            if (extras.get(key) != null) {
                                if (extras.get(key) instanceof Bitmap) {
                                    bitmap = extras.getParcelable(key);
                                    break;
                                } else if (extras.get(key).toString().contains("content://")) {
                                    Uri uri = Uri.parse(extras.get(key).toString());
                                    bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
                                    break;
                                }
                            }
                        }
                    }

                    if (bitmap == null) {
                        bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), data.getData());
                    }

                    if (bitmap != null) {
                        File tempFile = NavbarIconCropUtils.getTempFile(mContext);
                        //save bitmap to tempfile
                        mImageCaptureUri = NavbarIconCropUtils
                                .getURIFromTempImageFile(mContext, tempFile, bitmap, mImageCaptureUri);

                        // A resource id of "0" together with the temp file's path marks the icon
                        // as using an image from a file rather than a built-in resource.
                        mTargetIcon.setUriInfo(mImageCaptureUri);
                        mTargetIcon.setNotOGQUriInfo();
                        mTargetIcon.setIconResourcePath(tempFile.getAbsolutePath());
                        mTargetIcon.setIconResourceId("0");

                        updateIconInfoImage();
                    } else {
                        mLogWrapper.e(TAG, "Failed to load image. there is no content info.");
                        mToastWrapper.sendToast(mContext.getResources().getString(
                                R.string.icon_setting_failed_to_load_image));
                    }

                } catch (Exception e) {
                    mLogWrapper.e(TAG, "An exception occurred : " + e.getMessage());
                    mToastWrapper
                            .sendToast(mContext.getResources().getString(R.string.icon_setting_failed_to_load_image));
                }

                break;

            // A sticker from the ThemePark picker skips the crop step. Its bitmap is written
            // straight to the temp file with the extra true flag.
            case PICK_FROM_OGQ:
                mImageCaptureUri = data.getData();

                File tempFile = NavbarIconCropUtils.getTempFile(mContext);
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                            mContext.getContentResolver(), mImageCaptureUri);

                    //save bitmap to tempfile
                    mImageCaptureUri = NavbarIconCropUtils
                            .getURIFromTempImageFile(mContext, tempFile, bitmap, mImageCaptureUri, true);
                    // A null uri means the temp copy was not written. Throwing sends it to the
                    // same catch as the other failures, which logs and shows the load-failed
                    // toast.
                    if (mImageCaptureUri == null) {
                        throw new IOException("Failed to write " + tempFile);
                    }

                    // The origin is recorded only once the temp copy exists, so a failed pick
                    // leaves the icon as it was.
                    mTargetIcon.setOriginUriInfo(data.getData());
                    mTargetIcon.setUriInfo(mImageCaptureUri);
                    mTargetIcon.setIconResourcePath(tempFile.getAbsolutePath());
                    mTargetIcon.setIconResourceId("0");
                    // Flags the whole preset as using an external icon, in addition to updating
                    // the single icon.
                    mPresetData.setExternalIconUsed(true);

                    updateIconInfoImage();
                } catch (Exception e) {
                    mLogWrapper.e(TAG, "An exception occurred : " + e.getMessage());
                    mToastWrapper
                            .sendToast(mContext.getResources().getString(R.string.icon_setting_failed_to_load_image));
                }
                break;
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {

        // Each item handles the configuration change itself; this view model holds no state that
        // depends on configuration.
        for (IconSettingItemViewModel itemViewModel : mIconItemList) {
            itemViewModel.onConfigurationChanged(newConfig);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // These keys must match the ones written in onSaveInstanceState. All three values are
        // stored as strings, with Gson JSON used for the icon objects.
        mTargetIcon = new Gson().fromJson(savedInstanceState.getString("iconSettingTargetIcon"), IconInfo.class);
        mImageCaptureUri = Uri.parse(savedInstanceState.getString("iconSettingCaptureUri"));
        mIconInfoList = new Gson().fromJson(savedInstanceState.getString("iconSettingIconInfoList"),
                new TypeToken<List<IconInfo>>() { }.getType());
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString("iconSettingTargetIcon", new Gson().toJson(mTargetIcon));
        // A missing uri is still written under its key, as an empty string.
        outState.putString("iconSettingCaptureUri", (mImageCaptureUri == null) ? "" : mImageCaptureUri.toString());
        outState.putString("iconSettingIconInfoList", new Gson().toJson(mIconInfoList));
    }

    public void setCallback(PresetChangedCallback callback) {
        mMainPreviewCallback = callback;
    }

    /**
     * Swaps in a new list, rebuilds the items from it, and notifies iconGrid so the bound grid
     * redraws.
     */
    public void setIconInfoList(List<IconInfo> iconInfoList) {
        mIconInfoList = iconInfoList;
        createIconItemList();
        notifyPropertyChanged(BR.iconGrid);
    }

    public void setMainActivity(ConfigSettingActivity activity) {
        mView = activity;
    }

    private void createIconItemList() {
        // The list is cleared first so that repeated calls from setIconInfoList do not add
        // duplicate rows.
        mIconItemList.clear();
        for (IconInfo iconInfo : mIconInfoList) {
            // Only tunable types other than multi-window get a row. Other icons stay in
            // mIconInfoList, so they are still saved, but they are never shown here.
            if (NavbarKeyUtils.isTunnableIcon(iconInfo.getIconType())
                    && !"multi-window".equals(iconInfo.getIconType())) {
                mIconItemList.add(mIconItemFactory.getIconSettingItemViewModel(iconInfo, mIconSettingCallback));
            }
        }
    }

    private void getImageFromAlbum(IconInfo targetIcon) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mView.startActivityForResult(Intent.createChooser(intent, mContext.getResources()
                .getString(R.string.icon_setting_select_app)), PICK_FROM_ALBUM);
        // Setting the target after the launch is fine, because the result is delivered later
        // through onActivityResult.
        mTargetIcon = targetIcon;
    }

    /**
     * Replaces every matching entry in both the item list and mIconInfoList, not only the first
     * one, so the saved list and the rows stay in step.
     */
    private void updateIconSettingItem(IconInfo iconInfo) {
        for (IconSettingItemViewModel itemViewModel : mIconItemList) {
            if (NavbarKeyUtils.compareIconInfo(iconInfo, itemViewModel.getIconInfo())) {
                itemViewModel.setIconInfo(iconInfo);
            }
        }
        // update icon setting members
        for (int index = 0; index < mIconInfoList.size(); index++) {
            if (NavbarKeyUtils.compareIconInfo(iconInfo, mIconInfoList.get(index))) {
                mIconInfoList.set(index, iconInfo);
            }
        }
    }

    private void updatePreviewIcon(IconInfo iconInfo) {
        mMainPreviewCallback.updatePreviewIconImage(iconInfo);
    }

    private void updateIconInfoImage() {
        // The lists are updated before the preview, so both show the same mTargetIcon object.
        updateIconSettingItem(mTargetIcon);
        updatePreviewIcon(mTargetIcon);
    }

    private AlertDialog.Builder createCropAlertDialog(final Bitmap bitmap) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mView);
        alert.setTitle(R.string.icon_setting_crop_alert_title);
        alert.setMessage(Html.fromHtml(
                mContext.getResources().getString(R.string.icon_setting_crop_alert_message), Html.FROM_HTML_MODE_LEGACY));

        alert.setPositiveButton(R.string.icon_setting_crop_alert_yes,
                (dialog, which) -> handleCropAlertPositive(bitmap, dialog, which));
        alert.setNegativeButton(R.string.icon_setting_crop_alert_no,
                (dialog, which) -> handleCropAlertNegative(bitmap, dialog, which));
        // The dialog cannot be dismissed without a choice, so one of the two handlers always
        // continues the album flow.
        alert.setCancelable(false);
        return alert;
    }

    /**
     * Copies the album bitmap to the temp file and starts a crop activity on that uri. Its result
     * comes back as PICK_FROM_CROP.
     */
    void handleCropAlertPositive(Bitmap bitmap, DialogInterface dialog, int which) {
        mImageCaptureUri = NavbarIconCropUtils.getURIFromTempImageFile(
                mContext, NavbarIconCropUtils.getTempFile(mContext), bitmap, mImageCaptureUri);

        // call crop app.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(mImageCaptureUri, "image/*");
        // Lets the crop app read the temp uri and write to it.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // Asks for a square output of icon_size pixels per side, with 36.0F passed as the fallback
        // to the helper.
        int iconSize = DimensionUtilsKt.getDimensionPixelSizeWithDefault(mContext.getResources(),
                R.dimen.icon_size, 36.0F);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", iconSize);
        intent.putExtra("outputY", iconSize);
        intent.putExtra("scale", true);
        // The crop is asked for both return-data and EXTRA_OUTPUT, which is why the PICK_FROM_CROP
        // branch checks the extras first and then data.getData().
        intent.putExtra("return-data", true);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);

        mView.startActivityForResult(intent, PICK_FROM_CROP);

    }

    /**
     * Skips cropping and applies the full album bitmap directly. It is written to the temp file
     * with the true flag, the same as a sticker, and the cropped state is cleared.
     */
    void handleCropAlertNegative(Bitmap bitmap, DialogInterface dialog, int which) {
        File tempFile = NavbarIconCropUtils.getTempFile(mContext);
        mImageCaptureUri = NavbarIconCropUtils.getURIFromTempImageFile(mContext, tempFile, bitmap, mImageCaptureUri, true);
        mTargetIcon.setUriInfo(mImageCaptureUri);

        mTargetIcon.setIconResourcePath(tempFile.getAbsolutePath());
        mTargetIcon.setIconResourceId("0");
        mMainPreviewCallback.onIconCroppedStateChanged(false);

        updateIconInfoImage();
    }
}
