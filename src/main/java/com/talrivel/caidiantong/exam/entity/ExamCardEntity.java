/*
 * Serializable card cell holding a position index and a finished flag; only the flag can change
 * after construction.
 */
package com.talrivel.caidiantong.exam.entity;

import java.io.Serializable;

public class ExamCardEntity implements Serializable {

    /**
     * No constructor or setter in this class assigns it, so it keeps whatever value it was filled
     * with, 0 by default.
     */
    private int trueIndex;
    private boolean finish;

    public int getTrueIndex() {
        return trueIndex;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
