/*
 * Message with a question's id and number, its options packed into one String, and an isFinish
 * flag, tagged by msgFlag.
 */
package com.talrivel.caidiantong.exam.entity;

public class ExamMultiOptionEntity {

    public int msgFlag;
    public int questionId;
    public int questionNum;
    public String optionsBeanCList;
    public boolean isFinish;
}
