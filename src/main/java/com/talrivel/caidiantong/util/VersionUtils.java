/*
 * Reads the app's version name, or an empty string on failure, and packs a dotted version into a
 * number that can be compared.
 */
package com.talrivel.caidiantong.util;

import android.content.Context;

public class VersionUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static long getVersionNum(String versionName) {
        String[] parts = versionName == null ? new String[0] : versionName.split("\\.");
        long num = 0;
        for (int i = 0; i < 3; i++) {
            String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
            // Each of the first three parts, reduced to its digits, fills a base-1000 slot. So
            // 1.2.3 gives 1002003, 2.10 gives 2010000, 1.2.3-beta gives 1002003, and null gives 0.
            num = num * 1000 + (digits.isEmpty() ? 0 : Long.parseLong(digits));
        }
        return num;
    }
}
