/*
 * Shows one course: it asks the presenter for the course directory, posts it as a sticky EventBus
 * event for the tab fragments, and plays the chosen directory item in the embedded video player.
 * The current selection lives in changeDirUIMap, which holds a course index, a catalog index, a
 * sub-catalog index and a catalog-or-sub flag. startCourse turns that map into catalog and
 * previous-catalog ids for the presenter's play check; a passing check leads to a play-code
 * request. The material type in that answer decides whether video plays here or an audio page, a
 * live room or a document page opens. A one-second Handler tick tracks the playback second, which
 * is saved as a study record on switching, completion and destroy once it exceeds 30.
 */
package com.talrivel.caidiantong.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.live.ui.activity.LiveRoomActivity;
import com.baijiahulian.livecore.LiveSDK;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.CourseDetailViewPagerAdapter;
import com.talrivel.caidiantong.added.activity.SubmitOrderAddressActivity;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.CourseDirPlayContract;
import com.talrivel.caidiantong.entity.AddRecordTimeEntity;
import com.talrivel.caidiantong.entity.CheckDownloadEvent;
import com.talrivel.caidiantong.entity.CheckExamEvent;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.entity.CourseDetailToOtherMessage;
import com.talrivel.caidiantong.entity.CourseFrgToAcMessage;
import com.talrivel.caidiantong.entity.CourseMessage;
import com.talrivel.caidiantong.entity.DirectoryMessage;
import com.talrivel.caidiantong.entity.PlayCodeInfoEntity;
import com.talrivel.caidiantong.entity.PlayInfoEntity;
import com.talrivel.caidiantong.exam.acticity.ExamBeginAcitivity;
import com.talrivel.caidiantong.fragment.CourseDetailDirectoryFragment;
import com.talrivel.caidiantong.fragment.CourseDetailFeedbackFragment;
import com.talrivel.caidiantong.fragment.CourseDetailFragment;
import com.talrivel.caidiantong.presenter.CourseDirPlayPresenter;
import com.talrivel.caidiantong.util.BundleFactory;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NSKUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RecordStudyTools;
import com.talrivel.caidiantong.util.ToastUtil;
import com.talrivel.caidiantong.util.UriUtils;
import com.talrivel.caidiantong.widget.CoursePayPop;
import com.talrivel.caidiantong.widget.GotoCourseExamPop;
import com.talrivel.caidiantong.widget.OffLineCoursePop;
import com.talrivel.caidiantong.widget.SampleControlVideo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 课程详情
 **/

public class CourseDetailActivity extends BaseActivity<CourseDirPlayPresenter, CourseDetailEntity> implements CourseDirPlayContract.View, NSKUtils.NskStandardResultUrlListener, StandardVideoAllCallBack, SampleControlVideo.AnswerClickListener, SampleControlVideo.StuTimeNotify, SampleControlVideo.OnClickNextCourseListener, SampleControlVideo.AudioClickListener, LockClickListener, GotoCourseExamPop.OnGotoCourseExamClickListener, LiveSDKWithUI.LiveSDKEnterRoomListener, SampleControlVideo.OnClickCenterPlayListener {

    @BindView(R.id.course_detail_back)
    ImageView back;
    @BindView(R.id.course_detail_tablayout)
    SlidingTabLayout courseDetailTablayout;
    @BindView(R.id.course_detail_viewpager)
    ViewPager courseDetailViewpager;

    /**
     * The one player view on this screen; getGSYVideoPlayer returns this same field, so every
     * player call in the class acts on it.
     */
    @BindView(R.id.detail_player)
    SampleControlVideo videoView;

    /**
     * Read from the intent and forwarded unchanged to the fragments and the order pages; it stays
     * null when the launching intent carries no such extra.
     */
    private String classId;
    /**
     * Taken from the intent, with Constant.DEFAULT_COURSEID marking a missing id; it is the
     * course-level id used in every request, bundle and study record.
     */
    private int courseId;
    /**
     * Catalog id of the last played item, passed in as "catalogId"; 0 means no history, and any
     * other value makes showCourseDirData locate that item and start it.
     */
    private int playHisToryCatalogId;
    /**
     * Resume position for the history item; nskStandardResultUrl uses it once to seek and then
     * sets it back to 0, so later items start from their own position.
     */
    private long playHisToryTime;

    /**
     * Id of the directory item being played or asked for; startCourse, getNextCatalogId, directory
     * events and the audio page result all overwrite it, and study records are saved under it.
     */
    private int catalogId;
    /**
     * Id of the course entry at the current level-1 index, set by startCourse; the record paths
     * fall back to courseId when it is still below 1.
     */
    private int packCourseId;
    /**
     * Play address resolved by nskStandardResultUrl; while it is empty, a center-play click starts
     * the selected item instead of restarting playback.
     */
    private String videoUrl;
    /**
     * Raw play URL from the play-code answer before resolution; it is what the audio page receives
     * as its course URL.
     */
    private String videoCode;
    private String courseName;
    private String courseImgUrl;
    private String courseType;
    private String qusIds;
    private List<Fragment> fmList;

    /**
     * Created once in initView and posted sticky again on every directory answer; when the
     * directory comes back null it is posted without being filled in.
     */
    private DirectoryMessage directoryMessage;
    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    private CourseDirPlayPresenter courseDirPlayPresenter;
    /**
     * Position handed back by the audio page in onActivityResult; when non-zero it wins over every
     * other resume position in nskStandardResultUrl, and picking a directory item clears it.
     */
    private int audioCurrentDuration;

    public int currentPlayPosition;//当前播放视频进行的秒数

    public int currentPlayTotal;

    /**
     * Selection indexes keyed by DIR_LEVEL_1, DIR_LEVEL_2, DIR_LEVEL_3 and DIR_LEVEL_ISCATALOG. It
     * is null until the first directory arrives, which startCourse checks. onActivityResult
     * replaces it with the map returned by the audio page.
     */
    private Map<String, Integer> changeDirUIMap;
    /**
     * Created in initVideo; onPrepared throws if a video gets prepared before it exists, so the
     * player options must be built first.
     */
    private OrientationUtils orientationUtils;

    /**
     * Shown by getNextCatalogId when the next item has no material but carries question ids; its
     * click lands in onGotoCourseExamClick.
     */
    private GotoCourseExamPop gotoCourseExamPop;

    /**
     * Purchase flag set by the COURSE_IS_FREE and USER_IS_BUY events. It gates moving to the next
     * item and opening PDFs, and it is passed to the player and the audio page.
     */
    private boolean isBuy;
    /**
     * Latest study time reported by the player through stuTimeNotify, passed to the audio page
     * under STU_TIME.
     */
    private int totalTime;//已学习时间
    /**
     * Teacher of the bought course from the purchase event; 0 makes onAnswerClick refuse to open
     * the question page.
     */
    private int teacherId;

