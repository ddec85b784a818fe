/*
 * Common response base exposing a success flag and a message. success defaults to false, so a
 * response missing it reads as failed.
 */
package com.talrivel.caidiantong.added.bean;

public class ResultBean {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
