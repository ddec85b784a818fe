/*
 * Collects request parameters in one static map sorted by key, and signs them. The sign is the
 * lowercase hex MD5 of the key=value pairs joined by & in key order, followed by key= and
 * Address.AUTHORIZATION_CODE.
 */
package com.talrivel.caidiantong.util;

import com.talrivel.caidiantong.constant.Address;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class ParameterUtils {
    /**
     * Shared by every caller; resetParams must run before a new request's puts, or earlier keys
     * are signed too.
     */
    private static TreeMap<String, String> params = new TreeMap<>();

    public static void resetParams() {
        params = new TreeMap<>();
    }

    public static void putParams(String key, String value) {
        params.put(key, value);
    }

    public static void noParams() {
        params.put(Constant.TIME_STAMP, String.valueOf(System.currentTimeMillis()));
    }

    public static TreeMap<String, String> getParamsMap() {
        // Adds the timestamp only if it is absent, so a value the caller put in is kept.
        if (!params.containsKey(Constant.TIME_STAMP)) {
            noParams();
        }
        return params;
    }

    public static String getSign(TreeMap<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // TreeMap order makes the string independent of insertion order: {b=2, a=1} becomes
            // a=1&b=2& before the key part.
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(Address.AUTHORIZATION_CODE);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
