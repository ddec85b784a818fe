/*
 * Downloads an APK from the "downloadUrl" extra of the start intent into update.apk in the
 * external cache directory, then opens the system package installer for it or shows a failure
 * toast. OkHttp runs the download on its own thread and reports back through one callback. Every
 * outcome, including a request that cannot even be built, ends in finish, which moves to the main
 * thread, acts, and stops the service.
 */
package com.talrivel.caidiantong.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.talrivel.caidiantong.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateService extends Service {
    /**
     * Bound to the main looper so finish can show toasts and start the installer even though
     * OkHttp calls back on a worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("downloadUrl");
        File apk = new File(getExternalCacheDir(), "update.apk");
        try {
            // A null or malformed URL makes the request builder throw here, and the outer catch
            // turns that into a failure report.
            new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    finish(null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body(); InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        // A non-2xx status is thrown inside the try, so the body and both streams
                        // are still closed and the path ends in finish(null).
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        finish(apk);
                    } catch (IOException e) {
                        finish(null);
                    }
                }
            });
            ToastUtil.showShort("正在下载新版本");
        } catch (Exception e) {
            finish(null);
        }
        // The system will not restart the service if the process dies mid-download.
        return START_NOT_STICKY;
    }

    private void finish(File apk) {
        handler.post(() -> {
            if (apk == null) {
                ToastUtil.showShort("下载失败");
            } else {
                // The authority is the package name plus ".fileprovider"; it must match a declared
                // FileProvider or this call throws.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                // NEW_TASK is needed because the activity is started from a service context, and
                // the read grant lets the installer open the content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(install);
            }
            stopSelf();
        });
    }
}
