// Stand-in for the monitoring agent's DeviceInfoBean.
package com.pelrovo.agent.android.ruem.bean;

import android.os.Build;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.log.AgentLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that describes the device, with manufacturer and model taken from android.os.Build
 * when the class is initialised; both fields are public and can be overwritten later. toJson
 * builds a new JSONObject from the current values on every call. A JSONException is logged at
 * debug level, and the partly filled object is still returned.
 */
public class DeviceInfoBean implements BeanWrapper {

    private static final String TAG = AgentConfig.TAG_PREFIX + DeviceInfoBean.class.getSimpleName();
    private static final DeviceInfoBean instance = new DeviceInfoBean();

    public String manufacturer = Build.MANUFACTURER;
    public String model = Build.MODEL;

    public static DeviceInfoBean getInstance() {
        return instance;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("manufacturer", manufacturer);
            json.put("model", model);
        } catch (JSONException e) {
            AgentLog.debug(TAG, e.getMessage());
        }
        return json;
    }
}
