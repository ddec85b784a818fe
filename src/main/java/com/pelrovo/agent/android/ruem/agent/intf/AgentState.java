// Stand-in for the monitoring agent's AgentState.
package com.pelrovo.agent.android.ruem.agent.intf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide singleton that holds one AtomicBoolean "started" flag, false at creation; every
 * caller gets the same flag object from getStartedFlag and reads or changes it atomically.
 */
public class AgentState {

    private static final AgentState instance = new AgentState();

    private final AtomicBoolean startedFlag = new AtomicBoolean();

    public static AgentState getInstance() {
        return instance;
    }

    public AtomicBoolean getStartedFlag() {
        return startedFlag;
    }
}
