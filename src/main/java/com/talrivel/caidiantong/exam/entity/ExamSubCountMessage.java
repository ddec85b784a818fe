/*
 * Message pairing a question id with an int subSize, tagged by msgFlag.
 */
package com.talrivel.caidiantong.exam.entity;

public class ExamSubCountMessage {

    public int msgFlag;
    public int questionId;
    public int subSize;
}
