// Stand-in for the media player library's IjkMediaPlayer: keeps the data source and play state, reports prepared after prepareAsync and completion when complete() is called; decodes nothing.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;

public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private boolean playing;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;

    public void setDataSource(String path) {
        dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
        handler.post(() -> {
            // This stub marks the player as playing as soon as it is prepared, with nothing
            // decoded; the library's player plays only after start() and reports completion
            // itself, with no complete() method.
            playing = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    public void complete() {
        playing = false;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
    }

    public void reset() {
        stop();
        dataSource = null;
    }

    public void release() {
        reset();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }
}
