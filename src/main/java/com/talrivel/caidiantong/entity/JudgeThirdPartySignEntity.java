/*
 * Holds a success flag, a message and an entity with two string fields, QQ and WX, each read
 * through its own getter and null when not filled.
 */
package com.talrivel.caidiantong.entity;

public class JudgeThirdPartySignEntity {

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

        private String QQ;
        private String WX;

        public String getQQ() {
            return QQ;
        }

        public String getWX() {
            return WX;
        }
    }
}
