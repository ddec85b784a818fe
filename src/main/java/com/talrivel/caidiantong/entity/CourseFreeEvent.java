/*
 * Holds one public boolean, free, set by the constructor.
 */
package com.talrivel.caidiantong.entity;

public class CourseFreeEvent {

    public boolean free;

    public CourseFreeEvent(boolean free) {
        this.free = free;
    }
}
