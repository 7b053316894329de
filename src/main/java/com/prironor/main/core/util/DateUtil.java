package com.prironor.main.core.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具: times travel as epoch milliseconds; dates show as yyyy-MM-dd.
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss:SSS" to epoch milliseconds, as text for a request field.
     */
    public static String formatDateUnixFromString(String date) {
        return String.valueOf(parse(date, "yyyy-MM-dd HH:mm:ss:SSS"));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to epoch milliseconds, as text.
     */
    public static String formatDateReport(String date) {
        return String.valueOf(parse(date, DATE_TIME));
    }

    public static String getCurrentDateStr() {
        return format(System.currentTimeMillis(), DATE);
    }

    public static String getCurrentDateAndMinuteStr() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
    }

    public static long getCurrentTimeUnix() {
        return System.currentTimeMillis();
    }

    /**
     * The date the given number of days before today, as yyyy-MM-dd.
     */
    public static String getCurrentTimeUnixBefore(int days) {
        return getDateBeforeDay(days);
    }

    public static String getDateBeforeDay(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return format(calendar.getTimeInMillis(), DATE);
    }

    public static String getPastDate(int days) {
        return getDateBeforeDay(days);
    }

    /**
     * True when now is later than the given time.
     */
    public static boolean isMoreForNow(String date, String pattern) {
        return System.currentTimeMillis() > parse(date, pattern);
    }

    /**
     * Epoch milliseconds as yyyy-MM-dd HH:mm:ss; 0 shows as empty.
     */
    public static String formatLongDate(long millis) {
        return millis <= 0 ? "" : format(millis, DATE_TIME);
    }

    public static String formatUnixToString(long millis) {
        return formatLongDate(millis);
    }

    /**
     * Epoch milliseconds held as text, shown as yyyy-MM-dd HH:mm:ss; empty or not a number shows
     * as it is.
     */
    public static String formatUnixToString(String millis) {
        if (TextUtils.isEmpty(millis) || !TextUtils.isDigitsOnly(millis)) {
            return millis == null ? "" : millis;
        }
        return formatLongDate(Long.parseLong(millis));
    }

    /**
     * Epoch milliseconds as yyyy-MM-dd (the day only); 0 shows as empty.
     */
    public static String formatUnixToString2(long millis) {
        return formatUnixToStringDate(millis);
    }

    public static String formatMillsOfDate(long millis) {
        return formatLongDate(millis);
    }

    /**
     * Epoch milliseconds as yyyy-MM-dd; 0 shows as empty.
     */
    public static String formatUnixToStringDate(long millis) {
        return millis <= 0 ? "" : format(millis, DATE);
    }

    /**
     * A date string (yyyy-MM-dd...) or epoch milliseconds as text, shown as yyyy-MM-dd.
     */
    public static String formatUnixToStringDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        if (TextUtils.isDigitsOnly(date)) {
            return formatUnixToStringDate(Long.parseLong(date));
        }
        return date.length() > DATE.length() ? date.substring(0, DATE.length()) : date;
    }

    public static String formatDate(long millis) {
        return formatUnixToStringDate(millis);
    }

    /**
     * The current time of day as HH:mm:ss.
     */
    public static String getCurrentTimeStr2() {
        return format(System.currentTimeMillis(), "HH:mm:ss");
    }
}
