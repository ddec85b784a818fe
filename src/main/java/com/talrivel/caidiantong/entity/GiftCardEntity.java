/*
 * Describes a response listing cards, where each ListBean holds a code, a codePwd, two int type
 * fields and a nested gift card with an amount and the courses it covers. Values are read-only
 * through getters and default to 0, 0.0 or null when absent. Any list, including courseList, may
 * be null.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class GiftCardEntity {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * cardType and useType are raw int codes with no constants or checks here, so any
             * value received passes through unchanged.
             */
            private int cardType;
            private String code;
            private String codePwd;
            private GiftCardBean giftCard;
            private int useType;

            public int getCardType() {
                return cardType;
            }

            public String getCode() {
                return code;
            }

            public String getCodePwd() {
                return codePwd;
            }

            public GiftCardBean getGiftCard() {
                return giftCard;
            }

            public int getUseType() {
                return useType;
            }

            public static class GiftCardBean {

                /**
                 * amount is a double, so decimal sums can pick up binary rounding error when added
                 * together.
                 */
                private double amount;
                private List<CourseListBean> courseList;

                public double getAmount() {
                    return amount;
                }

                public List<CourseListBean> getCourseList() {
                    return courseList;
                }

                public static class CourseListBean {

                    private String courseName;

                    public String getCourseName() {
                        return courseName;
                    }
                }
            }
        }
    }
}
