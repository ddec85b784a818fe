/*
 * A response whose entity is a HashMap from string keys to lists of chilllBean entries, each with
 * an int id, an int parentId and a subjectName. The boolean getter is named getSuccess, not
 * isSuccess.
 */
package com.talrivel.caidiantong.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class VocationNewEntity {

    private boolean success;
    private String message;
    /**
     * Calling get with a key that is not in the map returns null, not an empty list.
     */
    private HashMap<String, List<chilllBean>> entity;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public HashMap<String, List<chilllBean>> getEntity() {
        return entity;
    }

    public static class chilllBean implements Serializable {

        private int id;
        private int parentId;
        private String subjectName;

        public int getId() {
            return id;
        }

        public int getParentId() {
            return parentId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
