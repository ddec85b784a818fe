/*
 * Response listing catalog entries, each with a name, begin and end time strings and a nested sign
 * record holding an add time string.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class MyFaveGiveCatalogBean extends ResultBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean {

        private String name;
        private String beginTime;
        private String endTime;
        /**
         * A null courseOfflineSign leaves no add time, so check it before calling getAddTime.
         */
        private CourseOfflineSignBean courseOfflineSign;

        public String getName() {
            return name;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public CourseOfflineSignBean getCourseOfflineSign() {
            return courseOfflineSign;
        }

        public static class CourseOfflineSignBean {

            private String addTime;

            public String getAddTime() {
                return addTime;
            }
        }
    }
}
