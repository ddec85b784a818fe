/*
 * Holds a list of coupon entries under a success flag and a message. Each entry has type, status
 * and timeType ints, a limitAtion double, begin and end times as strings, a show flag, and a
 * CouponBean with a minimum amount, an end-day string and lists of courses and subjects. The only
 * setter is setShow, so show is the single value callers can change after an entry is built.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class CouponEntity {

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

            private int type;
            private int status;
            private int timeType;
            /**
             * limitAtion is a double while minAmount is an int, so comparing them widens minAmount
             * to double.
             */
            private double limitAtion;
            /**
             * beginTime and endTime are raw strings, with no parsing or ordering check here.
             */
            private String beginTime;
            private String endTime;
            private boolean show;
            private CouponBean coupon;

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public int getTimeType() {
                return timeType;
            }

            public double getLimitAtion() {
                return limitAtion;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public CouponBean getCoupon() {
                return coupon;
            }

            public static class CouponBean {

                private int minAmount;
                /**
                 * endDayNum is a String, so it must be parsed before use as a number.
                 */
                private String endDayNum;
                /**
                 * courseList and subjectList are separate lists, and either may be null or empty
                 * independently of the other.
                 */
                private List<CourseListBean> courseList;
                private List<SubjectListBean> subjectList;

                public int getMinAmount() {
                    return minAmount;
                }

                public String getEndDayNum() {
                    return endDayNum;
                }

                public List<CourseListBean> getCourseList() {
                    return courseList;
                }

                public List<SubjectListBean> getSubjectList() {
                    return subjectList;
                }

                public static class CourseListBean {

                    private String courseName;

                    public String getCourseName() {
                        return courseName;
                    }
                }

                public static class SubjectListBean {

                    private String subjectName;

                    public String getSubjectName() {
                        return subjectName;
                    }
                }
            }
        }
    }
}
