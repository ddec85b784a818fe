/*
 * Shows the detail page of one live course. initData reads the course id from the launching Intent
 * and asks the presenter for the course detail. showDataSuccess then fills the header, the join
 * button and three fragment tabs from the returned entity, and caches isBuy, realPrice, catalogId,
 * liveCatalogId and the share data. The join button, once the course is bought and a live catalog
 * id is known, requests a play code; onPlayCodeSuccess then opens a replay or enters the live
 * room. onPause and onRestart measure the time spent away from the page and report it as a study
 * record.
 */
package com.talrivel.caidiantong.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.live.ui.activity.LiveRoomActivity;
import com.baijiahulian.livecore.LiveSDK;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.AdvisoryActivity;
import com.talrivel.caidiantong.activity.FeedBackActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.SubmitOrderActivity;
import com.talrivel.caidiantong.adapter.CourseDetailViewPagerAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.LiveCourseDetailContract;
import com.talrivel.caidiantong.course96k.LocalVideoPlayActivity;
import com.talrivel.caidiantong.entity.CourseDetailToOtherMessage;
import com.talrivel.caidiantong.entity.LiveCourseDetailEntity;
import com.talrivel.caidiantong.entity.PlayCodeInfoEntity;
import com.talrivel.caidiantong.fragment.CourseDetailFeedbackFragment;
import com.talrivel.caidiantong.presenter.LiveCourseDetailPresenter;
import com.talrivel.caidiantong.util.BundleFactory;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RecordStudyTools;
import com.talrivel.caidiantong.util.TimeUtils;
import com.talrivel.caidiantong.widget.BottomDialog;
import com.talrivel.caidiantong.widget.OffLineCoursePop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 直播详情页
 */
