/*
 * Holds a success flag, a message and a flat list of subjects, each with an id, a parentId and a
 * name.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class AllChildSubjectEntity {

    private boolean success;
    private String message;
    private List<EntityBean> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean {

        private int id;
        /**
         * The list itself is flat; any nesting is expressed only through this parentId value and
         * must be built by the caller.
         */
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
