/*
 * Process-wide registry of live activities, used to finish one activity, every activity of a
 * class, or all of them at once before an optional process kill.
 */
package com.talrivel.caidiantong.base;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.Stack;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    /**
     * Backed by Stack, whose methods are synchronized. remove drops only the first equal entry, so
     * an activity added twice stays listed once.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * null is ignored. The activity is removed from the stack first, and finish is skipped if it
     * is already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes entries from the stack during the
        // loop. The class must match exactly, so subclasses are not finished.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void AppExit(Context context, boolean isBackground) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        if (!isBackground) {
            // With isBackground false, the process is killed after every tracked activity has been
            // asked to finish.
            Process.killProcess(Process.myPid());
        }
    }
}
