/*
 * Holds a single read-only boolean named entity, which reads false when absent.
 */
package com.talrivel.caidiantong.exam.entity;

public class GroupExamRecordEntity {

    private boolean entity;

    public boolean isEntity() {
        return entity;
    }
}
