/*
 * Public-field holder for a what code, teacher id and order number.
 */
package com.talrivel.caidiantong.entity;

public class CourseFrgToAcMessage {

    public int what;
    public int teacherId;
    public String orderNo;
}
