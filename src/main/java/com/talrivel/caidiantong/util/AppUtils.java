/*
 * Checks whether a timestamp lies within a range, inclusive at both ends. All three strings must
 * use the pattern yyyy-MM-dd HH:mm:ss, and any unparsable or null input yields false.
 */
package com.talrivel.caidiantong.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {
    public static boolean isInDate(String time, String beginTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date now = format.parse(time);
            return !now.before(format.parse(beginTime)) && !now.after(format.parse(endTime));
        } catch (Exception e) {
            return false;
        }
    }
}
