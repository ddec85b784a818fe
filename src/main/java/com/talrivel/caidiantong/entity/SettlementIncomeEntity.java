/*
 * A response with success, message and an entity that is a list rather than a single object. Each
 * element holds only an int cycleNum, which reads 0 when absent.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class SettlementIncomeEntity {

    private boolean success;
    private String message;
    private List<EntityBean> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean {

        private int cycleNum;

        public int getCycleNum() {
            return cycleNum;
        }
    }
}
