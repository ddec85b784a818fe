/*
 * Event holding one boolean, isLoop, set at construction and exposed read-only.
 */
package com.talrivel.caidiantong.course96k;

public class LoopPlayEvent {

    private boolean isLoop;

    public LoopPlayEvent(boolean isLoop){
        this.isLoop = isLoop;
    }

    public boolean isLoop() {
        return isLoop;
    }
}
