/*
 * Response wrapper for exam history: a success flag, a message, and an EntityBean that describes
 * one record and can also hold a list of further EntityBean records. Because the list is typed by
 * its own class, one set of getters reads both the outer object and each row. All fields are
 * read-only through getters and default to 0, false or null.
 */
package com.talrivel.caidiantong.exam.entity;

import java.util.List;

public class ExamMyHistoryEntity {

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

        private int id;
        private int type;
        private int status;
        private int marking;
        private String examName;
        /**
         * Kept as text; no date parsing or formatting happens in this class.
         */
        private String createTime;
        private int questionCount;
        /**
         * Self-typed list: each entry is another EntityBean that may hold its own list, so a
         * recursive walk must stop on a null or empty list.
         */
        private List<EntityBean> list;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getMarking() {
            return marking;
        }

        public String getExamName() {
            return examName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public List<EntityBean> getList() {
            return list;
        }
    }
}
