/*
 * Its entity is a raw List<Object>, so the elements have no declared type and callers must cast or
 * inspect each one.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class QuestionAttendEntity {

    private boolean success;
    private String message;
    private List<Object> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Object> getEntity() {
        return entity;
    }
}
