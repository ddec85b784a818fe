/*
 * Shows the recommendation list for an in-person gift course and drives the enrol button from
 * course detail delivered over EventBus. newInstance stores the course id in the arguments.
 * initView wires the presenter, pull-to-refresh and adapter, then requests recommendations for
 * that id. The presenter answers through showRecommendList, which rebuilds the list and stops the
 * refresh spinner. showDataError and applyResult also stop it. A separately posted
 * FaceGiveCourseDetailBean reaches getDetail, which sets the play button's label, colour and
 * clickability. Clicks go through a login check before opening consultation or order submission.
 */
package com.talrivel.caidiantong.added.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.AdvisoryActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.SubmitOrderActivity;
import com.talrivel.caidiantong.added.adapter.CourseTypeAdapter;
import com.talrivel.caidiantong.added.bean.CourseAllListBean;
import com.talrivel.caidiantong.added.bean.CourseTypeBean;
import com.talrivel.caidiantong.added.bean.FaceGiveCatalogBean;
import com.talrivel.caidiantong.added.bean.FaceGiveCourseDetailBean;
import com.talrivel.caidiantong.added.mvp.FaceGiveDetailContract;
import com.talrivel.caidiantong.added.mvp.FaceGiveDetailPresenter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.util.BundleFactory;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RefreshUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    describe：面授赠送课程 详情目录
 */
