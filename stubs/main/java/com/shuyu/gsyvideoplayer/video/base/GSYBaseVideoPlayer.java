// Stand-in for the video player library's base player view: keeps URL, title, position and play state and calls the callbacks in player order; decodes nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    private static GSYBaseVideoPlayer sFullPlayer;
    protected final FrameLayout mThumbImageViewLayout;
    protected final ImageView mBackButton;
    protected final TextView mTitleTextView;
    protected final ImageView mFullscreenButton;
    protected final ImageView mLockScreen;
    protected String mUrl = "";
    protected String mTitle = "";
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected StandardVideoAllCallBack mVideoAllCallBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LockClickListener lockClickListener;
    private boolean needLockFull;
    private boolean locked;
    private boolean fullscreen;
    private int enlargeImageRes;
    private int shrinkImageRes;
    private long seekOnStart;
    private long position;
    private long startedAt;
    private ViewGroup homeParent;
    private int homeIndex;
    private ViewGroup.LayoutParams homeParams;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBackButton = new ImageView(context);
        addView(mBackButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.START);
        titleParams.leftMargin = size;
        addView(mTitleTextView, titleParams);
        mFullscreenButton = new ImageView(context);
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        mLockScreen = new ImageView(context);
        mLockScreen.setVisibility(GONE);
        addView(mLockScreen, new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START));
        mLockScreen.setOnClickListener(v -> {
            locked = !locked;
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * This stub always returns this view, because it has no separate fullscreen player; the
     * library builds a new full-window player and returns that one while fullscreen.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        updateUi();
    }

    public void setEnlargeImageRes(int res) {
        enlargeImageRes = res;
        updateUi();
    }

    public void setShrinkImageRes(int res) {
        shrinkImageRes = res;
        updateUi();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        handler.removeCallbacksAndMessages(null);
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        position = 0;
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    /**
     * No media is opened. The stub sets preparing, then on the next main-looper turn applies the
     * seek offset, starts its uptime clock, sets playing and fires onPrepared.
     */
    public void startPlayLogic() {
        handler.removeCallbacksAndMessages(null);
        setState(CURRENT_STATE_PREPAREING);
        handler.post(() -> {
            position = seekOnStart;
            seekOnStart = 0;
            startedAt = SystemClock.uptimeMillis();
            setState(CURRENT_STATE_PLAYING);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            }
        });
    }

    /**
     * The position comes from elapsed uptime, not from a decoder. For example, a seek offset of
     * 5000 ms started 1200 ms ago gives 6200 while playing; in any other state the stored value is
     * returned.
     */
    public int getCurrentPositionWhenPlaying() {
        return (int) (mCurrentState == CURRENT_STATE_PLAYING ? position + SystemClock.uptimeMillis() - startedAt : position);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            position = getCurrentPositionWhenPlaying();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            startedAt = SystemClock.uptimeMillis();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void onAutoCompletion() {
        position = getCurrentPositionWhenPlaying();
        setState(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        position = 0;
        setState(CURRENT_STATE_NORMAL);
        if (sFullPlayer == this) {
            sFullPlayer = null;
        }
    }

    protected void setState(int state) {
        mCurrentState = state;
        mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? GONE : VISIBLE);
    }

    private void updateUi() {
        int res = fullscreen ? shrinkImageRes : enlargeImageRes;
        if (res != 0) {
            mFullscreenButton.setImageResource(res);
        }
        mLockScreen.setVisibility(fullscreen && needLockFull ? VISIBLE : GONE);
    }

    /**
     * The library puts a new copy of the player in the window. This stub instead moves this same
     * view into the activity's content view and ignores actionBar. A second call while fullscreen
     * puts the view back at its saved parent, index and layout params.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullscreen) {
            clearFullscreen();
            return this;
        }
        Activity activity = (Activity) context;
        homeParent = (ViewGroup) getParent();
        homeIndex = homeParent.indexOfChild(this);
        homeParams = getLayoutParams();
        homeParent.removeView(this);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        fullscreen = true;
        sFullPlayer = this;
        updateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
        return this;
    }

    private void clearFullscreen() {
        ((ViewGroup) getParent()).removeView(this);
        homeParent.addView(this, homeIndex, homeParams);
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullscreen = false;
        sFullPlayer = null;
        locked = false;
        updateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    public static boolean backFromWindowFull(Context context) {
        if (sFullPlayer == null) {
            return false;
        }
        sFullPlayer.clearFullscreen();
        return true;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (land != fullscreen) {
            startWindowFullscreen(activity, true, true);
        }
    }
}
