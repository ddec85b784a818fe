/*
 * Carries a success flag, a message, an orderInfo string and a map of string pairs under
 * weixinInfo, all read through getters only.
 */
package com.talrivel.caidiantong.entity;

import java.util.LinkedHashMap;

public class GoToPayEntity {

    private boolean success;
    private String message;
    private String orderInfo;
    /**
     * Because the type is LinkedHashMap, iterating it yields keys in insertion order.
     */
    private LinkedHashMap<String, String> weixinInfo;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public LinkedHashMap<String, String> getWeixinInfo() {
        return weixinInfo;
    }
}
