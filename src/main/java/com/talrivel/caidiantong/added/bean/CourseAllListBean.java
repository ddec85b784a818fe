/*
 * Response grouping items into four lists. Three of them hold CourseListBean, which adds nothing
 * to CourseItemBean, and the fourth holds books. CourseTypeBean pairs this entity with an int type
 * and a display name.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class CourseAllListBean extends ResultBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        /**
         * Any list the data leaves out stays null rather than empty, so callers must check each
         * getter's result before iterating.
         */
        private List<CourseListBean> corusePackageList;
        private List<CourseListBean> coruseList;
        private List<CourseListBean> coruseLiveList;
        private List<BookListBean> bookList;

        public List<CourseListBean> getCorusePackageList() {
            return corusePackageList;
        }

        public List<CourseListBean> getCoruseList() {
            return coruseList;
        }

        public List<CourseListBean> getCoruseLiveList() {
            return coruseLiveList;
        }

        public List<BookListBean> getBookList() {
            return bookList;
        }

        public static class CourseListBean extends CourseItemBean {
        }

        /**
         * Book items carry a name, two double prices and an ImageMapBean. They share no base type
         * with the course items, so the two kinds cannot go in one typed list.
         */
        public static class BookListBean {

            private String bookName;
            private double realPrice;
            private double rawPrice;
            private ImageMapBean imageMap;

            public String getBookName() {
                return bookName;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public double getRawPrice() {
                return rawPrice;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }
        }
    }
}
