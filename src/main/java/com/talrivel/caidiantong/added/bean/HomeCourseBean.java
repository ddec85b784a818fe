/*
 * Home-page response with three course lists and one offline list. Course lists use CourseItemBean
 * fields and the offline list uses OfflineCourseBean fields. HomeCourseTypeBean pairs this entity
 * with an int type.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class HomeCourseBean extends ResultBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        /**
         * Any list the data omits stays null rather than empty.
         */
        private List<CourseListBean> cpackageList;
        private List<CourseListBean> videoList;
        private List<CourseListBean> liveList;
        private List<OfflineListBean> offlineList;

        public List<CourseListBean> getCpackageList() {
            return cpackageList;
        }

        public List<CourseListBean> getVideoList() {
            return videoList;
        }

        public List<CourseListBean> getLiveList() {
            return liveList;
        }

        public List<OfflineListBean> getOfflineList() {
            return offlineList;
        }

        /**
         * Both nested list types add no fields; they exist only as named subtypes of the shared
         * bases.
         */
        public static class CourseListBean extends CourseItemBean {
        }

        public static class OfflineListBean extends OfflineCourseBean {
        }
    }
}
