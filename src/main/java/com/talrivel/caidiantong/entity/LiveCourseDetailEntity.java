/*
 * Describes one course detail response, with top-level consultationUrl and shareUrl next to an
 * entity holding buy status, name, profile, details, image, the current catalog entry, price,
 * status, summary and a teacher list. The root and every nested type reachable through a field
 * implement Serializable, so the object graph can be written with Java serialization as long as
 * the list objects filled in are serializable too. ImageMapBean sits at the outer level and is
 * shared by the course entity and TeacherListBean.
 */
package com.talrivel.caidiantong.entity;

import java.io.Serializable;
import java.util.List;

public class LiveCourseDetailEntity implements Serializable {

    private boolean success;
    private String message;
    private String consultationUrl;
    private String shareUrl;
    /**
     * entity holds everything about the course, while the two URLs outside it can still be read
     * when entity is null.
     */
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getConsultationUrl() {
        return consultationUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean implements Serializable {

        /**
         * Buy status and buy count come in separate wrapper objects, so reading either takes a
         * two-step chain, getCourseBuyStatus().isBuy() or getCourseProfile().getBuyCount(), and
         * either wrapper may be null.
         */
        private CourseBuyStatusBean courseBuyStatus;
        private String courseName;
        private CourseProfileBean courseProfile;
        private String details;
        private ImageMapBean imageMap;
        /**
         * Holds a single catalog entry rather than a list, with the fields of a parent catalog row
         * minus courseId and material, and its lesson times are raw strings.
         */
        private LiveCourseCatalogBean liveCourseCatalog;
        /**
         * realPrice is a double, so a price such as 0.1 is held approximately, and sums drift,
         * since 0.1 + 0.2 gives 0.30000000000000004; compare against zero with care.
         */
        private double realPrice;
        /**
         * status is an int code, and nothing here maps its values to names.
         */
        private int status;
        private String summary;
        private List<TeacherListBean> teacherList;

        public CourseBuyStatusBean getCourseBuyStatus() {
            return courseBuyStatus;
        }

        public String getCourseName() {
            return courseName;
        }

        public CourseProfileBean getCourseProfile() {
            return courseProfile;
        }

        public String getDetails() {
            return details;
        }

        public ImageMapBean getImageMap() {
            return imageMap;
        }

        public LiveCourseCatalogBean getLiveCourseCatalog() {
            return liveCourseCatalog;
        }

        public double getRealPrice() {
            return realPrice;
        }

        public int getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public static class CourseBuyStatusBean implements Serializable {

            private boolean buy;

            public boolean isBuy() {
                return buy;
            }
        }

        public static class CourseProfileBean implements Serializable {

            private int buyCount;

            public int getBuyCount() {
                return buyCount;
            }
        }

        public static class LiveCourseCatalogBean implements Serializable {

            private String catalogName;
            private int id;
            private String lessonEndTime;
            private String lessonStartTime;
            private int livePlayState;
            private int replay;

            public String getCatalogName() {
                return catalogName;
            }

            public int getId() {
                return id;
            }

            public String getLessonEndTime() {
                return lessonEndTime;
            }

            public String getLessonStartTime() {
                return lessonStartTime;
            }

            public int getLivePlayState() {
                return livePlayState;
            }

            public int getReplay() {
                return replay;
            }
        }

        /**
         * Each teacher carries questionNum and userNum counters next to a name and an image, and
         * the image uses the outer ImageMapBean, the same type as the course picture.
         */
        public static class TeacherListBean implements Serializable {

            private ImageMapBean imageMap;
            private int questionNum;
            private String teacherName;
            private int userNum;

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public int getQuestionNum() {
                return questionNum;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public int getUserNum() {
                return userNum;
            }
        }
    }

    public static class ImageMapBean implements Serializable {

        private MobileUrlMapBean mobileUrlMap;

        public MobileUrlMapBean getMobileUrlMap() {
            return mobileUrlMap;
        }

        public static class MobileUrlMapBean implements Serializable {

            private String large;

            public String getLarge() {
                return large;
            }
        }
    }
}
