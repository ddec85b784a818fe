/*
 * Models one answer event as three public int tags plus an Answers holder whose single answer
 * string carries the text.
 */
package com.talrivel.caidiantong.exam.entity;

public class ExamAnswerEntity {

    public int msgFlag;
    public int index;
    public int questionId;
    /**
     * Starts as a non-null Answers, so getAnswers().answer can be written at once;
     * setAnswers(null) would undo that.
     */
    private Answers answers = new Answers();

    public Answers getAnswers() {
        return answers;
    }

    public void setAnswers(Answers answers) {
        this.answers = answers;
    }

    public static class Answers {

        public String answer;
    }
}
