/*
 * Plain public-field message pairing a question id and index with a type and a self_score value.
 */
package com.talrivel.caidiantong.exam.entity;

public class ExamEvalMsg {

    public int questionId;
    public int type;
    public int index;
    public int self_score;
}
