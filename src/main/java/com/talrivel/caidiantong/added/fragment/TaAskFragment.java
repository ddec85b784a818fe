/*
 * Lists one teacher's questions in a list with pull-to-refresh and paging, and routes taps to the
 * question detail, login or order screens. newInstance stores the teacher id in the arguments;
 * onCreate and initView read it back, and initView loads page 1. Pull-down resets to page 1, and
 * pull-up requests the next page unless applyResult has set isLoadMore. The presenter answers
 * through showDataSuccess, showDataError or applyResult, and each of these stops both refresh
 * indicators.
 */
package com.talrivel.caidiantong.added.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.QuestionDetailActivity;
import com.talrivel.caidiantong.activity.SubmitOrderActivity;
import com.talrivel.caidiantong.adapter.ExperQuestionListAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.ExpertDetailActivityContract;
import com.talrivel.caidiantong.entity.CourseListEntity;
import com.talrivel.caidiantong.entity.ExpertQuestionListEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.TeacherInfoEntity;
import com.talrivel.caidiantong.presenter.ExpertDetailActivityPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RefreshUtil;

public class TaAskFragment extends BaseFragment<ExpertDetailActivityPresenter, ExpertQuestionListEntity> implements ExpertDetailActivityContract.View, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;

    /**
     * Page last requested; it starts at 1, so the first request from initView is for page 1.
     */
    private int currentPage = 1;
    /**
     * True once applyResult has run; while it is true, pull-up sends no request. Pull-down and
     * updateInfo clear it.
     */
    private boolean isLoadMore;

    private int teacherId;
    private ExperQuestionListAdapter mAdapter;

    public TaAskFragment() {
    }

    /**
     * Stores the id under "teacherId", the key that onCreate and initView read. Arguments are kept
     * when the fragment is re-created.
     */
    public static TaAskFragment newInstance(int teacherId) {
        TaAskFragment fragment = new TaAskFragment();
        Bundle args = new Bundle();
        args.putInt("teacherId", teacherId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            teacherId = getArguments().getInt("teacherId");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int injectTarget() {
        return R.id.ta_ask;
    }


    @Override
    protected void doRetry() {
        updateInfo();
    }

    @Override
    public ExpertDetailActivityPresenter getPresenter() {
        return new ExpertDetailActivityPresenter(getContext());
    }

    @Override
    public void showTeacherCourseListSuccess(CourseListEntity courseListEntity) {

    }

    @Override
    public void showTeacherQACount(PublicEntity questionEntity, int type) {

    }

    @Override
    public void showTeacherInfoSuccess(TeacherInfoEntity teacherInfoEntity) {

    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, getActivity());

        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(meiTuanRefreshViewHolder);
        refresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
                // Pull-down restarts at page 1 and clears isLoadMore, so pull-up works again after
                // the last page was reached.
                currentPage = 1;
                isLoadMore = false;
                mPresenter.getExperDetailData(String.valueOf(teacherId), String.valueOf(currentPage));

            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
                // Example: with pages 1 and 2 loaded, a pull-up requests page 3.
                if (!isLoadMore) {
                    currentPage++;
                    mPresenter.getExperDetailData(String.valueOf(teacherId), String.valueOf(currentPage));

                }
                return false;
            }
        });

        viewMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ExperQuestionListAdapter();
        mAdapter.bindToRecyclerView(viewMain);

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_expert_detail, null, false);
        mAdapter.setEmptyView(emptyView);

        // Reads the id again without a null check, so this requires the arguments that newInstance
        // sets.
        teacherId = getArguments().getInt("teacherId");
        mPresenter.getExperDetailData(String.valueOf(teacherId), String.valueOf(currentPage));
    }


    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
        // Rolls back the page that failed, so the next pull-up retries it. For example, a failure
        // on page 3 leaves currentPage at 2, and the next pull-up asks for page 3 again. Page 1 is
        // never lowered.
        if (currentPage > 1) {
            currentPage--;
        }
        refresh.endLoadingMore();
        refresh.endRefreshing();
    }

    @Override
    public void showDataSuccess(ExpertQuestionListEntity questionListEntity) {
        // The stored user id is handed to the adapter before rows are set or added, so the rows
        // bound next see it.
        int userId = PreferencesUtils.getInt(getContext(), Constant.USERIDKEY);
        mAdapter.setUserId(userId);

        // Page 1 replaces all rows; later pages are appended.
        if (currentPage == 1) {
            mAdapter.setNewData(questionListEntity.getEntity().getList());
        } else {
            mAdapter.addData(questionListEntity.getEntity().getList());
        }
        refresh.endLoadingMore();
        refresh.endRefreshing();
    }

    @Override
    public void applyResult() {
        // Ends paging. Both indicators are stopped because this may answer either gesture.
        isLoadMore = true;
        refresh.endLoadingMore();
        refresh.endRefreshing();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // While localUserId still equals Constant.USERDEFAULTID, a child-view tap opens
        // LoginActivity with bundleHere instead of acting on the row.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
        } else {
            ExpertQuestionListEntity.EntityBean.ListBean listBean = (ExpertQuestionListEntity.EntityBean.ListBean) adapter.getItem(position);
            // If the row reports isAttender, the tap goes straight to the question detail.
            // Otherwise it opens SubmitOrderActivity with the question id and order type
            // Constant.ORDER_ATTEND.
            if (listBean.isAttender()) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.QUESTIONID_KEY, listBean != null ? listBean.getId() : -1);
                startActivity(QuestionDetailActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.QUESTIONID_KEY, listBean.getId());
                bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_ATTEND);
                startActivity(SubmitOrderActivity.class, bundle);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A plain row tap always opens the question detail, without the login check. It passes -1
        // when there is no item at that position.
        ExpertQuestionListEntity.EntityBean.ListBean listBean = (ExpertQuestionListEntity.EntityBean.ListBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.QUESTIONID_KEY, listBean != null ? listBean.getId() : -1);
        startActivity(QuestionDetailActivity.class, bundle);
    }


    /**
     * 更新数据
     */
    private void updateInfo() {
        // Same reset as pull-down; doRetry uses it.
        currentPage = 1;
        mPresenter.getExperDetailData(String.valueOf(teacherId), String.valueOf(currentPage));
        isLoadMore = false;
    }

}
