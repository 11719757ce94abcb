package com.mc.app.mshotel.common.facealignment.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times for the check-in forms, as "yyyy-MM-dd HH:mm".
 */
public class DateUtils {
    private static final String MINUTE = "yyyy-MM-dd HH:mm";

    /**
     * A new formatter on each call, because SimpleDateFormat is not thread-safe.
     */
    private static String format(Calendar c) {
        return new SimpleDateFormat(MINUTE, Locale.CHINA).format(c.getTime());
    }

    /**
     * Now.
     */
    public static String getCurrentFormateTime() {
        return format(Calendar.getInstance(Locale.CHINA));
    }

    /**
     * Now plus the hours.
     */
    public static String getHourTime(int hours) {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        // Adding hours rolls over past midnight, so 23:30 plus 2 hours gives 01:30 on the next
        // day.
        c.add(Calendar.HOUR_OF_DAY, hours);
        return format(c);
    }

    /**
     * This time tomorrow.
     */
    public static String getNextDay() {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        // Rolls over month and year ends as well, so the last day of a month gives the first day
        // of the next.
        c.add(Calendar.DAY_OF_MONTH, 1);
        return format(c);
    }

    /**
     * The text in the pattern, or null when it doesn't fit.
     */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" without its seconds; other text as it is.
     */
    public static String string2stringNoS(String time) {
        Date date = parse(time, "yyyy-MM-dd HH:mm:ss");
        // Seconds are dropped, not rounded: 12:30:59 gives 12:30.
        return date == null ? time : new SimpleDateFormat(MINUTE, Locale.CHINA).format(date);
    }

    /**
     * True for a real day written "yyyyMMdd", as an ID card gives its term.
     */
    public static boolean dateFormatRight(String day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient, so month 13 or a 30th of February fails instead of rolling into the next
        // month.
        format.setLenient(false);
        try {
            // The length check rejects extra trailing digits, which parse would otherwise ignore.
            // day must not be null.
            return day.length() == 8 && format.parse(day) != null;
        } catch (ParseException e) {
            return false;
        }
    }
}
