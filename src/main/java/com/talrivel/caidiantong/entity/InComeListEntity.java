/*
 * Serves only as a container for EntityBean, whose shopName, price and createTime are all strings,
 * so price must be parsed before any arithmetic.
 */
package com.talrivel.caidiantong.entity;

public class InComeListEntity {

    public static class EntityBean {

        private String shopName;
        private String price;
        private String createTime;

        public String getShopName() {
            return shopName;
        }

        public String getPrice() {
            return price;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
