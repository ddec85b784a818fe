/*
 * Shared offline course fields, extended without change by the list beans of CollectionListBean,
 * FaceGiveListBean, HomeCourseBean and TeacherCourseBean, and with extra fields by
 * FaceGiveCourseDetailBean.
 */
package com.talrivel.caidiantong.added.bean;

public class OfflineCourseBean {

    private int id;
    private String name;
    private String area;
    /**
     * beginStatus and period are ints defaulting to 0 when unset.
     */
    private int beginStatus;
    private String beginTime;
    /**
     * The time fields are all strings. catalogBeginTimeStr and remainingTimeStr arrive ready for
     * display, and beginTime is never parsed here.
     */
    private String catalogBeginTimeStr;
    private int period;
    /**
     * Three prices as doubles, so money arithmetic on them carries rounding error.
     */
    private double realPrice;
    private double orPrice;
    private double insertPrice;
    private String remainingTimeStr;
    private ImageMapBean imageMap;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public int getBeginStatus() {
        return beginStatus;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getCatalogBeginTimeStr() {
        return catalogBeginTimeStr;
    }

    public int getPeriod() {
        return period;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public double getOrPrice() {
        return orPrice;
    }

    public double getInsertPrice() {
        return insertPrice;
    }

    public String getRemainingTimeStr() {
        return remainingTimeStr;
    }

    public ImageMapBean getImageMap() {
        return imageMap;
    }
}
