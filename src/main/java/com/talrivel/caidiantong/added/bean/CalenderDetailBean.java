/*
 * Response for one reminder: ResultBean's success flag and message plus an entity holding title,
 * content, begin and end time strings and two int codes.
 */
package com.talrivel.caidiantong.added.bean;

public class CalenderDetailBean extends ResultBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        /**
         * None of these fields has a setter, so each keeps its Java default (null or 0) unless
         * something writes the field directly. The times stay strings and nothing here parses
         * them.
         */
        private String title;
        private String content;
        private String remindBeginTime;
        private String remindEndTime;
        private int remindType;
        private int status;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getRemindBeginTime() {
            return remindBeginTime;
        }

        public String getRemindEndTime() {
            return remindEndTime;
        }

        public int getRemindType() {
            return remindType;
        }

        public int getStatus() {
            return status;
        }
    }
}
