// Stand-in for the monitoring agent's CustomerInfoBean.
package com.pelrovo.agent.android.ruem.bean;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton bag of free-form string attributes in a ConcurrentHashMap, so one thread can add
 * entries while another serialises; toJson copies the map's current entries into a new JSONObject,
 * and the map rejects null keys and values.
 */
public class CustomerInfoBean implements BeanWrapper {

    private static final CustomerInfoBean instance = new CustomerInfoBean();

    public final Map<String, String> attributes = new ConcurrentHashMap<>();

    public static CustomerInfoBean getInstance() {
        return instance;
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject(attributes);
    }
}
