/*
 * Models a response whose entity holds two lists of the same course type, courseMapList and
 * groomCourseList, plus an isCustom flag. Each course carries a name, a type key, an id, a real
 * price, a buy count through its profile, teacher names and an image map. That image map leads
 * through mobileUrlMap to a large image string. ImageMapBean is declared at the outer level rather
 * than inside the course class, and CourseMapListBean reaches it by its simple name.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class RecommendEntity {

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

        private List<CourseMapListBean> courseMapList;
        /**
         * Reuses CourseMapListBean, so code that handles courseMapList entries can handle these
         * entries the same way.
         */
        private List<CourseMapListBean> groomCourseList;
        private boolean isCustom;

        public List<CourseMapListBean> getCourseMapList() {
            return courseMapList;
        }

        /**
         * Stores the given list reference as it is, so later edits to that list show through this
         * object.
         */
        public void setCourseMapList(List<CourseMapListBean> courseMapList) {
            this.courseMapList = courseMapList;
        }

        public List<CourseMapListBean> getGroomCourseList() {
            return groomCourseList;
        }

        public void setIsCustom(boolean isCustom) {
            this.isCustom = isCustom;
        }

        public static class CourseMapListBean {

            private String courseName;
            private CourseProfileBean courseProfile;
            private String courseTypeKey;
            private int id;
            private ImageMapBean imageMap;
            /**
             * Held as a double, so sums of prices can carry binary rounding; for example, 0.1 +
             * 0.2 gives 0.30000000000000004.
             */
            private double realPrice;
            private List<TeacherListBean> teacherList;

            public String getCourseName() {
                return courseName;
            }

            public CourseProfileBean getCourseProfile() {
                return courseProfile;
            }

            public String getCourseTypeKey() {
                return courseTypeKey;
            }

            public int getId() {
                return id;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public double getRealPrice() {
                return realPrice;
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

            public static class TeacherListBean {

                private String teacherName;

                public String getTeacherName() {
                    return teacherName;
                }
            }
        }
    }

    /**
     * Declared at the outer level and returned by CourseMapListBean.getImageMap.
     */
    public static class ImageMapBean {

        private MobileUrlMapBean mobileUrlMap;

        public MobileUrlMapBean getMobileUrlMap() {
            return mobileUrlMap;
        }

        public static class MobileUrlMapBean {

            private String large;

            public String getLarge() {
                return large;
            }
        }
    }
}
