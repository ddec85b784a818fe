/*
 * Shows a paged list of course feedback comments inside a pull-to-refresh layout, with buttons for
 * download, writing feedback, sharing and advice. initView registers with EventBus, reads the
 * course id and the from argument, and sets up the refresh layout. initData builds the adapter
 * with a header that shows the total count and asks the presenter for page 1. The presenter
 * answers through showCourseFeedBackData, showDataError or applyResult: these append rows, show an
 * error, or mark that no more pages exist, and each one ends the refresh and load-more animations.
 * EventBus messages supply the share data, the directory and the chosen chapter, and a chapter
 * choice or a refresh event restarts the list at page 1.
 */
package com.talrivel.caidiantong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.AdvisoryActivity;
import com.talrivel.caidiantong.activity.CourseDetailActivity;
import com.talrivel.caidiantong.activity.DownloadSelectActivity;
import com.talrivel.caidiantong.activity.FeedBackActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.adapter.CourseDetailFeedBackAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.CourseDetailContract;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.entity.CourseDetailToOtherMessage;
import com.talrivel.caidiantong.entity.DirectoryMessage;
import com.talrivel.caidiantong.entity.RefreshCourseFeedBackEvent;
import com.talrivel.caidiantong.main.LiveDetailNewAct;
import com.talrivel.caidiantong.presenter.CourseDetailPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.util.ToastUtil;
import com.talrivel.caidiantong.widget.BottomDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程反馈
 */
