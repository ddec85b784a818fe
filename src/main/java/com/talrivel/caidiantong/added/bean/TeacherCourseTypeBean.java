/*
 * Pairs an int type and a display name with a TeacherCourseBean entity. All three are set only in
 * the constructor, the same pattern as CourseTypeBean.
 */
package com.talrivel.caidiantong.added.bean;

public class TeacherCourseTypeBean {

    private int type;
    private String typeName;
    private TeacherCourseBean.EntityBean bean;

    public TeacherCourseTypeBean(int type, String typeName, TeacherCourseBean.EntityBean bean) {
        this.type = type;
        this.typeName = typeName;
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public TeacherCourseBean.EntityBean getBean() {
        return bean;
    }
}
