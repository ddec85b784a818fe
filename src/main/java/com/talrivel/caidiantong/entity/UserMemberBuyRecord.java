/*
 * Holds a success flag and an entity wrapping one list of entries, each with a createTime string,
 * a double price and a shopName. There is no message field.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class UserMemberBuyRecord {

    private boolean success;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        /**
         * Null when absent rather than an empty list, so callers must check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String createTime;
            private double price;
            private String shopName;

            public String getCreateTime() {
                return createTime;
            }

            public double getPrice() {
                return price;
            }

            public String getShopName() {
                return shopName;
            }
        }
    }
}
