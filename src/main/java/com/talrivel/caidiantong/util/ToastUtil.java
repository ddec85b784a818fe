/*
 * Shows toasts on the application context, so they do not depend on any activity; the resource
 * overloads resolve the string first. Calls must come from a thread with a Looper, such as the
 * main thread.
 */
package com.talrivel.caidiantong.util;

import android.widget.Toast;

import com.talrivel.caidiantong.DemoApplication;

public class ToastUtil {
    public static void show(String msg, int duration) {
        Toast.makeText(DemoApplication.getAppContext(), msg, duration).show();
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(DemoApplication.getAppContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(DemoApplication.getAppContext().getString(resId), Toast.LENGTH_LONG);
    }
}
