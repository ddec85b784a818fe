/*
 * One fill-in entry pairing a question number with its content text; the number is fixed at
 * construction and only the content can be replaced.
 */
package com.talrivel.caidiantong.exam.entity;

public class FillInEntity {

    /**
     * The number is kept as a String, so string comparison puts "10" before "2"; convert it to an
     * int if numeric order is needed.
     */
    private String questionNum;
    private String questionContent;

    public FillInEntity(String questionNum, String questionContent) {
        this.questionNum = questionNum;
        this.questionContent = questionContent;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }
}
