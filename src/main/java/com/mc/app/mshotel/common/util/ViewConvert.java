package com.mc.app.mshotel.common.util;

import android.content.Context;

/**
 * Converts sizes between dp and pixels.
 */
public class ViewConvert {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which gives 5, not
        // 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
