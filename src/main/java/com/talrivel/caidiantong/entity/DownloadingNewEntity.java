/*
 * Mutable model for an item wrapped by DownloadingSection as a list row. It stores an int status
 * code, a download id, a URL, a display name, and video and showDel flags. Nothing here checks
 * status values, so their meaning comes from callers.
 */
package com.talrivel.caidiantong.entity;

public class DownloadingNewEntity {

    private int status;
    private String downloadId;
    private String url;
    private String name;
    private boolean video;
    private boolean showDel;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }
}
