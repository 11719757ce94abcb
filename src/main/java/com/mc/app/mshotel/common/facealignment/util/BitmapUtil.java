package com.mc.app.mshotel.common.facealignment.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Pictures to and from the Base64 text that the server keeps.
 */
public class BitmapUtil {

    /**
     * The picture in the text, or null when the text holds none.
     */
    public static Bitmap getBitmap(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            // Text that is not valid Base64 throws IllegalArgumentException, caught below. Bytes
            // that are not an image make decodeByteArray return null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The picture as PNG, in Base64 text; null for no picture.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the text on one line, with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The picture scaled to the width, its sides kept in proportion; null for no picture.
     */
    public static Bitmap getZoomWidthImage(Bitmap bitmap, double width) {
        if (bitmap == null) {
            return null;
        }
        // For example, 400x300 scaled to width 200 gives height 150. The minimum of 1 keeps a very
        // flat picture from reaching height 0; width must be at least 1.
        int height = (int) Math.max(1, Math.round(bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, (int) width, height, true);
    }
}
