/*
 * Holds one download record as stored in the OWN_DOWNLOAD_INFO table: its key, a unique download
 * id, the source URL, whether it is video, an int status, and course details for display.
 * OwnDownloadInfoDao maps each field to a column. The download service creates and updates these
 * records and looks them up by download id.
 */
package com.talrivel.caidiantong.course96k.download.entity;

public class OwnDownloadInfo {

    /**
     * Null until the record is inserted; the DAO then writes the generated row id back through
     * setId.
     */
    private Long id;
    /**
     * Stored in a UNIQUE column. The download service builds it as the URL plus a video or audio
     * suffix and uses it to look up both the record and the local file.
     */
    private String downloadId;
    private String url;
    private boolean video;
    /**
     * Holds one of the service's status codes, for example 3 while downloading or 4 when finished.
     */
    private int status;
    private String courseId;
    private String courseName;
    private String catalogName;
    private int courseIndex;

    public OwnDownloadInfo() {
    }

    /**
     * Leaves courseId, courseName and catalogName null and courseIndex 0. The service sets those
     * through setters before it inserts the record.
     */
    public OwnDownloadInfo(Long id, String downloadId, String url, boolean video, int status) {
        this.id = id;
        this.downloadId = downloadId;
        this.url = url;
        this.video = video;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public int getCourseIndex() {
        return courseIndex;
    }

    public void setCourseIndex(int courseIndex) {
        this.courseIndex = courseIndex;
    }
}
