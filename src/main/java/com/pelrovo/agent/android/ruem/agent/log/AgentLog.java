// Stand-in for the monitoring agent's AgentLog.
package com.pelrovo.agent.android.ruem.agent.log;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log at debug and error level; String.valueOf turns a null
 * message into the text "null" before it reaches Log.
 */
public final class AgentLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
