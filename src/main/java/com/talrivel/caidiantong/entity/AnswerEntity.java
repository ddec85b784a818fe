/*
 * Mutable holder for one answer string and two flags, show and isTrue, each with its own getter
 * and setter.
 */
package com.talrivel.caidiantong.entity;

public class AnswerEntity {

    private String answer;
    private boolean show;
    private boolean isTrue;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isTrue() {
        return isTrue;
    }

    /**
     * setTrue writes the isTrue flag; it does not touch the answer text.
     */
    public void setTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }
}
