/*
 * Date and duration formatting helpers. The parsing methods return their input instead of throwing
 * when it does not match.
 */
package com.talrivel.caidiantong.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String formateDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        // Hours appear only when nonzero: 3725000 ms gives 01:02:05 and 65000 ms gives 01:05.
        // Sub-second parts are truncated.
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String getCurrentTimeString() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static int getSysYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getDataCheckInTime(String signDate) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(signDate);
            // Prints the same date without leading zeros, so a month of 03 becomes 3.
            return new SimpleDateFormat("yyyy-M-d", Locale.CHINA).format(date);
        } catch (Exception e) {
            return signDate;
        }
    }

    public static String getTimeType(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            // The end keeps only its time, so the result is the start date and time, a hyphen,
            // then the end time.
            return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(start) + "-"
                    + new SimpleDateFormat("HH:mm", Locale.CHINA).format(end);
        } catch (Exception e) {
            return startTime + "-" + endTime;
        }
    }
}
