package com.talrivel.caidiantong.service;

import android.os.Binder;

import com.talrivel.caidiantong.course96k.service.MyDownLoadService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ImplDownloadService extends Binder {
    private final MyDownLoadService service;
    private final Set<String> checked = new HashSet<>();

    public ImplDownloadService(MyDownLoadService service) {
        this.service = service;
    }

    public void callGoOnDownload(String downloadId, String url, boolean video) {
        service.start(downloadId, url);
    }

    public void callPauseDownload(String downloadId, String url, boolean video) {
        service.pause(downloadId);
    }

    public void callSaveDownload() {
        service.saveAll();
    }

    public void callUpdateLocalDb(boolean check, String downloadId) {
        if (check) {
            checked.add(downloadId);
        } else {
            checked.remove(downloadId);
        }
    }

    public void calldeleteDownloadInfo(ArrayList<String> downloadIds) {
        service.delete(downloadIds);
        checked.removeAll(downloadIds);
    }
}
