/*
 * Binder that forwards download controls to MyDownLoadService and keeps DownloadModel's checked
 * flags in step.
 */
package com.talrivel.caidiantong.service;

import android.os.Binder;

import com.talrivel.caidiantong.course96k.service.MyDownLoadService;
import com.talrivel.caidiantong.model.DownloadModel;

import java.util.ArrayList;

public class ImplDownloadService extends Binder {
    private final MyDownLoadService service;

    public ImplDownloadService(MyDownLoadService service) {
        this.service = service;
    }

    /**
     * Starts or resumes the download identified by downloadId from url.
     */
    public void callGoOnDownload(String downloadId, String url, boolean video) {
        service.start(downloadId, url);
    }

    public void callPauseDownload(String downloadId, String url, boolean video) {
        service.pause(downloadId);
    }

    public void callSaveDownload() {
        service.saveAll();
    }

    /**
     * Writes the checked flag for one download straight to DownloadModel, without touching the
     * service.
     */
    public void callUpdateLocalDb(boolean check, String downloadId) {
        DownloadModel.setDownloadingChecked(downloadId, check);
    }

    /**
     * Deletes the downloads first, then clears the checked flag of each id so no deleted entry
     * stays selected.
     */
    public void calldeleteDownloadInfo(ArrayList<String> downloadIds) {
        service.delete(downloadIds);
        for (String downloadId : downloadIds) {
            DownloadModel.setDownloadingChecked(downloadId, false);
        }
    }
}
