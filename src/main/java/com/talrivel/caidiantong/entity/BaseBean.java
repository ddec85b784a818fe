/*
 * Generic response envelope pairing a success flag and message with one entity of any type T.
 */
package com.talrivel.caidiantong.entity;

public class BaseBean<T> {

    private boolean success;
    private String message;
    private T entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getEntity() {
        return entity;
    }
}