public class LiveDetailNewAct extends BaseActivity<LiveCourseDetailPresenter, LiveCourseDetailEntity> implements LiveCourseDetailContract.View, LiveSDKWithUI.LiveSDKEnterRoomListener {
    @BindView(R.id.title)
    TextView titleHead;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.live_detail_tablayout)
    SlidingTabLayout courseDetailTablayout;
    @BindView(R.id.live_detail_viewpager)
    ViewPager courseDetailViewpager;
    @BindView(R.id.iv_head)
    SimpleDraweeView ivHead;
    @BindView(R.id.tv_joinBtn)
    TextView tvJoinBtn;

    /**
     * Tab titles for the pager; rebuilt together with fmList on every initTablayout call.
     */
    private List titleNameList;
    /**
     * Fragments in page order: description, catalog, feedback; the order must match titleNameList.
     */
    private List fmList;
    private LiveDetailNewDescFrg descFrg;
    private LiveDetailNewCatalogFrg catalogFrg;
    private CourseDetailFeedbackFragment feedbackFrg;
    private String webUrl;//咨询地址
    /**
     * Cached from the detail response; a value of exactly 0 sends applyCourse down the free-order
     * path.
     */
    private double realPrice;
    /**
     * Stays null until a detail response with an online course arrives, so share does nothing
     * before then.
     */
    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    public LiveCourseDetailPresenter presenter;
    /**
     * Stays 0 until a response carries a live catalog; feedback refuses values below 1, and
     * updateRecordDuration records nothing in that case.
     */
    public int catalogId = 0;
    public int courseId;

    /**
     * False until the detail response says bought or a free order succeeds; the join button checks
     * it first.
     */
    boolean isBuy = false;
    /**
     * An empty value means no live catalog is known, and the join button then sends no play-code
     * request.
     */
    private String liveCatalogId = "";

    /**
     * Pattern "ss" formats only the seconds field of whatever millisecond value it receives;
     * onRestart uses it for elapsed time.
     */
    SimpleDateFormat format = new SimpleDateFormat("ss");
    /**
     * startTime is stamped in onPause and endTime in onRestart; their difference is the time spent
     * away.
     */
    private long startTime;
    private long endTime;

    /**
     * The extra key "courseId" must match the one initData reads; initData falls back to 0 when it
     * is missing.
     */
    public static void start(Context context, int courseId) {
        Intent intent = new Intent(context, LiveDetailNewAct.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_live_detail_new;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarWithColor(Color.parseColor("#0084F0"));
    }

    @Override
    protected void reloadActivity() {
        // Repeats the initData request with the cached user and course ids, so the page is
        // refilled through showDataSuccess.
        presenter.getLiveDetailData(localUserId, courseId);
    }

    @OnClick({R.id.back, R.id.tv_joinBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_joinBtn:
                // The purchase check comes first, so an unbought course shows the toast even when
                // no live catalog exists.
                if (!isBuy) {
                    showShortToast("请先报名购买");
                    return;
                }
                if (!TextUtils.isEmpty(liveCatalogId)) {
                    // courseId is passed as both the first and the third string argument, with "0"
                    // as the last; onPlayCodeSuccess handles the returned play code.
                    presenter.getVideoPlayCode(courseId + "", liveCatalogId, courseId + "", "0");
                }
                break;
        }
    }

    //申请课程
    public void applyCourse() {
        // The order key has the form courseId-orderType-type; course 57, for example, gives "57-"
        // + Constant.ORDER_COURSE + "-1".
        int type = 1;
        String orderType = Constant.ORDER_COURSE;
        StringBuilder builder = new StringBuilder();
        builder.append(courseId);
        builder.append("-");
        builder.append(orderType);
        builder.append("-");
        builder.append(type);
        // Exact comparison with 0: a free course is ordered directly, and any other price opens
        // SubmitOrderActivity with the course id, type "VIDEO" and both counts set to 0.
        if (realPrice == 0) {
            mPresenter.createFreeOrder("FREE", builder.toString(), "APP");
        } else {
            startActivity(SubmitOrderActivity.class, BundleFactory.builder().putData(Constant.COURSEID, courseId).putData(Constant.COURSE_TYPE_KEY, "VIDEO").putData(Constant.COURSE_NUM, 0).putData(Constant.USE_NUM, 0).putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
        }
    }

    //评价
    public void feedback() {
        // The chapter check comes before the login check, so a guest without a chapter sees the
        // chapter message rather than the login screen.
        if (catalogId < 1) {
            showShortToast("请选择章节后再评价！");
            return;
        }
        // Constant.USERDEFAULTID marks a user who is not logged in; they are sent to LoginActivity
        // with the page's bundle.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        Intent intent = new Intent(this, FeedBackActivity.class);
        intent.putExtra(Constant.COURSEID, courseId);
        intent.putExtra(Constant.CATALOG_ID, catalogId);
        startActivity(intent);
    }

    //分享
    public void share() {
        // Does nothing until showDataSuccess has built the share message.
        if (courseDetailToOtherMessage != null) {
            BottomDialog dialog = new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName,
                    courseDetailToOtherMessage.courseDes, courseDetailToOtherMessage.courseImageUrl);
            dialog.show(this, 0);
        }
    }

    @Override
    protected void initData() {

        RecordStudyTools.getInstance().savePageCount("3");
        // Must run before the request below, because getLiveDetailData uses courseId.
        courseId = getIntent().getIntExtra("courseId", 0);
        // The view is attached before the request is sent, so the response has a view to deliver
        // to.
        presenter.attachView(this, this);
        presenter.getLiveDetailData(localUserId, courseId);
    }

    /**
     * Builds one argument bundle shared by all three fragments, holding courseId, the current
     * catalogId, a "from" tag and the whole detail entity.
     */
    private void setFragment(LiveCourseDetailEntity liveDetail) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.COURSEID, courseId);
        bundle.putInt(Constant.CATALOG_ID, catalogId);
        bundle.putString("from", "LiveDetailNewAct");
        bundle.putSerializable("liveDetail", liveDetail);
        initTablayout(bundle);
    }

    @Override
    public void showDataSuccess(LiveCourseDetailEntity liveDetail) {
        // Any exception raised while reading the entity or filling the views ends the method, and
        // the later fields and views keep their earlier values.
        try {
            // Any status other than 1 shows the offline popup and skips the rest of the page;
            // tapping its finish button closes this activity.
            if (liveDetail.getEntity().getStatus() != 1) {
                OffLineCoursePop offLineCoursePop = new OffLineCoursePop(LiveDetailNewAct.this);
                offLineCoursePop.showPopupWindow();
                offLineCoursePop.setOnFinishClickListener(new OffLineCoursePop.OnFinishClickListener() {
                    @Override
                    public void onFinishClick() {
                        finish();
                    }
                });
                return;
            }
            // Sends a screen-view event to SensorsDataAPI with the course name as its only
            // property.
            JSONObject properties = new JSONObject();
            properties.put("courseTitle", liveDetail.getEntity().getCourseName());
            SensorsDataAPI.sharedInstance().trackViewScreen(null, properties);
            // Must run before the descFrg uses below, since initTablayout creates descFrg; each
            // successful load builds a fresh set of fragments.
            setFragment(liveDetail);
            titleHead.setText(liveDetail.getEntity().getCourseName());
            if (liveDetail.getEntity().getTeacherList() != null && !liveDetail.getEntity().getTeacherList().isEmpty()) {
                tvTeacher.setText("主讲：" + liveDetail.getEntity().getTeacherList().get(0).getTeacherName());
            }
            // The description fragment's view may not exist yet right after it is created, so the
            // price field can still be null here.
            if (descFrg.tvApplyPrice != null) {
                descFrg.tvApplyPrice.setText(liveDetail.getEntity().getRealPrice() + "");
            }
            tvBuyCount.setText(liveDetail.getEntity().getCourseProfile().getBuyCount() + "人加入");

            // Without a live catalog, liveCatalogId, catalogId, the time, the title and the join
            // button all keep their previous values.
            if (liveDetail.getEntity().getLiveCourseCatalog() != null) {
                liveCatalogId = liveDetail.getEntity().getLiveCourseCatalog().getId() + "";
                catalogId = liveDetail.getEntity().getLiveCourseCatalog().getId();
                String startTime = liveDetail.getEntity().getLiveCourseCatalog().getLessonStartTime();
                String endTime = liveDetail.getEntity().getLiveCourseCatalog().getLessonEndTime();
                tvLiveTime.setText(TimeUtils.getTimeType(startTime, endTime));
                titleName.setText(liveDetail.getEntity().getLiveCourseCatalog().getCatalogName());

                /**
                 * 直播播放状态
                 * 1直播中，
                 * 2未开始，
                 * 3已结束
                 */
                int livePlayState = liveDetail.getEntity().getLiveCourseCatalog().getLivePlayState();
                // State 1 changes only the text and keeps the button style from the layout; state
                // values outside 1–3 leave the button unchanged.
                if (livePlayState == 1) {
                    tvJoinBtn.setText("正在直播");
                } else if (livePlayState == 2) {
                    tvJoinBtn.setText("未开始");
                    tvJoinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                    tvJoinBtn.setTextColor(getResources().getColor(R.color.live_blue));
                } else if (livePlayState == 3) {
                    // An ended lesson offers replay only when replay equals 1; otherwise the
                    // button shows the ended style.
                    if (liveDetail.getEntity().getLiveCourseCatalog().getReplay() == 1) {
                        tvJoinBtn.setText("看回放");
                        tvJoinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                        tvJoinBtn.setTextColor(getResources().getColor(R.color.col_A9ABAE));
                    } else {
                        tvJoinBtn.setText("已结束");
                        tvJoinBtn.setBackgroundResource(R.drawable.live_over);
                        tvJoinBtn.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
            // isBuy and realPrice are cached here for the join button and applyCourse, and the
            // description fragment receives the same purchase flag.
            isBuy = liveDetail.getEntity().getCourseBuyStatus().isBuy();
            webUrl = liveDetail.getConsultationUrl();
            descFrg.isBuy(isBuy);
            realPrice = liveDetail.getEntity().getRealPrice();
            courseDetailToOtherMessage = new CourseDetailToOtherMessage();
            courseDetailToOtherMessage.shareUrl = liveDetail.getShareUrl();
            courseDetailToOtherMessage.courseName = liveDetail.getEntity().getCourseName();
            // The summary is HTML, converted to plain text for sharing; an empty summary leaves
            // courseDes unset.
            if (!TextUtils.isEmpty(liveDetail.getEntity().getSummary()))
                courseDetailToOtherMessage.courseDes = String.valueOf(Html.fromHtml(liveDetail.getEntity().getSummary()));
            courseDetailToOtherMessage.courseImageUrl = liveDetail.getEntity().getImageMap().getMobileUrlMap().getLarge();
        } catch (Exception e) {

        }
    }

    /**
     * 初始化上面的tabHost
     */
    private void initTablayout(Bundle bundle) {
        // The string array needs at least three entries, in the same order as the fragments added
        // below.
        String[] titleTab = getResources().getStringArray(R.array.LiveDetailTopTab);
        titleNameList = new ArrayList();
        titleNameList.add(titleTab[0]);
        titleNameList.add(titleTab[1]);
        titleNameList.add(titleTab[2]);
        fmList = new ArrayList();
        descFrg = new LiveDetailNewDescFrg();
        catalogFrg = new LiveDetailNewCatalogFrg();
        feedbackFrg = new CourseDetailFeedbackFragment();
        descFrg.setArguments(bundle);
        catalogFrg.setArguments(bundle);
        feedbackFrg.setArguments(bundle);
        fmList.add(descFrg);
        fmList.add(catalogFrg);
        fmList.add(feedbackFrg);
        CourseDetailViewPagerAdapter pagerAdapter = new CourseDetailViewPagerAdapter(getSupportFragmentManager(), fmList, titleNameList);
        courseDetailViewpager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every fragment alive, so descFrg stays usable for
        // later price and purchase updates.
        courseDetailViewpager.setOffscreenPageLimit(fmList.size());
        // The tab strip is linked only after the adapter is set, since it reads its tabs from the
        // pager.
        courseDetailTablayout.setViewPager(courseDetailViewpager);

    }

    @Override
    public LiveCourseDetailPresenter getPresenter() {
        // Creates a new presenter on each call and also stores it in the public field that the
        // rest of this class uses.
        presenter = new LiveCourseDetailPresenter(this);
        return presenter;
    }

    @Override
    public void applyResult() {

    }

    /**
     * Marks the course as bought locally without reloading the detail, so the join button works
     * right after a free order.
     */
    @Override
    public void showBuyFeeResult() {
        showShortToast("报名成功");
        descFrg.isBuy(true);
        isBuy = true;
    }

    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity playCodeInfoEntity) {
        int livePlayState = playCodeInfoEntity.getEntity().getLivePlayState();
        String materialTypeKey = playCodeInfoEntity.getEntity().getMaterialTypeKey();
        int replay = playCodeInfoEntity.getEntity().getReplay();
        // An empty student code means nothing is playable, whatever the play state.
        if (!TextUtils.isEmpty(playCodeInfoEntity.getEntity().getMaterial().getStudentCode())) {
            //可进回放
            if (livePlayState == 3 && replay == 1) {
                if ("VIDEO".equals(materialTypeKey)) {
                    String catalogName = playCodeInfoEntity.getEntity().getCatalogName();
                    String backCode = playCodeInfoEntity.getEntity().getBackCode();
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.COURSE_NAME, catalogName);
                    bundle.putString(Constant.DOWNLOAD_VIDEOCODE, backCode);
                    bundle.putBoolean("isLiveBack", true);
                    startActivity(LocalVideoPlayActivity.class, bundle);
                } else if ("LIVE".equals(materialTypeKey)) {
                    String player = playCodeInfoEntity.getPlayer();
                    if (!TextUtils.isEmpty(player)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("WEB_URL", player);
                        bundle.putString("title", "在线回放");
                        startActivity(AdvisoryActivity.class, bundle);
                    }
                }
            } else if (livePlayState == 1) {

                String playDomain = playCodeInfoEntity.getDomainName();
                String userName = PreferencesUtils.getString(LiveDetailNewAct.this, Constant.USER_NAME_KEY);
                // The domain from the response is set on the static LiveSDK field before entering
                // the room, so it applies to this entry.
                LiveSDK.customEnvironmentPrefix = playDomain;
                //不显示技术支持按钮
                LiveRoomActivity.setShouldShowTechSupport(false);
                // The stored user name is used as the display name, with "Android用户" when none is
                // stored; this activity receives the enter-room callbacks.
                LiveSDKWithUI.enterRoom(this, playCodeInfoEntity.getEntity().getMaterial().getStudentCode(), TextUtils.isEmpty(userName) ? "Android用户" : userName, this);
            }
        } else {
            showShortToast("暂无可播放内容");
        }

    }

    /**
     * Runs on the main thread and acts only on messages whose obj equals "StudyPlayRecord"; arg1
     * is the played amount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecordDuration(Message message) {
        if ("StudyPlayRecord".equals(message.obj)) {
            int num = message.arg1;
            // Records only for a logged-in user (stored id at least 1) and known course and
            // catalog ids; an arg1 of 45 is saved as finished, while 20 is ignored because of the
            // 30 threshold.
            if (PreferencesUtils.getInt(this, Constant.USERIDKEY) >= 1 && courseId >= 1 && catalogId >= 1) {
                if (num >= 30) {
                    RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId),
                            String.valueOf(num), "LIVE", Constant.FINISH_YES,
                            String.valueOf(courseId));
                    Log.i("qqqqqqqq", "updateRecordDuration:直播退出调用学习和播放记录接口" + num);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stamps the moment the page leaves the foreground; a later pause overwrites the earlier
        // stamp.
        startTime = new Date().getTime();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart follows only an onStop, so the span runs from the last pause to the return;
        // for example, 42000 ms away is formatted as "42" and saved as not finished.
        endTime = new Date().getTime();
        long elapsedMillis = endTime - startTime;
        String elapsedSeconds = format.format(elapsedMillis);
        RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId),
                elapsedSeconds, "LIVE", Constant.FINISH_NO,
                String.valueOf(courseId));

    }

    @Override
    public void onError(String s) {
        showShortToast(s);
    }

    public void openAdvisory() {
        // Uses the customer-service URL stored in preferences; if it is empty, only a toast is
        // shown.
        String customerServiceUrl = PreferencesUtils.getString(this, Constant.CUSTOMER_SERVICE_URL);
        if (!TextUtils.isEmpty(customerServiceUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("WEB_URL", customerServiceUrl);
            startActivity(AdvisoryActivity.class, bundle);
        } else {
            showShortToast("暂时没有咨询");
        }
    }

}
