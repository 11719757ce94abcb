package com.mc.app.mshotel.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them: "yyyy-MM-dd", with "HH:mm:ss" where a time is kept.
 */
public class DateUtil {
    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String GetNowDate() {
        // A new format on each call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(DAY, Locale.CHINA).format(new Date());
    }

    /**
     * The day before the given "yyyy-MM-dd" day.
     */
    public static String getSpecifiedDayBefore(String day) {
        return addDays(day, -1);
    }

    /**
     * The day after the given day; a time after the day is dropped.
     */
    public static String getSpecifiedDayAfter(String day) {
        return addDays(day, 1);
    }

    /**
     * The given "yyyy-MM-dd HH:mm:ss" time (or bare day) as a Calendar; now when it can't be read.
     */
    public static Calendar getSpecifiedDay(String time) {
        // Read as a day first, so a bare "yyyy-MM-dd" still gives that day when the full-time
        // parse below fails.
        Calendar c = getClendarDay(time);
        try {
            c.setTime(new SimpleDateFormat(TIME, Locale.CHINA).parse(time));
        } catch (ParseException | NullPointerException e) {
            // a bare day keeps what getClendarDay read
        }
        return c;
    }

    /**
     * The given "yyyy-MM-dd" day as a Calendar; today when it can't be read.
     */
    public static Calendar getClendarDay(String day) {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        try {
            // Parsing stops after the day and ignores the rest, so "2020-01-02 10:30:00" gives
            // midnight of 2020-01-02. The format is lenient, so "2020-02-30" becomes 2020-03-01.
            c.setTime(new SimpleDateFormat(DAY, Locale.CHINA).parse(day));
        } catch (ParseException | NullPointerException e) {
            // today
        }
        return c;
    }

    private static String addDays(String day, int days) {
        Calendar c = getClendarDay(day);
        // Carries over months and years: "2020-12-31" plus one gives "2021-01-01".
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DAY, Locale.CHINA).format(c.getTime());
    }
}
