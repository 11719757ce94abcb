package com.mc.app.mshotel.common.util;

import java.util.regex.Pattern;

/**
 * Checks of typed values.
 */
public class Zz {
    /**
     * Digits, then optionally a point and one or two digits: "12.5" passes, "12." and ".5" fail.
     */
    private static final Pattern MONEY = Pattern.compile("^\\d+(\\.\\d{1,2})?$");

    /**
     * A sum of money: digits with at most two decimals, e.g. "12" or "12.50".
     */
    public static boolean zzMoneyNumber(String value) {
        return value != null && MONEY.matcher(value.trim()).matches();
    }

    /**
     * A mobile number: 11 digits starting with 1, e.g. "13900000104".
     */
    public static boolean zzMobile(String value) {
        return StringUtil.isMobile(value);
    }
}
