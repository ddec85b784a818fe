/*
 * Shows a free-course page with a video player, an HTML course summary rendered into a text view,
 * a two-column grid of recommended courses and a login banner for guest users. initView wires the
 * grid and the player, then asks the presenter for the page data. showDataSuccess stores the bean,
 * renders the summary, fills the grid once rendering finishes, sets the thumbnail and records the
 * video code. No video URL is known up front: the first tap on the center play button turns
 * videoCode into a URL through NSKUtils and caches it, and later taps restart playback. The isPlay
 * and isPause flags are set by player and lifecycle callbacks, and they gate teardown and rotation
 * handling.
 */
package com.talrivel.caidiantong.added.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.CourseDetailActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.added.adapter.FreeCourseAdapter;
import com.talrivel.caidiantong.added.bean.FreeCourseBean;
import com.talrivel.caidiantong.added.mvp.FreeDetailContract;
import com.talrivel.caidiantong.added.mvp.FreeDetailPresenter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.main.LiveDetailNewAct;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NSKUtils;
import com.talrivel.caidiantong.util.UriUtils;
import com.talrivel.caidiantong.widget.BottomDialog;
import com.talrivel.caidiantong.widget.SampleControlVideo;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.Callback;

/**
 * Uses FreeDetailPresenter as its presenter and FreeCourseBean as the data type it shows. It
 * implements StandardVideoAllCallBack because getGSYVideoOptionBuilder registers this activity as
 * the player's event callback.
 */
public class FreeAdmissionActivity extends BaseActivity<FreeDetailPresenter, FreeCourseBean> implements FreeDetailContract.View, StandardVideoAllCallBack {

