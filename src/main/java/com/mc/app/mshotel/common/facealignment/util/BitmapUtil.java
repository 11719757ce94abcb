package com.mc.app.mshotel.common.facealignment.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Picture helpers for uploads.
 */
public class BitmapUtil {

    /**
     * The picture scaled to the width, keeping its proportions; null for no picture.
     */
    public static Bitmap getZoomWidthImage(Bitmap bitmap, double width) {
        if (bitmap == null) {
            return null;
        }
        int height = (int) Math.max(1, Math.round(bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, (int) width, height, true);
    }

    /**
     * The picture as JPEG in Base64 text; null for no picture.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
