/*
 * Models a list response whose entity holds settlementList and a totalCount. Each entry has an int
 * id, an int cycleNum, and price and createTime kept as strings.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class SettlementListEntity {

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

        private List<SettlementListBean> settlementList;
        /**
         * A separate field from the list, so it can differ from settlementList.size(), and it
         * reads 0 when not filled.
         */
        private int totalCount;

        public List<SettlementListBean> getSettlementList() {
            return settlementList;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class SettlementListBean {

            private int id;
            private int cycleNum;
            /**
             * Kept as a String rather than a number, so callers must parse it before doing any
             * arithmetic.
             */
            private String price;
            private String createTime;

            public int getId() {
                return id;
            }

            public int getCycleNum() {
                return cycleNum;
            }

            public String getPrice() {
                return price;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
