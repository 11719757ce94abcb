package com.mc.app.mshotel.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;

import com.mc.app.mshotel.common.App;

import java.io.InputStream;

/**
 * Picture and device helpers.
 */
public class Util {

    /**
     * The picture cut to the largest circle it holds.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The circle fits the shorter side: a 200 x 120 picture gives a 120 x 120 result.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps the picture only where the circle was drawn, so the circle must be drawn
        // first; outside it stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Crops the middle square: for 200 x 120, left is 40 and top 0.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return out;
    }

    /**
     * The picture at the address (a file or content address) as a round 150 x 150 head picture,
     * or null when it can't be read.
     */
    public static Bitmap startPhotoZoom(Uri uri) {
        // The stream is closed on every path; any failure, including a missing file, gives null.
        try (InputStream in = App.getInstance().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Stretched to 150 x 150 without keeping the proportions, then rounded.
            return bitmap == null ? null : toRoundBitmap(Bitmap.createScaledBitmap(bitmap, 150, 150, true));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when the app with this package name is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
