/*
 * Format checks for mobile numbers and email addresses; null fails both.
 */
package com.talrivel.caidiantong.util;

import java.util.regex.Pattern;

public class PhoneUtil {
    public static boolean isMobile(String mobile) {
        // Exactly 11 digits: a 1, then a digit from 3 to 9, then nine more.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }
}
