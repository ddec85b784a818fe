/*
 * Process-wide bridge to the download service. It starts and binds the service, exposes the binder
 * once connected, and queues one action to run on connection.
 */
package com.talrivel.caidiantong.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talrivel.caidiantong.course96k.service.MyDownLoadService;
import com.talrivel.caidiantong.service.ImplDownloadService;

public class DownloadBinder implements ServiceConnection {
    private static DownloadBinder instance;
    private final Context context;
    private ImplDownloadService downloadService;
    private boolean bound;
    private Runnable whenConnected;

    private DownloadBinder(Context context) {
        // Keeps the application context, so the singleton holds no reference to the Activity that
        // created it.
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadBinder getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadBinder(context);
        }
        // Every call while unbound retries, and bound records bindService's result, so a failed
        // bind is tried again next time. startService comes first, so the service keeps running
        // after an unbind until stopService.
        if (!instance.bound) {
            Intent intent = new Intent(instance.context, MyDownLoadService.class);
            instance.context.startService(intent);
            instance.bound = instance.context.bindService(intent, instance, Context.BIND_AUTO_CREATE);
        }
        return instance;
    }

    public ImplDownloadService getDownloadService() {
        return downloadService;
    }

    /** Runs the action now if the service is connected, else once it connects. */
    public void whenConnected(Runnable action) {
        if (downloadService != null) {
            action.run();
        } else {
            // Only one pending action is held; a second call before connection replaces the first.
            whenConnected = action;
        }
    }

    /**
     * Unbinds only if bound, then stops the started service. A later getInstance starts and binds
     * afresh.
     */
    public void stopService() {
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
        downloadService = null;
        context.stopService(new Intent(context, MyDownLoadService.class));
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        downloadService = (ImplDownloadService) service;
        if (downloadService != null && whenConnected != null) {
            // The slot is cleared before running, so the action runs once even if it calls
            // whenConnected again.
            Runnable action = whenConnected;
            whenConnected = null;
            action.run();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clears the binder but keeps any pending action for the next connection.
        downloadService = null;
    }
}
