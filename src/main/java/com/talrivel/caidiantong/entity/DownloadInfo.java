/*
 * Result model for download details: a success flag plus an entity holding a video URL and a file
 * type string; getEntity returns null if never filled.
 */
package com.talrivel.caidiantong.entity;

public class DownloadInfo {

    private boolean success;
    private DownLoadInfoEntity entity;

    public boolean isSuccess() {
        return success;
    }

    public DownLoadInfoEntity getEntity() {
        return entity;
    }

    public static class DownLoadInfoEntity {

        private String videoUrl;
        private String fileType;

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getFileType() {
            return fileType;
        }
    }
}
