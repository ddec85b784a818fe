/*
 * Result model for order creation: a success flag, a message, and an entity with order number,
 * status string and real price; only getters exist, so unfilled fields read false, null or 0.
 */
package com.talrivel.caidiantong.entity;

public class CreatOrderEntity {

    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private String orderNo;
        private String orderStatus;
        private double realPrice;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public double getRealPrice() {
            return realPrice;
        }
    }
}
