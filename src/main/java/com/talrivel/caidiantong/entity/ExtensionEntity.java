/*
 * Models a response whose entity holds a list of course entries, each with price, counts, links, a
 * nested image map and a list of teachers. Fields are read through getters only and nothing here
 * sets them, so an unfilled field reads as 0, 0.0, false or null. A picture URL is reached through
 * getImageMap().getMobileUrlMap() and then getLarge() or getSmall(), and any link in that chain
 * can be null.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class ExtensionEntity {

    private boolean success;
    private String message;
    private Entity entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Entity getEntity() {
        return entity;
    }

    public static class Entity {

        private List<EntityBean> list;

        public List<EntityBean> getList() {
            return list;
        }

        public static class EntityBean {

            private int id;
            private int buyCount;
            /**
             * realPrice is a double, so amounts such as 0.1 are not stored exactly and need
             * rounding where they are shown.
             */
            private double realPrice;
            private String courseName;
            private String courseTypeKey;
            private String shareUrl;
            private String summary;
            private ImageMapBean imageMap;
            private List<TeacherListBean> teacherList;

            public int getId() {
                return id;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseTypeKey() {
                return courseTypeKey;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getSummary() {
                return summary;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            /**
             * May be null or empty, so a caller that joins teacher names must handle both cases
             * and skip entries whose getTeacherName() is null.
             */
            public List<TeacherListBean> getTeacherList() {
                return teacherList;
            }

            public static class ImageMapBean {

                private MobileUrlMapBean mobileUrlMap;

                public MobileUrlMapBean getMobileUrlMap() {
                    return mobileUrlMap;
                }

                /**
                 * Unlike the image types in the other response classes here, this one carries both
                 * a large and a small URL.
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
