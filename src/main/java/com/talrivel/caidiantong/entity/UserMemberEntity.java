/*
 * A response whose entity holds beginTime and endTime as plain strings. No date parsing happens
 * here, so callers must parse the strings themselves before comparing or formatting them.
 */
package com.talrivel.caidiantong.entity;

public class UserMemberEntity {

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

        private String beginTime;
        private String endTime;

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
