/*
 * Tracks the app's activity lifecycle for the agent and loads its runtime properties from the app
 * assets. Lifecycle callbacks go through onActivityChanged on the single shared instance. That
 * method records the latest event per activity key in a static table and keeps the simple class
 * names of the current and previous foreground activities. Those names are read back through
 * getCurrentActivity and getPreviousActivity, which hide them until the agent's started flag is
 * set. loadProperties stands apart from the tracking state and returns either a Properties object
 * or null.
 */
package com.pelrovo.agent.android.ruem.app;

import android.app.Activity;
import android.content.Context;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.event.ActivityEvent;
import com.pelrovo.agent.android.ruem.agent.log.AgentLog;
import com.pelrovo.agent.android.ruem.agent.intf.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

public final class ActivityTracker {

    private static final String TAG = AgentConfig.TAG_PREFIX
                                      + ActivityTracker.class.getSimpleName();
    private static final ActivityTracker instance = new ActivityTracker();
    /**
     * Maps the key from ActivityNameResolver to the last event seen for that activity; entries are
     * dropped on stop, so only activities not yet stopped remain here. It is static and shared by
     * every caller.
     */
    private static final Hashtable<String, ActivityEvent> activityStates = new Hashtable<String, ActivityEvent>();
    /**
     * Holds the activity's simple class name, not the resolver key used in activityStates.
     */
    private String currentActivity;
    private String previousActivity;

    private ActivityTracker() {

    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    /**
     * Returns null when context is null, when the asset cannot be opened or parsed, or when it
     * holds no properties, so callers need only one null check. The asset path depends on
     * AgentConfig.LOCAL_TEST.
     */
    static Properties loadProperties(Context context) {
        InputStream input = null;
        Properties properties = null;
        if (context == null)
            return null;
        String propertyFileName = AgentConfig.LOCAL_TEST ? "src/main/assets/PelroVoAgent.properties"
                : "pelrovo.properties";
        try {
            input = context.getAssets().open(propertyFileName);
            Properties loaded = new Properties();
            loaded.load(input);
            // An empty property file counts as missing.
            if (!loaded.isEmpty())
                properties = loaded;
        } catch (Exception e) {
            // Any failure while opening or parsing ends here; it is logged only in debug mode and
            // the method returns null.
            if (AgentConfig.DEBUG_LOG)
                AgentLog.error(TAG, String.format(
                        "Runtime property file %s not present.",
                        propertyFileName));
        } finally {
            // Closing in finally releases the asset stream on both the success and failure paths;
            // a close failure is printed but does not change the result.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return properties;
    }

    /**
     * A null activity or event is ignored. Otherwise the event is stored under the resolver key
     * before the switch, so every case, stop included, records it first.
     */
    void onActivityChanged(Activity activity, ActivityEvent event) {

        if (activity == null || event == null)
            return;

        final String activityKey = ActivityNameResolver.getInstance().getActivityKey(activity);
        activityStates.put(activityKey, event);

        switch (event) {
            case onActivityCreate:
                if (AgentConfig.DEBUG_LOG) {
                    AgentLog.debug(
                            TAG,
                            String.format("%s %s (curr=%s prev=%s)", activity
                                                                             .getClass()
                                                                             .getSimpleName(), event,
                                    currentActivity, previousActivity));
                }
                break;

            case onActivityStart:
            // Start and resume share this path. Example: resume A then resume B gives curr=B
            // prev=A; a later start or resume of B leaves both unchanged, so repeated callbacks of
            // one activity do not overwrite prev.
            case onActivityResume:
                // Only update current/previous when the activity name
                // actually changes.
                if (!activity.getClass().getSimpleName()
                              .equals(currentActivity)) {
                    previousActivity = currentActivity;
                    currentActivity = activity.getClass().getSimpleName();
                }

                if (AgentConfig.DEBUG_LOG) {
                    AgentLog.debug(
                            TAG,
                            String.format("%s %s (curr=%s prev=%s)", activity
                                                                             .getClass()
                                                                             .getSimpleName(), event,
                                    currentActivity, previousActivity));
                }
                break;

            case onActivityPause:
                if (AgentConfig.DEBUG_LOG) {
                    AgentLog.debug(
                            TAG,
                            String.format("%s %s (curr=%s prev=%s)", activity
                                                                             .getClass()
                                                                             .getSimpleName(), event,
                                    currentActivity, previousActivity));
                }
                break;

            case onActivityStop:
                if (AgentConfig.DEBUG_LOG) {
                    AgentLog.debug(
                            TAG,
                            String.format("%s %s (curr=%s prev=%s)", activity
                                                                             .getClass()
                                                                             .getSimpleName(), event,
                                    currentActivity, previousActivity));
                }
                // Undoes the put made before the switch, so a stopped activity leaves no entry
                // behind.
                activityStates.remove(activityKey);
                break;

            default:
                break;
        }

    }

    public String getCurrentActivity() {
        // Before the agent has started, this returns null even if lifecycle callbacks were already
        // recorded; getPreviousActivity follows the same rule.
        return !AgentState.getInstance().getStartedFlag().get() ? null : currentActivity;
    }

    public String getPreviousActivity() {
        return !AgentState.getInstance().getStartedFlag().get() ? null : previousActivity;
    }

}
