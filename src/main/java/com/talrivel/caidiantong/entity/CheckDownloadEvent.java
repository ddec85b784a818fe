/*
 * Immutable event carrying a url, a name and an audio flag, all set by the constructor.
 */
package com.talrivel.caidiantong.entity;

public class CheckDownloadEvent {

    private String url;
    private String name;
    private boolean audio;

    /**
     * url and name are both Strings, so swapping them compiles silently.
     */
    public CheckDownloadEvent(String url, String name, boolean audio) {
        this.url = url;
        this.name = name;
        this.audio = audio;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public boolean isAudio() {
        return audio;
    }
}
