/*
 * Answer message for one sub-question: list position, sub index, question and record ids, a type,
 * an answer string and a multi list.
 */
package com.talrivel.caidiantong.exam.entity;

import java.util.List;

public class ExamSubAnswerMessage {

    public int position;
    public int index;
    public int questionId;
    public int examRecordId;
    public int type;
    public String answer;
    public List<String> multi;
}
