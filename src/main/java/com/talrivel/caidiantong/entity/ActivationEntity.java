/*
 * Holds a response with a success flag, a message and a nested entity whose course carries a list
 * of package-course entries, each wrapping a CourseBean with a name and an id. Callers navigate
 * entity → course → packageCourseMapList → course, and any link in that chain can be null because
 * nothing here fills the object fields.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class ActivationEntity {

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

        private CourseOuterBean course;

        public CourseOuterBean getCourse() {
            return course;
        }

        public static class CourseOuterBean {

            private List<PackageCourseMapListBean> packageCourseMapList;

            public List<PackageCourseMapListBean> getPackageCourseMapList() {
                return packageCourseMapList;
            }

            public static class PackageCourseMapListBean {

                private CourseBean course;
                private int required;
                /**
                 * check is the only field in this file with a setter, so it is the one value a
                 * caller can change after the object is built; it defaults to false when never
                 * set.
                 */
                private boolean check;

                public CourseBean getCourse() {
                    return course;
                }

                public int getRequired() {
                    return required;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public static class CourseBean {

                    private String courseName;
                    private int id;

                    public String getCourseName() {
                        return courseName;
                    }

                    public int getId() {
                        return id;
                    }
                }
            }
        }
    }
}
