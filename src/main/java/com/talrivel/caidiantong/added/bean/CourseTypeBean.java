/*
 * Pairs an int type and a display name with a CourseAllListBean entity. All three are set once in
 * the constructor and no setters exist.
 */
package com.talrivel.caidiantong.added.bean;

public class CourseTypeBean {

    private int type;
    private String typeName;
    /**
     * Held by reference, so changes to the entity's lists show through this object.
     */
    private CourseAllListBean.EntityBean bean;

    public CourseTypeBean(int type, String typeName, CourseAllListBean.EntityBean bean) {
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

    public CourseAllListBean.EntityBean getBean() {
        return bean;
    }
}
