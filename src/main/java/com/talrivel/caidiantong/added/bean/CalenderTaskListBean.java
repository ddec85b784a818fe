/*
 * Response whose entity is a list of reminder tasks. Each task has an int id, a string type,
 * title, content, begin and end time strings and an int status.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class CalenderTaskListBean extends ResultBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean {

        private int id;
        /**
         * Unlike CalenderDetailBean, where remindType is an int, type here is a string, and the
         * entity is a list rather than a single object.
         */
        private String type;
        private String title;
        private String content;
        private String remindBeginTime;
        private String remindEndTime;
        private int status;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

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

        public int getStatus() {
            return status;
        }
    }
}
