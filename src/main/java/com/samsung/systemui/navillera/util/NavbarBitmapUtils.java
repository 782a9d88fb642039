/*
 * Bitmap helpers for navigation bar icons: padding to a square and scaling, colour inversion,
 * loading from content URIs, drawables or files, and a static cache from id to bitmap.
 * setBitmapList fills the cache from a preset's icon list and a parallel bitmap list, and
 * findBitmapById reads it back. The cache holds only the most recently set preset.
 */
package com.samsung.systemui.navillera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class NavbarBitmapUtils {

    private static HashMap<String, Bitmap> sTempIconList = new HashMap<>();

    public static Bitmap createSquareBitmap(Bitmap source) {
        // A 100 x 60 source gives a 100 x 100 canvas with the image drawn at top 20, which is then
        // scaled to 200 x 200.
        int size = Math.max(source.getWidth(), source.getHeight());
        Bitmap squareBitmap = Bitmap.createBitmap(size, size, source.getConfig());
        Canvas canvas = new Canvas(squareBitmap);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        float left = (size - source.getWidth()) / 2f;
        float top = (size - source.getHeight()) / 2f;
        canvas.drawBitmap(source, left, top, paint);
        return Bitmap.createScaledBitmap(squareBitmap, 200, 200, true);
    }

    public static Bitmap getInvertedBitmap(Bitmap src) {
        if (src == null) {
            return null;
        }

        Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                int pixel = src.getPixel(x, y);

                // Each colour channel becomes 255 minus its value while alpha is kept; opaque red
                // (255,0,0) becomes cyan (0,255,255).
                int red = 255 - Color.red(pixel);
                int green = 255 - Color.green(pixel);
                int blue = 255 - Color.blue(pixel);
                int alpha = Color.alpha(pixel);

                dest.setPixel(x, y, Color.argb(alpha, red, green, blue));
            }
        }

        return dest;
    }

    public static boolean isBlackIcon(String id) {
        if (id == null) {
            return false;
        }
        // Preset icons
        if (id.startsWith("preset")) {
            return true;
        }
        // System icons
        return id.startsWith("ic_icon")
                && Integer.parseInt(id.replaceAll("\\D+", "")) <= 15;
    }

    public static Bitmap getBitmapFromResource(Context context, String resourcePath) {
        if (resourcePath == null) {
            return null;
        }

        try {
            // Paths containing the app's package name are read as content URIs; anything else is
            // looked up as a drawable name in this package.
            if (resourcePath.contains("com.samsung.systemui.navillera")) {
                return MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(resourcePath));
            } else {
                int resId = context.getResources().getIdentifier(resourcePath, "drawable", context.getPackageName());
                return BitmapFactory.decodeResource(context.getResources(), resId);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return null;
    }

    public static ArrayList<Bitmap> getBitmapList(NavbarPresetData presetData) {
        ArrayList<Bitmap> bitmapList = new ArrayList<>();
        for (IconInfo info : presetData.getIconInfoList()) {
            Bitmap bitmap;
            if (info.getIconResourcePath() == null) {
                // The null placeholder keeps list positions aligned with the icon list, which
                // setBitmapList relies on.
                bitmapList.add(null);
            } else {
                bitmap = BitmapFactory.decodeFile(info.getIconResourcePath());
                bitmapList.add(bitmap);
            }
        }
        return bitmapList;
    }

    public static Bitmap findBitmapById(String id) {
        if (sTempIconList.containsKey(id)) {
            return sTempIconList.get(id);
        }
        return null;
    }

    public static void setBitmapList(NavbarPresetData presetData, ArrayList<Bitmap> bitmapList) {
        // Cleared first so that ids from a previous preset do not remain.
        sTempIconList.clear();
        int index = 0;
        try {
            for (IconInfo info : presetData.getIconInfoList()) {
                // Pairs the n-th icon id with the n-th bitmap. If the bitmap list is shorter, the
                // exception ends the loop and only the earlier pairs stay.
                sTempIconList.put(info.getId(), bitmapList.get(index++));
            }
        } catch (Exception e) {
        }
    }
}
