/*
 * Holds one class's details: a success flag, a message, and an entity with a joined flag, a share
 * URL and a ClassesBean with course id, type, name, summary, class code and counts.
 */
package com.talrivel.caidiantong.entity;

public class ClassDetailEntity {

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
         * joined sits on the entity beside classes rather than inside ClassesBean, so it is read
         * as getEntity().isJoined().
         */
        private boolean joined;
        private String shareUrl;
        private ClassesBean classes;

        public boolean isJoined() {
            return joined;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public ClassesBean getClasses() {
            return classes;
        }

        public static class ClassesBean {

            private int courseId;
            private int classesType;
            private String name;
            private String summary;
            /**
             * classCode and both counts are Strings here, so the text is kept exactly as given,
             * leading zeros included.
             */
            private String classCode;
            private String studentCount;
            private String topicCount;

            public int getCourseId() {
                return courseId;
            }

            public int getClassesType() {
                return classesType;
            }

            public String getName() {
                return name;
            }

            public String getSummary() {
                return summary;
            }

            public String getClassCode() {
                return classCode;
            }

            public String getStudentCount() {
                return studentCount;
            }

            public String getTopicCount() {
                return topicCount;
            }
        }
    }
}
