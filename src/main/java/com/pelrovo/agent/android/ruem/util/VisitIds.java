// Stand-in for the monitoring agent's VisitIds.
package com.pelrovo.agent.android.ruem.util;

public final class VisitIds {

    /**
     * Initialised to the class-load time in milliseconds; volatile for visibility across threads.
     */
    public static volatile long visitId = System.currentTimeMillis();
    public static volatile long lastVisitId;
}
