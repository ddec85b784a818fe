// Stand-in for the monitoring agent's AgentConfig.
package com.pelrovo.agent.android.ruem.agent;

public final class AgentConfig {

    /**
     * Prefixed to each bean's log tag, e.g. "PelroVo.AppInfoBean".
     */
    public static final String TAG_PREFIX = "PelroVo.";
    public static final boolean DEBUG_LOG = true;
    public static final boolean LOCAL_TEST = false;
}
