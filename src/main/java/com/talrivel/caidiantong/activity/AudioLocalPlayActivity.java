/*
 * Plays a downloaded course audio track through a bound local playback service and lets the user
 * move through the course's downloaded catalog. On start it reads the course and track from the
 * intent, loads the downloaded list, starts or binds the service, and hands the track URL to
 * NSKUtils, whose callback nskLocalAudioResultUrl asks the service to play the resolved address.
 * The service reports back over EventBus: Message events switch the play/pause and loop icons and
 * set playerState, and CourseAudioMessage events drive the seek bar and time labels. Previous,
 * next and catalog clicks change index and go through fromIndex, which finds the matching entry,
 * submits the play record for the last track and resolves the new URL. A one-second Handler tick
 * counts the seconds stored in those records, and headset unplug and call events pause or resume
 * the service.
 */
package com.talrivel.caidiantong.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.course96k.Message.Cons;
import com.talrivel.caidiantong.course96k.Message.DownloadMessage;
import com.talrivel.caidiantong.entity.CourseAudioMessage;
import com.talrivel.caidiantong.entity.DownloadedChildEntity;
import com.talrivel.caidiantong.entity.DownloadedParentEntity;
import com.talrivel.caidiantong.model.DownloadModel;
import com.talrivel.caidiantong.service.ImplLocalAudioPlayService;
import com.talrivel.caidiantong.service.LocalAudioPlayService;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NSKUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RecordStudyTools;
import com.talrivel.caidiantong.util.TimeUtils;
import com.talrivel.caidiantong.util.UriUtils;
import com.talrivel.caidiantong.widget.AudioLocalPlayDirPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioLocalPlayActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, NSKUtils.NskLocalAudioResultUrlListener, AudioLocalPlayDirPop.OnDirItemClickLister {

    @BindView(R.id.audioplay_courseName)
    TextView audioplayCourseName;
    @BindView(R.id.local_audio_titleName)
    TextView localAudioTitleName;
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
    @BindView(R.id.audioplay_loop)
    ImageView audioplayLoop;
    @BindView(R.id.audioplay_single_loop)
    ImageView audioplaySingleLoop;
    @BindView(R.id.audio_play_line)
    View line;

    /**
     * Set in onServiceConnected; the broadcast receiver and phone listener check it for null
     * before use.
     */
    private ImplLocalAudioPlayService audioService;
    private LocalAudioConnection localAudioConnection;
    /**
     * Resolved address from the last successful NSK callback; the play button and a pending play
     * both start this address.
     */
    private String audioUrl;
    private AudioLocalPlayDirPop audioLocalPlayDirPop;
    /**
     * Total length from the latest progress event, also used as the seek bar maximum.
     */
    private int allDuration;
    private String courseName;
    /**
     * Rebuilt from DownloadModel for courseName in several methods, so each rebuild replaces the
     * list the popup was last given.
     */
    private ArrayList<MultiItemEntity> downloadList;
    /**
     * The parentIndex value that fromIndex looks for; it starts from the intent's PARENT_INDEX,
     * defaulting to 0.
     */
    private int index;
    private int parentIndex;
    private String playUrl;
    private String courseId;
    /**
     * Read from preferences in initData; submitRecord saves records only when it is above 0.
     */
    private int userId;

    @Override
    protected void initView() {
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Registered here and unregistered in unRegisterSomething.
        registerHeadsetPlugReceiver();
        audioSeekBar.setOnSeekBarChangeListener(this);
    }


    @Override
    protected void initData() {
        userId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        courseId = getIntent().getStringExtra(Constant.COURSEID);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        localAudioTitleName.setText(courseName);
        String coursename2 = getIntent().getStringExtra(Constant.CATALOG_NAME);
        audioplayCourseName.setText(coursename2);
        playUrl = getIntent().getStringExtra(Constant.COURSE_URL_KEY);
        index = getIntent().getIntExtra(Constant.PARENT_INDEX, 0);
        String courseImg = getIntent().getStringExtra(Constant.COURSE_IMG_KEY);
        audioplayCourseSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,courseImg));
        // Loaded by the intent's COURSE_NAME, the same value shown as the title.
        downloadList = DownloadModel.getDownloadList(courseName);
        // Catalog clicks in the popup come back through onDirItemClick.
        audioLocalPlayDirPop = new AudioLocalPlayDirPop(this, downloadList);
        audioLocalPlayDirPop.setOnDirItemClickLister(this);

        // The service is started and bound when it is not already running. If it is already
        // running, it is only bound, so audioService is set in both cases.
        if (!isServiceWork(this, LocalAudioPlayService.class.getName())) {
            startBackService();
        } else {
            localAudioConnection = new LocalAudioConnection();
            bindService(new Intent(this, LocalAudioPlayService.class), localAudioConnection, Context.BIND_AUTO_CREATE);
        }

         // The counter starts one second after initData and runs until onDestroy removes the
         // callback, whether or not audio is playing.
         handler = new Handler();
        handler.postDelayed(runnable,1000);


        //解析本地播放地址
        nextUrl = playUrl;
        // Registering the URL starts resolution; the resolved address comes back through
        // nskLocalAudioResultUrl.
        NSKUtils.getInstance().setNskLocalAudioResultUrlListener(this, playUrl);
    }

    /**
     * startService keeps the service running apart from the binding until stopService in
     * unRegisterSomething, and bindService then hands the binder to LocalAudioConnection.
     */
    private void startBackService() {
        Intent audioIntent = new Intent(this, LocalAudioPlayService.class);
        startService(audioIntent);
        localAudioConnection = new LocalAudioConnection();
        bindService(audioIntent, localAudioConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_local_play;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void applyResult() {

    }

    //下载完成时刷新目录数据
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDownloadServiceEvent(DownloadMessage entity) {
        // Only finished downloads refresh the list; since the subscription is sticky, the last
        // DownloadMessage posted before registration is also delivered when registering.
        if (entity.type == Cons.DOWNLOAD_FINISH) {
            downloadList = DownloadModel.getDownloadList(courseName);
            if (audioLocalPlayDirPop != null) {
                audioLocalPlayDirPop.setDirData(downloadList);
            }
        }
    }

    private int timeLength;
    //每秒累加播放时长
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timeLength++;
            handler.postDelayed(this, 1000);
        }
    };
    private Handler handler;



    //提交播放记录
    public void submitRecord() {
        if (userId>0) {
            RecordStudyTools.getInstance()
                    .saveLocalPlayRecord(String.valueOf(courseId),String.valueOf(vudioUrl), String.valueOf(timeLength));
            timeLength=0;
        }

    }
    /**
     * Catalog URL of the track being resolved; fromIndex clears it first, so an empty value after
     * its scan means no entry matched.
     */
    String nextUrl="";
    private String vudioUrl;
    /**
     * Set when resolution finishes before the service connects; onServiceConnected consumes it and
     * starts audioUrl.
     */
    private boolean playPending;
    private PhoneStateListener phoneStateListener;
    //nsk解析结果回调
    @Override
    public void nskLocalAudioResultUrl(String url) {
        // vudioUrl holds the unparsed catalog URL, which is the key used in play records. For the
        // first track it is the intent URL, until fromIndex sets nextUrl.
        vudioUrl=nextUrl;
        Log.i("zq","解析后的音频地址"+url);
        // A null result shows a toast that the downloaded file is damaged and should be downloaded
        // again, and nothing is played.
        if (url != null) {
            audioUrl = url;
            // The one-second delay gives bindService time to deliver audioService before playback
            // is requested. If the binding is slower than that, playback starts once it connects.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (audioService != null) {
                        audioService.callPlayCourse(audioUrl);
                    } else {
                        playPending = true;
                    }
                }
            }, 1000);

        } else {
            showShortToast("该下载文件已经损坏,请重新下载!");
        }
    }

    /**
     * The IBinder is cast straight to ImplLocalAudioPlayService, so the service's onBind must
     * return that type.
     */
    private class LocalAudioConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            audioService = (ImplLocalAudioPlayService) iBinder;
            if (playPending) {
                playPending = false;
                audioService.callPlayCourse(audioUrl);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }

    /**
     * Pause, play and both loop buttons only call the service; the icons change later when the
     * service posts PLAYSTATE, PAUSESTATE or AUDIO_LOOP_YES/NO.
     */
    @OnClick({R.id.audio_pause, R.id.audio_play, R.id.audioplay_loop,
            R.id.audioplay_single_loop, R.id.audio_play_title_back, R.id.audio_play_last, R.id.audio_play_next, R.id.audio_play_directory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_pause:
                audioService.callPauseCourse();
                break;
            case R.id.audio_play:
                // playerState 1 means paused (code PAUSESTATE), so playback resumes at the
                // current position. Any other state starts the parsed audioUrl again from the
                // beginning.
                if (playerState == 1) {
                    audioService.callrePlayCourse();
                } else {
                    audioService.callPlayCourse(audioUrl);
                }
                break;
            case R.id.audio_play_title_back:
                finish();
                break;
            case R.id.audioplay_loop:
                //列表循环
                audioService.callListLoopCourse();
                break;
            case R.id.audioplay_single_loop:
                audioService.callSingleLoopCourse();
                break;
            case R.id.audio_play_directory:
                // The popup is anchored to the line view bound from audio_play_line.
                audioLocalPlayDirPop.showPopupWindow(line);
                break;
            case R.id.audio_play_last:
                playLastCourse();
                break;
            case R.id.audio_play_next:
                playNextCourse();
                break;
        }
    }

    /**
     * index is set before the format check, so a later previous or next steps from the clicked
     * position even when that entry was refused.
     */
    @Override
    public void onDirItemClick(boolean isCatalog, boolean isVideo, int position, String catalogName, String downloadId, String url, String imageUrl, boolean hasBothFormats) {
        index = position;
        Log.i("zqzq", "点击目录索引" + position);
        if (!hasBothFormats&&isVideo) {
            showShortToast("该视频没有可以播放的音频内容");
        } else {
            audioplayCourseName.setText(catalogName);
            fromIndex();
        }

    }

    /**
     * There is no lower bound: from index 0 this looks for -1, finds no entry and shows the
     * no-course toast, and the next press goes back to 0.
     */
    private void playLastCourse() {
        index--;
        Log.i("zq", "上一首课程" + index);
        fromIndex();
    }

    /**
     * There is no upper bound; stepping past the last entry leaves nextUrl empty and shows the
     * no-course toast.
     */
    private void playNextCourse() {
        index++;
        Log.i("zq", "下一首课程" + index);
        fromIndex();
    }

    /**
     * Scans each parent (item type 0) and each of its children for getParentIndex equal to index;
     * on each match it clears all click flags through resetUi, marks that entry, shows its name
     * and pushes the list to the popup, so the last match in scan order sets nextUrl.
     */
    private void fromIndex() {
        nextUrl = "";
        downloadList = DownloadModel.getDownloadList(courseName);
        for (MultiItemEntity entity : downloadList) {
            if (entity.getItemType() == 0) {
                DownloadedParentEntity parentEntity = (DownloadedParentEntity) entity;
                if (parentEntity.getParentIndex() == index) {
                   nextUrl = parentEntity.getUrl();
                    resetUi();
                    parentEntity.setClick(true);
                    audioplayCourseName.setText(parentEntity.getCatalogName());
                    audioLocalPlayDirPop.setDirData(downloadList);
                }
                List<DownloadedChildEntity> dataList = parentEntity.getSubItems();
                for (DownloadedChildEntity childEntity : dataList) {
                    if (childEntity.getParentIndex() == index) {
                        nextUrl = childEntity.getUrl();
                        resetUi();
                        childEntity.setClick(true);
                        audioplayCourseName.setText(childEntity.getCatalogName());
                        audioLocalPlayDirPop.setDirData(downloadList);
                    }
                }
            }
        }
        if (TextUtils.isEmpty(nextUrl)){
            showShortToast("没有可以播放的课程");
        }else {
            // Submitted before resolution starts, while vudioUrl still holds the previous track,
            // so the elapsed seconds are saved against that track.
            submitRecord();//播放之前提交之前课程的播放记录
            Log.i("zqlocal","from中的地址: "+nextUrl);
            NSKUtils.getInstance().setNskLocalAudioResultUrlListener(this, nextUrl);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the counter first, then saves the seconds left since the last record.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        submitRecord();
    }

    /**
     * Reloads the list into downloadList and clears the click flag on every parent and child.
     */
    private void resetUi() {
        downloadList = DownloadModel.getDownloadList(courseName);
        for (MultiItemEntity entity : downloadList) {
            if (entity.getItemType() == 0) {
                DownloadedParentEntity parentEntity = (DownloadedParentEntity) entity;

                parentEntity.setClick(false);
                List<DownloadedChildEntity> dataList = parentEntity.getSubItems();
                for (DownloadedChildEntity childEntity : dataList) {
                    childEntity.setClick(false);
                }
            }
        }
    }


    //播放器状态数据
    private int playerState;

    //服务中的消息传递
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocalAudioServiceData(Message message) {
        switch (message.what) {
            // Codes are the service's message.what values: PLAYSTATE playing, PAUSESTATE paused,
            // 10 finished, UPDATE_OFFLINE_COURSENAMENEXT next track, AUDIO_LOOP_YES single loop,
            // AUDIO_LOOP_NO list loop.
            case Constant.PLAYSTATE:
                //开始播放
                audioPlay.setVisibility(View.GONE);
                audioPause.setVisibility(View.VISIBLE);

                break;
            case Constant.PAUSESTATE:
                //暂停播放
                audioPlay.setVisibility(View.VISIBLE);
                audioPause.setVisibility(View.GONE);
                // The play button reads this value to resume rather than restart.
                playerState = 1;
                break;
            case Constant.UPDATE_OFFLINE_COURSENAMENEXT:
                Log.i("zq", "收到下一首消息" + index);

                break;
            case 10:
                //音频播放结束
                playerState = 0;
                break;
            case Constant.AUDIO_LOOP_YES:
                //开启单曲循环
                audioplayLoop.setVisibility(View.GONE);
                audioplaySingleLoop.setVisibility(View.VISIBLE);

                break;
            case Constant.AUDIO_LOOP_NO:
                //开启列表循环
                audioplayLoop.setVisibility(View.VISIBLE);
                audioplaySingleLoop.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Max and progress both take the service's durations, and onStopTrackingTouch sends the
     * progress straight back to callSeekToPosition, so seek positions use the same units.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceMsg(CourseAudioMessage courseAudioMessage) {
        allDuration = courseAudioMessage.getAllDuration();
        int currentDuration = courseAudioMessage.getCurrentDuration();
        audioplayPlayingTime.setText(TimeUtils.formateDuration(currentDuration));
        audioplayAllTime.setText(TimeUtils.formateDuration(allDuration));
        audioSeekBar.setMax(allDuration);
        audioSeekBar.setProgress(currentDuration);
    }

    /**
     * Stops and unbinds the service, so playback ends with this activity, then removes the phone
     * listener with LISTEN_NONE and the receiver registered in initView.
     */
    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Intent intent = new Intent(this, LocalAudioPlayService.class);
        stopService(intent);
        // The connection is bound in initData whether or not the service was already running.
        unbindService(localAudioConnection);
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
        unregisterReceiver(headsetPlugReceiver);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only when the drag ends, to the position where the thumb was released.
        audioService.callSeekToPosition(seekBar.getProgress());
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }


    /**
     * Listens for audio becoming noisy (headset unplugged), outgoing calls and phone state
     * changes.
     */
    private void registerHeadsetPlugReceiver() {
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);//监听插拔事件
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    /**
     * 对广播监听来分别进行不同的操作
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
                if (audioService != null) {
                    audioService.callPauseCourse();
                }

            } else if (action.equals("android.intent.action.PHONE_STATE")) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); //获取系统服务
                // A single listener is attached on the first PHONE_STATE broadcast and removed in
                // unRegisterSomething.
                if (phoneStateListener == null) {
                phoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        super.onCallStateChanged(state, incomingNumber);
                        // Ringing pauses, idle resumes with callrePlayCourse, and off-hook changes
                        // nothing.
                        switch (state) {
                            case TelephonyManager.CALL_STATE_RINGING:// 电话等待接听
                                if (audioService != null) {
                                    audioService.callPauseCourse();
                                }
                                break;
                            case TelephonyManager.CALL_STATE_IDLE:// 电话挂机
                                if (audioService != null) {
                                    audioService.callrePlayCourse();
                                }
                                break;
                            case TelephonyManager.CALL_STATE_OFFHOOK:// 电话接听
                                break;
                        }
                    }
                };
                tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);//监听来电状态
                }
            }
        }
    };

    /**
     * 是否服务活着
     *
     * @param context
     * @param className   判断的服务名字
     * @return true 在运行 false 不在运行
     */
    public boolean isServiceWork(Context context, String className) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(100);
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString()
                    .equals(className)){
                isWork = true;
                break;
            }

        }
        return isWork;
    }
}
