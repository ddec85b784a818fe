/*
 * Public-field holder of course indexes, a long playPosition, isCatalog flag, courseName and
 * qusIds string.
 */
package com.talrivel.caidiantong.entity;

public class CourseMessage {

    public int flag;
    public int id;
    public int courseIndex;
    public int parentIndex;
    public int subIndex;
    public long playPosition;
    public boolean isCatalog;
    public String courseName;
    public String qusIds;
}
