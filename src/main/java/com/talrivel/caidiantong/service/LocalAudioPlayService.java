/*
 * Plays one audio URL at a time with a single MediaPlayer. It reports state over EventBus as
 * Message what-codes and posts a duration and position update every second. The prepared flag
 * tracks whether the player may be started, paused or sought: play clears it, and asynchronous
 * preparation sets it and then starts playback. Subclasses override onPrepared and onCompletion to
 * add their own steps.
 */
package com.talrivel.caidiantong.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.talrivel.caidiantong.entity.CourseAudioMessage;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class LocalAudioPlayService extends Service {
    protected MediaPlayer player;
    protected String url;
    protected boolean singleLoop;
    private boolean prepared;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper from onCreate until onDestroy removes it, posting progress only
     * while prepared.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (prepared) {
                EventBus.getDefault().post(new CourseAudioMessage(player.getDuration(), player.getCurrentPosition()));
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return new ImplLocalAudioPlayService(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> onPrepared());
        player.setOnCompletionListener(mp -> onCompletion());
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            postWhat(10);
            ToastUtil.showShort("播放失败");
            return true;
        });
        handler.post(progressTask);
    }

    protected void onPrepared() {
        prepared = true;
        player.start();
        postWhat(Constant.PLAYSTATE);
    }

    protected void onCompletion() {
        postWhat(Constant.PAUSESTATE);
        postWhat(10);
        postWhat(Constant.UPDATE_OFFLINE_COURSENAMENEXT);
    }

    protected void postWhat(int what) {
        Message message = Message.obtain();
        message.what = what;
        EventBus.getDefault().post(message);
    }

    void play(String url) {
        this.url = url;
        prepared = false;
        try {
            player.reset();
            player.setDataSource(url);
            // The stored flag is applied to every new source, so the looping choice carries over
            // to the next track.
            player.setLooping(singleLoop);
            player.prepareAsync();
        } catch (Exception e) {
            postWhat(10);
            ToastUtil.showShort("播放失败");
        }
    }

    void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
            postWhat(Constant.PAUSESTATE);
        }
    }

    void resume() {
        if (prepared && !player.isPlaying()) {
            player.start();
            postWhat(Constant.PLAYSTATE);
        } else if (!prepared && url != null) {
            play(url);
        }
    }

    void seekTo(int position) {
        if (prepared) {
            player.seekTo(position);
        }
    }

    void setSingleLoop(boolean single) {
        singleLoop = single;
        // While looping, MediaPlayer restarts at the end instead of completing, so onCompletion is
        // not called.
        player.setLooping(single);
        postWhat(single ? Constant.AUDIO_LOOP_YES : Constant.AUDIO_LOOP_NO);
    }

    @Override
    public void onDestroy() {
        // Callbacks are removed before release so progressTask cannot query a released player.
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        player.release();
        super.onDestroy();
    }
}
