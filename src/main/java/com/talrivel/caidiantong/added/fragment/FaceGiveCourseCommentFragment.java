/*
 * Shows a course's comment list with pull-to-refresh and page-by-page loading, a header box for
 * posting a comment, and a like button that saves or deletes the course as a collection. initView
 * wires the refresh layout and adapter, reads courseId from the arguments, then asks the presenter
 * for page 1 of comments and for the collection state. The presenter answers through the show
 * callbacks. currentPage and isEnd are shared by the refresh delegate, showDataSuccess,
 * showAddResult and applyResult to decide whether a page replaces or extends the list. The course
 * detail arrives separately over EventBus and gates posting.
 */
package com.talrivel.caidiantong.added.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.AdvisoryActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.added.adapter.FaceGiveCommentAdapter;
import com.talrivel.caidiantong.added.bean.FaceGiveCommentBean;
import com.talrivel.caidiantong.added.bean.FaceGiveCourseDetailBean;
import com.talrivel.caidiantong.added.mvp.FaceGiveCommentContract;
import com.talrivel.caidiantong.added.mvp.FaceGiveCommentPresenter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RefreshUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceGiveCourseCommentFragment extends BaseFragment<FaceGiveCommentPresenter, FaceGiveCommentBean> implements FaceGiveCommentContract.View {


    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.tv_like)
    TextView tvLike;
    /**
     * Adapter whose header holds the comment input and whose empty view shows while no comments
     * are loaded.
     */
    private FaceGiveCommentAdapter mAdapter;
    /**
     * Found in the inflated header rather than bound by ButterKnife, so it is null until
     * initHeadView runs.
     */
    private EditText etContent;
    /**
     * Course whose comments and collection state are requested; read from the "courseId" argument
     * that newInstance stores.
     */
    private int courseId;
    /**
     * One-based page number of the last comment request; 1 means the next result replaces the list
     * instead of extending it.
     */
    private int currentPage;
    /**
     * Mirrors whether the course is collected, so a tap on tvLike chooses delete or save.
     */
    private boolean isCollection;
    /**
     * Set by applyResult to stop further load-more requests; reset whenever loading restarts from
     * page 1.
     */
    private boolean isEnd;
    /**
     * Latest detail received through getDetail; null until the detail fragment posts one.
     */
    private FaceGiveCourseDetailBean bean;

    @Override
    public FaceGiveCommentPresenter getPresenter() {
        return new FaceGiveCommentPresenter(getContext());
    }

    /**
     * Stores courseId in the argument Bundle, where initView reads it back under the same key.
     */
    public static FaceGiveCourseCommentFragment newInstance(int courseId) {
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        FaceGiveCourseCommentFragment fragment = new FaceGiveCourseCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_face_give_course_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, getContext());
        //设置上拉加载、下拉刷新
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(refreshViewHolder);
        // A pull-down restarts from page 1 and clears isEnd; a pull-up asks for the next page only
        // while isEnd is false. false is returned on every path, whether or not a page was
        // requested.
        refresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                isEnd = false;
                currentPage = 1;
                mPresenter.getOfflineCommentList(String.valueOf(currentPage), String.valueOf(courseId));
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                if (!isEnd) {
                    currentPage++;
                    mPresenter.getOfflineCommentList(String.valueOf(currentPage), String.valueOf(courseId));
                }
                return false;
            }
        });
        viewMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FaceGiveCommentAdapter();
        mAdapter.bindToRecyclerView(viewMain);
        // The header is inflated with no parent and attached through the adapter, so its views are
        // looked up by hand in initHeadView.
        View headerView = getLayoutInflater().inflate(R.layout.view_face_give_comment_head, null);
        initHeadView(headerView);
        mAdapter.setHeaderView(headerView);

        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("还有没人评论，快来评论吧！");
        mAdapter.setEmptyView(emptyView);
        // Keeps the header, and with it the comment box, on screen even while the empty view is
        // shown.
        mAdapter.setHeaderAndEmpty(true);

        // courseId must be read before these two requests, since both send it as a string.
        currentPage = 1;
        courseId = getArguments().getInt("courseId");
        mPresenter.getOfflineCommentList(String.valueOf(currentPage), String.valueOf(courseId));
        mPresenter.findOfflineCollectionIsCollection(String.valueOf(courseId));
    }

    private void initHeadView(View headView) {
        etContent = headView.findViewById(R.id.et_content);
        headView.findViewById(R.id.ll_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting is checked in order: a user whose localUserId equals
                // Constant.USERDEFAULTID is sent to LoginActivity, a course whose detail reports
                // buyStatus 1 is refused with a prompt to enroll first, and empty text is refused.
                // Only then is the comment sent.
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                    return;
                }
                // If no detail has arrived yet, bean is null and the enrollment check is skipped.
                if (bean != null && bean.getEntity().getBuyStatus() == 1) {
                    showDataError("请报名后再进行评论");
                    return;
                }
                String trim = etContent.getText().toString();
                // Only null or zero-length text is rejected; the text is sent as typed.
                if (TextUtils.isEmpty(trim)) {
                    showDataError("说点什么吧");
                    return;
                }
                mPresenter.addOfflineComment(String.valueOf(courseId), trim);
            }
        });
    }

    @Override
    public void showDataError(String errorMsg) {
        showShortToast(errorMsg);
    }

    @Override
    protected void doRetry() {

    }


    /**
     * Page 1 replaces the adapter's data and later pages append to it. Both end calls run because
     * the result may answer either a refresh or a load-more.
     */
    @Override
    public void showDataSuccess(FaceGiveCommentBean bean) {
        if (currentPage == 1) {
            mAdapter.setNewData(bean.getEntity().getList());
        } else {
            mAdapter.addData(bean.getEntity().getList());
        }
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void showAddResult() {
        isEnd = false;
        currentPage = 1;
        mPresenter.getOfflineCommentList(String.valueOf(currentPage), String.valueOf(courseId));
        showShortToast("评论成功！");
        if (etContent != null) {
            etContent.setText("");
        }
    }

    @Override
    public void showSaveResult() {
        isCollection = true;
        tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.like_pre, 0, 0);
    }

    @Override
    public void showDeleteResult() {
        isCollection = false;
        tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.like_nor, 0, 0);
    }

    @Override
    public void showCollection(boolean isCollection) {
        this.isCollection = isCollection;
        tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(0, isCollection ?
                R.drawable.like_pre : R.drawable.like_nor, 0, 0);
    }

    @Override
    public void applyResult() {
        isEnd = true;
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    protected int injectTarget() {
        return 0;
    }


    /**
     * Delivered on the main thread when the detail fragment posts its loaded detail to the default
     * EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetail(FaceGiveCourseDetailBean eventBean) {
        this.bean = eventBean;
    }

    /**
     * Both buttons first require localUserId to differ from Constant.USERDEFAULTID. tv_ask opens
     * AdvisoryActivity with the customer service URL saved in preferences, or shows a toast when
     * none is saved. tv_like deletes the collection if isCollection is set and saves it otherwise,
     * and the matching showDeleteResult or showSaveResult flips the icon.
     */
    @OnClick({R.id.tv_ask, R.id.tv_like})
    public void onViewClicked(View view) {
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_ask:
                String trim = PreferencesUtils.getString(getContext(), Constant.CUSTOMER_SERVICE_URL);
                if (!TextUtils.isEmpty(trim)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_URL", trim);
                    startActivity(AdvisoryActivity.class, bundle);
                } else {
                    showShortToast("暂时没有咨询");
                }
                break;
            case R.id.tv_like:
                if (isCollection) {
                    mPresenter.deleteCollection(String.valueOf(courseId));
                } else {
                    mPresenter.saveCollection(String.valueOf(courseId));
                }
                break;
        }
    }
}
