/*
 * Holds a success flag, a message and a map from String keys to account records with id,
 * accountType and account.
 */
package com.talrivel.caidiantong.entity;

import java.util.Map;

public class CheckAgentAccountEntity {

    private boolean success;
    private String message;
    /**
     * As a Map, entity holds at most one record per key, and get on a missing key returns null.
     */
    private Map<String, EntityBean> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean {

        private int id;
        private int accountType;
        private String account;

        public int getId() {
            return id;
        }

        public int getAccountType() {
            return accountType;
        }

        public String getAccount() {
            return account;
        }
    }
}
