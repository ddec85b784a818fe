/*
 * Result model for a course list: a success flag and message wrap an entity holding course
 * entries. Each entry nests a profile with a buy count, an image map that reaches large and small
 * mobile URLs, and a list of teacher names. Only getters are declared, so a chain such as
 * getImageMap().getMobileUrlMap().getLarge() throws NullPointerException if any level was never
 * filled.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class CourseListEntity {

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

            private int id;
            /**
             * initBuyNum is a separate int from courseProfile's buyCount; nothing here combines
             * the two.
             */
            private int initBuyNum;
            /**
             * Prices are doubles, so decimal amounts such as 0.1 are held only approximately;
             * formatting or comparing them needs rounding.
             */
            private double realPrice;
            private double orPrice;
            private String courseName;
            private String courseTypeKey;
            private CourseProfileBean courseProfile;
            private ImageMapBean imageMap;
            /**
             * Teachers keep the order of the stored list; getTeacherList returns the field itself,
             * so changes made through it alter this entry.
             */
            private List<TeacherListBean> teacherList;

            public int getId() {
                return id;
            }

            public int getInitBuyNum() {
                return initBuyNum;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public double getOrPrice() {
                return orPrice;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseTypeKey() {
                return courseTypeKey;
            }

            public CourseProfileBean getCourseProfile() {
                return courseProfile;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public List<TeacherListBean> getTeacherList() {
                return teacherList;
            }

            public static class CourseProfileBean {

                private int buyCount;

                public int getBuyCount() {
                    return buyCount;
                }
            }

            public static class ImageMapBean {

                private MobileUrlMapBean mobileUrlMap;

                public MobileUrlMapBean getMobileUrlMap() {
                    return mobileUrlMap;
                }

                /**
                 * large and small are independent strings; either may be null while the other is
                 * set.
                 */
                public static class MobileUrlMapBean {

                    private String large;
                    private String small;

                    public String getLarge() {
                        return large;
                    }

                    public String getSmall() {
                        return small;
                    }
                }
            }

            public static class TeacherListBean {

                private String teacherName;

                public String getTeacherName() {
                    return teacherName;
                }
            }
        }
    }
}
