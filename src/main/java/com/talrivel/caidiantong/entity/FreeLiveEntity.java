/*
 * Represents a paged response in which the entity carries a list of live entries plus pageNum, and
 * each entry holds times, counters, status codes, an image map and a teacher. ImageMapBean is
 * declared at the top level of this class and is shared by ListBean and TeacherBean, so a change
 * to it affects the course picture and the teacher picture alike. Only getters exist, so every
 * value comes from whatever fills the private fields, and any nested object may be null.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class FreeLiveEntity {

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
        /**
         * pageNum is returned as received, and nothing here checks it against the size of list.
         */
        private int pageNum;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public static class ListBean {

            private int bespeakNum;
            private String courseName;
            /**
             * openTime and endTime are plain strings, so comparing them or deciding whether a
             * session has started requires the caller to parse them first.
             */
            private String endTime;
            private int id;
            private ImageMapBean imageMap;
            private String openTime;
            /**
             * playStatus and replay are int codes with no constants defined here, so nothing in
             * this class maps their values to names.
             */
            private int playStatus;
            private int replay;
            private String studentCode;
            private TeacherBean teacher;
            private boolean reservation;

            public int getBespeakNum() {
                return bespeakNum;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public String getOpenTime() {
                return openTime;
            }

            public int getPlayStatus() {
                return playStatus;
            }

            public int getReplay() {
                return replay;
            }

            public String getStudentCode() {
                return studentCode;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public boolean isReservation() {
                return reservation;
            }

            public static class TeacherBean {

                private ImageMapBean imageMap;
                private String teacherName;

                public ImageMapBean getImageMap() {
                    return imageMap;
                }

                public String getTeacherName() {
                    return teacherName;
                }
            }
        }
    }

    /**
     * Holds only a large URL, so this type offers no smaller image.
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
