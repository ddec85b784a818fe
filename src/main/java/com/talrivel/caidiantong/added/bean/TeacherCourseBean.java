/*
 * Response with three course lists, keyed by upper-case field names, plus one offline list. Each
 * getter mirrors its field's name exactly.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class TeacherCourseBean extends ResultBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        /**
         * Any list left out of the data stays null.
         */
        private List<CourseListBean> CPACKAGE;
        private List<CourseListBean> VIDEO;
        private List<CourseListBean> LIVE;
        private List<CourseOfflineListBean> courseOfflineList;

        public List<CourseListBean> getCPACKAGE() {
            return CPACKAGE;
        }

        public List<CourseListBean> getVIDEO() {
            return VIDEO;
        }

        public List<CourseListBean> getLIVE() {
            return LIVE;
        }

        public List<CourseOfflineListBean> getCourseOfflineList() {
            return courseOfflineList;
        }

        /**
         * Both nested types add no fields, reusing CourseItemBean and OfflineCourseBean.
         */
        public static class CourseListBean extends CourseItemBean {
        }

        public static class CourseOfflineListBean extends OfflineCourseBean {
        }
    }
}