    @BindView(R.id.free_player)
    SampleControlVideo videoView;
    @BindView(R.id.free_back)
    ImageView freeBack;
    @BindView(R.id.free_share)
    LinearLayout freeShare;
    @BindView(R.id.free_introduce)
    TextView freeIntroduce;
    @BindView(R.id.free_rv)
    RecyclerView freeRv;
    /**
     * Created in initVideo and null before it. onPrepared throws if the player reports ready while
     * this is still null.
     */
    private OrientationUtils orientationUtils;
    private FreeCourseAdapter courseAdapter;
    @BindView(R.id.free_cancel)
    ImageView freeCancel;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.free_login)
    Button freeLogin;
    @BindView(R.id.free_login_rl)
    RelativeLayout freeLoginRl;
    /**
     * Set to true only in onPrepared and never reset, so unRegisterSomething releases the player
     * only if a video was actually prepared.
     */
    private boolean isPlay;
    /**
     * True between onPause and the next onResume. onConfigurationChanged skips the player while
     * this is set.
     */
    private boolean isPause;
    /**
     * URL resolved from videoCode and cached after the first successful resolution. While it is
     * empty, a center tap resolves it again.
     */
    private String videoUrl;
    /**
     * Filled by showDataSuccess. A center tap before the data arrives finds it empty and only
     * shows the failure toast.
     */
    private String videoCode;
    /**
     * Last data received. share does nothing while it is null.
     */
    private FreeCourseBean bean;

    public static void start(Context context) {
        // Starts the page with no extras, because the page loads its own data through the
        // presenter.
        Intent intent = new Intent(context, FreeAdmissionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_admission;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置黑色
        setStatusBarWithColor(0xFF000000);
    }

    @Override
    public FreeDetailPresenter getPresenter() {
        return new FreeDetailPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The activity is attached as the presenter's view here, before getHomeFreeDetail is
        // called at the end of this method.
        mPresenter.attachView(this, this);
        freeRv.setLayoutManager(new GridLayoutManager(this, 2));
        // The grid does not scroll on its own, so its rows move with any scrolling parent.
        freeRv.setNestedScrollingEnabled(false);
        courseAdapter = new FreeCourseAdapter();
        freeRv.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The target screen depends on the item's course type key. For example, key
                    // "LIVE" with id 12 opens LiveDetailNewAct with 12, and any other key,
                    // including null, opens CourseDetailActivity with 12 and true.
                    FreeCourseBean.EntityBean.OpGroomDataBean.DataTypeMapBean item = courseAdapter.getItem(position).getDataTypeMap();
                    int itemId = item.getId();
                    String courseTypeKey = item.getCourseTypeKey();
                    if ("LIVE".equals(courseTypeKey)) {
                        LiveDetailNewAct.start(FreeAdmissionActivity.this, itemId);
                    } else {
                        CourseDetailActivity.start(FreeAdmissionActivity.this, itemId, true);
                    }
                } catch (Exception e) {

                }
            }
        });
        //视频播放
        initVideoPlayer();
        mPresenter.getHomeFreeDetail();
    }

    private void initVideoPlayer() {
        // The UI tweaks come first, then initVideoBuilderMode, which creates orientationUtils
        // before the options register this activity for player callbacks.
        resolveNormalVideoUI();
        initVideoBuilderMode();
        videoView.setOnClickCenterListener(new SampleControlVideo.OnClickCenterPlayListener() {
            @Override
            public void onCenterClick() {
                // There are three cases: no code yet shows a toast, a code without a URL resolves
                // it, and a cached URL restarts playback.
                if (!TextUtils.isEmpty(videoCode)) {
                    if (TextUtils.isEmpty(videoUrl)) {
                        NSKUtils.getInstance().setNskStandardResultUrlListener(new NSKUtils.NskStandardResultUrlListener() {
                            @Override
                            public void nskStandardResultUrl(String url) {
                                // Caching the URL means later center taps take the restartPlay
                                // branch instead of asking NSKUtils again.
                                videoUrl = url;
                                freeBack.setVisibility(View.GONE);
                                Logger.i("96K解析后地址:" + videoUrl);
                                // The center button is hidden once real playback starts, so the
                                // player's own controls take over.
                                videoView.getCenterPlay().setVisibility(View.GONE);
                                videoView.startPlay(url, "", true);
                            }

                            @Override
                            public void nskStandardError(String msg) {
                                showShortToast("获取视频失败");
                            }
                        }, videoCode);
                    } else {
                        videoView.restartPlay();
                    }
                } else {
                    showShortToast("获取视频失败");
                }
            }
        });
        // The player's own back button closes the page, the same as freeBack.
        videoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }


    @Override
    public void showDataSuccess(final FreeCourseBean datas) {
        bean = datas;
        // The summary HTML is rendered with autoFix into freeIntroduce. The grid gets its data
        // only inside done, whatever the boolean says, so the course list appears after the
        // summary render completes.
        RichText.fromHtml(datas.getEntity().getOpgRoomPlace().getCourseSummary()).autoFix(true).done(new Callback() {
            @Override
            public void done(boolean b) {
                courseAdapter.setNewData(datas.getEntity().getOpGroomData());
            }
        }).into(freeIntroduce);
        // A new thumbnail view is built on each call. Its URI comes from UriUtils, joining
        // Constant.ONLINEPIC with the large mobile image path.
        SimpleDraweeView imageView = new SimpleDraweeView(this);
        imageView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, datas.getEntity().getOpgRoomPlace().getImageMap().getMobileUrlMap().getLarge()));
        videoView.setThumbImageView(imageView);
        videoCode = datas.getEntity().getOpgRoomPlace().getCourseVideo();
    }

    @Override
    public void unRegisterSomething() {
        // The handler is always destroyed. The player itself is released only after it has been
        // prepared (isPlay).
        videoView.destroyHandler();
        if (isPlay) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @OnClick({R.id.free_back, R.id.free_share, R.id.free_cancel, R.id.free_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.free_back:
                finish();
                break;
            case R.id.free_share:
                share();
                break;
            case R.id.free_cancel:
                // Hides the guest banner only until the next onResume, which decides its
                // visibility again.
                freeLoginRl.setVisibility(View.GONE);
                break;
            case R.id.free_login:
                startActivity(LoginActivity.class);
                break;
        }
    }


    //分享
    public void share() {
        if (bean != null) {
            // The share dialog uses the share address plus the free-zone path, the course summary
            // as text and the large mobile image.
            new BottomDialog(Address.SHARE + "/mobile/course/freeZone", "免费专区", bean.getEntity().getOpgRoomPlace().getCourseSummary(), bean.getEntity().getOpgRoomPlace().getImageMap().getMobileUrlMap().getLarge()).show(this, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // A user id equal to Constant.USERDEFAULTID counts as not logged in, so the login banner
        // is shown.
        if (localUserId == Constant.USERDEFAULTID) {
            freeLoginRl.setVisibility(View.VISIBLE);
        } else {
            freeLoginRl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The current player is paused on every pause, even if nothing has been played yet.
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        isPause = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns orientation to portrait. If the player was in window fullscreen,
        // backFromWindowFull leaves it and the key is consumed, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
            if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void resolveNormalVideoUI() {
        videoView.setEnlargeImageRes(R.drawable.videoplayer_full_screen);
        videoView.setShrinkImageRes(R.drawable.videoplayer_full_screen_out);
        videoView.getBackButton().setBackgroundResource(R.drawable.back);
        // Speed and audio-switch controls are hidden. onQuitFullscreen hides the audio button
        // again.
        videoView.getSpeenBtn().setVisibility(View.GONE);
        videoView.getChangeAudioBtn().setVisibility(View.GONE);
    }

    public void initVideoBuilderMode() {
        // initVideo must run before build, so orientationUtils exists when the first player
        // callback arrives.
        initVideo();
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
    }

    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return videoView;
    }




    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // The URL and title are empty because the real URL is only known later and passed to
        // startPlay. Caching is off, touch gestures are on, auto-rotate is off and this activity
        // receives all player events.
        return new GSYVideoOptionBuilder()
                .setUrl("")
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setStandardVideoAllCallBack(this);
    }

    public void initVideo() {
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        // The orientation sensor stays off, so rotation happens only through the fullscreen button
        // below.
        orientationUtils.setEnable(false);
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orientationUtils.resolveByClick();
                    getGSYVideoPlayer().startWindowFullscreen(FreeAdmissionActivity.this, true, true);
                }
            });
        }
    }

    public void onPrepared(String url, Object... objects) {
        if (orientationUtils == null) {
            // Callbacks start only after initVideoBuilderMode, which creates orientationUtils, so
            // this enforces that order.
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        orientationUtils.setEnable(false);
        isPlay = true;
    }

    public void onClickStartIcon(String url, Object... objects) {
    }

    public void onClickStartError(String url, Object... objects) {
    }

    public void onClickStop(String url, Object... objects) {
    }

    public void onClickStopFullscreen(String url, Object... objects) {
    }

    public void onClickResume(String url, Object... objects) {
    }

    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    public void onClickSeekbar(String url, Object... objects) {
    }

    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    public void onClickStartThumb(String url, Object... objects) {
    }

    public void onClickBlank(String url, Object... objects) {
    }

    public void onClickBlankFullscreen(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
        // A getIsLand value of 1 means the view was rotated to landscape. Clicking the current
        // player's fullscreen button then toggles back when the video ends.
        if (orientationUtils.getIsLand() == 1)
            videoView.getCurrentPlayer().getFullscreenButton().performClick();
    }

    public void onEnterFullscreen(String url, Object... objects) {
        // Entering fullscreen resets the immersive status bar setup.
        ImmersionBar.with(this).reset().init();
    }

    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        setStatusBarWithColor(0xFF000000);
        videoView.getChangeAudioBtn().setVisibility(View.GONE);
    }

    public void onPlayError(String url, Object... objects) {
    }

    public void onEnterSmallWidget(String url, Object... objects) {
    }

    public void onTouchScreenSeekVolume(String url, Object... objects) {
    }

    public void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    public void onTouchScreenSeekLight(String url, Object... objects) {
    }

    public void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes reach the player only while a video is prepared and the activity
        // is not paused.
        if (isPlay && !isPause) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

}
