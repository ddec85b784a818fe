// Stand-in for thunder413 DateTimeUtils: only the members this app calls.
package com.github.thunder413.datetimeutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static String timeZone = TimeZone.getDefault().getID();

    public static void setTimeZone(String zone) {
        timeZone = zone;
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        return format;
    }

    public static Date formatDate(String dateString) {
        try {
            return format(dateString.contains(":") ? DATE_TIME_PATTERN : DATE_PATTERN).parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date) {
        return format(DATE_TIME_PATTERN).format(date);
    }

    public static String formatWithPattern(String dateString, String pattern) {
        return formatWithPattern(formatDate(dateString), pattern);
    }

    public static String formatWithPattern(Date date, String pattern) {
        return format(pattern).format(date);
    }
}
