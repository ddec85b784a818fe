/*
 * Event with no data; its type alone carries the meaning.
 */
package com.talrivel.caidiantong.course96k;

public class MoveNextEvent {

    /**
     * 播放下一个视频事件
     */

    public MoveNextEvent(){
        super();
    }
}
