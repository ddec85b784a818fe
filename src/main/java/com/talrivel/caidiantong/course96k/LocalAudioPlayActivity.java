/*
 * Plays one local or remote audio file in a screen whose course name, image and source come from
 * the launching Intent's extras. initData prepares a MediaPlayer synchronously and sizes the seek
 * bar to its duration in milliseconds. setPlaying is the single point that starts or pauses
 * playback and starts or stops a once-a-second Runnable that moves the seek bar and elapsed-time
 * label. The player, the progress task and the seek bar are shared state: onDestroy has to stop
 * the task before it releases the player.
 */
package com.talrivel.caidiantong.course96k;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.TimeUtils;
import com.talrivel.caidiantong.util.UriUtils;

public class LocalAudioPlayActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.audio_play_title_back)
    ImageView audioPlayTitleBack;
    @BindView(R.id.audioplay_courseName)
    TextView audioplayCourseName;
    @BindView(R.id.audioplay_course_simg)
    SimpleDraweeView audioplayCourseSimg;
    @BindView(R.id.audio_seekBar)
    SeekBar audioSeekBar;
    @BindView(R.id.audioplay_playing_time)
    TextView audioplayPlayingTime;
    @BindView(R.id.audioplay_all_time)
    TextView audioplayAllTime;
    @BindView(R.id.audio_play)
    ImageView audioPlay;
    @BindView(R.id.audio_pause)
    ImageView audioPause;
    @BindView(R.id.audio_play_last)
    ImageView audioPlayLast;
    @BindView(R.id.audio_play_next)
    ImageView audioPlayNext;
    @BindView(R.id.audio_play_directory)
    ImageView audioPlayDirectory;
    @BindView(R.id.dialog_colse)
    ImageView dialogColse;
    @BindView(R.id.audioplay_loop)
    ImageView audioplayLoop;
    @BindView(R.id.player_list)
    RecyclerView playerList;
    @BindView(R.id.player_list_dialog)
    LinearLayout playerListDialog;
    /**
     * Created in initData and released in onDestroy. Every click handler and the progress task
     * assume it is not null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Refreshes the seek bar and elapsed label from the player's position, then reschedules itself
     * on the seek bar's handler 1000 ms later. It runs until removeCallbacks is called, so a
     * position of 65000 ms shows up within a second as progress 65000 on a bar whose max is the
     * duration.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            audioSeekBar.setProgress(mediaPlayer.getCurrentPosition());
            audioplayPlayingTime.setText(TimeUtils.formateDuration(mediaPlayer.getCurrentPosition()));
            // Rescheduling here, not through a Timer, keeps every update on the UI thread that
            // owns the views.
            audioSeekBar.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_audio_play;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initData() {
        // Only the play button starts out visible, and the playlist panel starts hidden.
        audioPause.setVisibility(View.GONE);
        playerListDialog.setVisibility(View.GONE);
        audioplayCourseName.setText(getIntent().getStringExtra(Constant.COURSE_NAME));
        audioplayCourseSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, getIntent().getStringExtra(Constant.COURSE_IMG_KEY)));
        mediaPlayer = new MediaPlayer();
        try {
            // The source string is the COURSE_URL_KEY extra. prepare() blocks until the player
            // knows the duration, and the setMax call below needs that duration.
            mediaPlayer.setDataSource(getIntent().getStringExtra(Constant.COURSE_URL_KEY));
            mediaPlayer.prepare();
        } catch (Exception e) {
            // On failure the method returns before the seek bar gets its max, its listener or a
            // completion listener. Disabling play keeps setPlaying(true) from ever being called on
            // the unprepared player.
            showShortToast("无法播放该音频");
            audioPlay.setEnabled(false);
            return;
        }
        // Seek bar units are milliseconds. A 180000 ms file gives max 180000, so progress maps
        // straight to a seekTo position.
        audioSeekBar.setMax(mediaPlayer.getDuration());
        audioplayAllTime.setText(TimeUtils.formateDuration(mediaPlayer.getDuration()));
        audioSeekBar.setOnSeekBarChangeListener(this);
        // At the end of playback isPlaying() is already false, so setPlaying(false) only swaps the
        // buttons back and stops the progress task. With looping on, MediaPlayer does not report
        // completion, so this does not fire.
        mediaPlayer.setOnCompletionListener(mp -> setPlaying(false));
    }

    /**
     * Toggles the play and pause buttons. Removing any pending progress task first means that a
     * second call with true still leaves only one update loop running.
     */
    private void setPlaying(boolean playing) {
        audioPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
        audioPause.setVisibility(playing ? View.VISIBLE : View.GONE);
        audioSeekBar.removeCallbacks(progressTask);
        if (playing) {
            mediaPlayer.start();
            // post rather than postDelayed updates the bar at once and then every second after
            // that.
            audioSeekBar.post(progressTask);
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * The last and next buttons are bound here but match no case, so tapping them does nothing.
     */
    @OnClick({R.id.audio_play_title_back, R.id.audio_play, R.id.audio_pause, R.id.audio_play_last, R.id.audio_play_next,
            R.id.audio_play_directory, R.id.dialog_colse, R.id.audioplay_loop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_play_title_back:
                finish();
                break;
            case R.id.audio_play:
                setPlaying(true);
                break;
            case R.id.audio_pause:
                setPlaying(false);
                break;
            case R.id.audio_play_directory:
                playerListDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.dialog_colse:
                playerListDialog.setVisibility(View.GONE);
                break;
            case R.id.audioplay_loop:
                // Flips the player's own looping flag and mirrors it into the selected state of
                // the button, so the icon always reflects the player and not a separate field.
                mediaPlayer.setLooping(!mediaPlayer.isLooping());
                audioplayLoop.setSelected(mediaPlayer.isLooping());
                break;
        }
    }

    /**
     * Only a drag by the user seeks. The progress task's own setProgress calls arrive with
     * fromUser false, so they do not feed back into seekTo.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Callbacks are removed before release because a pending progress task would otherwise call
     * getCurrentPosition on a released player.
     */
    @Override
    protected void onDestroy() {
        audioSeekBar.removeCallbacks(progressTask);
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void showDataSuccess(Object data) {
    }
}
