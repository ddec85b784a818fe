/*
 * Response listing teachers as id and name pairs. The entity is the list itself, with no paging or
 * wrapper object around it.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class FaceGiveTeacherBean extends ResultBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean {

        private int id;
        private String teacherName;

        public int getId() {
            return id;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }
}
