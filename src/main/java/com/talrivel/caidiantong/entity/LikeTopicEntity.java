/*
 * Holds a success flag, a message and an entity with a like count and a like flag, both read-only,
 * so changing either means replacing the object.
 */
package com.talrivel.caidiantong.entity;

public class LikeTopicEntity {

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

        private int likeNum;
        private boolean likeFlag;

        public int getLikeNum() {
            return likeNum;
        }

        public boolean isLikeFlag() {
            return likeFlag;
        }
    }
}
