/*
 * Public-field holder for a what code, course id and directory entity.
 */
package com.talrivel.caidiantong.entity;

public class DirectoryMessage {

    public int what;
    public int courseId;
    public CourseDetailEntity.DirectoryEntity directoryEntity;
}
