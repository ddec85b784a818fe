// Stand-in for the monitoring agent's TimeUtil.
package com.pelrovo.agent.android.ruem.util;

public final class TimeUtil {

    public static long getVisitStartTime(long visitId) {
        // Visit ids are millisecond timestamps, so the id is returned unchanged.
        return visitId;
    }
}