    /**
     * Forwarded as "WEB_URL" to the audio page on both of its launch paths.
     */
    public String webUrl;
    /**
     * Start position carried by a directory CourseMessage. It is third in priority in
     * nskStandardResultUrl and reset to 0 once used; it is also handed to the audio page.
     */
    private long playPosition;
    /**
     * Created in initView on the main thread, so the tick runnable runs on the main looper;
     * onDestroy removes every pending tick.
     */
    private Handler handlerTime;

    private String VIDEO_TAG = "zqvideo";
    public String isFreeStr = "";

    /**
     * Launches the screen for a course without the "freeAD" extra, which initTablayout then reads
     * as false.
     */
    public static void start(Context context, int courseId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(Constant.COURSEID, courseId);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument launcher, but also sets the "freeAD" flag that is passed to all
     * three tab fragments.
     */
    public static void start(Context context, int courseId, boolean freeAd) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(Constant.COURSEID, courseId);
        intent.putExtra("freeAD", freeAd);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Black status bar for the video header; onQuitFullscreen sets the same color again after
        // fullscreen changes it.
        setStatusBarWithColor(Color.BLACK);
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.course_detail_viewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initData() {
    }

    /**
     * Stores the new presenter in courseDirPlayPresenter, which initView uses at once, so this
     * must run before initView; each call creates a fresh presenter.
     */
    @Override
    public CourseDirPlayPresenter getPresenter() {
        courseDirPlayPresenter = new CourseDirPlayPresenter(this);
        return courseDirPlayPresenter;
    }

    @Override
    protected void initView() {
        // Notes the page count with RecordStudyTools before anything else runs.
        RecordStudyTools.getInstance().savePageCount("2");
        courseDirPlayPresenter.attachView(this, this);
        // EventBus throws when the same subscriber registers twice, so registration is guarded;
        // the activity receives directory, purchase, download and record events from here on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getIntentData();
        gotoCourseExamPop = new GotoCourseExamPop(this);
        gotoCourseExamPop.setOnGotoCourseExamClickListener(this);

        // Must exist before onPrepared posts the first tick, which can only happen after the
        // directory and play requests below have completed.
        handlerTime=new Handler();



        // Must exist before the directory request, because showCourseDirData fills and posts this
        // object.
        directoryMessage = new DirectoryMessage();
        // Starts the load chain: the directory answer arrives in showCourseDirData, and the course
        // details in showCourseDetail, which builds the tabs and player.
        courseDirPlayPresenter.getCourseDirectory(String.valueOf(courseId), null);
    }

    private void getIntentData() {
        // A missing extra yields the default id; the empty view is shown, but the directory
        // request in initView is still made with that id.
        courseId = getIntent().getIntExtra(Constant.COURSEID, Constant.DEFAULT_COURSEID);
        if (courseId == Constant.DEFAULT_COURSEID) {
            showEmptyView("没有有效的课程");
        }
        // A missing "catalogId" extra reads as 0, which showCourseDirData treats as no history.
        playHisToryCatalogId = getIntent().getIntExtra("catalogId", 0);
        playHisToryTime = getIntent().getLongExtra(Constant.COURSE_PLAY_HISTORY_TIME, 0);
        classId = getIntent().getStringExtra(Constant.CLASS_ID_KEY);
    }

    /*课程详情数据  条目列表数据加载成功后再加载*/
    private void initTablayout() {
        // Titles come from a resource array in detail, directory, feedback order, which must match
        // the order fragments are added to fmList below.
        String[] titles = getResources().getStringArray(R.array.courseDetailTopTab);
        fmList = new ArrayList<>();
        // One Bundle instance is given to all three fragments, so each receives the same course
        // id, class id, course type and free flag.
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.COURSEID, courseId);
        bundle.putString(Constant.CLASS_ID_KEY, classId);
        // courseType must already be set by showCourseDetail, which calls this method only after
        // reading it.
        bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
        bundle.putBoolean("freeAD", getIntent().getBooleanExtra("freeAD", false));

        CourseDetailDirectoryFragment detailDirectoryFragment = new CourseDetailDirectoryFragment();
        CourseDetailFragment detailFragment = new CourseDetailFragment();
        CourseDetailFeedbackFragment detailFeedbackFragment = new CourseDetailFeedbackFragment();

        detailFragment.setArguments(bundle);
        detailFeedbackFragment.setArguments(bundle);
        detailDirectoryFragment.setArguments(bundle);
        fmList.add(detailFragment);

        fmList.add(detailDirectoryFragment);
        fmList.add(detailFeedbackFragment);


        CourseDetailViewPagerAdapter adapter = new CourseDetailViewPagerAdapter(getSupportFragmentManager(), fmList, Arrays.asList(titles));
        // A limit equal to the page count keeps all three fragments alive rather than destroyed
        // when the user swipes between tabs.
        courseDetailViewpager.setOffscreenPageLimit(fmList.size());
        courseDetailViewpager.setAdapter(adapter);
        courseDetailTablayout.setViewPager(courseDetailViewpager);

        // Header back arrow, shown until nskStandardResultUrl hides it once a video starts; after
        // that the player's own back button finishes the activity.
        back.setOnClickListener(v -> {
            Log.i("wtf","back.setOnClickListener");
            finish();
        });

    }

    /**
     * Runs after showCourseDetail has set courseImgUrl, so the thumbnail can use it. UI setup and
     * the options build come first because the build creates orientationUtils, which the callbacks
     * need.
     */
    private void initVideoPlayer() {
        resolveNormalVideoUI();
        initVideoBuilderMode();

        videoView.setLockClickListener(this);
        videoView.setAudioClickListener(this);
        videoView.setOnClickNextCourseListener(this);
        videoView.setOnAnswerClickListener(this);
        videoView.setStuTimeNotify(this);

        videoView.setOnClickCenterListener(this);


        videoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The thumbnail is a drawee view so it can load a URI; with no image URL it is attached
        // blank.
        ImageView thumbImageView = new SimpleDraweeView(this);
        if (!TextUtils.isEmpty(courseImgUrl)){
            ((SimpleDraweeView) thumbImageView).setImageURI(UriUtils.getUri(Constant.ONLINEPIC, courseImgUrl));
        }
        videoView.setThumbImageView(thumbImageView);
    }

