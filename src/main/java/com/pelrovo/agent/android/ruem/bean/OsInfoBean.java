// Stand-in for the monitoring agent's OsInfoBean.
package com.pelrovo.agent.android.ruem.bean;

import android.os.Build;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.log.AgentLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that describes the operating system: name fixed to "Android" and version read from
 * Build.VERSION.RELEASE when the class is initialised. Both fields are public and can be changed
 * before serialising. toJson builds a new JSONObject from the current values on each call. A
 * JSONException is only logged, and the object built so far is returned.
 */
public class OsInfoBean implements BeanWrapper {

    private static final String TAG = AgentConfig.TAG_PREFIX + OsInfoBean.class.getSimpleName();
    private static final OsInfoBean instance = new OsInfoBean();

    public String name = "Android";
    public String version = Build.VERSION.RELEASE;

    public static OsInfoBean getInstance() {
        return instance;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("version", version);
        } catch (JSONException e) {
            AgentLog.debug(TAG, e.getMessage());
        }
        return json;
    }
}
