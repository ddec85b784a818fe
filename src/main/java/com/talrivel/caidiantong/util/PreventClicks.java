/*
 * Opposite sense to NoDoubleClickUtils: returns true when the call is accepted and false within
 * 1000 ms of the last one. It keeps its own static timestamp.
 */
package com.talrivel.caidiantong.util;

public class PreventClicks {
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
