// Stand-in for the monitoring agent's BeanWrapper.
package com.pelrovo.agent.android.ruem.bean;

import org.json.JSONObject;

public interface BeanWrapper {

    JSONObject toJson();
}
