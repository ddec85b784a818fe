/*
 * Paged result model for a teacher list: a success flag and message wrap an entity with a
 * hasNextPage flag and one page of entries. Each entry holds counts, a question fee, a teacher
 * name, a description and an image map that reaches a large mobile URL. Entries and their image
 * beans are Serializable, so one entry can be serialized alone without the outer result.
 */
package com.talrivel.caidiantong.entity;

import java.io.Serializable;
import java.util.List;

public class ExperListEntity {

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

        /**
         * Defaults to false when unfilled, which reads as no further page.
         */
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private int id;
            /**
             * isQuestion is an int, not a boolean, so callers compare it to a number rather than
             * testing truth.
             */
            private int isQuestion;
            private int courseNum;
            private int userNum;
            private int questionNum;
            private int teacherAnswer;
            private double questionFee;
            private String teacherName;
            private String depict;
            private ImageMapBean imageMap;

            public int getId() {
                return id;
            }

            public int getIsQuestion() {
                return isQuestion;
            }

            public int getCourseNum() {
                return courseNum;
            }

            public int getUserNum() {
                return userNum;
            }

            public int getQuestionNum() {
                return questionNum;
            }

            public int getTeacherAnswer() {
                return teacherAnswer;
            }

            public double getQuestionFee() {
                return questionFee;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getDepict() {
                return depict;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            /**
             * Must be Serializable because ListBean holds it; otherwise serializing an entry fails
             * with NotSerializableException, as it would for MobileUrlMapBean below.
             */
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
    }
}
