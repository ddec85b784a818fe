/*
 * Models a paged list response whose entity holds pageNum and a list of entries with only an id, a
 * course name and a price, all read-only. pageNum is returned as filled in, and the list is null
 * when the field is unfilled.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class LiveCourseListEntity {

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
        private int pageNum;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public static class ListBean {

            private int id;
            private String courseName;
            /**
             * The price is a double, so 19.9 is stored as the nearest binary value and should be
             * formatted for display rather than printed raw.
             */
            private double realPrice;

            public int getId() {
                return id;
            }

            public String getCourseName() {
                return courseName;
            }

            public double getRealPrice() {
                return realPrice;
            }
        }
    }
}
