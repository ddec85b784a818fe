/*
 * Carries one appType string, set only through the constructor.
 */
package com.talrivel.caidiantong.entity;

public class ThirdLoginEvent {

    private String appType;

    public ThirdLoginEvent(String appType) {
        this.appType = appType;
    }
}
