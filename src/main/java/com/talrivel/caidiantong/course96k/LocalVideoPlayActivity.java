/*
 * Plays one course video in a full-screen GSY-based player and records how long it was watched;
 * the source is a downloaded file or, for live replays, a standard play address. initView reads
 * the intent extras and the saved user id, styles and configures the player, and starts a
 * one-second timer. initData then asks NSKUtils for the address, and the matching listener
 * callback starts playback. The timer, lifecycle methods and player callbacks share the isPlay and
 * isPause flags, which gate counting, rotation handling and release. On destroy the timer stops
 * and the counted seconds are saved as a study record.
 */
package com.talrivel.caidiantong.course96k;

import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NSKUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RecordStudyTools;
import com.talrivel.caidiantong.widget.SampleControlVideo;

/**
 * 本地离线播放
 */
public class LocalVideoPlayActivity extends BaseActivity implements LockClickListener, StandardVideoAllCallBack, NSKUtils.NskLocalVideoResultUrlListener, SampleControlVideo.AudioClickListener, NSKUtils.NskStandardResultUrlListener {

    /**
     * Bound to the local_video_player view by the generated LocalVideoPlayActivity_ViewBinding.
     */
    @BindView(R.id.local_video_player)
    SampleControlVideo videoView;
    /**
     * Created in initVideo and kept disabled until onPrepared enables it; lock clicks and leaving
     * full screen also act on it, each after a null check.
     */
    protected OrientationUtils orientationUtils;
    /**
     * Set true in onPrepared and never cleared here; it gates rotation handling and whether the
     * player is released.
     */
    private boolean isPlay;//是否已开始播放
    /**
     * True between onPause and onResume; while true the timer does not count and configuration
     * changes are not passed to the player.
     */
    private boolean isPause;//是否已暂停
    private String localUrl;
    private String videoCode;//视频code
    private String courseId;//课程code
    private String courseName;//课程名称
    private int userId;
    /**
     * Grows only through the runnable, then is saved and reset to zero by submitRecord.
     */
    private int timeLength;//播放计时（秒）
    private Handler handler;
    /**
     * Read from the "isLiveBack" extra, false when absent; it selects the standard-address path
     * and hides the audio switch button.
     */
    private boolean isLiveBack;



    @Override
    public int getLayoutId() {
        return R.layout.activity_local_play;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    /**
     * These base-class hooks do nothing on this screen.
     */
    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void onClick(View view, int i) {

    }

    @Override
    public void showDataSuccess(Object o) {

    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarFullTransparent();
        userId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        courseId = getIntent().getStringExtra(Constant.COURSEID);
        videoCode = getIntent().getStringExtra(Constant.DOWNLOAD_VIDEOCODE);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        // Extras must be read before initGsyplayer, because resolveNormalVideoUI sets the audio
        // button's visibility from isLiveBack.
        isLiveBack= getIntent().getBooleanExtra("isLiveBack",false);
        initGsyplayer();
        handler = new Handler();
        // The first tick comes one second after setup, and the runnable then keeps re-posting
        // itself on this handler.
        handler.postDelayed(runnable,1000);
    }

    /**
     * Counts playback seconds by re-posting itself every 1000 ms; a second is counted only while
     * the player is actually playing, until onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: 30 seconds of playing followed by 10 seconds with the activity paused
            // leaves timeLength at 30.
            if (!isPause && getGSYVideoPlayer().getCurrentPlayer().getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING) {
                timeLength++;
            }
            handler.postDelayed(this,1000);
        }

    };

    /**
     * 提交学习记录
     */
    public void submitRecord() {
        // Without a positive user id nothing is saved and timeLength is not reset.
        if (userId > 0) {
            // Every value is sent as a string; a null course id or video code becomes the text
            // "null" through String.valueOf.
            RecordStudyTools.getInstance().saveLocalPlayRecord(String.valueOf(courseId), String.valueOf(videoCode), String.valueOf(timeLength));
            timeLength=0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing the runnable stops it from re-posting itself once the activity is gone.
            handler.removeCallbacks(runnable);
        }
        submitRecord();
    }

    @Override
    protected void initData() {
        // Both branches look up the address by videoCode; a live replay asks for a standard play
        // address, a local item for the downloaded file path, and the matching callback below
        // receives the result.
        if(isLiveBack){
            //直播回放，获取标准播放地址
            NSKUtils.getInstance().setNskStandardResultUrlListener(this, videoCode);
        }else{
            //获取本地地址
            NSKUtils.getInstance().setNskLocalVideoResultUrlListener(this, videoCode);
        }

    }

    @Override
    public void nskStandardResultUrl(String localUrl) {
        this.localUrl = localUrl;
        // The center play button is hidden because playback starts at once with the returned
        // address.
        videoView.getCenterPlay().setVisibility(View.GONE);
        videoView.startPlay(this.localUrl, courseName, true);
    }

    @Override
    public void nskStandardError(String message) {
        showShortToast(message);
    }

    @Override
    public void nskLocalVideoResultUrl(String localUrl) {
        Log.i("zq","本地播放"+localUrl);
         this.localUrl=localUrl;
        videoView.getCenterPlay().setVisibility(View.GONE);
        // Local files go through startLocalPlay instead of startPlay; both take the course name as
        // the title.
        videoView.startLocalPlay(this.localUrl, courseName);
    }

    /**
     * 播放器一些样式的设置
     */
    private void initGsyplayer() {
        // Styling runs first, then the builder binds options and callbacks to the player.
        resolveNormalVideoUI();
        //初始化视频播放
        initVideoBuilderMode();
        videoView.setLockClickListener(this);//播放页面锁屏时点击事件
        videoView.setAudioClickListener(this);//点击切换音频
        videoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void resolveNormalVideoUI() {
        videoView.setEnlargeImageRes(R.drawable.videoplayer_full_screen);
        videoView.setShrinkImageRes(R.drawable.videoplayer_full_screen_out);
        videoView.getBackButton().setBackgroundResource(R.drawable.back);
        //隐藏调整
        videoView.getSpeenBtn().setVisibility(View.GONE);
        // The audio switch is shown only for local videos, not for live replays.
        if(isLiveBack){
            videoView.getChangeAudioBtn().setVisibility(View.GONE);
        }else{
            videoView.getChangeAudioBtn().setVisibility(View.VISIBLE);
        }
    }


    public void initVideoBuilderMode() {
        //设置旋转和全屏按钮
        initVideo();
        //videoAllCallBack视频播放回调函数
        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(this)
                .build(getGSYVideoPlayer());
    }

    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // The empty URL and title are placeholders; the real address and title arrive later
        // through startPlay or startLocalPlay. Caching is off, touch gestures on, automatic
        // rotation and landscape lock off, and locking is allowed in full screen.
        return new GSYVideoOptionBuilder()
                .setUrl("")
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    public void initVideo() {
        //设置旋转
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        // Rotation stays off until onPrepared, so the screen does not turn before a video is
        // loaded.
        orientationUtils.setEnable(false);
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            //判断是否有全屏按钮
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {//全屏按钮的回调事件
                @Override
                public void onClick(View v) {
                    // The full-screen button switches orientation through orientationUtils.
                    orientationUtils.resolveByClick();
                }
            });
        }
    }
    @Override
    public void onClick(View v, boolean locked) {
        // While the player is locked rotation is disabled, and unlocking enables it again.
        if (orientationUtils != null) {
            //锁屏按钮点击事件
            orientationUtils.setEnable(!locked);
        }
    }

