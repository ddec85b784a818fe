/*
 * Plays a course's audio through a bound background service and mirrors its state on screen.
 * Intent extras supply the course and directory; initData asks NSKUtils to resolve the audio
 * address, and nskAudioResultUrl then starts and binds CourseAudioPlayService, whose binder MyConn
 * stores as audioService. Button clicks and directory-popup picks call audioService, while the
 * service reports progress, play state, loop mode and directory position back over EventBus to the
 * subscriber methods below. Study time is saved through RecordStudyTools once playback reaches 30
 * after dividing by 1000, on a switch, a completion event or destroy. Back returns the seek
 * position to the caller when the current item has video.
 */
package com.talrivel.caidiantong.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.activity.SubmitOrderAddressActivity;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.CourseDirPlayContract;
import com.talrivel.caidiantong.entity.AddRecordTimeEntity;
import com.talrivel.caidiantong.entity.AudioPayEvent;
import com.talrivel.caidiantong.entity.CheckDownloadEvent;
import com.talrivel.caidiantong.entity.CheckExamEvent;
import com.talrivel.caidiantong.entity.CourseAudioMessage;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.entity.CourseDetailToOtherMessage;
import com.talrivel.caidiantong.entity.CourseMediaMessage;
import com.talrivel.caidiantong.entity.PlayCodeInfoEntity;
import com.talrivel.caidiantong.entity.PlayInfoEntity;
import com.talrivel.caidiantong.exam.acticity.ExamBeginAcitivity;
import com.talrivel.caidiantong.presenter.CourseDirPlayPresenter;
import com.talrivel.caidiantong.service.CourseAudioPlayService;
import com.talrivel.caidiantong.service.ImplCourseAudioPlayService;
import com.talrivel.caidiantong.util.BundleFactory;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NSKUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RecordStudyTools;
import com.talrivel.caidiantong.util.TimeUtils;
import com.talrivel.caidiantong.util.ToastUtil;
import com.talrivel.caidiantong.util.UriUtils;
import com.talrivel.caidiantong.widget.AudioPlayDirPop;
import com.talrivel.caidiantong.widget.BottomDialog;
import com.talrivel.caidiantong.widget.CoursePayPop;
import com.talrivel.caidiantong.widget.ExamErrorPop;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * Class describe课程播放页面
 */
public class AudioPlayActivity extends BaseActivity<CourseDirPlayPresenter, CourseDetailEntity> implements CourseDirPlayContract.View, SeekBar.OnSeekBarChangeListener, NSKUtils.NskAudioResultUrlListener, AudioPlayDirPop.OnDirItemClickLister {
    /**
     * Handed to NSKUtils together with this listener in initData; the resolved address comes back
     * through nskAudioResultUrl or nskAudioResultError.
     */
    private String videoToAudioCode;//视频转化后的音频的代号
    @BindView(R.id.audioplay_playing_time)
    TextView audioplayPlayingTime;
    @BindView(R.id.audioplay_all_time)
    TextView audioplayAllTime;
    @BindView(R.id.audio_seekBar)
    SeekBar audioSeekBar;
    @BindView(R.id.audio_play_directory)
    ImageView audioPlayDirectory;
    @BindView(R.id.audio_play_last)
    ImageView audioPlayLast;
    @BindView(R.id.audio_play)
    ImageView audioPlay;
    @BindView(R.id.audio_pause)
    ImageView audioPause;
    @BindView(R.id.audio_play_next)
    ImageView audioPlayNext;
    @BindView(R.id.audioplay_list_loop)
    ImageView audioplayListLoop;
    @BindView(R.id.audioplay_single_loop)
    ImageView audioplaySingleLoop;
    @BindView(R.id.audio_play_title_back)
    ImageView audioPlayTitleBack;
    @BindView(R.id.audioplay_courseName)
    TextView audioplayCourseName;
    @BindView(R.id.audio_play_back_to_videoplay)
    TextView audioPlayBackToVideoplay;
    @BindView(R.id.audioplay_course_simg)
    SimpleDraweeView audioplayCourseSimg;
    @BindView(R.id.course_detail_directory_feedback_rbt)
    RadioButton courseDetailDirectoryFeedbackRbt;
    @BindView(R.id.course_detail_directory_download_rbt)
    RadioButton courseDetailDirectoryDownloadRbt;
    @BindView(R.id.course_detail_directory_share_rbt)
    RadioButton courseDetailDirectoryShareRbt;
    @BindView(R.id.course_detail_directory_line)
    View courseDetailDirectoryLine;
    @BindView(R.id.audio_play_line)
    View line;
    /**
     * Built in getPresenter and attached in initView; startCourse and checkPlaySuccess send
     * requests through it.
     */
    private CourseDirPlayPresenter courseDirPlayPresenter;
    private String web_url;
    private String orderNo;//订单Id

