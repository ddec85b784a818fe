/*
 * Holds a message-list result: a success flag and a message at the top, an entity wrapper, and
 * inside it a list of message records, each with text, a time string, ids, a type and a status.
 * Each getter returns its field as stored, so a missing entity or list stays null and callers must
 * check before walking down.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class MsgEntity {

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

            private String context;
            private String createTime;
            private String id;
            private int msgType;
            private int status;
            private int userId;

            public String getContext() {
                return context;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public int getMsgType() {
                return msgType;
            }

            public int getStatus() {
                return status;
            }

            /**
             * This is the only setter in the file, so status is the one field that ordinary calls
             * can change after the object is filled.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
