/*
 * Downloads course media over HTTP to local files, keeps each download's status in the greenDAO
 * table, and broadcasts progress as sticky EventBus messages. A start Intent with a "videoUrl"
 * extra creates a waiting record if there is none and then calls start, which issues a Range
 * request that resumes from the local file's current length. The calls map holds the in-flight
 * HTTP call for each download id; pause, saveAll, delete and onDestroy cancel through it, and a
 * cancelled call's failure is not reported as an error. All database access opens a new session
 * per operation.
 */
package com.talrivel.caidiantong.course96k.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.talrivel.caidiantong.course96k.Message.Cons;
import com.talrivel.caidiantong.course96k.Message.DownloadMessage;
import com.talrivel.caidiantong.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.caidiantong.course96k.download.greendao.GreenDaoManager;
import com.talrivel.caidiantong.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.caidiantong.course96k.video.Const96k;
import com.talrivel.caidiantong.service.ImplDownloadService;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NSKUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MyDownLoadService extends Service {
    /**
     * Status codes written to OwnDownloadInfo.status. Only these six values are set here, and a
     * download moves from WAIT to DOWNLOADING and then to FINISH, ERROR, PAUSE or STOP.
     */
    private static final int STATUS_PAUSE = 2;
    private static final int STATUS_DOWNLOADING = 3;
    private static final int STATUS_FINISH = 4;
    private static final int STATUS_ERROR = 5;
    private static final int STATUS_STOP = 8;
    private static final int STATUS_WAIT = 9;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Keyed by download id. An entry exists only while its HTTP call is in flight, which is how
     * start refuses to download the same file twice.
     */
    private final ConcurrentMap<String, Call> calls = new ConcurrentHashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return new ImplDownloadService(this);
    }

    /**
     * The download id adds a type suffix to the URL, so the same URL fetched as video and as audio
     * becomes two separate records and files. ADD_DOWNLOAD_SUCCESS is posted even when the record
     * already existed, and START_NOT_STICKY keeps the system from restarting the service with a
     * null Intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("videoUrl")) {
            String url = intent.getStringExtra("videoUrl");
            boolean video = "VIDEO".equals(intent.getStringExtra("fileType"));
            String downloadId = url + (video ? Const96k.VIDEO_SUFFIX : Const96k.AUDIO_SUFFIX);
            if (find(downloadId) == null) {
                // "courseName" holds the course and lesson names joined by "&".
                String[] names = String.valueOf(intent.getStringExtra("courseName")).split("&", 2);
                OwnDownloadInfo info = new OwnDownloadInfo(null, downloadId, url, video, STATUS_WAIT);
                info.setCourseId(intent.getStringExtra(Constant.COURSEID));
                info.setCourseName(names[0]);
                info.setCatalogName(names.length > 1 ? names[1] : names[0]);
                info.setCourseIndex(intent.getIntExtra(Constant.COURSE_DIR_INDEX, 0));
                dao().insert(info);
            }
            post(Cons.ADD_DOWNLOAD_SUCCESS, 0);
            start(downloadId, url);
        }
        return START_NOT_STICKY;
    }

    /**
     * Opens a new session on each call, so each find, update or insert reads straight from the
     * database rather than from a cache shared across calls.
     */
    private OwnDownloadInfoDao dao() {
        return GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
    }

    private OwnDownloadInfo find(String downloadId) {
        // The UNIQUE DOWNLOAD_ID column means at most one row can match, and null is returned when
        // none does.
        return dao().queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadId)).build().unique();
    }

    /**
     * Does nothing when the record has been deleted in the meantime.
     */
    private void setStatus(String downloadId, int status) {
        OwnDownloadInfo info = find(downloadId);
        if (info != null) {
            info.setStatus(status);
            dao().update(info);
        }
    }

    /**
     * The message carries only a type and a percent, not the download id. postSticky keeps the
     * latest message so that a subscriber that registers later still receives it.
     */
    private void post(int type, int progress) {
        DownloadMessage message = new DownloadMessage();
        message.type = type;
        message.progress = progress;
        EventBus.getDefault().postSticky(message);
    }

    /**
     * Resumes from the bytes already on disk. A file of 3000000 bytes sends "Range:
     * bytes=3000000-", and a missing file has length 0 and so requests the whole resource. The
     * call goes into the map before enqueue so that a pause issued right away can find it and
     * cancel it.
     */
    public void start(String downloadId, String url) {
        if (calls.containsKey(downloadId)) {
            return;
        }
        File file = NSKUtils.localFile(downloadId);
        file.getParentFile().mkdirs();
        long have = file.length();
        Call call;
        try {
            call = client.newCall(new Request.Builder().url(url).header("Range", "bytes=" + have + "-").build());
        } catch (IllegalArgumentException e) {
            setStatus(downloadId, STATUS_ERROR);
            post(Cons.DOWNLOAD_ERROR, 0);
            return;
        }
        calls.put(downloadId, call);
        setStatus(downloadId, STATUS_DOWNLOADING);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(downloadId, call);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // 416 means the requested range starts at or after the end of the file, which
                    // happens when the file is already complete. That case skips the copy and
                    // falls through to the finish step.
                    if (response.code() != 416) {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // 206 means the server honoured the range, so bytes are appended after the
                        // existing ones. A plain 200 sends the whole file, so counting restarts at
                        // 0 and the file is overwritten.
                        boolean append = response.code() == 206;
                        long done = append ? have : 0;
                        // The total adds the bytes already on disk to the remaining length. With
                        // 3000000 bytes on disk and a contentLength of 7000000, the total is
                        // 10000000, and after 1000000 more bytes the progress is 40. An unknown
                        // length (-1) leaves the progress at 0 until the finish message.
                        long total = body.contentLength() < 0 ? -1 : body.contentLength() + done;
                        int last = -1;
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                done += read;
                                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                                // Posts only when the integer percent changes, which limits a
                                // download to about 101 progress events however many buffers it
                                // reads.
                                if (progress != last) {
                                    last = progress;
                                    post(Cons.UPDATE_DOWNLOAD_PROGRESS, progress);
                                }
                            }
                        }
                    }
                    // The call leaves the map before the record is marked finished, so a start for
                    // the same id after this point begins a new request.
                    calls.remove(downloadId);
                    setStatus(downloadId, STATUS_FINISH);
                    post(Cons.DOWNLOAD_FINISH, 100);
                } catch (IOException e) {
                    failed(downloadId, call);
                }
            }
        });
    }

    /**
     * The two-argument remove removes the entry only if it is still this call, so a newer call
     * already started for the same id stays in the map. A cancelled call, whether paused, saved,
     * deleted or destroyed, has already had its status handled by its caller and is not marked as
     * an error.
     */
    private void failed(String downloadId, Call call) {
        calls.remove(downloadId, call);
        if (!call.isCanceled()) {
            setStatus(downloadId, STATUS_ERROR);
            post(Cons.DOWNLOAD_ERROR, 0);
        }
    }

    /**
     * The partial file is kept, so a later start resumes it through the Range header. The status
     * becomes PAUSE even when no call was running.
     */
    public void pause(String downloadId) {
        Call call = calls.remove(downloadId);
        if (call != null) {
            call.cancel();
        }
        setStatus(downloadId, STATUS_PAUSE);
        post(Cons.PAUSE_DOWNLOAD, 0);
    }

    /**
     * Cancels every in-flight call and moves records that are downloading or waiting to STOP.
     * Paused, finished and failed records keep their status.
     */
    public void saveAll() {
        List<OwnDownloadInfo> infos = dao().loadAll();
        for (OwnDownloadInfo info : infos) {
            Call call = calls.remove(info.getDownloadId());
            if (call != null) {
                call.cancel();
            }
            if (info.getStatus() == STATUS_DOWNLOADING || info.getStatus() == STATUS_WAIT) {
                info.setStatus(STATUS_STOP);
                dao().update(info);
            }
        }
    }

    /**
     * For each id this cancels the call, deletes the local file and then the record. Ids with no
     * record or no file are skipped silently, and one DOWNLOAD_DELETE event is posted after the
     * whole batch.
     */
    public void delete(List<String> downloadIds) {
        for (String downloadId : downloadIds) {
            Call call = calls.remove(downloadId);
            if (call != null) {
                call.cancel();
            }
            NSKUtils.localFile(downloadId).delete();
            OwnDownloadInfo info = find(downloadId);
            if (info != null) {
                dao().delete(info);
            }
        }
        post(Cons.DOWNLOAD_DELETE, 0);
    }

    /**
     * Cancels the remaining calls without touching their records. Their cancelled failures skip
     * the error path, so records stay DOWNLOADING unless saveAll ran first.
     */
    @Override
    public void onDestroy() {
        for (Call call : calls.values()) {
            call.cancel();
        }
        super.onDestroy();
    }
}
