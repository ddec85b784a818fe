// Stand-in for the monitoring agent's CarrierInfoBean.
package com.pelrovo.agent.android.ruem.bean;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.log.AgentLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that holds the carrier name, null until assigned, and writes it into a new JSONObject
 * on each toJson call. A null name gives an empty object, because org.json's put with a null value
 * removes the key. Any JSONException is logged at debug level, and the object is still returned.
 */
public class CarrierInfoBean implements BeanWrapper {

    private static final String TAG = AgentConfig.TAG_PREFIX + CarrierInfoBean.class.getSimpleName();
    private static final CarrierInfoBean instance = new CarrierInfoBean();

    public String name;

    public static CarrierInfoBean getInstance() {
        return instance;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
        } catch (JSONException e) {
            AgentLog.debug(TAG, e.getMessage());
        }
        return json;
    }
}
