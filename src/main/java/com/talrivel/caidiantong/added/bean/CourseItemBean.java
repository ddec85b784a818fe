/*
 * Shared course-item fields, extended without change by the list beans in CourseAllListBean,
 * HomeCourseBean and TeacherCourseBean and by FreeCourseBean's DataTypeMapBean.
 */
package com.talrivel.caidiantong.added.bean;

public class CourseItemBean {

    private int id;
    private String courseName;
    private String courseTypeKey;
    /**
     * buyNum, initBuyNum and buyCount are three separate ints defaulting to 0; nothing here
     * combines them.
     */
    private int buyNum;
    private int initBuyNum;
    private int buyCount;
    /**
     * Prices are doubles, so sums or comparisons of money carry binary rounding error.
     */
    private double realPrice;
    private double orPrice;
    private ImageMapBean imageMap;

    public int getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseTypeKey() {
        return courseTypeKey;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getInitBuyNum() {
        return initBuyNum;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public double getOrPrice() {
        return orPrice;
    }

    public ImageMapBean getImageMap() {
        return imageMap;
    }
}
