/*
 * Public-field holder for a what code, catalog id and course name.
 */
package com.talrivel.caidiantong.entity;

public class CourseMediaMessage {

    public int what;
    public int catalogId;
    public String courseName;
}
