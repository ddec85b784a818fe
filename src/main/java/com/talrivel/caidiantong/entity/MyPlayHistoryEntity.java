/*
 * Maps one page of playback-history records plus a pages count. Each record ties a bought course,
 * a catalog entry and a duration map to a finish int and two time strings. The duration parts, the
 * time axis and the update time all stay strings, so any arithmetic on them needs parsing first.
 * The image types are declared at the top level and used from BuyCourseBean.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class MyPlayHistoryEntity {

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
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public static class ListBean {

            private BuyCourseBean buyCourse;
            private CourseCatalogBean courseCatalog;
            private DurationMapBean durationMap;
            /**
             * An int rather than a boolean; the file gives its values no meaning.
             */
            private int finish;
            /**
             * A string rather than a number, so comparing two records by it needs parsing first.
             */
            private String timeAxis;
            private String updateTime;

            public BuyCourseBean getBuyCourse() {
                return buyCourse;
            }

            public CourseCatalogBean getCourseCatalog() {
                return courseCatalog;
            }

            public DurationMapBean getDurationMap() {
                return durationMap;
            }

            public int getFinish() {
                return finish;
            }

            public String getTimeAxis() {
                return timeAxis;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * This id belongs to the bought course, and the catalog entry has an id of its own, so
             * two records can share one id and differ in the other.
             */
            public static class BuyCourseBean {

                private String courseName;
                private String courseTypeKey;
                private int id;
                private ImageMapBean imageMap;

                public String getCourseName() {
                    return courseName;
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
            }

            public static class CourseCatalogBean {

                private String catalogName;
                private int id;

                public String getCatalogName() {
                    return catalogName;
                }

                public int getId() {
                    return id;
                }
            }

            /**
             * Three string fields named h, m and s, each returned as stored; nothing here pads or
             * validates them.
             */
            public static class DurationMapBean {

                private String h;
                private String m;
                private String s;

                public String getH() {
                    return h;
                }

                public String getM() {
                    return m;
                }

                public String getS() {
                    return s;
                }
            }
        }
    }

    /**
     * Maps only the large image string, unlike the one in MyCourseEntity, which also carries
     * small; the two ImageMapBean classes are distinct types.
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
