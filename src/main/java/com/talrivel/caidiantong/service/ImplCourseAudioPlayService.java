/*
 * Binder returned to clients of the course audio service, forwarding each call to the service
 * instance it was built with.
 */
package com.talrivel.caidiantong.service;

import android.os.Binder;

import java.util.HashMap;

public class ImplCourseAudioPlayService extends Binder {
    private final CourseAudioPlayService service;

    ImplCourseAudioPlayService(CourseAudioPlayService service) {
        this.service = service;
    }

    public void callClickPositionPlay(HashMap<String, Integer> dirMap, int catalogId) {
        service.clickPositionPlay(dirMap, catalogId);
    }

    /**
     * Steps to the previous playable entry, going through the same play-rights check as a
     * completed track.
     */
    public void callLastCourse() {
        service.move(-1);
    }

    public void callNextCourse() {
        service.move(1);
    }

    /**
     * Restarts the last URL from the beginning, since play resets the player; does nothing before
     * any URL was played.
     */
    public void callPlayCourse() {
        if (service.url != null) {
            service.play(service.url);
        }
    }

    public void callPauseCourse() {
        service.pause();
    }

    public void callrePlayCourse() {
        service.resume();
    }

    public void callSeekToPosition(int position) {
        service.seekTo(position);
    }

    public void callSingleLoopCourse(boolean singleLoop) {
        service.setSingleLoop(singleLoop);
    }
}
