package com;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the ID card photo decoder (com.WltHelper, a native library that no registry serves).
 * The card's 1024 photo bytes are read as 32 x 32 grey levels; the real decoder's wlt format is not
 * known here.
 */
public class WltHelper {

    public static void init(Context context) {
    }

    /** The card photo as a picture, or null when the bytes are not a whole photo. */
    public static Bitmap decode(byte[] wlt) {
        if (wlt == null || wlt.length < 1024) {
            return null;
        }
        int[] pixels = new int[1024];
        for (int i = 0; i < pixels.length; i++) {
            int grey = wlt[i] & 0xFF;
            pixels[i] = 0xFF000000 | grey << 16 | grey << 8 | grey;
        }
        return Bitmap.createBitmap(pixels, 32, 32, Bitmap.Config.ARGB_8888);
    }
}
