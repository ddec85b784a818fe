/*
 * Result model carrying only a success flag, false until filled.
 */
package com.talrivel.caidiantong.entity;

public class DateCheckIChectEntity {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
