/*
 * Holds one page of classes: a success flag, a message, a page count and a list of class entries.
 * Each entry has an id, a full value, a name, a summary, student and topic counts, and two images
 * of the same ImageMapBean type, imageMap and classCodeMap. Images resolve through imageMap →
 * mobileUrlMap → large or small URL strings, and any link may be null.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class ClassAllEntity {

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

        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private int full;
            private String name;
            private String summary;
            /**
             * studentCount and topicCount are Strings, not numbers, so they must be parsed before
             * arithmetic or numeric sorting.
             */
            private String studentCount;
            private String topicCount;
            private ImageMapBean imageMap;
            private ImageMapBean classCodeMap;

            public int getId() {
                return id;
            }

            public int getFull() {
                return full;
            }

            public String getName() {
                return name;
            }

            public String getSummary() {
                return summary;
            }

            public String getStudentCount() {
                return studentCount;
            }

            public String getTopicCount() {
                return topicCount;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public ImageMapBean getClassCodeMap() {
                return classCodeMap;
            }

            /**
             * This ImageMapBean is a separate type from the one in CourseDetailEntity even though
             * the shape matches, so instances cannot be passed between them.
             */
            public static class ImageMapBean {

                private MobileUrlMapBean mobileUrlMap;

                public MobileUrlMapBean getMobileUrlMap() {
                    return mobileUrlMap;
                }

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
        }
    }
}
