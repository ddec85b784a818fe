/*
 * Resolves playback codes for the listener interfaces below. Remote codes are accepted only as
 * http or https URLs, and local codes are mapped to downloaded files under Const96k.DOWNLOAD_PATH.
 * Every result is posted to the main looper, so listeners run on the main thread and never before
 * the set call returns. One shared instance holds the handler.
 */
package com.talrivel.caidiantong.util;

import android.os.Handler;
import android.os.Looper;

import com.talrivel.caidiantong.course96k.video.Const96k;

import java.io.File;

public class NSKUtils {
    private static final NSKUtils INSTANCE = new NSKUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static NSKUtils getInstance() {
        return INSTANCE;
    }

    public static File localFile(String downloadId) {
        // Each character other than an ASCII letter, digit, dot, underscore or hyphen becomes an
        // underscore, so "a/b c" maps to "a_b_c". A null id throws.
        return new File(Const96k.DOWNLOAD_PATH, downloadId.replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    private static boolean isUrl(String code) {
        return code != null && (code.startsWith("http://") || code.startsWith("https://"));
    }

    /**
     * Returns the absolute path only when the file exists. A null code or a missing file gives
     * null, which the local listeners receive as is.
     */
    private static String localPath(String code, String suffix) {
        if (code == null) {
            return null;
        }
        File file = localFile(code + suffix);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    public void setNskAudioResultUrlListener(NskAudioResultUrlListener listener, String code) {
        handler.post(() -> {
            if (isUrl(code)) {
                listener.nskAudioResultUrl(code);
            } else {
                listener.nskAudioResultError();
            }
        });
    }

    public void setNskStandardResultUrlListener(NskStandardResultUrlListener listener, String code) {
        handler.post(() -> {
            if (isUrl(code)) {
                listener.nskStandardResultUrl(code);
            } else {
                listener.nskStandardError("当前播放码错误!不能播放");
            }
        });
    }

    public void setNskLocalAudioResultUrlListener(NskLocalAudioResultUrlListener listener, String code) {
        // The Const96k audio suffix is appended to the code before sanitising, so code and suffix
        // together form the file name.
        handler.post(() -> listener.nskLocalAudioResultUrl(localPath(code, Const96k.AUDIO_SUFFIX)));
    }

    public void setNskLocalVideoResultUrlListener(NskLocalVideoResultUrlListener listener, String code) {
        handler.post(() -> listener.nskLocalVideoResultUrl(localPath(code, Const96k.VIDEO_SUFFIX)));
    }

    public interface NskAudioResultUrlListener {
        void nskAudioResultUrl(String url);

        void nskAudioResultError();
    }

    public interface NskStandardResultUrlListener {
        void nskStandardResultUrl(String url);

        void nskStandardError(String message);
    }

    public interface NskLocalAudioResultUrlListener {
        void nskLocalAudioResultUrl(String url);
    }

    public interface NskLocalVideoResultUrlListener {
        void nskLocalVideoResultUrl(String url);
    }
}
