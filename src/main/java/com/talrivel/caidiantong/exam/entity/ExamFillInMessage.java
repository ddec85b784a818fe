/*
 * Message bundling a question's id and number with its fill-in entries and the related card
 * entity, tagged by msgFlag.
 */
package com.talrivel.caidiantong.exam.entity;

import java.util.List;

public class ExamFillInMessage {

    public int msgFlag;
    public int questionId;
    public int questionNum;
    public List<FillInEntity> fillInEntityList;
    public ExamCardEntity examCardEntity;
}
