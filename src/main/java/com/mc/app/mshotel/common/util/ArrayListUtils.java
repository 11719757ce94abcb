package com.mc.app.mshotel.common.util;

import java.util.List;

/**
 * Lists as text.
 */
public class ArrayListUtils {

    /**
     * The items one a line; "" for no list.
     */
    public static String toStringln(List<?> list) {
        StringBuilder out = new StringBuilder();
        // A null list and an empty list both give "".
        for (int i = 0; list != null && i < list.size(); i++) {
            // No trailing newline: ["a", "b"] gives "a\nb"; null items print as "null".
            out.append(i == 0 ? "" : "\n").append(list.get(i));
        }
        return out.toString();
    }
}
