package com.mc.app.mshotel.common.util;

import com.mc.app.mshotel.common.facealignment.util.DateUtils;

/**
 * Checks on a mainland resident ID number (18 characters, the last a check digit or X).
 */
public class Identity {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * True for 17 digits, a real birth day among them, and the right check character.
     */
    public static boolean checkIDCard(String id) {
        // Checked on the trimmed, upper-cased text, so surrounding spaces and a lower-case x pass.
        if (id == null || !id.trim().toUpperCase().matches("\\d{17}[0-9X]")) {
            return false;
        }
        id = id.trim().toUpperCase();
        // Characters 7 to 14 hold the birth day as yyyyMMdd.
        if (!DateUtils.dateFormatRight(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The weighted sum mod 11 picks the expected last character from CHECK_CODES:
            // remainder 2 wants 'X'.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }

    /**
     * The birth day in an 18-character number as "yyyy-MM-dd", or "" when there is none.
     */
    public static String getIDDate(String id) {
        // Only the length is checked here, not the digits, before the day is read: "19900102"
        // gives "1990-01-02".
        if (id == null || id.trim().length() != 18 || !DateUtils.dateFormatRight(id.trim().substring(6, 14))) {
            return "";
        }
        String day = id.trim().substring(6, 14);
        return day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6);
    }

    /**
     * The guest's birthday as a list shows it.
     */
    public static String getBirthday(String id) {
        return getIDDate(id);
    }
}
