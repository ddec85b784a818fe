// Stand-in for the monitoring agent's ActivityEvent.
package com.pelrovo.agent.android.ruem.agent.event;

/**
 * Lifecycle stages in the order Android delivers them; reordering changes the ordinal values.
 */
public enum ActivityEvent {
    onActivityCreate, onActivityStart, onActivityResume, onActivityPause, onActivityStop
}
