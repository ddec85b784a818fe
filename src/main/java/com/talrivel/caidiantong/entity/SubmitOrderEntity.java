/*
 * Models an order-submission response whose entity gathers activities, coupon codes, shop entries,
 * two price sums and the user account balance. Coupons nest three levels deep: a coupon code holds
 * a coupon, the coupon holds a subject map, and that map holds a child map with its own
 * subjectName. ActivityBean and the whole coupon chain implement Serializable. EntityBean,
 * ShopVoListBean and UserAccountBean do not, so only activity and coupon objects can be serialized
 * on their own.
 */
package com.talrivel.caidiantong.entity;

import java.io.Serializable;
import java.util.List;

public class SubmitOrderEntity {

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

        private List<ActivityBean> activityList;
        private List<CouponCodeListBean> couponCodeList;
        private List<ShopVoListBean> shopVoList;
        /**
         * Primitive doubles default to 0.0, so a missing sum reads as zero rather than failing.
         */
        private double sumMemberSubPrice;
        private double sumRealPrice;
        /**
         * Null when the account part is absent, in which case getUserAccount().getBalance() throws
         * NullPointerException.
         */
        private UserAccountBean userAccount;

        public List<ActivityBean> getActivityList() {
            return activityList;
        }

        public List<CouponCodeListBean> getCouponCodeList() {
            return couponCodeList;
        }

        public List<ShopVoListBean> getShopVoList() {
            return shopVoList;
        }

        public double getSumMemberSubPrice() {
            return sumMemberSubPrice;
        }

        public double getSumRealPrice() {
            return sumRealPrice;
        }

        public UserAccountBean getUserAccount() {
            return userAccount;
        }

        /**
         * Every field is a String, double or long, so an instance serializes without needing the
         * enclosing EntityBean.
         */
        public static class ActivityBean implements Serializable {

            private String activityName;
            private String activityType;
            private double askAmount;
            private String depict;
            /**
             * Kept as a long, unlike the int ids of the other beans in this package.
             */
            private long id;
            private double subAmount;

            public String getActivityName() {
                return activityName;
            }

            public String getActivityType() {
                return activityType;
            }

            public double getAskAmount() {
                return askAmount;
            }

            public String getDepict() {
                return depict;
            }

            public long getId() {
                return id;
            }

            public double getSubAmount() {
                return subAmount;
            }
        }

        /**
         * Serializable only because CouponBean and its nested maps also implement Serializable. A
         * non-serializable nested field would make writing the object fail with
         * NotSerializableException.
         */
        public static class CouponCodeListBean implements Serializable {

            private String code;
            private CouponBean coupon;
            /**
             * A separate field from CouponBean's own endTime, so the two values can differ.
             */
            private String endTime;
            private int status;
            private int type;

            public String getCode() {
                return code;
            }

            public CouponBean getCoupon() {
                return coupon;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public static class CouponBean implements Serializable {

                private String endTime;
                private double limitAtion;
                private double minAmount;
                private SubjectMapBean subjectMap;
                private int timeType;
                private String title;

                public String getEndTime() {
                    return endTime;
                }

                public double getLimitAtion() {
                    return limitAtion;
                }

                public double getMinAmount() {
                    return minAmount;
                }

                public SubjectMapBean getSubjectMap() {
                    return subjectMap;
                }

                public int getTimeType() {
                    return timeType;
                }

                public String getTitle() {
                    return title;
                }

                public static class SubjectMapBean implements Serializable {

                    /**
                     * Holds its own subjectName, a distinct field from the subjectName of this
                     * enclosing map.
                     */
                    private SubChildmapBean subChildmap;
                    private String subjectName;

                    public SubChildmapBean getSubChildmap() {
                        return subChildmap;
                    }

                    public String getSubjectName() {
                        return subjectName;
                    }

                    public static class SubChildmapBean implements Serializable {

                        private String subjectName;

                        public String getSubjectName() {
                            return subjectName;
                        }
                    }
                }
            }
        }

        /**
         * Not Serializable, unlike the activity and coupon beans beside it.
         */
        public static class ShopVoListBean {

            private String shopName;

            public String getShopName() {
                return shopName;
            }
        }

        public static class UserAccountBean {

            private double balance;

            public double getBalance() {
                return balance;
            }
        }
    }
}
