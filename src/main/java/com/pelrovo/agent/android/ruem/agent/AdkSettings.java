// Stand-in for the monitoring agent's AdkSettings.
package com.pelrovo.agent.android.ruem.agent;

import com.pelrovo.agent.android.ruem.bean.LocationBean;

public class AdkSettings {

    private static final AdkSettings instance = new AdkSettings();

    /**
     * Shared current location; null until some caller assigns one, and volatile so a write on one
     * thread is visible to readers on other threads.
     */
    public volatile LocationBean location;

    public static AdkSettings getInstance() {
        return instance;
    }
}
