/*
 * Empty class with no members, so it holds no data.
 */
package com.talrivel.caidiantong.exam.entity;

public class ExamRecordCardEntity {
}