public class CourseDetailFeedbackFragment extends BaseFragment<CourseDetailPresenter, CourseDetailEntity> implements CourseDetailContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.all_feedback_recyclerView)
    RecyclerView allFeedbackRecyclerView;
    @BindView(R.id.course_deail_feedback_refresh)
    BGARefreshLayout courseDeailFeedbackRefresh;
    /**
     * Hidden, together with showing radioGroup, when the fragment is opened from LiveDetailNewAct.
     */
    @BindView(R.id.include_ll_below)
    LinearLayout llBelow;//底部按钮和详情导航

    @BindView(R.id.ll_top)
    RadioGroup radioGroup;//课程详情  顶部导航
    @BindView(R.id.course_detail_directory_download_rbt)
    RadioButton courseDetailDirectoryDownloadRbt;
    @BindView(R.id.course_detail_directory_feedback_rbt)
    RadioButton courseDetailDirectoryFeedbackRbt;
    @BindView(R.id.course_detail_directory_share_rbt)
    RadioButton courseDetailDirectoryShareRbt;

    /**
     * Read from the arguments in initView and sent as a string in every comment request.
     */
    private int courseId;
    /**
     * currentPage is 1-based: it is reset to 1 on refresh or chapter change and incremented before
     * each load-more request. index is the chapter position from the last SEND_CATALOGID message
     * and is passed on to the download screen.
     */
    private int currentPage = 1, index;//当前加载第几页，当前选中的章节
    private TextView feedbackNum;//评价所有数量
    /**
     * Set to true by applyResult. While it is true, load-more sends no request. It goes back to
     * false whenever the list restarts at page 1.
     */
    private boolean isLoadMore;//是否已无更多数据
    /**
     * Null until a chapter is chosen. Requests then go out without a chapter, and the feedback
     * button refuses to open.
     */
    private String catalogId;//章节id

    private CourseDetailFeedBackAdapter courseDeailFeedbackAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is then
     * notified, so it must not be replaced once the adapter exists.
     */
    private ArrayList<CourseDetailEntity.FeedBackEntity.EntityBean.ListBean> mDataList;
    private CourseDetailPresenter courseDetailPresenter;
    private CourseDetailEntity.DirectoryEntity directoryEntity;//目录
    private CourseDetailToOtherMessage courseDetailToOtherMessage;//分享数据

    /**
     * Set only when the from argument is LiveDetailNewAct; the rb_feedback and rb_share cases call
     * into it.
     */
    private LiveDetailNewAct activity;
    private View headView;//头部

    /**
     * Creates a new presenter on each call and keeps it in courseDetailPresenter, which initData,
     * the click handlers and every request use, so it must have run before them.
     */
    @Override
    public CourseDetailPresenter getPresenter() {
        courseDetailPresenter = new CourseDetailPresenter(getActivity());
        return courseDetailPresenter;
    }

    /**
     * This is a sticky subscription, so share data posted before registration is still delivered.
     * Only messages with what TO_OTHER_SHARE are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getShareInfo(CourseDetailToOtherMessage courseDetailToOtherMessage) {
        if (courseDetailToOtherMessage.what == Constant.TO_OTHER_SHARE) {
            this.courseDetailToOtherMessage = courseDetailToOtherMessage;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coursedetail_feedback;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initView() {
        // The check avoids a second registration, which EventBus rejects with an exception.
        // Registering also delivers any sticky share message to getShareInfo right away.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
            EventBus.getDefault().register(this);
        // getArguments must not be null; a missing COURSEID reads as 0.
        courseId = getArguments().getInt(Constant.COURSEID);

        // From LiveDetailNewAct, the bottom bar gives way to the top radio group, and the host is
        // kept for the rb_feedback and rb_share clicks.
        if ("LiveDetailNewAct".equals(getArguments().getString("from"))) {
            activity = (LiveDetailNewAct) getActivity();
            llBelow.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);

        }

        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        courseDeailFeedbackRefresh.setRefreshViewHolder(refreshViewHolder);
        // Makes pull-to-refresh and load-more reach the two onBGARefreshLayout methods below.
        courseDeailFeedbackRefresh.setDelegate(this);
        allFeedbackRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected int injectTarget() {
        return R.id.rl_rcl;
    }

    private void initHead() {
        View headerView = getHeaderView();
        courseDeailFeedbackAdapter.addHeaderView(headerView);
    }

    private View getHeaderView() {
        // The list's parent supplies layout params, but the header is not attached here (false)
        // because the adapter adds it; feedbackNum is kept for showCourseFeedBackData.
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_allfeedback, (ViewGroup) allFeedbackRecyclerView.getParent(), false);
        feedbackNum = headView.findViewById(R.id.feedbackNum);
        return headView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        courseDetailPresenter.attachView(this, getActivity());
        // These null checks let list and adapter survive repeated initData calls, so the header is
        // added and page 1 requested only the first time.
        if (mDataList == null)
            mDataList = new ArrayList<>();
        if (courseDeailFeedbackAdapter == null) {
            courseDeailFeedbackAdapter = new CourseDetailFeedBackAdapter(R.layout.item_feed_back, mDataList, getContext());
            courseDeailFeedbackAdapter.setOnItemClickListener(this);
            initHead();
            courseDeailFeedbackAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
            courseDeailFeedbackAdapter.isFirstOnly(false);
            courseDeailFeedbackAdapter.setNotDoAnimationCount(3);
            allFeedbackRecyclerView.setAdapter(courseDeailFeedbackAdapter);
            //获取评价数据
            courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId == null ? null : catalogId, String.valueOf(currentPage));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getParentActivityData(DirectoryMessage message) {
        // Only SEND_DIRECTORY messages are kept. The directory is passed as-is to the download
        // screen, so it is null there if none has arrived.
        if (message.what == Constant.SEND_DIRECTORY) {
            Log.i("yeyeye", "目录收到数据");
            directoryEntity = message.directoryEntity;
        }
    }

    @OnClick({R.id.course_detail_directory_download_rbt, R.id.course_detail_directory_feedback_rbt, R.id.course_detail_directory_share_rbt,
            R.id.course_detail_directory_advisory, R.id.rb_consult, R.id.rb_feedback, R.id.rb_share})
    public void onViewClicked(View view) {
        // A single handler serves all seven ids by branching on the clicked view's id.
        switch (view.getId()) {
            case R.id.course_detail_directory_download_rbt:
                // A user id equal to USERDEFAULTID counts as not logged in and goes to login
                // instead of the download screen.
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.COURSEID, courseId);
                    bundle.putSerializable(Constant.COURSE_DIR_DATA, directoryEntity);
                    bundle.putInt(Constant.COURSE_DIR_INDEX, index);
                    // The order number is passed as null when the sticky share message has not
                    // arrived yet.
                    bundle.putString(Constant.ORDER_NUM_KEY, courseDetailToOtherMessage == null ? null : courseDetailToOtherMessage.orderNo);
                    startActivity(DownloadSelectActivity.class, bundle);
                }
                break;
            case R.id.course_detail_directory_feedback_rbt://反馈
                // isEmpty catches the null of no chosen chapter. parseInt then works because
                // catalogId is only ever set from an int. Example: "12" opens FeedBackActivity
                // with CATALOG_ID 12, while "0" shows the toast.
                if (!TextUtils.isEmpty(catalogId) && Integer.parseInt(catalogId) >= 1) {
                    Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                    intent.putExtra(Constant.COURSEID, courseId);
                    intent.putExtra(Constant.CATALOG_ID, Integer.parseInt(catalogId));
                    startActivity(intent);
                } else {
                    showShortToast("请选择章节后再评价!");
                }
                break;
            case R.id.course_detail_directory_share_rbt:
                // Until a share message has arrived, the click does nothing.
                if (courseDetailToOtherMessage != null) {
                    BottomDialog bottomDialog = new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName, this.courseDetailToOtherMessage.courseDes, this.courseDetailToOtherMessage.courseImageUrl);
                    bottomDialog.show(getActivity(), 0);
                }
                break;
            case R.id.course_detail_directory_advisory:
                Bundle bundle = new Bundle();
                // This branch reads webUrl by casting the host to CourseDetailActivity, while
                // rb_consult casts it to LiveDetailNewAct.
                bundle.putString("WEB_URL", ((CourseDetailActivity) getActivity()).webUrl);
                startActivity(AdvisoryActivity.class, bundle);
                break;
            case R.id.rb_consult:
                ((LiveDetailNewAct) getActivity()).openAdvisory();
                break;
            case R.id.rb_feedback:
                activity.feedback();
                break;
            case R.id.rb_share:
                activity.share();
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//接受目录发送过来的
    public void getDirCatalogId(Message message) {
        // A message with what SEND_CATALOGID comes from the directory. obj holds the chapter id as
        // an Integer and arg1 holds its position. Choosing a chapter restarts at page 1 with an
        // empty list.
        if (message.what == Constant.SEND_CATALOGID) {
            int dirCatalogId = (int) message.obj;
            index =  message.arg1;
            catalogId = String.valueOf(dirCatalogId);
            currentPage = 1;
            // Load-more is enabled again for the new chapter even if the previous one had run out
            // of pages.
            isLoadMore = false;
            // The adapter is not notified here; the emptied list is redrawn when the response
            // calls notifyDataSetChanged.
            if (mDataList != null)
                mDataList.clear();
            courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId == null ? null : catalogId, String.valueOf(currentPage));

        }
    }

    @Override
    public void showCPackageCourse(CourseDetailEntity.DetailEntity detailEntity) {

    }

    @Override
    public void showDataSuccess(CourseDetailEntity courseDetailEntity) {
    }

    @Override
    public void showCourseFeedBackData(CourseDetailEntity.FeedBackEntity feedBackEntity) {
        // containsAll is true for an empty page, or when every row already equals a listed one,
        // and then nothing is added. Otherwise the whole page is appended, even rows already
        // present. Example: with rows A and B listed, a page of B and C adds both. The adapter is
        // redrawn in both branches.
        if (!mDataList.containsAll(feedBackEntity.getEntity().getList())) {//判断是否重复
            mDataList.addAll(feedBackEntity.getEntity().getList());
            courseDeailFeedbackAdapter.notifyDataSetChanged();
        } else {
            courseDeailFeedbackAdapter.notifyDataSetChanged();
        }
        // The response's total goes into the header in parentheses, so a size of 25 shows as
        // "(25)".
        feedbackNum.setText("(" + feedBackEntity.getEntity().getSize() + ")");
        // Both animations are ended because a response may answer either a pull refresh or a
        // load-more.
        courseDeailFeedbackRefresh.endRefreshing();
        courseDeailFeedbackRefresh.endLoadingMore();
    }

    @Override
    public void showCourseDetailData(CourseDetailEntity.DetailEntity detailEntity) {

    }

    @Override
    public void showBuyFeeResult(boolean b) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        if (mDataList != null) {
            mDataList.clear();
            // Unlike the chapter and refresh-event paths, the adapter is notified at once, so the
            // old rows vanish while the request runs.
            courseDeailFeedbackAdapter.notifyDataSetChanged();
        }
        courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId == null ? null : catalogId, String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns true when a page request was started and false when none was sent because the
        // last page was reached. Example: after pages 1 and 2, currentPage becomes 3 and page 3 is
        // requested.
        boolean isReturn = true;
        if (isLoadMore) {
            isReturn = false;
        } else {
            currentPage++;
            courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId == null ? null : catalogId, String.valueOf(currentPage));
        }
        return isReturn;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void showDataError(String error) {
        ToastUtil.showShort(error);
        // Both animations are ended so the layout does not keep showing a refresh or loading state
        // after the error.
        courseDeailFeedbackRefresh.endRefreshing();
        courseDeailFeedbackRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Load-more requests stop until a refresh, a chapter change or a refresh event resets the
        // flag.
        isLoadMore = true;
        courseDeailFeedbackRefresh.endRefreshing();
        courseDeailFeedbackRefresh.endLoadingMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshCourseFeedBackEvent feedBackEvent) {
        // Acts only once initData has built the adapter and attached the presenter. Page 1 is
        // requested with the literal 1, which matches the reset currentPage.
        if (courseDeailFeedbackAdapter != null) {
            currentPage = 1;
            isLoadMore = false;
            if (mDataList != null)
                mDataList.clear();
            courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId == null ? null : catalogId, String.valueOf(1));
        }
    }

    @Override
    public void unRegisterSomething() {
        // This mirrors the guarded register in initView. Afterward no share, directory, chapter or
        // refresh messages reach the fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

}
