/*
 * Maps a list of purchased-course records, each able to point to an online course, an offline
 * course or both, next to an order number, a type key, a study progress number and a hint string.
 * The two course shapes share the teacher type and the outer image type, which sits at the top
 * level so both can reach it. Nothing in the file chooses between course and courseOffline, so an
 * unused branch is simply null. Each getter returns lists and nested objects as stored, without
 * copying.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class MyCourseEntity {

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

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private CourseBean course;
            private CourseOfflineBean courseOffline;
            /**
             * The record and its nested course each have a type key; the two fields are
             * independent, and the code does not check that they agree.
             */
            private String courseTypeKey;
            private String orderNo;
            private int studySpeed;
            private String validHint;

            public CourseBean getCourse() {
                return course;
            }

            public CourseOfflineBean getCourseOffline() {
                return courseOffline;
            }

            public String getCourseTypeKey() {
                return courseTypeKey;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getStudySpeed() {
                return studySpeed;
            }

            public String getValidHint() {
                return validHint;
            }

            /**
             * Online course view with price, counters and images. realPrice is a double, and
             * initBuyNum here and buyCount in the profile are two separate ints that no code adds
             * together.
             */
            public static class CourseBean {

                private String courseName;
                private CourseProfileBean courseProfile;
                private String courseTypeKey;
                private int id;
                private ImageMapBean imageMap;
                private int initBuyNum;
                private double realPrice;
                private List<TeacherListBean> teacherList;

                public String getCourseName() {
                    return courseName;
                }

                public CourseProfileBean getCourseProfile() {
                    return courseProfile;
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

                public int getInitBuyNum() {
                    return initBuyNum;
                }

                public double getRealPrice() {
                    return realPrice;
                }

                public List<TeacherListBean> getTeacherList() {
                    return teacherList;
                }

                /**
                 * An extra nesting level that holds only buyCount;
                 * getCourseProfile().getBuyCount() throws when the profile is null.
                 */
                public static class CourseProfileBean {

                    private int buyCount;

                    public int getBuyCount() {
                        return buyCount;
                    }
                }
            }

            /**
             * Offline course view. beginTime stays a string, and the catalog count and sign are
             * plain ints with no range checked here.
             */
            public static class CourseOfflineBean {

                private String address;
                private String beginTime;
                private int courseOfflineCatalogNum;
                private int courseOfflineSign;
                private int id;
                private ImageMapBean imageMap;
                private String name;
                private List<TeacherListBean> teacherList;

                public String getAddress() {
                    return address;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public int getCourseOfflineCatalogNum() {
                    return courseOfflineCatalogNum;
                }

                public int getCourseOfflineSign() {
                    return courseOfflineSign;
                }

                public int getId() {
                    return id;
                }

                public ImageMapBean getImageMap() {
                    return imageMap;
                }

                public String getName() {
                    return name;
                }

                public List<TeacherListBean> getTeacherList() {
                    return teacherList;
                }
            }

            /**
             * Both course shapes use this type, so a change to it affects the online and offline
             * teacher lists alike.
             */
            public static class TeacherListBean {

                private String teacherName;

                public String getTeacherName() {
                    return teacherName;
                }
            }
        }
    }

    /**
     * Declared on the outer class rather than inside ListBean, so CourseBean and CourseOfflineBean
     * can both reference it. The large and small strings are returned as stored, and either may be
     * null.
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
