/*
 * Holds a page of agent-user records: a total count beside a list in which each record has an id,
 * a day count, a settlement flag and a nested income summary.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class AgentUserListBean {

    /**
     * totalCount is its own field, so it need not equal list.size(); the list may hold only part
     * of the total.
     */
    private int totalCount;
    private List<AgentUserBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<AgentUserBean> getList() {
        return list;
    }

    public static class AgentUserBean {

        private int id;
        private int days;
        private boolean hasSettlement;
        private AgentIncomeBean agentIncome;

        public int getId() {
            return id;
        }

        public int getDays() {
            return days;
        }

        public boolean isHasSettlement() {
            return hasSettlement;
        }

        public AgentIncomeBean getAgentIncome() {
            return agentIncome;
        }

        public static class AgentIncomeBean {

            /**
             * incomeSumPrice is kept as a String, so it must be parsed before any arithmetic.
             */
            private String incomeSumPrice;
            private int orderNum;
            private int cycleNum;

            public String getIncomeSumPrice() {
                return incomeSumPrice;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public int getCycleNum() {
                return cycleNum;
            }
        }
    }
}
