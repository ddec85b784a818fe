/*
 * Serializable holder of an int what plus course text, image and share URLs and an order number.
 */
package com.talrivel.caidiantong.entity;

import java.io.Serializable;

public class CourseDetailToOtherMessage implements Serializable {

    public int what;
    public String courseName;
    public String courseDes;
    public String courseImageUrl;
    public String shareUrl;
    public String orderNo;
}
