/*
 * A result with success, message and an entity holding an id and an int status; getEntity()
 * returns null when no entity was filled.
 */
package com.talrivel.caidiantong.entity;

public class PutQuestionEntity {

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
        private int status;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }
}
