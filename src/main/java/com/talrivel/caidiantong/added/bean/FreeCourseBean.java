/*
 * Response with one placement object and a list of data items. The placement holds a summary, a
 * video string and an image map. Each data item wraps a course item in dataTypeMap.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class FreeCourseBean extends ResultBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private OpgRoomPlaceBean opgRoomPlace;
        private List<OpGroomDataBean> opGroomData;

        public OpgRoomPlaceBean getOpgRoomPlace() {
            return opgRoomPlace;
        }

        public List<OpGroomDataBean> getOpGroomData() {
            return opGroomData;
        }

        /**
         * Either getter on EntityBean may return null when the data omits that part, so check
         * before reading nested fields.
         */
        public static class OpgRoomPlaceBean {

            private String courseSummary;
            private String courseVideo;
            private ImageMapBean imageMap;

            public String getCourseSummary() {
                return courseSummary;
            }

            public String getCourseVideo() {
                return courseVideo;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }
        }

        /**
         * The course fields sit one level down, inside dataTypeMap, which adds nothing to
         * CourseItemBean. A null dataTypeMap leaves an item with no course data.
         */
        public static class OpGroomDataBean {

            private DataTypeMapBean dataTypeMap;

            public DataTypeMapBean getDataTypeMap() {
                return dataTypeMap;
            }

            public static class DataTypeMapBean extends CourseItemBean {
            }
        }
    }
}
