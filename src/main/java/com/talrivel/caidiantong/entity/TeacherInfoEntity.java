/*
 * A response whose entity is typed only as Object, so callers must check its type and cast it
 * before use.
 */
package com.talrivel.caidiantong.entity;

public class TeacherInfoEntity {

    private boolean success;
    private String message;
    private Object entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getEntity() {
        return entity;
    }
}
