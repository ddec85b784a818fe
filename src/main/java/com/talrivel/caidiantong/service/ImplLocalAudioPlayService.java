/*
 * Binder for the plain audio player service, forwarding play, pause, resume, seek and looping
 * calls to it.
 */
package com.talrivel.caidiantong.service;

import android.os.Binder;

public class ImplLocalAudioPlayService extends Binder {
    private final LocalAudioPlayService service;

    ImplLocalAudioPlayService(LocalAudioPlayService service) {
        this.service = service;
    }

    /**
     * Plays url from the start; the player signals readiness through the service's onPrepared.
     */
    public void callPlayCourse(String url) {
        service.play(url);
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

    public void callListLoopCourse() {
        service.setSingleLoop(true);
    }

    public void callSingleLoopCourse() {
        service.setSingleLoop(false);
    }
}
