/*
 * Returns true for a call within 1000 ms of the last accepted one. The timestamp is static, so all
 * callers share one window.
 */
package com.talrivel.caidiantong.util;

public class NoDoubleClickUtils {
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
