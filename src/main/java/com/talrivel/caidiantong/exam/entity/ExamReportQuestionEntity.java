/*
 * Mutable pair of ints for a question's score and the user's score; nothing here keeps userScore
 * within the range 0 to score.
 */
package com.talrivel.caidiantong.exam.entity;

public class ExamReportQuestionEntity {

    private int score;
    private int userScore;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }
}