public class FaceGiveCourseDirectoryFragment extends BaseFragment<FaceGiveDetailPresenter,FaceGiveCourseDetailBean>implements FaceGiveDetailContract.View {

    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    @BindView(R.id.open_advisory)
    LinearLayout openAdvisory;
    @BindView(R.id.go_play)
    TextView goPlay;
    /**
     * Read from the arguments in initView. Until then it is 0, so a request made earlier would use
     * the wrong id.
     */
    private int courseId;
    private CourseTypeAdapter mAdapter;
    /**
     * Last detail bean received over EventBus. It may be null if a null event arrived.
     */
    private FaceGiveCourseDetailBean bean;
    /**
     * The id travels in the arguments Bundle under "courseId" rather than a field, so initView can
     * read it back with getArguments().
     */
    public static FaceGiveCourseDirectoryFragment newInstance(int courseid) {
        Bundle args = new Bundle();
        args.putInt("courseId", courseid);
        FaceGiveCourseDirectoryFragment fragment = new FaceGiveCourseDirectoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FaceGiveDetailPresenter getPresenter() {
        return new FaceGiveDetailPresenter(getContext());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_face_give_course_directory;
    }

    @Override
    protected void initView() {
        // The presenter is attached before any request, because the request at the end of this
        // method and the refresh callback both call into it.
        mPresenter.attachView(this, getContext());
        // The isRegistered check guards against EventBus rejecting a second registration of the
        // same subscriber if initView runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        BGAMeiTuanRefreshViewHolder viewHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(viewHolder);
        // Pulling down repeats the same recommendation request, using whatever courseId holds at
        // that moment.
        refresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                mPresenter.getCourseOfflineRecommendList(courseId + "");
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning false declines load-more, so the list only ever holds one page from
                // the latest request.
                return false;
            }
        });
        viewMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CourseTypeAdapter();
        mAdapter.bindToRecyclerView(viewMain);
        // The empty view shows "no related recommendations" whenever the adapter has no items, for
        // example when all four recommendation lists come back empty.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText("没有相关推荐");
        mAdapter.setEmptyView(emptyView);

        // courseId must be read before the initial request below. Swapped, the request would send
        // "0".
        courseId = getArguments().getInt("courseId");
        mPresenter.getCourseOfflineRecommendList(courseId+"");
    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int injectTarget() {
        return R.id.rl_content;
    }

    @Override
    public void showDataSuccess(FaceGiveCourseDetailBean entity) {

    }

    @Override
    public void showDataError(String msg) {
        refresh.endRefreshing();
    }

    @Override
    public void applyResult() {
        refresh.endRefreshing();
    }

    /**
     * 目录
     */
    @Override
    public void showCatalog(FaceGiveCatalogBean entity) {

    }

    /**
     * 推荐列表
     */
    @Override
    public void showRecommendList(CourseAllListBean entity) {
        // Old sections are cleared and the change is announced first, so a refresh replaces the
        // list rather than appending to it.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        // Sections are added in a fixed order: packages 0, courses 1, books 2, live 3, each only
        // if its list is non-null and non-empty. Every section carries the whole entity plus its
        // type code. Example: empty package and course lists with one book and one live item yield
        // two rows, typed 2 then 3.
        if(entity.getEntity().getCorusePackageList() != null && !entity.getEntity().getCorusePackageList().isEmpty()){
            mAdapter.addData(new CourseTypeBean(0, "推荐课程包", entity.getEntity()));
        }
        if(entity.getEntity().getCoruseList() != null && !entity.getEntity().getCoruseList().isEmpty()){
            mAdapter.addData(new CourseTypeBean(1, "推荐课程", entity.getEntity()));
        }
        if(entity.getEntity().getBookList() != null && !entity.getEntity().getBookList().isEmpty()){
            mAdapter.addData(new CourseTypeBean(2, "推荐图书", entity.getEntity()));
        }
        if(entity.getEntity().getCoruseLiveList() != null && !entity.getEntity().getCoruseLiveList().isEmpty()){
            mAdapter.addData(new CourseTypeBean(3, "推荐直播", entity.getEntity()));
        }
        refresh.endRefreshing();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetail(FaceGiveCourseDetailBean bean){
        this.bean = bean;
        if (this.bean == null) {
            return;
        }
        FaceGiveCourseDetailBean.EntityBean entity = bean.getEntity();
        if (entity != null) {
            // A buyStatus of 1 shows the enrol options that match the course state. Any other
            // value shows "enrolled" and disables the button.
            if (entity.getBuyStatus()==1) {
                // Only states 1 and 2 leave the button clickable. Example: buyStatus 1 with
                // beginStatus 2 gives "join class" on the col_fa574a background, clickable. State
                // 0 or any unlisted value matches no case and leaves the button as it was.
                switch (entity.getBeginStatus()) { //课程状态 (0未发布   1报名中  2插班中  3报名结束  4课程结束)
                    case 1:
                        goPlay.setText("我要报名");
                        goPlay.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.col_fa574a));
                        goPlay.setClickable(true);
                        break;
                    case 2:
                        goPlay.setText("我要插班");
                        goPlay.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.col_fa574a));
                        goPlay.setClickable(true);
                        break;
                    case 3:
                        goPlay.setText("报名已结束");
                        goPlay.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.col_eeeeee));
                        goPlay.setClickable(false);
                        break;
                    case 4:
                        goPlay.setText("课程已结束");
                        goPlay.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.col_eeeeee));
                        goPlay.setClickable(false);
                        break;
                }
            } else {
                goPlay.setText("已报名");
                goPlay.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_color));
                goPlay.setClickable(false);
            }
        }
    }
    @OnClick({R.id.open_advisory, R.id.go_play})
    public void onViewClicked(View view) {
        // A user id equal to the default id counts as not logged in. Both buttons then open login
        // with bundleHere, and nothing else happens.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        switch (view.getId()) {
            case R.id.open_advisory:
                // The consultation URL is taken from preferences at click time. If it is empty or
                // missing, a toast saying no consultation is available appears instead of the web
                // page.
                String customerServiceUrl = PreferencesUtils.getString(getContext(), Constant.CUSTOMER_SERVICE_URL);
                if (!TextUtils.isEmpty(customerServiceUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_URL", customerServiceUrl);
                    startActivity(AdvisoryActivity.class, bundle);
                } else {
                    showShortToast("暂时没有咨询");
                }
                break;
            case R.id.go_play:
                    // The order screen receives the course id and the offline-course order type
                    // through BundleFactory.
                    startActivity(SubmitOrderActivity.class, BundleFactory.builder().putData(Constant.COURSEID, courseId).putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_OFFLINE_COURSE).end());
                break;
        }
    }
}
