/*
 * Copies icon images picked by the user into a named folder under the app's external files
 * directory, and clears that folder again. copyCustomImage decodes the source from a file path, or
 * through MediaStore when the icon has a URI, and saveImage re-encodes it as PNG. If no bitmap
 * results or saving fails, copyFile copies the raw bytes instead, and an IOException along the way
 * deletes the half-written target. removeUnusedFile and deleteIconRootFolder work on the same
 * folder, whose path is built the same way from the context and the folder name.
 */
package com.samsung.systemui.navillera.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.samsung.systemui.navillera.data.IconInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

public class NavbarStorageUtils {
    public static final String[] PERMISSIONS = {"android.permission.READ_MEDIA_IMAGES"};

    /**
     * Children go first because a directory must be empty before delete succeeds; the result
     * reports only the top-level delete.
     */
    private static boolean removeFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                removeFile(child);
            }
        }
        return file.delete();
    }

    private static boolean removeFile(String path) {
        // A null or blank path returns false without touching the file system.
        if (path == null || path.trim().length() == 0) {
            return false;
        }
        return removeFile(new File(path));
    }

    public static String copyCustomImage(Context context, String customIconsFolder, IconInfo iconInfo) {
        if (iconInfo.getIconResourcePath() == null) {
            return null;
        }
        Bitmap sourceImage;
        // The copy keeps the source's file name; for example, /a/b/icon.png with folder icons
        // becomes the external files directory plus /icons/icon.png.
        String destPath = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + customIconsFolder + File.separator + new File(iconInfo.getIconResourcePath()).getName();
        // A source already at the target path has been copied before, so its path is returned as
        // is.
        if (iconInfo.getIconResourcePath().equals(destPath)) {
            return destPath;
        }
        try {
            if (iconInfo.getUriInfo() == null) {
                // decodeFile yields null for a file it cannot read, so saveImage returns false and
                // the byte copy below runs.
                sourceImage = BitmapFactory.decodeFile(iconInfo.getIconResourcePath());
            } else {
                sourceImage = MediaStore.Images.Media.getBitmap(context.getContentResolver(), iconInfo.getUriInfo());
            }
            File outputFile = new File(destPath);
            if (saveImage(context, outputFile, sourceImage)) {
                if (iconInfo.getUriInfo() != null) {
                    // Only URI-based icons get their URI pointed at the copy; the resource path is
                    // not changed here, and the new path is only returned.
                    iconInfo.setUriInfo(Uri.fromFile(outputFile));
                }
                return destPath;
            } else if (copyFile(new File(iconInfo.getIconResourcePath()), new File(destPath))) {
                return destPath;
            }
        } catch (IOException e) {
            File file = new File(destPath);
            if (file.exists()) {
                file.delete();
            }
        }
        return null;
    }

    public static boolean saveImage(Context context, File outputFile, Bitmap sourceImage) throws IOException {
        if (sourceImage == null) {
            return false;
        }
        if (!outputFile.getParentFile().exists() && !outputFile.getParentFile().mkdirs()) {
            return false;
        }
        if (!outputFile.exists() && !outputFile.createNewFile()) {
            return false;
        }
        // Deleting and recreating an existing file discards its older content before writing.
        if (outputFile.delete() && !outputFile.createNewFile()) {
            return false;
        }
        FileOutputStream os = new FileOutputStream(outputFile);
        boolean saved = false;
        try {
            saved = sourceImage.compress(Bitmap.CompressFormat.PNG, 100, os);
            if (saved) {
                os.flush();
                // sync forces the written bytes onto storage before success is reported.
                os.getFD().sync();
                os.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // Rethrown, so the caller removes the partial file.
            e.printStackTrace();
            throw e;
        } finally {
            try {
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A failed compress leaves an empty file, and the caller falls back to a plain copy.
        return saved;
    }

    public static boolean copyFile(File source, File dest) throws IOException {
        if (!dest.getParentFile().exists() && !dest.getParentFile().mkdirs()) {
            return false;
        }
        if (!dest.exists() && !dest.createNewFile()) {
            return false;
        }
        if (dest.delete() && !dest.createNewFile()) {
            return false;
        }
        // A missing source throws here after dest has already been recreated empty;
        // copyCustomImage catches the IOException and deletes that file.
        FileChannel src = new FileInputStream(source).getChannel();
        FileChannel dst = null;
        try {
            dst = new FileOutputStream(dest).getChannel();
            dst.transferFrom(src, 0, src.size());
        } catch (Throwable th) {
            src.close();
            if (dst != null) {
                dst.close();
            }
            throw th;
        }
        src.close();
        dst.close();
        return true;
    }

    public static String getPathFromUri(ContentResolver contentResolver, Uri uri) {
        // Only the _data column of the first row is read; no cursor or no rows gives null, and the
        // cursor is closed on every path.
        String[] proj = new String[]{"_data"};
        Cursor cursor = contentResolver.query(uri, proj, null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        String path = cursor.getString(cursor.getColumnIndex(proj[0]));
        cursor.close();
        return path;
    }

    public static boolean removeUnusedFile(Context context, String customIconsFolder, List<IconInfo> list) {
        // Built like copyCustomImage's target folder, so the paths it stored compare equal here as
        // strings.
        String folderName = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + customIconsFolder;
        File folder = new File(folderName);
        if (folder.exists()) {
            File[] listOfChildren = folder.listFiles();
            for (File child : listOfChildren) {
                boolean isUsed = false;
                for (IconInfo iconInfo : list) {
                    // Exact string match: a file is kept only if some icon's resource path is its
                    // full path.
                    if (child.getPath().equals(iconInfo.getIconResourcePath())) {
                        isUsed = true;
                    }
                }
                if (!isUsed) {
                    child.delete();
                }
            }
            // True means the folder existed, not that every deletion succeeded.
            return true;
        }
        return false;
    }

    public static boolean deleteIconRootFolder(Context context, String customIconsFolder) {
        return removeFile(context.getExternalFilesDir(null).getAbsolutePath() + File.separator + customIconsFolder);
    }
}
