package com.mc.app.mshotel.common.util;

import java.util.regex.Pattern;

/**
 * Text helpers for what the server sends and what the user types.
 */
public class StringUtil {
    /**
     * Exactly 11 digits, the first a 1; the text is trimmed before matching.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * The value as text, or "" for null.
     */
    public static String getString(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * True for null, empty, all-blank text, or the text "null".
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0 || "null".equals(value.trim());
    }

    /**
     * The whole number in the text, or 0 when there is none.
     */
    public static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The number in the text, or 0 when there is none.
     */
    public static double toDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobile(String value) {
        return value != null && MOBILE.matcher(value.trim()).matches();
    }
}
