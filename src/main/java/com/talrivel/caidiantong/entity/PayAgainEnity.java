/*
 * Maps a result that joins one order with an account balance, next to a success flag and a
 * message. The order holds freight, real and yhPrice amounts as doubles, an order number and type,
 * and lines that each give a shop id, a shop type and a buy count. No total is computed here; any
 * sum across freightPrice, realPrice, yhPrice or the lines is left to callers.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class PayAgainEnity {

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

        private OrderBean order;
        private UserAccountBean userAccount;

        public OrderBean getOrder() {
            return order;
        }

        public UserAccountBean getUserAccount() {
            return userAccount;
        }

        public static class OrderBean {

            private double freightPrice;
            private List<OrderDetailsListBean> orderDetailsList;
            private String orderNo;
            private String orderType;
            private double realPrice;
            private double yhPrice;

            public double getFreightPrice() {
                return freightPrice;
            }

            public List<OrderDetailsListBean> getOrderDetailsList() {
                return orderDetailsList;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderType() {
                return orderType;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public double getYhPrice() {
                return yhPrice;
            }

            public static class OrderDetailsListBean {

                private int buyNum;
                private int shopId;
                private String shopType;

                public int getBuyNum() {
                    return buyNum;
                }

                public int getShopId() {
                    return shopId;
                }

                public String getShopType() {
                    return shopType;
                }
            }
        }

        /**
         * The balance is kept apart from the order, so a comparison such as balance 30.0 against
         * realPrice 45.5 happens outside this class.
         */
        public static class UserAccountBean {

            private double balance;

            public double getBalance() {
                return balance;
            }
        }
    }
}
