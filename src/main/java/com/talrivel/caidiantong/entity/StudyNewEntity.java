/*
 * Carries only a success flag and a message, each read through its getter.
 */
package com.talrivel.caidiantong.entity;

public class StudyNewEntity {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
