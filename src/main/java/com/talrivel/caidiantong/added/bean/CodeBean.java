/*
 * Plain data holder for one catalog entry of an offline course: catalog id and name, offline
 * course id and name, and a begin time kept as an unparsed string. Getters and setters only read
 * and write the fields with no checks, so the int ids read 0 and the strings null until set.
 */
package com.talrivel.caidiantong.added.bean;

public class CodeBean {

    private int catalogId;
    private int courseOfflineId;
    private String catalogName;
    private String beginTime;
    private String offlineCourseName;

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public int getCourseOfflineId() {
        return courseOfflineId;
    }

    public void setCourseOfflineId(int courseOfflineId) {
        this.courseOfflineId = courseOfflineId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getOfflineCourseName() {
        return offlineCourseName;
    }

    public void setOfflineCourseName(String offlineCourseName) {
        this.offlineCourseName = offlineCourseName;
    }
}
