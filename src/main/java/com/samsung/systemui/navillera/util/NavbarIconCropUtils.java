/*
 * Writes a bitmap as a downscaled, rotated PNG into the app's external files directory and returns
 * a FileProvider URI for it. Each URI created this way is recorded in a static list. init deletes
 * the recorded files through the content resolver and empties the list, so call it once earlier
 * temporary images are no longer needed. The rotation comes from the MediaStore orientation of the
 * source URI.
 */
package com.samsung.systemui.navillera.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.samsung.systemui.navillera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class NavbarIconCropUtils {
    /**
     * URIs returned by getURIFromTempImageFile, kept until init removes them.
     */
    private static List<Uri> sCreatedUriLists = new ArrayList<>();

    public static File getTempFile(Context context) {
        // Names the file by the current time in milliseconds, so two calls within the same
        // millisecond share a name.
        return new File(context.getExternalFilesDir(null).getAbsolutePath(), System.currentTimeMillis() + ".png");
    }

    public static File getTempFile(Context context, String uriPath) {
        return new File(context.getExternalFilesDir(null).getAbsolutePath(),
                uriPath);
    }

    public static Uri getURIFromTempImageFile(Context context, File file, Bitmap bitmap,
            Uri originalUri) {
        return getURIFromTempImageFile(context, file, bitmap, originalUri, false);
    }

    /**
     * Returns null on any failure, and in that case nothing is recorded.
     */
    public static Uri getURIFromTempImageFile(Context context, File file, Bitmap bitmap,
            Uri originalUri, boolean isApplyIconSize) {
        try (FileOutputStream out = new FileOutputStream(file)) {

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The bounding box is square: the icon_size dimension (default 36) when
            // isApplyIconSize is set, otherwise 1280 px.
            int maxWidth = isApplyIconSize ?
                    (int) DimensionUtilsKt.getDimensionPixelSizeWithDefault(context.getResources(), R.dimen.icon_size, 36.0f) : 1280;
            int maxHeight = maxWidth;

            // if image size is big, resize image
            if (width > maxWidth || height > maxHeight) {
                // Scales the longer side to the box while keeping the aspect ratio, multiplying
                // before dividing to keep integer precision. For example, 2560×1440 becomes
                // 1280×(1280×1440/2560) = 1280×720. Square and portrait images take the else
                // branch.
                if (width > height) {
                    height = maxHeight * height / width;
                    width = maxWidth;
                } else {
                    width = maxWidth * width / height;
                    height = maxHeight;
                }
            }

            // Rotation is applied after scaling, so a 90° source swaps the final width and height.
            int orientation = getRotationFromMediaStore(context, originalUri);
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            Bitmap resizedBitmap = Bitmap.createScaledBitmap( bitmap, width, height, true);
            Bitmap rotatedBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight(), matrix, true);
            rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            rotatedBitmap.recycle();
            out.flush();
            out.close();

            Uri createdUri = FileProvider.getUriForFile(context, file);
            // Recorded so that init can delete the file later.
            sCreatedUriLists.add(createdUri);

            return createdUri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the ORIENTATION column from the first row for originalUri. A null cursor or any
     * exception, such as an empty result or a missing column, yields 0, meaning no rotation.
     */
    private static int getRotationFromMediaStore(Context context, Uri originalUri) {
        String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.ORIENTATION};
        try (Cursor cursor = context.getContentResolver().query(originalUri,
                projection, null, null, null)) {
            if (cursor == null) {
                return 0;
            }
            cursor.moveToFirst();
            return cursor.getInt(cursor.getColumnIndex(projection[1]));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Deletes every recorded image and clears the list even when a delete fails, because
     * removeTemporaryFile catches its own errors.
     */
    public static void init(Context context) {
        for (Uri uri : sCreatedUriLists) {
            removeTemporaryFile(uri, context);
        }
        sCreatedUriLists.clear();
    }

    public static void removeTemporaryFile(Uri uri, Context context) {
        try {
            if (uri != null) {
                // Files whose path contains back_gesture_icon.png are kept, even when they were
                // recorded.
                if (!uri.getPath().contains("back_gesture_icon.png")) {
                    context.getContentResolver().delete(uri, null, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
