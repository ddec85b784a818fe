/*
 * Message carrying one answer: the question's list position, its id, the exam record id, a type,
 * an answer string and a multi list of strings.
 */
package com.talrivel.caidiantong.exam.entity;

import java.util.List;

public class ExamNormalAnswerMessage {

    public int position;
    public int questionId;
    public int examRecordId;
    public int type;
    public String answer;
    public List<String> multi;
}
