package com.mc.app.mshotel.common;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed lists that the forms offer.
 */
public class Constants {

    /**
     * The sexes, as an ID card names them.
     */
    public static List<String> getSexLset() {
        // Arrays.asList gives a fixed-size list, so adding to it or removing from it throws.
        return Arrays.asList("男", "女");
    }
}
