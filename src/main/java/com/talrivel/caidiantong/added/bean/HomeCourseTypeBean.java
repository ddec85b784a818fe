/*
 * Pairs an int type with a HomeCourseBean entity. Both are set only in the constructor and no
 * setters exist.
 */
package com.talrivel.caidiantong.added.bean;

public class HomeCourseTypeBean {

    private int type;
    private HomeCourseBean.EntityBean bean;

    public HomeCourseTypeBean(int type, HomeCourseBean.EntityBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public HomeCourseBean.EntityBean getBean() {
        return bean;
    }
}
