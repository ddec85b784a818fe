/*
 * Builds the home screen: a pull-to-refresh list of course sections, with a header (banner
 * carousel, scrolling announcements, a five-entry grid, a free-zone image) and a footer (a
 * horizontal student video list and an article list). initData wires the views and calls getData.
 * Refreshing also calls getData, which asks the presenter for banners, course data, info data and
 * queryCuserStyle; onResume requests the profile, announcements and free-zone data. The presenter
 * answers through the show* callbacks, which fill the adapters and store bannerList, articleList,
 * userBean, bookUrl and the service URL that the click handlers read later. Entries that need an
 * account open the login screen while localUserId is 0.
 */
package com.talrivel.caidiantong.added.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.AdvisoryActivity;
import com.talrivel.caidiantong.activity.CourseDetailActivity;
import com.talrivel.caidiantong.activity.InformationDetailsActivity;
import com.talrivel.caidiantong.activity.InformationListActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.MyMsgActivity;
import com.talrivel.caidiantong.activity.PersonalCenterActivity;
import com.talrivel.caidiantong.activity.TeacherListAct;
import com.talrivel.caidiantong.adapter.HomeInfoAdapter;
import com.talrivel.caidiantong.adapter.HomeStudentAdapter;
import com.talrivel.caidiantong.added.activity.FreeAdmissionActivity;
import com.talrivel.caidiantong.added.activity.LeaingCalendarActivity;
import com.talrivel.caidiantong.added.activity.LiveListActivity;
import com.talrivel.caidiantong.added.activity.PackageCourseListActivity;
import com.talrivel.caidiantong.added.activity.PlayVideoActivity;
import com.talrivel.caidiantong.added.activity.SweepCodeActivity;
import com.talrivel.caidiantong.added.adapter.HomeCourseAdapter;
import com.talrivel.caidiantong.added.adapter.ProjectAdapter;
import com.talrivel.caidiantong.added.bean.HomeCourseBean;
import com.talrivel.caidiantong.added.bean.HomeCourseTypeBean;
import com.talrivel.caidiantong.added.bean.HomeFreeBean;
import com.talrivel.caidiantong.added.bean.HomeInfoBean;
import com.talrivel.caidiantong.added.bean.HomeStudentBean;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.HomeContract;
import com.talrivel.caidiantong.entity.BaseListEntity;
import com.talrivel.caidiantong.entity.MsgEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.main.ExamMainActivity;
import com.talrivel.caidiantong.main.LiveDetailNewAct;
import com.talrivel.caidiantong.presenter.HomePresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.GlideUtil;
import com.talrivel.caidiantong.util.HtmlRegexpUtil;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RecordStudyTools;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends BaseFragment<HomePresenter, HomeCourseBean> implements HomeContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.cancel_icon)
    ImageView cancelIcon;
    @BindView(R.id.msg_new)
    ImageView msgNew;
    @BindView(R.id.calendar_new)
    ImageView calendarNew;
    @BindView(R.id.home_service)
    ImageView homeService;
    @BindView(R.id.last_history_img)
    ImageView lastHistoryImg;
    @BindView(R.id.last_history_name)
    TextView lastHistoryName;
    @BindView(R.id.last_history_title)
    TextView lastHistoryTitle;
    @BindView(R.id.last_history_toStudy)
    TextView lastHistoryToStudy;
    @BindView(R.id.last_history_lin)
    LinearLayout lastHistoryLin;
    @BindView(R.id.home_refresh)
    BGARefreshLayout homeRefresh;
    @BindView(R.id.main_code)
    ImageView mainCode;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.main_avator_simg)
    ImageView mainAvatorSimg;
    @BindView(R.id.main_avator_name)
    TextView mainAvatorName;
    @BindView(R.id.main_calendar)
    ImageView mainCalendar;
    @BindView(R.id.main_msg)
    ImageView mainMsg;
    /**
     * Main list adapter. The header and footer are attached to it, so showDataSuccess can replace
     * its items without losing them.
     */
    private HomeCourseAdapter mAdapter;

    private Banner banner;
    private SimpleMarqueeView<String> marqueeView;
    private HomeStudentAdapter homeStudentAdapter;
    private HomeInfoAdapter homeInfoAdapter;
    /**
     * Null until showBanner stores a list. getData refetches banners only while this is null or
     * empty. Banner clicks index into it by position, so its order must match the image list built
     * in showBanner.
     */
    private List<BaseListEntity.EntityBean> bannerList;
    /**
     * Set by showAnnouncement and never null after that call. The marquee click handler treats
     * null or empty as nothing to open.
     */
    private List<MsgEntity.EntityBean.ListBean> articleList;
    /**
     * Last profile delivered by showUserInfo. The user-area click opens the personal center only
     * once this is set.
     */
    private PublicEntity.EntityBean userBean;
    private ImageView freeZoneImg;
    /**
     * Set by showHomeFreeData. Grid position 2 opens it in an external viewer only when it is
     * non-empty.
     */
    private String bookUrl;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
    }

    @Override
    public HomePresenter getPresenter() {
        // Each call builds a fresh presenter from the current context; initData then attaches this
        // view to mPresenter before any request is made.
        return new HomePresenter(getContext());
    }


    @Override
    public void applyResult() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Records page count "1" for the home screen, before any view setup.
        RecordStudyTools.getInstance().savePageCount("1");
        // Must run before getData at the end of this method; otherwise the presenter would have no
        // view to deliver results to.
        mPresenter.attachView(this, getContext());
        //初始化下拉刷新控件
        BGAMeiTuanRefreshViewHolder holder = RefreshUtil.getRefreshHolder(true);
        homeRefresh.setRefreshViewHolder(holder);
        // A pull reruns getData. Load-more returns false, so the layout never enters a
        // loading-more state on this screen.
        homeRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                return false;
            }
        });
        //列表
        viewMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new HomeCourseAdapter();
        mAdapter.bindToRecyclerView(viewMain);
        //header
        View headerView = getLayoutInflater().inflate(R.layout.view_home_head, null);
        AutoUtils.auto(headerView);
        mAdapter.setHeaderView(headerView);
        // Runs after inflation so that findViewById finds the header's children; the banner,
        // marquee and freeZoneImg fields are null until it does.
        initHeadView(headerView);
        //footer
        View footerView = getLayoutInflater().inflate(R.layout.view_home_foot, null);
        mAdapter.setFooterView(footerView);
        initFootView(footerView);
        // First load. Later loads come from pull-to-refresh and from onResume.
        getData();
    }

    /**
     * Once banners have loaded, refreshes skip them so the carousel is not rebuilt; the other
     * three requests always go out. The spinner is stopped by showDataSuccess or showHomeFreeData.
     */
    private void getData() {
        if (bannerList == null || bannerList.isEmpty()) {
            mPresenter.getBanner();
        }
        mPresenter.getHomeCourseData();
        mPresenter.getHomeInfoData();
        mPresenter.queryCuserStyle();
    }

    @Override
    protected void doRetry() {
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    private void initHeadView(View headerView) {
        banner = headerView.findViewById(R.id.banner);
        TextView broadMore = headerView.findViewById(R.id.broad_more);
        RecyclerView recType = headerView.findViewById(R.id.rec_type);
        freeZoneImg = headerView.findViewById(R.id.free_zone_img);
        TextView tvCourseMore = headerView.findViewById(R.id.tv_course_more);
        banner.setIndicatorGravity(7);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtil.loadImage(context, path.toString(), imageView);
            }
        });
        // position indexes bannerList. Redirect types 1 or 3 open the page URL in the web
        // activity; 2, 5 or 6 open course detail with courseId; 4 opens live detail; 7 opens the
        // package list; any other type is ignored. Example: type 5 with courseId 42 calls
        // CourseDetailActivity.start(context, 42).
        banner.setOnBannerListener(position -> {
            // Covers clicks that arrive before showBanner has stored a list.
            if (bannerList == null || bannerList.isEmpty()) {
                return;
            }
            BaseListEntity.EntityBean banner = bannerList.get(position);
            int type = banner.getRedirectType();
            int id = banner.getCourseId();
            if (type == 1 || type == 3) {
                // Page count "8" is recorded only for the web-page redirect.
                RecordStudyTools.getInstance().savePageCount("8");
                String homeUrl = banner.getPageUrl();
                Bundle bundle = new Bundle();
                bundle.putString("WEB_URL", homeUrl);
                bundle.putString("title", "详情");
                startActivity(AdvisoryActivity.class, bundle);
            } else if (type == 2 || type == 5 || type == 6) {
                CourseDetailActivity.start(getContext(), id);
            } else if (type == 4) {
                LiveDetailNewAct.start(getContext(), id);
            } else if (type == 7) {
                PackageCourseListActivity.start(getContext());
            }
        });
        marqueeView = headerView.findViewById(R.id.marqueeView);
        // The tapped item and its position are ignored; any tap opens the message list, but only
        // after at least one announcement has arrived.
        marqueeView.setOnItemClickListener(new OnItemClickListener<TextView, String>() {
            @Override
            public void onItemClickListener(TextView mView, String mData, int mPosition) {
                if (articleList == null || articleList.isEmpty()) {
                    return;
                }
                startActivity(MyMsgActivity.class);
            }
        });
        broadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // localUserId 0 means no signed-in user, so the login screen opens instead.
                if (localUserId == 0) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MyMsgActivity.class);
                }
                // Reports the click to the tracking helper after navigation; the other header and
                // footer click listeners do the same.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Five columns, one per case handled in the click switch below. Nested scrolling is off so
        // the grid moves with the outer list instead of scrolling on its own.
        recType.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recType.setNestedScrollingEnabled(false);
        ProjectAdapter projectAdapter = new ProjectAdapter(getContext());
        recType.setAdapter(projectAdapter);
        // Positions: 0 package courses, 1 live list, 2 book URL, 3 exam main, 4 teacher list; any
        // other position does nothing. The bundle passed to cases 3 and 4 is empty.
        projectAdapter.setOnClickListener(new ProjectAdapter.OnClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        PackageCourseListActivity.start(getContext());
                        break;
                    case 1:
                        LiveListActivity.start(getContext());
                        break;
                    case 2:
                        // Until showHomeFreeData delivers bookUrl, tapping this entry does
                        // nothing. Otherwise the URL goes to the system through an ACTION_VIEW
                        // intent.
                        if (!TextUtils.isEmpty(bookUrl)) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(bookUrl);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                        break;
                    case 3:
                        startActivity(ExamMainActivity.class, bundle);
                        break;
                    case 4:
                        startActivity(TeacherListAct.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        freeZoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FreeAdmissionActivity.start(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvCourseMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a sticky Message with what 111 on EventBus and does not navigate itself.
                // Because it is sticky, a subscriber that registers later still receives the
                // latest one.
                Message message = new Message();
                message.what = 111;
                EventBus.getDefault().postSticky(message);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initFootView(View footerView) {
        RecyclerView recStudent = footerView.findViewById(R.id.rec_student);
        TextView tvInfoMore = footerView.findViewById(R.id.tv_info_more);
        RecyclerView recInfo = footerView.findViewById(R.id.rec_info);
        // Horizontal list for student entries; tapping one plays that entry's playUrl.
        recStudent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        homeStudentAdapter = new HomeStudentAdapter();
        homeStudentAdapter.bindToRecyclerView(recStudent);
        homeStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeStudentBean.EntityBean entityBean = (HomeStudentBean.EntityBean) homeStudentAdapter.getItem(position);
                PlayVideoActivity.start(getContext(), entityBean.getPlayUrl());
            }
        });
        recInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        recInfo.setNestedScrollingEnabled(false);
        homeInfoAdapter = new HomeInfoAdapter();
        homeInfoAdapter.bindToRecyclerView(recInfo);
        // Opens article details and passes the id from the item's data type map as the "articleId"
        // extra.
        homeInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeInfoBean.EntityBean entityBean = (HomeInfoBean.EntityBean) homeInfoAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("articleId", entityBean.getDataTypeMap().getId());
                intent.setClass(getContext(), InformationDetailsActivity.class);
                startActivity(intent);
            }
        });
        tvInfoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InformationListActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Rebuilds the list from scratch. A type-1 section is always added; a type-2 section is added
     * only when the offline list is non-null and non-empty. Example: an empty offline list gives
     * exactly one item.
     */
    @Override
    public void showDataSuccess(HomeCourseBean homeCourseBean) {
        mAdapter.getData().clear();
        mAdapter.addData(new HomeCourseTypeBean(1, homeCourseBean.getEntity()));
        if (homeCourseBean.getEntity().getOfflineList() != null && !homeCourseBean.getEntity().getOfflineList().isEmpty()) {
            mAdapter.addData(new HomeCourseTypeBean(2, homeCourseBean.getEntity()));
        }
        // Stops the pull-to-refresh spinner that getData started.
        homeRefresh.endRefreshing();
    }

    @Override
    public void showDataError(String error) {
    }

    /**
     * Handles taps on the top bar. Messages, calendar and scanning send a signed-out user
     * (localUserId 0) to login. Customer service needs no sign-in.
     */
    @OnClick({2131297628, 2131297675, 2131297676, 2131297684, 2131296571, 2131297557, 2131297353})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_msg:
                if (localUserId == 0) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MyMsgActivity.class);
                }
                break;
            case R.id.main_calendar:
                if (localUserId == 0) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(LeaingCalendarActivity.class);
                }
                break;
            case R.id.home_service:
                // Reads the URL that showHomeFreeData stored. Before that call has stored a URL,
                // the tap only shows a toast.
                String url = PreferencesUtils.getString(getContext(), Constant.CUSTOMER_SERVICE_URL);
                if (!TextUtils.isEmpty(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_URL", url);
                    startActivity(AdvisoryActivity.class, bundle);
                } else {
                    showShortToast("暂时没有咨询");
                }
                break;
            case R.id.main_code:
                if (localUserId == 0) {
                    startActivity(LoginActivity.class);
                } else {
                    checkPermission();
                }
                break;
            case R.id.ll_user:
                if (localUserId == 0) {
                    startActivity(LoginActivity.class);
                } else {
                    // With no profile loaded yet, a signed-in tap does nothing; otherwise userBean
                    // is passed to the personal center as a serializable extra.
                    if (userBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(Constant.PERSONAL_INFO, userBean);
                        Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both storage write and camera access are required; if either is missing, the rationale
     * dialog is shown with request code 1. The annotation makes EasyPermissions call this method
     * again once code 1 is fully granted, so the scanner opens without a second tap.
     */
    @AfterPermissionGranted(1)
    private void checkPermission() {
        String[] needPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), needPermissions)) {
            startActivity(SweepCodeActivity.class);
        } else {
            EasyPermissions.requestPermissions(this, "扫码缺少必要权限，是否前往授权？", 1, needPermissions);
        }
    }

    /**
     * Left empty because the annotated checkPermission re-run handles the granted case.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial for this fragment's requests shows the same toast.
        ToastUtil.showShort("您拒绝了扫码所需要的相关权限!");
    }

    /**
     * Passes results to EasyPermissions. Without this, neither the callbacks above nor the re-run
     * of checkPermission would happen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void showBanner(List<BaseListEntity.EntityBean> bannerList) {
        // Null keeps the previous list. An empty list is stored, so the carousel shows nothing and
        // the next getData asks for banners again.
        if (bannerList == null) return;
        this.bannerList = bannerList;
        // Image URLs are collected in bannerList order, so the click position maps back to the
        // same entry. The image loader hands each path to Glide through toString.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < this.bannerList.size(); i++) {
            images.add(this.bannerList.get(i).getImageMap().getUrl());
        }
        banner.setImages(images);
        banner.start();

    }

    @Override
    public void showAnnouncement(List<MsgEntity.EntityBean.ListBean> articleList) {
        // Null is treated as no announcements, which hides the new-message dot and leaves the
        // marquee empty.
        if (articleList == null) {
            articleList = new ArrayList<>();
        }
        this.articleList = articleList;
        if (this.articleList.isEmpty()) {
            msgNew.setVisibility(View.INVISIBLE);
        } else {
            msgNew.setVisibility(View.VISIBLE);
        }
        List<String> noticeList = new ArrayList<>();
        for (int i = 0; i < this.articleList.size(); i++) {
            // Strips HTML from each announcement so the marquee shows plain text.
            noticeList.add(HtmlRegexpUtil.filterHtml(this.articleList.get(i).getContext()));
        }
        // A new factory on every call replaces the previous items rather than appending to them.
        SimpleMF<String> marqueeFactory1 = new SimpleMF<String>(getContext());
        marqueeFactory1.setData(noticeList);
        marqueeView.setMarqueeFactory(marqueeFactory1);
        marqueeView.startFlipping();
    }

    @Override
    public void showUserInfo(PublicEntity.EntityBean entityBean) {
        // Null keeps the previously shown profile and userBean.
        if (entityBean == null) return;
        this.userBean = entityBean;
        // Shows the nickname, or the mobile number when the nickname is empty.
        mainAvatorName.setText(TextUtils.isEmpty(entityBean.getNickname()) ? entityBean.getMobile() : entityBean.getNickname());
        GlideUtil.loadCircleHeadImage(getContext(), entityBean.getAvatar(), mainAvatorSimg);
    }

    @Override
    public void showHomeFreeData(HomeFreeBean.EntityBean result) {
        // Stopped before parsing, so the spinner ends even if the body below throws.
        homeRefresh.endRefreshing();
        // A null nested field or an empty data map throws. The exception is logged, and the
        // remaining steps in the block are skipped.
        try {
            // An empty value leaves any previously saved service URL in place.
            if (!TextUtils.isEmpty(result.getService())) {
                PreferencesUtils.putString(getContext(), Constant.CUSTOMER_SERVICE_URL, result.getService());
            }
            // The calendar dot is hidden when the user calendar entity count is 0 and shown for
            // any other value.
            if (result.getUserCalendar().getEntity()==0){
                calendarNew.setVisibility(View.INVISIBLE);
            }else{
                calendarNew.setVisibility(View.VISIBLE);
            }
            if (result.getDataMap() != null) {
                // Only the first data-map entry is used for the free-zone image, drawn with
                // rounded corners of radius 10.
                String freeZoneImgUrl = ((HomeFreeBean.EntityBean.DataMapBean) result.getDataMap().get(0)).getImageMap().getUrl();
                GlideUtil.loadRoundedImage(getContext(), freeZoneImgUrl, freeZoneImg, 10);
            }
            // Assigned last, so an exception in an earlier step leaves the previous bookUrl
            // unchanged.
            bookUrl = result.getBookUrl();
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }

    @Override
    public void showHomeInfoList(HomeInfoBean homeInfoBean) {
        // Replaces, rather than appends to, the article list on each call; showStudentInfo below
        // does the same for student entries.
        homeInfoAdapter.setNewData(homeInfoBean.getEntity());
    }

    @Override
    public void showStudentInfo(HomeStudentBean homeStudentBean) {
        homeStudentAdapter.setNewData(homeStudentBean.getEntity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay resumes only once showBanner has stored a list.
        if (banner != null && bannerList != null) {
            banner.startAutoPlay();
        }
        // When localUserId differs from Constant.USERDEFAULTID, the profile is requested;
        // otherwise the header is reset to the signed-out name and avatar and the message dot is
        // hidden.
        if (localUserId != Constant.USERDEFAULTID) {
            mPresenter.getUserInfo();
        } else {
            msgNew.setVisibility(View.INVISIBLE);
            mainAvatorName.setText("未登录");
            mainAvatorSimg.setImageResource(R.drawable.me_default_avatar);
        }
        // Announcements and free-zone data are reloaded on every resume, so they update when the
        // user returns to this screen. Pull-to-refresh does not reload them.
        mPresenter.getAnnouncement();
        mPresenter.getHomeFreeData();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel while the fragment is hidden; onResume restarts it.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

}
