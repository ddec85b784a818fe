// Stand-in for the course download SDK's DownloadManager: init reports completion.
package com.koo96.sdk;

public final class DownloadManager {
    private DownloadManager() {
    }

    public static void init(String path, OnDownloaderInitCompleteListener listener) {
        listener.onComplete();
    }

    public interface OnDownloaderInitCompleteListener {
        void onComplete();

        void onError(Exception e);
    }
}
