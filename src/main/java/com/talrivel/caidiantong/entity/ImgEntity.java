/*
 * Holds a success flag, a message and an entity that is a plain string-to-string map rather than a
 * nested object, so a missing key reads as null from get.
 */
package com.talrivel.caidiantong.entity;

import java.util.Map;

public class ImgEntity {

    private boolean success;
    private String message;
    private Map<String, String> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getEntity() {
        return entity;
    }
}
