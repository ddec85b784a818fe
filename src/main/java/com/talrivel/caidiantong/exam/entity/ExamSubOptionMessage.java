/*
 * Message carrying a question's id and number plus a content string, tagged by msgFlag.
 */
package com.talrivel.caidiantong.exam.entity;

public class ExamSubOptionMessage {

    public int msgFlag;
    public int questionId;
    public int questionNum;
    public String questionContent;
}