    /**
     * Starts from the STU_TIME extra and grows by one on each UPDATE_STU_TIME tick of handler.
     */
    private int totalTime;
    /**
     * Course tree walked as entity list, course, catalog list, sub-catalog list; every index kept
     * in changeDirUIMap points into it.
     */
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    private AudioPlayDirPop audioPlayDirPop;
    private int courseId;
    private int catalogId;
    /**
     * Id of the entry just before the current one in directory order, worked out in startCourse
     * and sent with checkPlay; 0 when the current entry is the first chapter's first item.
     */
    private int prevCatalogId;
    /**
     * Defaults to -1 when the extra is missing; the record-saving code replaces any value below 1
     * with courseId, and startCourse overwrites it with the selected course's id.
     */
    private int packCourseId;
    /**
     * Null until MyConn.onServiceConnected runs, so most calls on it are guarded.
     */
    private ImplCourseAudioPlayService audioService;
    private MyConn conn;
    private String audioUrl;
    /**
     * Both come from CourseAudioMessage and use the same units as the seek bar, which gets
     * allDuration as its max.
     */
    private int currentDuration, allDuration;
    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    /**
     * Start position passed to the service in startBackService; a directory click replaces it with
     * that item's playPosition.
     */
    private long videoDuration;
    private String courseImgUrl;
    private String courseName;
    private String courseType;
    //判断进度是否在准备中
    private int progress;
    /**
     * Previous sample, compared with the next one two seconds later to detect a stall.
     */
    private int currentPos;
    private Handler handlerTime;
    /**
     * Also decides whether back and the title back button return a result through finishBack.
     */
    private boolean isAudioOnly;//表示课程是否只包含音频
    /**
     * Holds the keys DIR_LEVEL_1, DIR_LEVEL_2, DIR_LEVEL_3 and DIR_LEVEL_ISCATALOG; read from the
     * intent, replaced by UPDATE_DIR_UI messages and rewritten by updateUIMap. Values are unboxed
     * to int, so a missing map or key throws where they are read.
     */
    private HashMap<String, Integer> changeDirUIMap;//修改UI目录数据
    /**
     * Stays null until the first phone-state broadcast; once set it blocks a second registration
     * and tells unRegisterSomething that call-state listening must be stopped.
     */
    private PhoneStateListener callStateListener;
    /**
     * Pauses when audio output becomes noisy, such as when headphones are unplugged, and on an
     * outgoing call. On the first phone-state broadcast, a call-state listener is registered: it
     * pauses on ringing and resumes when the line goes idle.
     */
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                if (audioService != null) {
                    audioService.callPauseCourse();
                }

            } else if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                //去电
                if (audioService != null) {
                    audioService.callPauseCourse();
                }
            } else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED) && callStateListener == null) {
                //状态发生改变的广播
                TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // The listener is assigned inside the argument, so the field is non-null before
                // listen registers it.
                telManager.listen(callStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        super.onCallStateChanged(state, incomingNumber);
                        switch (state) {
                            // Resumes through callrePlayCourse on every idle report, not only
                            // after a ringing pause.
                            case TelephonyManager.CALL_STATE_IDLE:
                                //无任何状态
                                if (audioService != null) {
                                    audioService.callrePlayCourse();
                                }
                                break;
                            case TelephonyManager.CALL_STATE_OFFHOOK:
                                //接听电话
                                break;
                            case TelephonyManager.CALL_STATE_RINGING:
                                //电话响铃
                                if (audioService != null) {
                                    audioService.callPauseCourse();
                                }
                                break;
                        }
                    }
                }, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    };

    @Override
    protected View injectTarget() {
        // Root view of activity_audio_play, handed to the base class.
        return findViewById(R.id.activity_audio_play);
    }

    @Override
    public CourseDirPlayPresenter getPresenter() {
        // Each call builds a new presenter and keeps it in the field that initView attaches and
        // later requests use.
        courseDirPlayPresenter = new CourseDirPlayPresenter(this);
        return courseDirPlayPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_play;
    }

    @Override
    protected void initView() {
        // Share data from the intent; a sticky TO_OTHER_SHARE event in getShareInfo can replace
        // it.
        courseDetailToOtherMessage = (CourseDetailToOtherMessage) getIntent().getSerializableExtra(Constant.SHARE_MESSAGE);
        courseDirPlayPresenter.attachView(this, this);
        //隐藏导航栏下方的线条
        courseDetailDirectoryLine.setVisibility(View.GONE);
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //注册耳机监听广播
        registerHeadsetPlugReceiver();
        audioSeekBar.setOnSeekBarChangeListener(this);

        getIntentMsg();
    }

    /**
     * Missing extras give null strings, 0 for most ints and -1 for packCourseId; courseType and
     * changeDirUIMap must be present because initData dereferences both.
     */
    private void getIntentMsg() {
        web_url = getIntent().getStringExtra("WEB_URL");
        videoToAudioCode = getIntent().getStringExtra(Constant.COURSE_URL_KEY);
        videoDuration = getIntent().getLongExtra(Constant.COURSE_CURRENT_DURATION_KEY, 0);
        courseImgUrl = getIntent().getStringExtra(Constant.COURSE_IMG_KEY);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        courseType = getIntent().getStringExtra(Constant.COURSE_TYPE_KEY);
        directoryEntity = (CourseDetailEntity.DirectoryEntity) getIntent().getSerializableExtra(Constant.COURSE_DIR_DATA);
        totalTime = getIntent().getIntExtra(Constant.STU_TIME, 0);
        courseId = getIntent().getIntExtra(Constant.COURSEID, 0);
        catalogId = getIntent().getIntExtra(Constant.CATALOG_ID, 0);
        orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
        packCourseId = getIntent().getIntExtra(Constant.PACKCOURSE_ID, -1);
        changeDirUIMap = (HashMap<String, Integer>) getIntent().getSerializableExtra(Constant.DIR_INDEX_INFO);
    }

    @Override
    protected void initData() {
        NSKUtils.getInstance().setNskAudioResultUrlListener(this,videoToAudioCode);
        audioplayCourseName.setText(courseName);
        audioplayCourseSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,courseImgUrl));
        // isAudioOnly is true only for the AUDIO course type; every other type, including a
        // package, counts as having video.
        if (courseType.equals(Constant.AUDIO)) {
            isAudioOnly = true;
        } else {
            isAudioOnly = false;
        }
        // The popup opens at the course index stored under DIR_LEVEL_1.
        audioPlayDirPop = new AudioPlayDirPop(this, courseType, directoryEntity, changeDirUIMap.get(Constant.DIR_LEVEL_1));
        audioPlayDirPop.setOnDismissListener(onDismissListener);
        audioPlayDirPop.setOnOnDirItemClickLister(this);
        // Created on the main thread, so runnable executes there.
        handlerTime = new Handler();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecordDuration(String updateRecordDuration) {
        if ("updateRecordDuration".equals(updateRecordDuration)) {
            handlerTime.postDelayed(runnable, 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompletion(AddRecordTimeEntity message) {
        if ((message.getTotalTime() / 1000) >= 30) {
            // No record without a logged-in user id of at least 1 or without positive course and
            // catalog ids.
            if (PreferencesUtils.getInt(this, Constant.USERIDKEY) < 1) {
                return;
            }
            if (packCourseId < 1) {
                packCourseId = courseId;
            }
            if (catalogId < 1 || courseId < 1) return;
            RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(message.getTotalTime() / 1000), "AUDIO", Constant.FINISH_NO, String.valueOf(packCourseId));
            Log.i("qqqqqqqqq", "播放完成，调用学习记录接口:" + currentDuration / 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceMsg(CourseAudioMessage courseAudioMessage) {
        allDuration = courseAudioMessage.getAllDuration();
        currentDuration = courseAudioMessage.getCurrentDuration();
        audioplayPlayingTime.setText(TimeUtils.formateDuration(currentDuration));
        audioplayAllTime.setText(TimeUtils.formateDuration(allDuration));
        // Max is set before progress so the new position is not clamped to an older, smaller max.
        audioSeekBar.setMax(allDuration);
        audioSeekBar.setProgress(currentDuration);
    }

    Runnable runnable = new Runnable() {
        // Re-posts itself every second while below 30; once at 30 or more it checks the user and
        // ids, logs, and stops re-posting.
        @Override
        public void run() {
            if (currentDuration / 1000 >= 30) {
                if (PreferencesUtils.getInt(AudioPlayActivity.this, Constant.USERIDKEY) < 1) {
                    return;
                }
                if (packCourseId < 1) {
                    packCourseId = courseId;
                }
                if (catalogId < 1 || courseId < 1) return;
                Log.i("qqqqqqqqq", "runnable.Run(): 视频播放时长大于30秒时： 调用播放记录接口:" + currentDuration / 1000);
            } else {
                handlerTime.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Saves currentDuration / 1000 seconds as unfinished for the current catalogId; called before
     * previous/next and directory switches so the time goes to the item being left.
     */
    private void recordStudyTime() {
        if (currentDuration / 1000 >= 30) {
            if (PreferencesUtils.getInt(this, Constant.USERIDKEY) < 1) {
                return;
            }
            if (packCourseId < 1) {
                // This fallback writes the field, so later saves also use courseId.
                packCourseId = courseId;
            }
            if (catalogId < 1 || courseId < 1) return;
            RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(currentDuration / 1000), "AUDIO", Constant.FINISH_NO, String.valueOf(packCourseId));
            Log.i("qqqqqqqqq", "recordStudyTime: 音频切换的时候调用学习记录接口:" + currentDuration / 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handlerTime.removeCallbacksAndMessages(null);
        if (currentDuration / 1000 >= 30) {
            if (PreferencesUtils.getInt(this, Constant.USERIDKEY) < 1) {
                return;
            }
            if (packCourseId < 1) {
                packCourseId = courseId;
            }
            if (catalogId < 1 || courseId < 1) return;
            RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(currentDuration / 1000), "AUDIO", Constant.FINISH_NO, String.valueOf(packCourseId));
            Log.i("qqqqqqqqq", "onStop: 页面暂停，调用学习记录接口:" + currentDuration / 1000);
        }
    }

    /**
     * Starts the service and binds to it; starting keeps it alive independently of the binding.
     * When a service of this class is already running and conn exists, it unbinds, stops it and
     * starts and binds a fresh one with the current audioUrl; when it is running and conn is null,
     * nothing happens.
     */
    private void startBackService() {
        if (!isServiceWork(this, CourseAudioPlayService.class.getName())) {
            Intent intent = new Intent(this, CourseAudioPlayService.class);
            intent.putExtra(Constant.COURSE_URL_KEY, audioUrl);
            intent.putExtra(Constant.COURSE_CURRENT_DURATION_KEY, videoDuration);
            intent.putExtra(Constant.COURSE_DIR_DATA, directoryEntity);
            intent.putExtra(Constant.DIR_INDEX_INFO, changeDirUIMap);
            intent.putExtra(Constant.COURSEID, courseId);
            intent.putExtra(Constant.ORDER_NUM_KEY, orderNo);
            // Set only on the first-start intent; the restart intent below carries no action,
            // course id or order number.
            intent.setAction("STOP.SERVICE.COURSEAUDIOPLAYSERVICE");
            startService(intent);
            // A new connection object per bind, so unRegisterSomething unbinds the latest one.
            conn = new MyConn();
            bindService(intent, conn, BIND_AUTO_CREATE);
        } else {
            if (conn != null) {
                unbindService(conn);
                //调用stopService来停止服务
                stopService(new Intent(AudioPlayActivity.this, CourseAudioPlayService.class));
                Intent intent = new Intent(this, CourseAudioPlayService.class);
                intent.putExtra(Constant.COURSE_URL_KEY, audioUrl);
                intent.putExtra(Constant.COURSE_CURRENT_DURATION_KEY, videoDuration);
                intent.putExtra(Constant.COURSE_DIR_DATA, directoryEntity);
                intent.putExtra(Constant.DIR_INDEX_INFO, changeDirUIMap);
                startService(intent);
                conn = new MyConn();
                bindService(intent, conn, BIND_AUTO_CREATE);
            }
        }
    }

    //遍历所有的服务，看此服务是否存在
    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(100);
        // An empty list means the service is not running.
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    @Override
    public void showDataSuccess(CourseDetailEntity entity) {
    }

    @Override
    public void showCourseDirData(CourseDetailEntity.DirectoryEntity directoryEntity) {
    }

    @Override
    public void showCourseDetail(CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean course) {
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void onBackPressed() {
        if (!isAudioOnly) {
            finishBack();
        } else {
            super.onBackPressed();
        }
    }

    private void finishBack() {
        // No result is set when courseName is null; the activity still finishes.
        if (courseName != null) {
            Intent intent = new Intent();
            intent.putExtra(Constant.DIR_INDEX_INFO, changeDirUIMap);
            // Seek bar progress goes back as AUDIO_VIDEO_DURATION so the caller can resume from
            // it.
            intent.putExtra(Constant.AUDIO_VIDEO_DURATION, audioSeekBar.getProgress());
            intent.putExtra(Constant.COURSE_NAME, courseName);
            intent.putExtra(Constant.CATALOG_ID, catalogId);
            setResult(RESULTCODE, intent);
        }
        finish();
    }

    @Override
    public void unRegisterSomething() {
        handler.removeCallbacksAndMessages(null);
        // handler is null from here on, so nothing may post to it afterwards.
        handler = null;
        Log.i("zqaudio", "音频销毁");
        // audioService is only non-null after a successful bind, so it stands for conn being
        // bound.
        if (audioService != null) {
            unbindService(conn);
            Log.i("zqaudio", "解绑服务");
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unbinding alone does not stop a started service; stopService ends it.
        stopService(new Intent(this, CourseAudioPlayService.class));
        Log.i("zqaudio", "停止服务");
        unregisterReceiver(headsetPlugReceiver);
        if (callStateListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * The cases here are Message.what codes posted by the audio service over EventBus. PLAYSTATE
     * means playing, PAUSESTATE means paused, 10 resets the player state, AUDIO_LOOP_YES and
     * AUDIO_LOOP_NO switch the single-loop and list-loop icons, and UPDATE_DIR_UI carries a new
     * directory position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceData(Message message) {
        switch (message.what) {
            case Constant.PLAYSTATE:
                audioPlay.setVisibility(View.GONE);
                audioPause.setVisibility(View.VISIBLE);
                // Playing starts the one-second study-time tick and the two-second stall check.
                startUpdateTime();
                checkIsPlay();
                break;
            case Constant.PAUSESTATE:
                audioPlay.setVisibility(View.VISIBLE);
                audioPause.setVisibility(View.GONE);
                // Makes the play button resume instead of starting from scratch.
                playerState = 1;
                break;
            case 10:
                playerState = 0;
                break;
            case Constant.AUDIO_LOOP_YES:
                audioplayListLoop.setVisibility(View.GONE);
                audioplaySingleLoop.setVisibility(View.VISIBLE);
                break;
            case Constant.AUDIO_LOOP_NO:
                audioplayListLoop.setVisibility(View.VISIBLE);
                audioplaySingleLoop.setVisibility(View.GONE);
                break;
            case Constant.UPDATE_DIR_UI:
                // obj must be a HashMap holding all four directory keys; unboxing a missing one
                // throws.
                changeDirUIMap = (HashMap<String, Integer>) message.obj;
                int courseIndex = changeDirUIMap.get(Constant.DIR_LEVEL_1);
                int chapterIndex = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                int sectionIndex = changeDirUIMap.get(Constant.DIR_LEVEL_3);
                moveToIndexCourse(changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG), courseIndex, chapterIndex, sectionIndex);
                break;
        }
    }

    /**
     * Moves the popup's highlight, then reads the item's material type to set isAudioOnly and the
     * back-to-video button. Bad indexes or nulls are swallowed, leaving both unchanged.
     */
    private void moveToIndexCourse(int isCataLog, int courseIndex, int chapterIndex, int sectionIndex) {
        audioPlayDirPop.setUpDateUI(isCataLog, courseIndex, chapterIndex, sectionIndex);
        try {
            // materialTypeKey stays empty when isCataLog is neither value, and that case is treated
            // as not video.
            String materialTypeKey = "";
            if (isCataLog == Constant.ISCATALOG_NO) {
                // Not a catalog: the type comes from the section inside the chapter.
                materialTypeKey = directoryEntity.getEntity().get(courseIndex).getCourse().getCatalogList().get(chapterIndex).getSubCatalogList().get(sectionIndex).getMaterialTypeKey();
            } else if (isCataLog == Constant.ISCATALOG_YES) {
                // A catalog entry: the type is on the chapter itself.
                materialTypeKey = directoryEntity.getEntity().get(courseIndex).getCourse().getCatalogList().get(chapterIndex).getMaterialTypeKey();
            }
            if (materialTypeKey.equals(Constant.VIDEO)) {
                isAudioOnly = false;
                audioPlayBackToVideoplay.setVisibility(View.VISIBLE);
            } else {
                isAudioOnly = true;
                audioPlayBackToVideoplay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getServiceDirClickData(CourseMediaMessage courseMediaMessage) {
        switch (courseMediaMessage.what) {
            case Constant.AUDIO_CHANGE_COURSE_NAME:
                audioplayCourseName.setText(courseMediaMessage.courseName);
                catalogId = courseMediaMessage.catalogId;
                break;
        }
    }

    private void registerHeadsetPlugReceiver() {
        // The two literal actions equal Intent.ACTION_NEW_OUTGOING_CALL and
        // TelephonyManager.ACTION_PHONE_STATE_CHANGED, which headsetPlugReceiver compares against.
        IntentFilter receiverFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        receiverFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        receiverFilter.addAction("android.intent.action.PHONE_STATE");
        registerReceiver(headsetPlugReceiver, receiverFilter);
    }

    @OnClick({R.id.course_detail_directory_feedback_rbt, R.id.audio_play_directory, R.id.audio_play_last, R.id.audio_pause, R.id.audio_play, R.id.audio_play_next, R.id.audioplay_list_loop, R.id.audioplay_single_loop, R.id.audio_play_back_to_videoplay, R.id.audio_play_title_back, R.id.course_detail_directory_advisory, R.id.course_detail_directory_download_rbt, R.id.course_detail_directory_share_rbt})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.audio_play_directory:
                // The popup is anchored below line; the status bar is recoloured 250 ms later and
                // onDismissListener restores white when it closes.
                audioPlayDirPop.showPopupWindow(line);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setStatusBarWithColor(Color.parseColor("#bf000000"));
                    }
                }, 250);
                break;
            case R.id.audio_play_last:
                // Time is saved before the switch so it counts toward the outgoing item.
                recordStudyTime();
                if (audioService != null) {
                    audioService.callLastCourse();
                }
                break;
            case R.id.audio_play_next:
                recordStudyTime();
                if (audioService != null) {
                    audioService.callNextCourse();
                }
                break;
            case R.id.audio_play:
                // playerState 1 means paused, so playback resumes; otherwise it starts.
                if (playerState == 1) {
                    audioService.callrePlayCourse();
                } else {
                    if (audioService != null) {
                        audioService.callPlayCourse();
                    }
                }
                break;
            case R.id.audio_pause:
                audioService.callPauseCourse();
                break;
            case R.id.audioplay_list_loop:
                if (audioService != null) {
                    audioService.callSingleLoopCourse(true);
                }
                break;
            case R.id.audioplay_single_loop:
                if (audioService != null) {
                    audioService.callSingleLoopCourse(false);
                }
                break;
            case R.id.course_detail_directory_feedback_rbt: {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, courseId);
                bundle.putInt(Constant.CATALOG_ID, catalogId);
                startActivity(FeedBackActivity.class, bundle);
                break;
            }
            case R.id.course_detail_directory_download_rbt: {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, courseId);
                bundle.putSerializable(Constant.COURSE_DIR_DATA, directoryEntity);
                // The download page opens at the course currently selected.
                bundle.putInt(Constant.COURSE_DIR_INDEX, changeDirUIMap.get(Constant.DIR_LEVEL_1));
                startActivity(DownloadSelectActivity.class, bundle);
                break;
            }
            case R.id.course_detail_directory_share_rbt:
                // Share data comes from the intent or a later sticky event; without either only a
                // toast is shown.
                if (courseDetailToOtherMessage != null) {
                    BottomDialog bottomDialog = new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName, courseDetailToOtherMessage.courseDes, courseDetailToOtherMessage.courseImageUrl);
                    bottomDialog.show(this, 0);
                } else {
                    showShortToast("获取分享数据失败!");
                }
                break;
            case R.id.audio_play_title_back:
                // With video, return the position to the caller; audio-only closes without a
                // result.
                if (!isAudioOnly) {
                    finishBack();
                } else {
                    finish();
                }
                break;
            case R.id.audio_play_back_to_videoplay:
                // Going back to video is offered only when the current item is a video.
                if (!isAudioOnly) {
                    finishBack();
                } else {
                    showShortToast("当前播放的课程没有可播放的视频!");
                }
                break;
            case R.id.course_detail_directory_advisory: {
                // The customer-service address is read from preferences; an empty value shows a
                // toast instead of opening the page.
                String serviceUrl = PreferencesUtils.getString(AudioPlayActivity.this, Constant.CUSTOMER_SERVICE_URL);
                if (!TextUtils.isEmpty(serviceUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_URL", serviceUrl);
                    startActivity(AdvisoryActivity.class, bundle);
                } else {
                    showShortToast("暂时没有咨询");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sticky, so share data posted before this activity registered is still delivered. Only what
     * code TO_OTHER_SHARE replaces it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareInfo(CourseDetailToOtherMessage courseDetailToOtherMessage) {
        if (courseDetailToOtherMessage.what == Constant.TO_OTHER_SHARE) {
            this.courseDetailToOtherMessage = courseDetailToOtherMessage;
        }
    }

    /**
     * Result code sent by finishBack; the calling screen must check for this value.
     */
    private int RESULTCODE = 604;

    /**
     * Runs two self-renewing loops on the main thread: UPDATE_STU_TIME adds one to totalTime and
     * re-posts after a second, and CHECK_IS_PLAY repeats checkIsPlay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHECK_IS_PLAY:
                    checkIsPlay();
                    break;
                case UPDATE_STU_TIME:
                    totalTime++;
                    startUpdateTime();
                    break;
            }
        }
    };
    /**
     * What codes for handler; they must stay distinct from each other.
     */
    private final int CHECK_IS_PLAY = 11;
    private final int UPDATE_STU_TIME = 12;

    private void startUpdateTime() {
        // Each call queues one more message; removeMessages in checkIsPlay and
        // onStartTrackingTouch clears every pending one.
        handler.sendEmptyMessageDelayed(UPDATE_STU_TIME, 1000);
    }

    private void checkIsPlay() {
        // Samples every two seconds; for example 5000 then 5000 counts as stalled and stops the
        // tick, 5000 then 7000 keeps going. A progress of 0 never counts as stalled, so polling
        // continues at the start.
        progress = audioSeekBar.getProgress();
        if (currentPos == progress && progress != 0) {
            handler.removeMessages(UPDATE_STU_TIME);
            isReset = true;
        } else {
            currentPos = progress;
            handler.sendEmptyMessageDelayed(CHECK_IS_PLAY, 2000);
        }
    }

    /**
     * Set when a stall stops the tick; the next progress change restarts both loops once and
     * clears it.
     */
    private boolean isReset;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (isReset) {
            handler.sendEmptyMessageDelayed(CHECK_IS_PLAY, 2000);
            handler.sendEmptyMessageDelayed(UPDATE_STU_TIME, 1000);
            isReset = false;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Study time stops counting while the user drags.
        handler.removeMessages(UPDATE_STU_TIME);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (audioService != null) {
            long tempPostiton;
            tempPostiton = seekBar.getProgress();
            int remainder = (int) (tempPostiton % default_unit);
            if (remainder > 0 && tempPostiton != allDuration && tempPostiton != 0) {
                // Rounds up only when past half a unit and the rounded value stays within
                // allDuration. With unit 50: 1234 becomes 1250; 1220 becomes 1200; with
                // allDuration 1240, 1230 becomes 1200 because 1250 would overshoot.
                if (remainder > (default_unit / 2) && (((int) (tempPostiton / default_unit)) + 1) * default_unit <= allDuration) {
                    tempPostiton = default_unit * (((int) (tempPostiton / default_unit)) + 1);
                } else {
                    tempPostiton = default_unit * ((int) (tempPostiton / default_unit));
                }
            }
            audioService.callSeekToPosition((int) tempPostiton);
            handler.sendEmptyMessageDelayed(UPDATE_STU_TIME, 1000);

        }
    }

    /**
     * recordStudyTime runs before catalogId and courseName are set, so the time recorded at a switch
     * goes to the previous catalog id. A blank materialTypeKey means the section has no uploaded
     * content and only a toast is shown.
     */
    @Override
    public void onDirItemClick(boolean isCatalog, boolean isPoint, long playPosition, int pointId, int courseIndex, int chapterIndex, int sectionIndex, int catalogId, String catalogName, String materialTypeKey) {
        recordStudyTime();
        this.catalogId = catalogId;
        courseName = catalogName;
        if (!TextUtils.isEmpty(materialTypeKey)) {
            // The item's start position is kept before deciding how to open it.
            this.videoDuration = playPosition;
            // Video and audio both play in the service from the updated map; with no service
            // connected they fall through to the last branch, which only sets the flag.
            if (materialTypeKey.equals(Constant.VIDEO) && audioService != null) {
                updateUIMap(isCatalog, courseIndex, chapterIndex, sectionIndex);
                audioService.callClickPositionPlay(changeDirUIMap, catalogId);
                isAudioOnly = false;
            } else if (materialTypeKey.equals(Constant.AUDIO) && audioService != null) {
                updateUIMap(isCatalog, courseIndex, chapterIndex, sectionIndex);
                audioService.callClickPositionPlay(changeDirUIMap, catalogId);
                isAudioOnly = true;
            } else if (materialTypeKey.equals(Constant.ARTICLE)) {
                // Articles go through startCourse, which asks the presenter whether this item may
                // be played.
                updateUIMap(isCatalog, courseIndex, chapterIndex, sectionIndex);
                startCourse();
                isAudioOnly = true;
            } else if (materialTypeKey.equals(Constant.LIVE)) {
                isAudioOnly = true;
            } else {
                isAudioOnly = true;
            }
            // The back-to-video button follows the material type alone, whatever the service
            // state.
            if (materialTypeKey.equals(Constant.VIDEO)) {
                audioPlayBackToVideoplay.setVisibility(View.VISIBLE);
            } else {
                audioPlayBackToVideoplay.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showShort("该节未上传任何内容");
        }
    }

    private void startCourse() {
        // Needs both a course index and a catalog flag other than -1.
        if (changeDirUIMap.get(Constant.DIR_LEVEL_1) != -1 && changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) != -1) {
            try {
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean courseBean = directoryEntity.getEntity().get(changeDirUIMap.get(Constant.DIR_LEVEL_1)).getCourse();
                // packCourseId becomes the selected course's own id.
                packCourseId = courseBean.getId();
                // Value 0 selects a chapter alone; any other value selects a section inside a
                // chapter.
                if (changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == 0) {
                    int power1 = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                    catalogId = courseBean.getCatalogList().get(power1).getId();
                    // The previous entry is the prior chapter's last section, or that chapter
                    // itself when it has no sections; for chapter 2 that is the last section of
                    // chapter 1, and the first chapter gives 0.
                    if (power1 == 0) {
                        prevCatalogId = 0;
                    } else {
                        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean  catalogListBean = courseBean.getCatalogList().get(power1 - 1);
                        if (catalogListBean.getSubCatalogList() != null) {
                            prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                        }else {
                            prevCatalogId =  catalogListBean.getId();
                        }
                    }
                } else {
                    int power1 = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                    int power2 = changeDirUIMap.get(Constant.DIR_LEVEL_3);
                    catalogId = courseBean.getCatalogList().get(power1).getSubCatalogList().get(power2).getId();
                    if (power2 == 0) {
                        if (power1 == 0) {
                            prevCatalogId = 0;
                        } else {
                            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = courseBean.getCatalogList().get(power1 - 1);
                            if (catalogListBean.getSubCatalogList() != null) {
                                prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                            } else {
                                prevCatalogId = catalogListBean.getId();
                            }
                        }
                    } else {
                        // For section 3 of a chapter the previous entry is section 2 of the same
                        // chapter.
                        prevCatalogId = courseBean.getCatalogList().get(power1).getSubCatalogList().get(power2 - 1).getId();
                    }
                }
                courseDirPlayPresenter.checkPlay(String.valueOf(packCourseId), String.valueOf(catalogId), String.valueOf(courseId), String.valueOf(prevCatalogId));
            } catch (Exception e) {
                Logger.i(e.getMessage());
                showShortToast("没有有效的课程!");
            }
        } else {
            showShortToast("没有有效的课程!");
        }
    }

    private void checkToCourseExam(int catalogId, int materialId, String ids, boolean isCataLog, boolean isNotSameType) {
        // Requires a logged-in user, else the login page opens; then IS_BUY decides between the
        // exam and the pay popup.
        if (localUserId != Constant.USERDEFAULTID) {
            if (getIntent().getBooleanExtra("IS_BUY", false)) {
                if (!TextUtils.isEmpty(ids)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.COURSEID, courseId);
                    bundle.putInt(Constant.CATALOG_ID, catalogId);
                    // Only package courses pass packCourseId; others send -1.
                    if (courseType.equals(Constant.PACKAGE)) {
                        bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
                    } else {
                        bundle.putInt(Constant.PACKCOURSE_ID, -1);
                    }
                    bundle.putBoolean("Course", true);
                    startActivity(ExamBeginAcitivity.class, bundle);
                } else {
                    // With no question ids the toast is shown only when isNotSameType is false,
                    // and names chapter or section from isCataLog.
                    if (!isNotSameType) {
                        showShortToast(isCataLog ? "该章节还没有上传课程!" : "该小节还没有上传课程!");
                    }
                }
            } else {
                //未购买课程 显示课程购买弹窗
                CoursePayPop coursePayPop = new CoursePayPop(this);
                coursePayPop.setOnPayClickListener(() -> {
                    // CPACKAGE orders go through the address step; other types go straight to the
                    // order page.
                    if (Constant.CPACKAGE.equals(courseType)){
                        startActivity(SubmitOrderAddressActivity.class, BundleFactory.builder()
                                .putData(Constant.COURSEID, courseId)
                                .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
                    }else{
                        startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                                .putData(Constant.COURSEID, courseId)
                                .putData(Constant.COURSE_TYPE_KEY, courseType)
                                .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
                    }
                });
                coursePayPop.showPopupWindow();
            }
        } else {
            startActivity(LoginActivity.class, bundleHere);
        }
    }

    private void updateUIMap(boolean isCataLog, int courseIndex, int chapterIndex, int sectionIndex) {
        // Writes all four keys into the map that is then handed to the service, so both views
        // agree on the position.
        changeDirUIMap.put(Constant.DIR_LEVEL_1, courseIndex);
        if (isCataLog) {
            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
        } else {
            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
        }
        changeDirUIMap.put(Constant.DIR_LEVEL_2, chapterIndex);
        changeDirUIMap.put(Constant.DIR_LEVEL_3, sectionIndex);
    }

    @Override
    public void nskAudioResultUrl(String resultUrl) {
        Log.i("zq","音频播放解析地址"+resultUrl);
        // An empty address shows a toast and no service is started.
        if (!TextUtils.isEmpty(resultUrl)) {
            audioUrl = resultUrl;
            startBackService();
        } else {
            ToastUtil.showShort("暂无音频资源");
        }
    }

    @Override
    public void nskAudioResultError() {
        // A bad play code offers only closing this screen.
        ExamErrorPop examErrorPop = new ExamErrorPop(this);
        examErrorPop.setErrorTitle("当前播放码错误!不能播放");
        examErrorPop.showPopupWindow();
        examErrorPop.setOnExamErrorClickListener(new ExamErrorPop.OnExamErrorClickListener() {
            @Override
            public void onExamErrorClick() {
                AudioPlayActivity.this.finish();
            }
        });
    }

    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity entity) {

        // Only ARTICLE entries act here: with a play URL the service plays the current map entry,
        // without one the document page opens; other types do nothing.
        String temp = entity.getEntity().getMaterialTypeKey();
        if (temp.equals(Constant.ARTICLE) && !TextUtils.isEmpty(entity.getEntity().getMaterial().getPlayUrl())) {
            audioService.callClickPositionPlay(changeDirUIMap, catalogId);
        } else if (temp.equals(Constant.ARTICLE) && TextUtils.isEmpty(entity.getEntity().getMaterial().getPlayUrl())) {
            joinDocDetailActivity(entity);
        }
    }

    /**
     * Class describe 跳进入文档详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinDocDetailActivityEvent(Message message) {
        // arg1 JOIN_DOCDETAIL_ACTIVITY marks a document-open request; other Message events reach
        // getAudioServiceData by what.
        if (message.arg1 == Constant.JOIN_DOCDETAIL_ACTIVITY) {
            // obj must be a PlayCodeInfoEntity when arg1 matches.
            PlayCodeInfoEntity entity = (PlayCodeInfoEntity) message.obj;
            joinDocDetailActivity(entity);
        }
    }

    private void joinDocDetailActivity(PlayCodeInfoEntity entity) {
        // Audio is paused before the document page opens.
        if (audioService != null) {
            audioService.callPauseCourse();
        }
        startActivity(DocDetailActivity.class, BundleFactory.builder()
                .putData(Constant.COURSE_NAME, entity.getCourseName())
                .putData(Constant.COURSE_URL_KEY, entity.getEntity().getMaterial().getPlayUrl())
                .putData(Constant.COURSE_IMG_KEY, courseImgUrl)
                .putData(Constant.COURSE_TIME, entity.getEntity().getMaterial().getCreateTime())
                .putData(Constant.COURSE_STU_NUM, entity.getEntity().getStudyNum())
                .putData(Constant.COURSE_CONTENT, entity.getEntity().getMaterial().getArticleContext())
                .putData(Constant.COURSEID, courseId)
                .putData(Constant.CATALOG_ID, entity.getEntity().getId())
                .putData(Constant.ORDER_NUM_KEY, packCourseId)
                .putData(Constant.SHARE_MESSAGE, courseDetailToOtherMessage).end());
    }

    @Override
    public void checkPlaySuccess(PlayInfoEntity entity) {
        boolean isPlay = entity.getEntity().isPlay();
        boolean isAudition = entity.getEntity().isAudition();
        // A non-zero needBuy shows the pay popup; 2 adds the expired-validity title.
        int i = entity.getEntity().getNeedBuy();
        if (i != 0) {
            CoursePayPop coursePayPop = new CoursePayPop(this);
            coursePayPop.setOnPayClickListener(() -> {
                if (Constant.CPACKAGE.equals(courseType)){
                    startActivity(SubmitOrderAddressActivity.class, BundleFactory.builder()
                            .putData(Constant.COURSEID, courseId)
                            .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
                }else{
                    startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                            .putData(Constant.COURSEID, courseId)
                            .putData(Constant.COURSE_TYPE_KEY, courseType)
                            .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
                }
            });
            if (i == 2) {
                coursePayPop.setTitle("此课程观看有效期已到，请重新购买再次学习！");
            }
            coursePayPop.showPopupWindow();
        } else {
            // With play or audition allowed the play code is requested using the returned sign;
            // otherwise a toast says the previous section must be finished first.
            if (isPlay || isAudition) {
                courseDirPlayPresenter.getVideoPlayCode(entity.getEntity().getSign());
            } else {
                ToastUtil.showShort("请先完成上一节的学习");
            }
        }
    }


    /**
     * Class describe 收到处理支付弹窗事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPayEvent(AudioPayEvent event) {
        // Unlike the other pay popups, this one always opens SubmitOrderActivity, whatever
        // courseType is.
        CoursePayPop coursePayPop = new CoursePayPop(this);
        coursePayPop.setOnPayClickListener(() -> {
            startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                    .putData(Constant.COURSEID, courseId)
                    .putData(Constant.COURSE_TYPE_KEY, courseType)
                    .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
        });
        if (event.getIsNeedBuy() == 2) {
            coursePayPop.setTitle("此课程观看有效期已到，请重新购买再次学习！");
        }
        coursePayPop.showPopupWindow();
    }

    /**
     * Class describe 收到检查是否选择下载是否已购买事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckDownloadEvent(CheckDownloadEvent event) {
        // Events with isAudio false are left for other screens.
        if (event.isAudio()) {
            if (localUserId != Constant.USERDEFAULTID) {
                // Logged in and bought opens the PDF viewer with the event's URL and name; not
                // bought shows the pay popup, and not logged in opens login.
                if (getIntent().getBooleanExtra("IS_BUY", false)) {
                    Intent intent = new Intent(AudioPlayActivity.this, PDFViewActivity.class);
                    intent.putExtra("PDF_URL", event.getUrl());
                    intent.putExtra("PDF_NAME", event.getName());
                    startActivity(intent);
                } else {
                    CoursePayPop coursePayPop = new CoursePayPop(this);
                    coursePayPop.setOnPayClickListener(() -> {
                        if (Constant.CPACKAGE.equals(courseType)){
                            startActivity(SubmitOrderAddressActivity.class, BundleFactory.builder()
                                    .putData(Constant.COURSEID, courseId)
                                    .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
                        }else{
                            startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                                    .putData(Constant.COURSEID, courseId)
                                    .putData(Constant.COURSE_TYPE_KEY, courseType)
                                    .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
                        }
                    });
                    coursePayPop.showPopupWindow();
                }
            } else {
                startActivity(LoginActivity.class, bundleHere);
            }
        }
    }

    /**
     * Class describe 收到检查考试事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckExamEvent(CheckExamEvent event) {
        // Only audio events are forwarded; event.isSame arrives as isNotSameType.
        if (event.isAudio()) {
            checkToCourseExam(event.getCatalogId(), event.getMaterialId(), event.getQuestionIds(), event.isCatalog(), event.isSame());
        }
    }

    /**
     * Links the bind in startBackService to audioService.
     */
    private class MyConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only when the service returns an ImplCourseAudioPlayService binder in
            // this process.
            audioService = (ImplCourseAudioPlayService) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * Set to 1 by PAUSESTATE and back to 0 by what code 10.
     */
    private int playerState = 0;//1 表示已暂停

    @Override
    protected void reloadActivity() {
    }

    /**
     * Undoes the status bar colour set when the directory popup opened.
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            setStatusBarWithColor(Color.WHITE);
        }
    };
    /**
     * Seek snapping step in seek bar units, used by onStopTrackingTouch.
     */
    private int default_unit = 50;
}
