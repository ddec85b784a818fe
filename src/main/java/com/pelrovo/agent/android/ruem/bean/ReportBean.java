/*
 * Builds the report JSON that combines the os, device, app, carrier and agent info beans with
 * visit ids, location, customer properties and send times. The constructor takes each sub-bean
 * from its getInstance method. toJson asks each sub-bean for new JSON on every call, so the report
 * reflects their state at the moment it is built.
 */
package com.pelrovo.agent.android.ruem.bean;

import com.pelrovo.agent.android.ruem.agent.AdkSettings;
import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.log.AgentLog;
import com.pelrovo.agent.android.ruem.util.TimeUtil;
import com.pelrovo.agent.android.ruem.util.VisitIds;

import org.json.JSONObject;

/**
 * ReportBean，封装实体
 *
 */
public class ReportBean implements BeanWrapper {
    static ReportBean instance;
    private final static String TAG = AgentConfig.TAG_PREFIX + ReportBean.class.getSimpleName();
    public OsInfoBean osInfo;
    public DeviceInfoBean deviceInfo;
    public AppInfoBean appInfo;
    public CarrierInfoBean carrierInfo;
    public AgentInfoBean agentInfo;

    /**
     * Every field is still null when the constructor runs, so each branch fills its field, whether
     * the object comes from getInstance or is created directly.
     */
    public ReportBean() {
        if (osInfo == null)
            osInfo = OsInfoBean.getInstance();
        if (deviceInfo == null)
            deviceInfo = DeviceInfoBean.getInstance();
        if (appInfo == null)
            appInfo = AppInfoBean.getInstance();
        if (carrierInfo == null)
            carrierInfo = CarrierInfoBean.getInstance();
        if (agentInfo == null)
            agentInfo = AgentInfoBean.getInstance();
    }

    /**
     * Synchronized so that concurrent first calls create only one shared instance.
     */
    public synchronized static ReportBean getInstance() {
        if (instance == null) {
            instance = new ReportBean();
        }
        return instance;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jasonStr = new JSONObject();
        // One catch covers every put: if a sub-bean throws, the remaining keys are skipped and the
        // partly filled object is still returned.
        try {
            jasonStr.put("os", osInfo.toJson());
            jasonStr.put("device", deviceInfo.toJson());
            jasonStr.put("app", appInfo.toJson());
            jasonStr.put("lastVisitID", VisitIds.lastVisitId);
            jasonStr.put("visitID", VisitIds.visitId);
            jasonStr.put("carrier", carrierInfo.toJson());

            LocationBean bean = AdkSettings.getInstance().location;
            // With no location set, geo is sent as an empty object rather than left out.
            jasonStr.put("geo", bean == null ? new JSONObject() : bean.toJson());

            // 任意自定义属性
            jasonStr.put("customer", CustomerInfoBean.getInstance().toJson());

            jasonStr.put("agent", agentInfo.toJson());

            // 发送时间和visit开始时间，客户端设置
            jasonStr.put("deviceTime", System.currentTimeMillis());
            jasonStr.put("visitStartTime", TimeUtil.getVisitStartTime(VisitIds.visitId));

        } catch (Exception e) {
            AgentLog.debug(TAG, e.getMessage());
        }
        return jasonStr;
    }
}
