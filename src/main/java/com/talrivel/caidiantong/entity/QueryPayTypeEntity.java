/*
 * Gives two payment-channel states, alipayStatus and weixinStatus, as strings inside entity, so
 * callers compare string values rather than booleans.
 */
package com.talrivel.caidiantong.entity;

public class QueryPayTypeEntity {

    private boolean success;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private String alipayStatus;
        private String weixinStatus;

        public String getAlipayStatus() {
            return alipayStatus;
        }

        public String getWeixinStatus() {
            return weixinStatus;
        }
    }
}
