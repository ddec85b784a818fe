/*
 * Holds the agent name and version in a lazily created shared instance and turns them into a JSON
 * object with the keys name and version for the report.
 */
package com.pelrovo.agent.android.ruem.bean;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.log.AgentLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentInfoBean implements BeanWrapper {
    private static volatile AgentInfoBean instance;
    private final static String TAG = AgentConfig.TAG_PREFIX
            + AgentInfoBean.class.getSimpleName();

    public String name = "Android";
    public String version = "5.5.0.0";

    private AgentInfoBean() {
        this.version = "5.5.0.0";
    }

    public static AgentInfoBean getInstance() {
        if (instance == null) {
            // Double-checked creation: the volatile field plus the second null check under the
            // lock on String.class keep concurrent first calls from creating two instances.
            synchronized (String.class) {
                if (instance == null) {
                    instance = new AgentInfoBean();
                }
            }
        }
        return instance;
    }

    @Override
    public JSONObject toJson() {
        // The fields are read at call time, so changes to the public fields show up in later
        // output; a JSONException is only logged, and the object is returned with whatever was
        // already put.
        JSONObject jasonStr = new JSONObject();
        try {
            jasonStr.put("name", name);
            jasonStr.put("version", version);
        } catch (JSONException e) {
            AgentLog.debug(TAG, e.getMessage());
        }
        return jasonStr;
    }
}