    /**
     * A single accessor, so builder, orientation and lifecycle code all act on the bound
     * videoView.
     */
    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return videoView;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        //开始播放了才能旋转和全屏
        if (orientationUtils == null) {
            // onPrepared requires initVideo to have created orientationUtils; otherwise it fails
            // at once with this exception.
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        orientationUtils.setEnable(true);
        isPlay = true;
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        //退出全屏
        if (orientationUtils != null) {
            // Leaving full screen restores orientation through backToProtVideo.
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the video stops the timer from counting both through isPause and through the
        // player leaving the playing state.
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();//暂停播放
        isPause = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay & !isPause) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    @Override
    public void unRegisterSomething() {
        //停止播放
        videoView.destroyHandler();
        if (isPlay) {
            // The player is released only once onPrepared has set isPlay.
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        //释放旋转监听
        if (orientationUtils != null) {
            // Stops the orientation listener created in initVideo.
            orientationUtils.releaseListener();
        }
    }

    /**
     * This and every later player callback only logs its event under the tag "zqs" and changes no
     * state.
     */
    @Override
    public void onClickStartIcon(String url, Object... objects) {
        //开始播放
        Log.i("zqs", "onClickStartIcon");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        //播放错误
        Log.i("zqs", "onClickStartError");
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        //关闭播放
        Log.i("zqs", "onClickStop");
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        Log.i("zqs", "onClickStopFullscreen");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        //继续播放
        Log.i("zqs", "onClickResume");
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        Log.i("zqs", "onClickResumeFullscreen");
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        Log.i("zqs", "onClickSeekbar");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        Log.i("zqs", "onClickSeekbarFullscreen");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        //自动完成
        Log.i("zqs", "onAutoComplete");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        Log.i("zqs", "onEnterFullscreen");
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        Log.i("zqs", "onQuitSmallWidget");
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        Log.i("zqs", "onEnterSmallWidget");
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        Log.i("zqs", "onTouchScreenSeekVolume");
        //触碰调整音量
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        Log.i("zqs", "onTouchScreenSeekPosition");
        //触碰播放位置
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        Log.i("zqs", "onTouchScreenSeekLight");
        //触碰调整亮度
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        //播放错误
        Log.i("zqs", "onPlayError" + url);
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        //触发封面事件,也就是暂停时的播放图标
        Log.i("zqs", "onClickStartThumb");
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        Log.i("zqs", "onClickBlank");
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        Log.i("zqs", "onClickBlankFullscreen");
    }

}
