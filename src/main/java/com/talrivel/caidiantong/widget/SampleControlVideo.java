/*
 * Extends the GSY standard video player with a centred play image, a top-right row of three text
 * buttons, and a counter of seconds spent actually playing. Callers register listeners through the
 * setters. Each click handler checks its listener for null at click time, so listeners may be set
 * before or after construction. startSeekToPlay sets up the source, seeks, starts playback and
 * arms a one-second tick that reports stuTime to StuTimeNotify. The tick reposts itself until
 * destroyHandler clears the handler's queue.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SampleControlVideo extends StandardGSYVideoPlayer {
    /**
     * Created on the constructing thread's looper. The shown code posts only stuTimeTick to it, so
     * clearing all its messages in destroyHandler stops the timer.
     */
    private final Handler handler = new Handler();
    private final ImageView centerPlay;
    private final TextView changeAudioBtn;
    private final TextView speenBtn;
    private AnswerClickListener answerClickListener;
    private AudioClickListener audioClickListener;
    private OnClickNextCourseListener onClickNextCourseListener;
    private OnClickCenterPlayListener onClickCenterPlayListener;
    private StuTimeNotify stuTimeNotify;
    /**
     * Accumulates over every source this view plays, because nothing here sets it back to zero.
     */
    private int stuTime;
    private final Runnable stuTimeTick = new Runnable() {
        @Override
        public void run() {
            // Ticks that find the player paused, buffering or finished skip the increment but
            // still reschedule. For example, 100 ticks of which 10 fall in a pause report 90.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                stuTime++;
                if (stuTimeNotify != null) {
                    stuTimeNotify.stuTimeNotify(stuTime);
                }
            }
            // Reposting from inside run() turns the single post into a repeating one-second timer.
            handler.postDelayed(this, 1000);
        }
    };

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPlay = new ImageView(context);
        centerPlay.setImageResource(android.R.drawable.ic_media_play);
        centerPlay.setOnClickListener(v -> {
            if (onClickCenterPlayListener != null) {
                onClickCenterPlayListener.onCenterClick();
            }
        });
        // Added after super has built the standard player layout, so it lies above those views,
        // centred in the frame.
        addView(centerPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(context);
        // The bar is pinned to the top-end corner. Buttons appear in the order they are added:
        // ask, audio, speed.
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        TextView answerBtn = addButton(bar, "提问");
        answerBtn.setOnClickListener(v -> {
            if (answerClickListener != null) {
                answerClickListener.onAnswerClick();
            }
        });
        changeAudioBtn = addButton(bar, "音频");
        changeAudioBtn.setOnClickListener(v -> {
            if (audioClickListener != null) {
                // Passes the current playback position, which the interface names duration.
                audioClickListener.onClick(v, getCurrentPositionWhenPlaying());
            }
        });
        // This button gets no click handler here and is reachable from outside only through
        // getSpeenBtn.
        speenBtn = addButton(bar, "1.0X");
    }

    private TextView addButton(LinearLayout bar, String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        // Converts 10 dp to pixels. For example, a density of 3.0 gives 30 px of padding on every
        // side.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        bar.addView(button);
        return button;
    }

    public View getCenterPlay() {
        return centerPlay;
    }

    public View getChangeAudioBtn() {
        return changeAudioBtn;
    }

    public View getSpeenBtn() {
        return speenBtn;
    }

    public void startPlay(String url, String title, boolean isBuy) {
        startSeekToPlay(url, title, isBuy, 0);
    }

    /**
     * setUp must come first, because the seek offset and the start both act on the source it
     * prepares. setUp's false turns off caching while playing. Removing pending ticks before
     * posting keeps exactly one timer chain, however often this is called.
     */
    public void startSeekToPlay(String url, String title, boolean isBuy, long position) {
        setUp(url, false, title);
        setSeekOnStart(position);
        startPlayLogic();
        handler.removeCallbacks(stuTimeTick);
        handler.postDelayed(stuTimeTick, 1000);
    }

    /**
     * Local paths go through the same setUp path as network URLs.
     */
    public void startLocalPlay(String url, String title) {
        startPlay(url, title, true);
    }

    public void rePlaySingleLoop(String url, String title) {
        startPlay(url, title, true);
    }

    /**
     * Restarts the source from the last setUp without touching the tick. If destroyHandler ran
     * earlier, stuTime stays frozen.
     */
    public void restartPlay() {
        centerPlay.setVisibility(GONE);
        startPlayLogic();
    }

    public void videoPause() {
        onVideoPause();
    }

    /**
     * Removes every callback and message on this handler. A later startSeekToPlay arms the tick
     * again.
     */
    public void destroyHandler() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAutoCompletion() {
        // The player's own completion handling runs first; the end of the video is then reported
        // as a next-course request.
        super.onAutoCompletion();
        if (onClickNextCourseListener != null) {
            onClickNextCourseListener.onClickNextCourse();
        }
    }

    public void setOnAnswerClickListener(AnswerClickListener answerClickListener) {
        this.answerClickListener = answerClickListener;
    }

    public void setAudioClickListener(AudioClickListener audioClickListener) {
        this.audioClickListener = audioClickListener;
    }

    public void setOnClickNextCourseListener(OnClickNextCourseListener onClickNextCourseListener) {
        this.onClickNextCourseListener = onClickNextCourseListener;
    }

    public void setOnClickCenterListener(OnClickCenterPlayListener onClickCenterPlayListener) {
        this.onClickCenterPlayListener = onClickCenterPlayListener;
    }

    public void setStuTimeNotify(StuTimeNotify stuTimeNotify) {
        this.stuTimeNotify = stuTimeNotify;
    }

    public interface AnswerClickListener {
        void onAnswerClick();
    }

    public interface AudioClickListener {
        void onClick(View view, int duration);
    }

    public interface OnClickNextCourseListener {
        void onClickNextCourse();
    }

    public interface OnClickCenterPlayListener {
        void onCenterClick();
    }

    public interface StuTimeNotify {
        void stuTimeNotify(int stuTime);
    }
}
