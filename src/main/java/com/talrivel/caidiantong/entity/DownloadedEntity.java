/*
 * Mutable model summarizing one downloaded course: its position, a count in hasDownloadNum, an id,
 * a name and an image URL. courseId is a String, while courseIndex is an int position.
 * hasDownloadNum is only stored and never counted here, so it changes only when a caller sets it.
 */
package com.talrivel.caidiantong.entity;

public class DownloadedEntity {

    private int courseIndex;
    private int hasDownloadNum;
    private String courseId;
    private String courseName;
    private String imgUrl;

    public int getCourseIndex() {
        return courseIndex;
    }

    public void setCourseIndex(int courseIndex) {
        this.courseIndex = courseIndex;
    }

    public int getHasDownloadNum() {
        return hasDownloadNum;
    }

    public void setHasDownloadNum(int hasDownloadNum) {
        this.hasDownloadNum = hasDownloadNum;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
