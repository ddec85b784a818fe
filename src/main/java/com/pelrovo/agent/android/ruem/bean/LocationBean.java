// Stand-in for the monitoring agent's LocationBean.
package com.pelrovo.agent.android.ruem.bean;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.log.AgentLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Latitude and longitude pair, not a singleton, both 0.0 until set; toJson writes them as JSON
 * numbers. org.json refuses NaN or infinite doubles, so a NaN latitude throws at the first put,
 * the exception is logged, and the returned object has neither key.
 */
public class LocationBean implements BeanWrapper {

    private static final String TAG = AgentConfig.TAG_PREFIX + LocationBean.class.getSimpleName();

    public double latitude;
    public double longitude;

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("latitude", latitude);
            json.put("longitude", longitude);
        } catch (JSONException e) {
            AgentLog.debug(TAG, e.getMessage());
        }
        return json;
    }
}