    /**
     * Every index starts at 0, which startCourse reads as the first course's first catalog item,
     * before fromDirFirst moves it to the first item with material.
     */
    private void initDirUIMap() {
        changeDirUIMap = new HashMap<>();
        changeDirUIMap.put(Constant.DIR_LEVEL_1, 0);
        changeDirUIMap.put(Constant.DIR_LEVEL_2, 0);
        changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, 0);
        //根据请求到的目录信息 第一个可用的素材id 定位成UI显示第一个课程
        fromDirFirst();
    }

    @Override
    public void showCourseDetail(CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean courseBean) {
        try {
            // Any exception in this block, such as a missing image map, is swallowed; fields read
            // before the failure keep their values and the tabs and player are still built.
            courseName = courseBean.getCourseName();
            courseType = courseBean.getCourseTypeKey();

            courseImgUrl = courseBean.getImageMap().getMobileUrlMap().getLarge();

            //神策埋点
            JSONObject json = new JSONObject();
            json.put("courseTitle", courseName);
            // Reports a screen view with the course title to the SensorsData analytics library.
            SensorsDataAPI.sharedInstance().trackViewScreen(null, json);
        } catch (Exception e) {
        }
        // Tabs are built only here, after course details arrive, because their bundle needs
        // courseType.
        initTablayout();
        initVideoPlayer();
    }

    @Override
    public void showCourseDirData(CourseDetailEntity.DirectoryEntity data) {
        if (data != null) {
            // Posted sticky so a fragment that subscribes later still receives the directory; the
            // index map is then built from the same data.
            directoryEntity = data;
            directoryMessage.what = Constant.SEND_DIRECTORY;
            directoryMessage.courseId = courseId;
            directoryMessage.directoryEntity = directoryEntity;
            EventBus.getDefault().postSticky(directoryMessage);
            initDirUIMap();
        } else {
            EventBus.getDefault().postSticky(directoryMessage);
        }
        // History lookup runs after initDirUIMap, so the CourseMessage it posts finds a map to
        // write into; with no directory, findCurrentPlayCatalog does nothing.
        if (playHisToryCatalogId != 0) {
            findCurrentPlayCatalog();
        }
    }

    /*首次查询历史播放视频 定位目录*/
    private void findCurrentPlayCatalog() {
        if (directoryEntity != null) {
            List<CourseDetailEntity.DirectoryEntity.EntityBean> entityBeanList = directoryEntity.getEntity();
            for (int i = 0; i < entityBeanList.size(); i++) {
                CourseDetailEntity.DirectoryEntity.EntityBean entity = entityBeanList.get(i);
                if (entity.getCourse() != null && entity.getCourse().getCatalogList() != null) {
                    List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogListBeanList = entity.getCourse().getCatalogList();
                    for (int j = 0; j < catalogListBeanList.size(); j++) {
                        if (playHisToryCatalogId == catalogListBeanList.get(j).getId()) {
                            CourseMessage courseMessage = new CourseMessage();
                            courseMessage.flag = Constant.SEND_CATALOGID;
                            courseMessage.id = playHisToryCatalogId;
                            courseMessage.courseName = catalogListBeanList.get(j).getCatalogName();
                            courseMessage.parentIndex = j;
                            courseMessage.subIndex = -1;
                            courseMessage.courseIndex = i;
                            courseMessage.isCatalog = true;
                            // EventBus delivers MAIN-mode events at once when posted from the main
                            // thread, so startCourse runs before this loop continues.
                            EventBus.getDefault().post(courseMessage);
                            break;
                        }
                        if (catalogListBeanList.get(j).getSubCatalogList() != null) {
                            for (int k = 0; k < catalogListBeanList.get(j).getSubCatalogList().size(); k++) {
                                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalogListBean = catalogListBeanList.get(j).getSubCatalogList().get(k);
                                if (playHisToryCatalogId == subCatalogListBean.getId()) {
                                    CourseMessage courseMessage = new CourseMessage();
                                    courseMessage.flag = Constant.SEND_CATALOGID;
                                    courseMessage.id = playHisToryCatalogId;
                                    courseMessage.courseName = subCatalogListBean.getCatalogName();
                                    courseMessage.parentIndex = j;
                                    courseMessage.subIndex = k;
                                    courseMessage.courseIndex = i;
                                    courseMessage.isCatalog = false;
                                    EventBus.getDefault().post(courseMessage);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Guest users (localUserId equal to USERDEFAULTID) go to login. Otherwise, with no resolved
     * video address, the selected item goes through startCourse; once an address exists, the
     * player only restarts.
     */
    @Override
    public void onCenterClick() {
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
        } else {
            if (TextUtils.isEmpty(videoUrl)) {
                startCourse();
            } else {
                videoView.restartPlay();
            }
        }
    }

    /**
     * Turns changeDirUIMap into the item's catalogId and the id of the item before it in reading
     * order. It sends both, with the pack course id and courseId, to the presenter's play check,
     * then posts the index map to the fragments. Any index outside the directory lists throws and
     * ends in the invalid-course toast.
     */
    private void startCourse() {
        try {
            if (changeDirUIMap == null) {
                showShortToast("没有有效的课程!");
                return;
            }
            // A -1 course index or catalog flag marks no usable item, so no request is made.
            if (changeDirUIMap.get(Constant.DIR_LEVEL_1) == -1 || changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == -1) {
                showShortToast("没有有效的课程!");
                return;
            }
            try {
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean courseBean = directoryEntity.getEntity().get(changeDirUIMap.get(Constant.DIR_LEVEL_1)).getCourse();
                packCourseId = courseBean.getId();
                // A flag of 0 means the selection is a catalog entry; any other value means a
                // sub-catalog entry addressed by both indexes.
                if (changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == 0) {
                    int index = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                    catalogId = courseBean.getCatalogList().get(index).getId();
                    // For a catalog entry the previous item is the last sub of the prior catalog,
                    // or that catalog itself when it has no subs; the very first catalog has
                    // previous id 0.
                    if (index == 0) {
                        prevCatalogId = 0;
                    } else {
                        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = courseBean.getCatalogList().get(index - 1);
                        if (catalogListBean.getSubCatalogList() != null) {
                            prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                        } else {
                            prevCatalogId = catalogListBean.getId();
                        }
                    }
                } else {
                    int catalogIndex = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                    int subCatalogIndex = changeDirUIMap.get(Constant.DIR_LEVEL_3);
                    catalogId = courseBean.getCatalogList().get(catalogIndex).getSubCatalogList().get(subCatalogIndex).getId();
                    // For a sub entry: the first sub of catalog 2 gets the last sub of catalog 1,
                    // or catalog 1 itself, as its previous item; the first sub of catalog 0 gets
                    // 0; any later sub gets its sibling before it.
                    if (subCatalogIndex == 0) {
                        if (catalogIndex == 0) {
                            prevCatalogId = 0;
                        } else {
                            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = courseBean.getCatalogList().get(catalogIndex - 1);
                            if (catalogListBean.getSubCatalogList() != null) {
                                prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                            } else {
                                prevCatalogId = catalogListBean.getId();
                            }
                        }
                    } else {
                        prevCatalogId = courseBean.getCatalogList().get(catalogIndex).getSubCatalogList().get(subCatalogIndex - 1).getId();
                    }
                }
                // All ids go out as strings; a successful answer is handled in checkPlaySuccess.
                courseDirPlayPresenter.checkPlay(String.valueOf(packCourseId), String.valueOf(catalogId), String.valueOf(courseId), String.valueOf(prevCatalogId));
                // The selection is posted right after the request is sent, without waiting for the
                // answer.
                changeDirUIState();
            } catch (Exception e) {
                Logger.i(e.getMessage());
                showShortToast("没有有效的课程!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * needBuy 0 lets the item play when it is either playable or an audition, by requesting its
     * play code with the returned sign. needBuy 2 shows the pay popup with an expiry title, and
     * any other non-zero value shows it with its default title. Otherwise the user is told to
     * finish the previous lesson first.
     */
    @Override
    public void checkPlaySuccess(PlayInfoEntity entity) {
        boolean isPlay = entity.getEntity().isPlay();
        boolean audition = entity.getEntity().isAudition();

        int needBuy = entity.getEntity().getNeedBuy();
        if (needBuy != 0) {
            CoursePayPop coursePayPop = new CoursePayPop(this);
            coursePayPop.setOnPayClickListener(() -> {
                // Inside the pay popup a user id of 0 goes to login before any order page.
                if (localUserId == 0) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // CPACKAGE courses go to the order page with an address step; all other types go
                // to the plain order page, which also receives the course type.
                if (Constant.CPACKAGE.equals(courseType)) {
                    startActivity(SubmitOrderAddressActivity.class, BundleFactory.builder().putData(Constant.COURSEID, courseId).putData(Constant.CLASS_ID_KEY, classId).putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
                } else {
                    startActivity(SubmitOrderActivity.class, BundleFactory.builder().putData(Constant.COURSEID, courseId).putData(Constant.COURSE_TYPE_KEY, courseType).putData(Constant.CLASS_ID_KEY, classId).putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
                }

            });
            if (needBuy == 2) {//重新购买
                coursePayPop.setTitle("此课程观看有效期已到，请重新购买再次学习！");
            }
            coursePayPop.showPopupWindow();
        } else {
            if (isPlay || audition) {
                courseDirPlayPresenter.getVideoPlayCode(entity.getEntity().getSign());
            } else {
                ToastUtil.showShort("请先完成上一节的学习");
            }
        }
    }

    /**
     * Finds the first item with material (materialId above 0) in reading order: each course, each
     * catalog, and a catalog's subs after the catalog itself. For example, course 0, catalog 0
     * with material 0, sub 0 with material 0 and sub 1 with material 12 gives level 1 = 0, level 2
     * = 0, level 3 = 1 and the sub flag. Level 1 is written on every course pass, so when nothing
     * qualifies it ends at the last course index.
     */
    private void fromDirFirst() {
        try {
            List<CourseDetailEntity.DirectoryEntity.EntityBean> entityBeanList = directoryEntity.getEntity();
            for (int i = 0; i < entityBeanList.size(); i++) {
                changeDirUIMap.put(Constant.DIR_LEVEL_1, i);
                List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogListBeanList = directoryEntity.getEntity().get(i).getCourse().getCatalogList();
                for (int j = 0; j < catalogListBeanList.size(); j++) {
                    if (catalogListBeanList.get(j).getMaterialId() > 0) {
                        changeDirUIMap.put(Constant.DIR_LEVEL_2, j);
                        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                        return;
                    }
                    // A catalog without a sub list throws here; the exception is logged and the
                    // map keeps whatever was written so far.
                    List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean> subCatalogListBeanList = catalogListBeanList.get(j).getSubCatalogList();
                    for (int k = 0; k < subCatalogListBeanList.size(); k++) {
                        if (subCatalogListBeanList.get(k).getMaterialId() > 0) {
                            changeDirUIMap.put(Constant.DIR_LEVEL_2, j);
                            changeDirUIMap.put(Constant.DIR_LEVEL_3, k);
                            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }

    /**
     * Dispatches on the material type. Video resolves its URL through NSKUtils, which answers in
     * nskStandardResultUrl or nskStandardError. Audio and article open their own pages, and live
     * enters a room with the student code. Any other type is ignored.
     */
    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity entity) {
        String playType = entity.getEntity().getMaterialTypeKey();
        if (playType.equals(Constant.VIDEO)) {
            videoCode = entity.getEntity().getMaterial().getPlayUrl();
            courseName = entity.getEntity().getCatalogName();
            NSKUtils.getInstance().setNskStandardResultUrlListener(this, videoCode);

        } else if (playType.equals(Constant.AUDIO)) {
            moveToAudioPlay(entity);
        } else if (playType.equals(Constant.LIVE)) {
            String username = PreferencesUtils.getString(this, Constant.USER_NAME_KEY);

            // The live SDK's environment prefix comes from the answer's domain name and must be
            // set before entering the room.
            LiveSDK.customEnvironmentPrefix = entity.getDomainName();
            LiveRoomActivity.setShouldShowTechSupport(false);

            // Falls back to a fixed display name when no user name is stored; this activity is the
            // room-entry listener.
            LiveSDKWithUI.enterRoom(this, entity.getEntity().getMaterial().getStudentCode(), TextUtils.isEmpty(username) ? "Android用户" : username, this);

        } else if (playType.equals(Constant.ARTICLE)) {
            moveToDocPage(entity);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetailIsBuy(Message message) {
        // Event COURSE_IS_FREE carries a Boolean purchase flag in obj, and the cast throws if it
        // is anything else. Both COURSE_IS_FREE and USER_IS_BUY restart the current item.
        if (message.what == Constant.COURSE_IS_FREE) {
            isBuy = (boolean) message.obj;
            //用户点击课程时 需要购买且购买成功后继续加载课程
            startCourse();
        } else if (message.what == Constant.USER_IS_BUY) {
            startCourse();
        }
    }

    /**
     * Handles both a directory tap posted from a fragment and the history match posted by
     * findCurrentPlayCatalog. It copies the indexes into the map and then starts the item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChildFragmentData(CourseMessage courseMessage) {
        //目录发送定位条目  通知子fragment改变ui
        if (courseMessage.flag == Constant.SEND_CATALOGID) {
            courseName = courseMessage.courseName;
            catalogId = courseMessage.id;
            changeDirUIMap.put(Constant.DIR_LEVEL_1, courseMessage.courseIndex);
            if (courseMessage.isCatalog) {
                changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
            } else {
                changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
            }
            changeDirUIMap.put(Constant.DIR_LEVEL_2, courseMessage.parentIndex);
            changeDirUIMap.put(Constant.DIR_LEVEL_3, courseMessage.subIndex);
            // Cleared so the new item does not seek to a position handed back by the audio page
            // for another item.
            audioCurrentDuration = 0;
            playPosition = courseMessage.playPosition;
            qusIds=courseMessage.qusIds;
            startCourse();
        }
    }

    /**
     * Sticky, so a share message posted before this activity registered still arrives; it is
     * forwarded to the document and audio pages.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareInfo(CourseDetailToOtherMessage shareInfo) {
        if (shareInfo.what == Constant.TO_OTHER_SHARE) {
            this.courseDetailToOtherMessage = shareInfo;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetailInfoIsBuy(CourseFrgToAcMessage courseFrgToAcMessage) {
        // Marks the course as bought and takes its teacher id, which lets onAnswerClick open the
        // question page.
        if (courseFrgToAcMessage.what == Constant.USER_IS_BUY) {
            isBuy = true;
            teacherId = courseFrgToAcMessage.teacherId;
        }
    }

    /**
     * Handles only non-audio downloads. Guests go to login, buyers open the PDF viewer with the
     * event's URL and name, and everyone else gets the pay popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckDownloadEvent(CheckDownloadEvent event) {
        if (!event.isAudio()) {
            if (localUserId != Constant.USERDEFAULTID) {
                if (isBuy) {
                    Intent intent = new Intent(CourseDetailActivity.this, PDFViewActivity.class);
                    intent.putExtra("PDF_URL", event.getUrl());
                    intent.putExtra("PDF_NAME", event.getName());
                    startActivity(intent);
                } else {
                    CoursePayPop coursePayPop = new CoursePayPop(CourseDetailActivity.this);
                    coursePayPop.setOnPayClickListener(() -> {
                        if (Constant.CPACKAGE.equals(courseType)) {
                            startActivity(SubmitOrderAddressActivity.class, BundleFactory.builder().putData(Constant.COURSEID, courseId).putData(Constant.CLASS_ID_KEY, classId).putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
                        } else {
                            startActivity(SubmitOrderActivity.class, BundleFactory.builder().putData(Constant.COURSEID, courseId).putData(Constant.COURSE_TYPE_KEY, courseType).putData(Constant.CLASS_ID_KEY, classId).putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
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
     * Opens the article page with the catalog name, its URL, content and creation time, the study
     * count, and this course's ids and share message.
     */
    private void moveToDocPage(PlayCodeInfoEntity entity) {
        Log.i("yzLog", entity.getEntity().getCatalogName());
        startActivity(DocDetailActivity.class, BundleFactory.builder().
                putData(Constant.COURSE_NAME, entity.getEntity().getCatalogName()).
                putData(Constant.COURSE_URL_KEY, entity.getEntity().getMaterial().getPlayUrl()).
                putData(Constant.COURSE_IMG_KEY, courseImgUrl).
                putData(Constant.COURSE_TIME, entity.getEntity().getMaterial().getCreateTime()).
                putData(Constant.COURSE_STU_NUM, entity.getEntity().getStudyNum()).
                putData(Constant.COURSE_CONTENT, entity.getEntity().getMaterial().getArticleContext())
                .putData(Constant.COURSEID, courseId).putData(Constant.CATALOG_ID, entity.getEntity().getId())
                .putData(Constant.ORDER_NUM_KEY, packCourseId).putData(Constant.SHARE_MESSAGE, courseDetailToOtherMessage).end());

    }

    /**
     * Audio keeps videoCode and courseName in step with the played item. The audio page receives
     * the whole directory and the live index map. It is started without a request code, so unlike
     * the switch in onClick(View, int) it returns nothing to onActivityResult.
     */
    private void moveToAudioPlay(PlayCodeInfoEntity entity) {
        videoCode = entity.getEntity().getMaterial().getPlayUrl();
        courseName = entity.getEntity().getCatalogName();
        Bundle bundle = BundleFactory.builder().putData(Constant.COURSE_NAME, courseName)
                .putData(Constant.COURSE_URL_KEY, videoCode).putData(Constant.COURSE_IMG_KEY, courseImgUrl)
                .putData(Constant.COURSEID, courseId).putData(Constant.CATALOG_ID, entity.getEntity().getId())
                .putData(Constant.COURSE_DIR_DATA, directoryEntity).putData(Constant.ORDER_NUM_KEY, null).putData(Constant.COURSE_TYPE_KEY, Constant.AUDIO)
                .putData(Constant.COURSE_CURRENT_DURATION_KEY, playPosition).putData("IS_BUY", isBuy).putData(Constant.DIR_INDEX_INFO, changeDirUIMap)
                .putData(Constant.SHARE_MESSAGE, courseDetailToOtherMessage).end();
        // Only PACKAGE courses send the real pack course id; every other type sends -1.
        if (courseType.equals(Constant.PACKAGE)) {
            bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
        } else {
            bundle.putInt(Constant.PACKCOURSE_ID, -1);
        }
        bundle.putString("WEB_URL", webUrl);
        startActivity(AudioPlayActivity.class, bundle);
    }

    @Override
    public void onError(String msg) {
        showShortToast(msg);
    }

    /**
     * Set only by startCourse and sent with the play check as the item before the requested one.
     */
    private int prevCatalogId;

    /**
     * Request code for the video-to-audio switch; onActivityResult accepts only this code together
     * with result code 604.
     */
    private int REQUESTCODE = 603;

    /**
     * Buyers with a known item move on: the finished item is recorded, the map is advanced and the
     * new selection is started, and any exception ends in a toast. Everyone else gets the current
     * video replayed.
     */
    @Override
    public void onClickNextCourse() {
        if (isBuy && catalogId != -1) {
            // The finished item is reported before getNextCatalogId and startCourse overwrite the
            // course, catalog and pack ids that the record reads.
            addRecordTime(new AddRecordTimeEntity(courseId, catalogId, packCourseId, 0));
            try {
                getNextCatalogId();
                startCourse();
            } catch (Exception e) {
                showShortToast("下一个课程不是有效的课程!");
                e.printStackTrace();
            }
        } else {
            videoView.rePlaySingleLoop(videoUrl, courseName);
        }
    }

    /**
     * 这里是改变目录状态,改变目录状态会影响当前View
     */
    private void getNextCatalogId() {
        // All four values are unboxed from the map and compared as ints below, so each key must be
        // present.
        Integer dirlevel_1 = changeDirUIMap.get(Constant.DIR_LEVEL_1);
        Integer dirLevel_2 = changeDirUIMap.get(Constant.DIR_LEVEL_2);
        Integer dirLevel_3 = changeDirUIMap.get(Constant.DIR_LEVEL_3);
        Integer isCatalog = changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG);

        List<CourseDetailEntity.DirectoryEntity.EntityBean> entityBeanList = directoryEntity.getEntity();

        // Three cases: a sub that is not its catalog's last moves to the next sub, and the last
        // sub of a catalog that is not the last moves to the next catalog. A catalog entry moves
        // to its own first sub. After the last sub of the last catalog, nothing changes.
        if (isCatalog == Constant.ISCATALOG_NO) {//当前播放目录子目录
            // For example, with 3 subs and level 3 at 1, level 3 becomes 2; the map changes only
            // if that sub has material.
            if (dirLevel_3 < entityBeanList.get(dirlevel_1).getCourse().getCatalogList().get(dirLevel_2).getSubCatalogList().size() - 1) {
                dirLevel_3++;
                if (entityBeanList.get(dirlevel_1).getCourse().getCatalogList().get(dirLevel_2).getSubCatalogList().get(dirLevel_3).getMaterialId() > 0) {
                    catalogId = entityBeanList.get(dirlevel_1).getCourse().getCatalogList().get(dirLevel_2).getSubCatalogList().get(dirLevel_3).getId();
                    changeDirUIMap.put(Constant.DIR_LEVEL_3, dirLevel_3);
                    changeDirUIState();
                    return;
                } else {
                    // An item without material but with question ids offers an exam; the pending
                    // indexes are kept until the user accepts in onGotoCourseExamClick.
                    if (entityBeanList.get(dirlevel_1).getCourse().getCatalogList().get(dirLevel_2).getSubCatalogList().get(dirLevel_3).getMaterialId() == 0 && !TextUtils.isEmpty(entityBeanList.get(dirlevel_1).getCourse().getCatalogList().get(dirLevel_2).getSubCatalogList().get(dirLevel_3).getQuestionIds())) {
                        isLevel_3 = true;
                        isLevel_2 = false;
                        tempSubCatalogIndex = dirLevel_3;
                        catalogId = entityBeanList.get(dirlevel_1).getCourse().getCatalogList().get(dirLevel_2).getSubCatalogList().get(dirLevel_3).getId();
                        gotoCourseExamPop.showPopupWindow();
                    } else {
                        showShortToast("该小节没有上传内容!");
                    }
                }
            } else {
                // For example, with level 3 at 2 of 3 subs and level 2 at 1 of 4 catalogs, level 2
                // becomes 2.
                if (dirLevel_3 == entityBeanList.get(dirlevel_1).getCourse().getCatalogList().get(dirLevel_2).getSubCatalogList().size() - 1 && dirLevel_2 < entityBeanList.get(dirlevel_1).getCourse().getCatalogList().size() - 1) {//2级目录没播完
                    dirLevel_2++;
                    if (entityBeanList.get(dirlevel_1).getCourse().getCatalogList().get(dirLevel_2).getMaterialId() > 0) {
                        catalogId = entityBeanList.get(dirlevel_1).getCourse().getCatalogList().get(dirLevel_2).getId();
                        changeDirUIMap.put(Constant.DIR_LEVEL_2, dirLevel_2);
                        // Level 3 is set to -1 when the current item is a catalog, matching the
                        // SEND_CATALOGID convention.
                        changeDirUIMap.put(Constant.DIR_LEVEL_3, -1);
                        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                        changeDirUIState();
                    } else {
                        if (entityBeanList.get(dirlevel_1).getCourse().getCatalogList().get(dirLevel_2).getMaterialId() == 0 && !TextUtils.isEmpty(entityBeanList.get(dirlevel_1).getCourse().getCatalogList().get(dirLevel_2).getQuestionIds())) {
                            isLevel_3 = false;
                            isLevel_2 = true;
                            tempCatalogIndex = dirLevel_2;
                            tempSubCatalogIndex = -1;
                            catalogId = entityBeanList.get(dirlevel_1).getCourse().getCatalogList().get(dirLevel_2).getId();
                            gotoCourseExamPop.showPopupWindow();
                        } else {
                            // A next catalog with neither material nor questions falls through to
                            // its first sub; a missing sub list throws and ends in the
                            // invalid-course toast.
                            try {
                                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = entityBeanList.get(dirlevel_1).getCourse().getCatalogList().get(dirLevel_2);
                                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalogListBean = catalogListBean.getSubCatalogList().get(0);
                                if (subCatalogListBean.getMaterialId() > 0) {
                                    catalogId = subCatalogListBean.getId();
                                    changeDirUIMap.put(Constant.DIR_LEVEL_2, dirLevel_2);
                                    changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                                    changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                                    changeDirUIState();
                                } else if (subCatalogListBean.getMaterialId() == 0 && !TextUtils.isEmpty(subCatalogListBean.getQuestionIds())) {
                                    // Both flags true tells onGotoCourseExamClick that the exam is
                                    // the first sub of the catalog in tempCatalogIndex.
                                    isLevel_3 = true;
                                    isLevel_2 = true;
                                    tempCatalogIndex = dirLevel_2;
                                    tempSubCatalogIndex = 0;
                                    catalogId = subCatalogListBean.getId();
                                    gotoCourseExamPop.showPopupWindow();
                                } else {
                                    showShortToast("该小节没有上传内容!");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showShortToast("没有有效的课程!");
                            }
                        }
                    }
                }
            }
        } else if (isCatalog == Constant.ISCATALOG_YES) {//当前播放目录
            // A catalog entry advances only into its own sub list; when it has none, the exception
            // leads to the chapter-finished toast.
            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = entityBeanList.get(dirlevel_1).getCourse().getCatalogList().get(dirLevel_2);
            try {
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalogListBean = catalogListBean.getSubCatalogList().get(0);
                if (subCatalogListBean.getMaterialId() > 0) {
                    catalogId = subCatalogListBean.getId();
                    changeDirUIMap.put(Constant.DIR_LEVEL_2, dirLevel_2);
                    changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                    changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                    changeDirUIState();
                } else if (subCatalogListBean.getMaterialId() == 0 && !TextUtils.isEmpty(subCatalogListBean.getQuestionIds())) {
                    isLevel_3 = true;
                    isLevel_2 = true;
                    tempCatalogIndex = dirLevel_2;
                    tempSubCatalogIndex = 0;
                    catalogId = subCatalogListBean.getId();
                    gotoCourseExamPop.showPopupWindow();
                } else {
                    showShortToast("该小节没有上传内容!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                showShortToast("该章节播放完毕,没有下一个有效的课程!");
            }
        }
    }

    @Override
    public void onAnswerClick() {
        if (teacherId == 0) {
            showShortToast("当前课程讲师不允许提问");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.TEACHERID_KEY, teacherId);
            startActivity(PutQuestionActivity.class, bundle);
        }
    }

    /**
     * Record which exam case getNextCatalogId found: level 3 alone is a sibling sub, level 2 alone
     * is a catalog, and both is the first sub of a new catalog.
     */
    private boolean isLevel_3;
    private boolean isLevel_2;
    /**
     * Hold the indexes of the offered exam item; they are written to the map only when the user
     * accepts the popup.
     */
    private int tempCatalogIndex;
    private int tempSubCatalogIndex;

    /**
     * Set by onResume and onPause; configuration changes reach the player only while this is
     * false.
     */
    private boolean isPause;
    /**
     * Set true by onPrepared once a video has been prepared; it decides whether the player is
     * released and whether configuration changes are forwarded.
     */
    private boolean isPlay;

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current player whenever the activity leaves the foreground.
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        isPause = true;
    }

    /**
     * Stops the player's handler and releases it if it ever played. After unregistering, it clears
     * every sticky event on the default bus, including the directory and share messages.
     */
    @Override
    public void unRegisterSomething() {
        videoView.destroyHandler();
        if (isPlay) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRecordTime(AddRecordTimeEntity addRecordTimeEntity) {
        if (PreferencesUtils.getInt(this, Constant.USERIDKEY) < 1) {
            return;
        }
        if (packCourseId < 1) {
            packCourseId = courseId;
        }
        if (catalogId>=1 && courseId>=1){
            // The event names the item about to play; the record is for the one still playing,
            // in the seconds kept by the tick runnable.
            if (currentPlayPosition > 30) {
                Log.i("qqqqqqqqq", "addRecordTime: 切换视频时调用学习记录接口:"+currentPlayPosition);
                RecordStudyTools.getInstance().savePlayRecordFlow(
                        String.valueOf(courseId),
                        String.valueOf(catalogId),
                        String.valueOf(currentPlayPosition), "VIDEO",
                        Constant.FINISH_NO,
                        String.valueOf(packCourseId));

            }

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ticks are removed first so currentPlayPosition no longer changes while the final record
        // is taken.
        handlerTime.removeCallbacksAndMessages(null);
        //播放时间按秒传 ,切换视频需要记录  退出视频需要记录
        if (PreferencesUtils.getInt(this, Constant.USERIDKEY) < 1) {
            return;
        }
        if (packCourseId < 1) {
            packCourseId = courseId;
        }
        // Same guards as addRecordTime: a known course and item and more than 30 played seconds,
        // saved as unfinished.
        if (catalogId>=1 && courseId>=1){
            Log.i("qqqqqqqqq", "getCurrentPositionWhenPlaying:"+currentPlayPosition);
            if (currentPlayPosition > 30) {//播放视频超过30秒
                RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(currentPlayPosition), "VIDEO", Constant.FINISH_NO, String.valueOf(packCourseId));
                Log.i("qqqqqqqqq", "onDestroy: 退出页面并且市场进度条超过30秒： 调用播放记录接口:"+currentPlayTotal);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns the orientation helper to portrait; if the player was in window
        // fullscreen, that exit consumes the key and the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (orientationUtils != null)
                orientationUtils.backToProtVideo();
            if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Sets the fullscreen enter and exit icons and the back icon, hides the speed button and shows
     * the audio-switch button.
     */
    private void resolveNormalVideoUI() {
        videoView.setEnlargeImageRes(R.drawable.videoplayer_full_screen);
        videoView.setShrinkImageRes(R.drawable.videoplayer_full_screen_out);
        videoView.getBackButton().setBackgroundResource(R.drawable.back);
        videoView.getSpeenBtn().setVisibility(View.GONE);
        videoView.getChangeAudioBtn().setVisibility(View.VISIBLE);
    }



    /**
     * initVideo must come first so orientationUtils exists before the options are applied to the
     * player.
     */
    public void
    initVideoBuilderMode() {
        initVideo();
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
    }

    /**
     * A new builder on each call, with an empty URL and title, since the real address and name
     * arrive later through startPlay or startSeekToPlay. Touch gestures are on, auto rotation is
     * off, and all player callbacks come to this activity.
     */
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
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

    /**
     * The orientation helper starts disabled, so the screen turns only when the fullscreen button
     * is pressed.
     */
    public void initVideo() {
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            // The fullscreen button turns the screen to landscape and then opens the player in
            // window fullscreen, hiding both the action bar and the status bar.
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    orientationUtils.resolveByClick();
                    //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                    getGSYVideoPlayer().startWindowFullscreen(CourseDetailActivity.this, true, true);
                }
            });
        }
    }

    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return videoView;
    }

    /**
     * Each prepared video starts the one-second tick that keeps currentPlayPosition current.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        if (orientationUtils == null) {
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        orientationUtils.setEnable(false);

        isPlay = true;
        handlerTime.postDelayed(runnable,1000);

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        setStatusBarWithColor(Color.BLACK);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded only after playback has begun and while the activity is in the foreground.
        if (isPlay && !isPause) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickStartIcon");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickStartError");
    }


    @Override
    public void onClickStop(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickStop");
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickStopFullscreen");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickResume");
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickResumeFullscreen");
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickSeekbar");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickSeekbarFullscreen");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onAutoComplete");
        if (PreferencesUtils.getInt(this, Constant.USERIDKEY) < 1) {
            return;
        }
        if (packCourseId < 1) {
            packCourseId = courseId;
        }
        if (catalogId<1 || courseId<1){
            return;
        }
        Log.i("qqqqqqqqq", "getCurrentPositionWhenPlaying:"+currentPlayPosition);
        if (currentPlayPosition > 30) {
            RecordStudyTools.getInstance().savePlayRecordFlow(
                    String.valueOf(courseId),
                    String.valueOf(catalogId),
                    String.valueOf(currentPlayPosition),
                    "VIDEO",
                    Constant.FINISH_YES,
                    String.valueOf(packCourseId));
            Log.i("qqqqqqqqq", "onAutoComplete: 视频自动播放完成： 调用播放记录接口:"+currentPlayPosition);
            // The seconds are recorded, so the move to the next item records nothing twice.
            currentPlayPosition = 0;


        }
        // getIsLand returns 1 while the orientation helper holds landscape.
        if (orientationUtils.getIsLand()==1){
            //横屏的时候播放完成
            videoView.getCurrentPlayer().getFullscreenButton().performClick();
        }
    }

    /**
     * Reads the player position every second; for example, 95500 from the player becomes 95. If
     * the read throws, the exception is swallowed and no next tick is posted, so counting stops.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            try {
                currentPlayPosition = videoView.getCurrentPositionWhenPlaying() / 1000;
                handlerTime.postDelayed(this, 1000);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Posts a CheckExamEvent built from the arguments; the log line shows the field qusIds, not
     * the argument.
     */
    private void checkExamEvent(int from, int courseId, String qusIds, boolean showToast, boolean showDialog) {
        Log.i("wtf","ActqusIds:"+this.qusIds);
        CheckExamEvent event = new CheckExamEvent(from, courseId, qusIds, showToast, showDialog, false, true);
        EventBus.getDefault().post(event);
    }
    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onEnterFullscreen");
        // Resets ImmersionBar so the fullscreen player is not covered by bars.
        ImmersionBar.with(this).reset().init();
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onQuitSmallWidget");
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onEnterSmallWidget");
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onTouchScreenSeekVolume");
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onTouchScreenSeekPosition");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onTouchScreenSeekLight");
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onPlayError");
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickStartThumb");
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickBlank");
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickBlankFullscreen");
    }



    /**
     * Writes the pending exam indexes into the map according to the level flags, then opens the
     * exam page for catalogId. Only the sibling-sub case posts the UI update from here. The pack
     * course id is real for PACKAGE courses and -1 otherwise.
     */
    @Override
    public void onGotoCourseExamClick() {
        if (isLevel_3 && !isLevel_2) {
            changeDirUIMap.put(Constant.DIR_LEVEL_3, tempSubCatalogIndex);
            changeDirUIState();
        } else if (isLevel_2 && !isLevel_3) {
            changeDirUIMap.put(Constant.DIR_LEVEL_2, tempCatalogIndex);
            changeDirUIMap.put(Constant.DIR_LEVEL_3, -1);
            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
        } else if (isLevel_2) {
            changeDirUIMap.put(Constant.DIR_LEVEL_2, tempCatalogIndex);
            changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
        }

        Bundle bundle = new Bundle();
        bundle.putInt(Constant.COURSEID, courseId);
        bundle.putInt(Constant.CATALOG_ID, catalogId);
        if (courseType.equals(Constant.PACKAGE)) {
            bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
        } else {
            bundle.putInt(Constant.PACKCOURSE_ID, -1);
        }
        bundle.putBoolean("Course", true);
        startActivity(ExamBeginAcitivity.class, bundle);
        gotoCourseExamPop.dismiss();
    }

    /**
     * Message UPDATE_DIR_UI carries the live index map, not a copy, so receivers see later changes
     * to it.
     */
    private void changeDirUIState() {
        Message message = new Message();
        message.what = Constant.UPDATE_DIR_UI;
        message.obj = changeDirUIMap;
        EventBus.getDefault().post(message);
    }

    @Override
    public void nskStandardResultUrl(String linkUrl) {
        videoUrl = linkUrl;
        Log.i(VIDEO_TAG, "96K解析后地址:" + videoUrl);

        videoView.getCenterPlay().setVisibility(View.GONE);
        // The header back arrow is hidden once a video plays, leaving the player's own back
        // button.
        back.setVisibility(View.GONE);
        if (audioCurrentDuration != 0) {
            videoView.startSeekToPlay(videoUrl, courseName, isBuy, audioCurrentDuration);
        } else if (playHisToryTime != 0) {
            videoView.startSeekToPlay(videoUrl, courseName, isBuy, playHisToryTime);
            playHisToryTime=0;
        } else if (playPosition!=0){
            videoView.startSeekToPlay(videoUrl, courseName, isBuy, playPosition);
            playPosition=0;
        } else {
            videoView.getCenterPlay().setVisibility(View.GONE);
            videoView.startPlay(videoUrl, courseName, isBuy);
        }
        // Marks in preferences that a play history now exists.
        PreferencesUtils.putBoolean(this, Constant.LASTHITORY, true);
    }


    @Override
    public void nskStandardError(String e) {
        Log.e(VIDEO_TAG, "96K解析地址异常:" + e);
        showShortToast("源文件解析错误,请稍后重试");
    }

    @Override
    public void showDataSuccess(CourseDetailEntity entity) {

    }

    /**
     * An error mentioning non-purchase (未购买) opens the pay popup, the logout string opens the
     * logout dialog, and anything else is shown as a toast.
     */
    @Override
    public void showDataError(String msg) {
        if (msg.contains("未购买")) {
            CoursePayPop coursePayPop = new CoursePayPop(this);
            coursePayPop.setOnPayClickListener(() -> {
                if (Constant.CPACKAGE.equals(courseType)) {
                    startActivity(SubmitOrderAddressActivity.class, BundleFactory.builder().putData(Constant.COURSEID, courseId).putData(Constant.CLASS_ID_KEY, classId).putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
                } else {
                    startActivity(SubmitOrderActivity.class, BundleFactory.builder().putData(Constant.COURSEID, courseId).putData(Constant.COURSE_TYPE_KEY, courseType).putData(Constant.CLASS_ID_KEY, classId).putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
                }
            });
            coursePayPop.showPopupWindow();
        } else if (getResources().getString(R.string.logout).equals(msg)) {
            showLogoutDialog();
        } else {
            showShortToast(msg);
        }
    }

    @Override
    public void applyResult() {
    }

    /**
     * Audio-switch click from the player; it acts only when the duration is above 2000. It opens
     * the audio page for a result with the current position, the directory and the live index map,
     * so the audio page can hand back a different item.
     */
    @Override
    public void onClick(View v, int duration) {
        if (duration > 2000) {
            Bundle bundle = BundleFactory.builder().putData(Constant.COURSE_URL_KEY, videoCode).putData(Constant.COURSE_CURRENT_DURATION_KEY, duration)
                    .putData(Constant.COURSE_IMG_KEY, courseImgUrl).putData(Constant.COURSE_DIR_DATA, directoryEntity).putData(Constant.COURSE_NAME, courseName)
                    .putData(Constant.COURSE_TYPE_KEY, Constant.VIDEO).putData(Constant.STU_TIME, totalTime).putData(Constant.CATALOG_ID, catalogId).putData(Constant.COURSEID, courseId)
                    .putData(Constant.ORDER_NUM_KEY, null).putData("IS_BUY", isBuy).putData(Constant.DIR_INDEX_INFO, changeDirUIMap)
                    .putData(Constant.SHARE_MESSAGE, courseDetailToOtherMessage).end();
            if (courseType.equals(Constant.PACKAGE)) {
                bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
            } else {
                bundle.putInt(Constant.PACKCOURSE_ID, -1);
            }
            bundle.putString("WEB_URL", webUrl);
            startActivityForResult(AudioPlayActivity.class, bundle, REQUESTCODE);
        }
    }

    @Override
    public void onClick(View v, boolean locked) {
    }

    @Override
    protected void reloadActivity() {
    }

    /**
     * When the audio page returns 604 for this request, its index map, position, item name and
     * catalog id replace the current ones. The UI is updated and the item restarted from that map.
     * A missing intent or a wrong extra type pauses the player instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 604 && requestCode == REQUESTCODE) {
            try {
                changeDirUIMap = (HashMap<String, Integer>) data.getSerializableExtra(Constant.DIR_INDEX_INFO);
                audioCurrentDuration = data.getIntExtra(Constant.AUDIO_VIDEO_DURATION, 0);
                courseName = data.getStringExtra(Constant.COURSE_NAME);
                catalogId = data.getIntExtra(Constant.CATALOG_ID, 0);
                changeDirUIState();
                startCourse();
            } catch (Exception e) {
                videoView.videoPause();
                e.printStackTrace();
            }
        }
    }


    @Override
    public void stuTimeNotify(int stuTime) {
        totalTime = stuTime;
    }

    /**
     * Shows the offline-course popup; its finish button closes this activity.
     */
    public void popOffLine() {
        OffLineCoursePop offLineCoursePop = new OffLineCoursePop(this);
        offLineCoursePop.showPopupWindow();
        offLineCoursePop.setOnFinishClickListener(() -> finish());
    }

}
