/*
 * Immutable carrier for a single int, isNeedBuy, set once by the constructor.
 */
package com.talrivel.caidiantong.entity;

public class AudioPayEvent {

    private int isNeedBuy;

    public AudioPayEvent(int isNeedBuy) {
        this.isNeedBuy = isNeedBuy;
    }

    public int getIsNeedBuy() {
        return isNeedBuy;
    }
}
