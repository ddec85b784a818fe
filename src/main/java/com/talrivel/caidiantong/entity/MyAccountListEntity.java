/*
 * Describes one page of account history: a success flag, then an entity carrying the records and a
 * pages count. Each record has a type string, a creation time string and a double amount, and the
 * times stay unparsed strings.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class MyAccountListEntity {

    private boolean success;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private List<ListBean> list;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public static class ListBean {

            private String actHistoryType;
            private String createTime;
            /**
             * The amount is a double, so sums over several records can show binary rounding.
             */
            private double trxAmount;

            public String getActHistoryType() {
                return actHistoryType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getTrxAmount() {
                return trxAmount;
            }
        }
    }
}
