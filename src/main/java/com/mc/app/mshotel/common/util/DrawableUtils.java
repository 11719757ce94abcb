package com.mc.app.mshotel.common.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Drawables made in code.
 */
public class DrawableUtils {

    /**
     * A tile of the colour (e.g. "#4CAF50") with rounded corners; grey when the colour is missing
     * or wrong.
     */
    public static GradientDrawable getDrawable(String color) {
        GradientDrawable drawable = new GradientDrawable();
        int value = Color.GRAY;
        try {
            // Any exception from parseColor leaves the grey.
            value = Color.parseColor(color);
        } catch (Exception e) {
        }
        drawable.setColor(value);
        // The radius is in pixels, not dp, so the rounding looks smaller on denser screens.
        drawable.setCornerRadius(8);
        return drawable;
    }
}
