// Stand-in for the monitoring agent's AppInfoBean.
package com.pelrovo.agent.android.ruem.bean;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.log.AgentLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that holds the app's name and version, both null until assigned, and serialises them
 * into a new JSONObject on each toJson call. A null field is left out, because org.json's put with
 * a null value removes the key instead of storing it. A JSONException is only logged, so the
 * caller still gets whatever was put before the failure.
 */
public class AppInfoBean implements BeanWrapper {

    private static final String TAG = AgentConfig.TAG_PREFIX + AppInfoBean.class.getSimpleName();
    private static final AppInfoBean instance = new AppInfoBean();

    public String name;
    public String version;

    public static AppInfoBean getInstance() {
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
