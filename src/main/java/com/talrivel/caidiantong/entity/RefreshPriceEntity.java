/*
 * Carries a success flag and an entity with five price figures, each a double read through a
 * getter: freight, plus sums for activity, discount, member and real price. Unlike most responses
 * here, it has no message field.
 */
package com.talrivel.caidiantong.entity;

public class RefreshPriceEntity {

    private boolean success;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private double freightPrice;
        private double sumActivityPrice;
        private double sumDiscountPrice;
        private double sumMemberSubPrice;
        /**
         * Reads 0.0 when not filled, because primitive doubles default to zero.
         */
        private double sumRealPrice;

        public double getFreightPrice() {
            return freightPrice;
        }

        public double getSumActivityPrice() {
            return sumActivityPrice;
        }

        public double getSumDiscountPrice() {
            return sumDiscountPrice;
        }

        public double getSumMemberSubPrice() {
            return sumMemberSubPrice;
        }

        public double getSumRealPrice() {
            return sumRealPrice;
        }
    }
}
