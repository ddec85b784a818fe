/*
 * Immutable value built in one constructor call from three int ids and a long total time.
 */
package com.talrivel.caidiantong.entity;

public class AddRecordTimeEntity {

    private int courseId;
    private int catalogId;
    private int packCourseId;
    private long totalTime;

    /**
     * The three ids share type int, so passing them in the wrong order compiles without error.
     */
    public AddRecordTimeEntity(int courseId, int catalogId, int packCourseId, long totalTime) {
        this.courseId = courseId;
        this.catalogId = catalogId;
        this.packCourseId = packCourseId;
        this.totalTime = totalTime;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public int getPackCourseId() {
        return packCourseId;
    }

    public long getTotalTime() {
        return totalTime;
    }
}
