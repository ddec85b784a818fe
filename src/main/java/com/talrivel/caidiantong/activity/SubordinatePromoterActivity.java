/*
 * Shows the paged list of promoters under one agent, with pull-down refresh and pull-up loading.
 * The agent id from the intent and currentPage are passed to the presenter as strings. Its answers
 * arrive in showDataSuccess or showDataError, which replace or extend the adapter's list, record
 * whether a later page failed, and end both refresh states. Pull-down resets to page 1, load-more
 * advances the page, and applyResult blocks further load-more until the next pull-down.
 */
package com.talrivel.caidiantong.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.SubordinatePromoterAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.SubordinatePromoterContract;
import com.talrivel.caidiantong.entity.AgentUserListBean;
import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.presenter.SubordinatePromoterPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;

import java.util.ArrayList;

/**
 * 下级推广会员
 */
public class SubordinatePromoterActivity extends BaseActivity<SubordinatePromoterPresenter, BaseBean<AgentUserListBean>> implements SubordinatePromoterContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.lower_promotion_member_num)
    TextView lowerPromotionMemberNum;
    @BindView(R.id.lower_promotion_member_recyclerView)
    RecyclerView lowerPromotionMemberRecyclerView;
    @BindView(R.id.lower_promotion_member_refresh)
    BGARefreshLayout lowerPromotionMemberRefresh;
    private SubordinatePromoterPresenter subordinatePromoterPresenter;
    /**
     * 1-based page of the last request; page 1 replaces the list, and higher pages append to it.
     */
    private int currentPage = 1;
    private int agentId;
    private SubordinatePromoterAdapter subordinatePromoterAdapter;
    private ArrayList<AgentUserListBean.AgentUserBean> mSubordDatas;
    /**
     * When true, load-more is refused; set by applyResult and cleared by a pull-down refresh.
     */
    private boolean isLoadMore;
    /**
     * Set when a later page fails, so the next load-more asks for the same page again.
     */
    private boolean loadMoreFailed;

    @Override
    public void applyResult() {
        // Blocks later load-more requests until a pull-down refresh, then closes any running
        // refresh or load indicator.
        isLoadMore = true;
        lowerPromotionMemberRefresh.endRefreshing();
        lowerPromotionMemberRefresh.endLoadingMore();
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.lower_promotion_member_refresh);
    }

    @Override
    protected void reloadActivity() {
        // Repeats the request for the page held in currentPage, which after a failed later page is
        // that failed page.
        subordinatePromoterPresenter.queryChildAgentUserList(String.valueOf(agentId), String.valueOf(currentPage));
    }

    @Override
    public SubordinatePromoterPresenter getPresenter() {
        // A new presenter is made on each call and stored. initView and every query use this
        // field, so this method must have run before initView.
        subordinatePromoterPresenter = new SubordinatePromoterPresenter(this);
        return subordinatePromoterPresenter;
    }

    @Override
    protected void initView() {
        // Without the extra, -1 is used and sent to the presenter as "-1".
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
        subordinatePromoterPresenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        lowerPromotionMemberRefresh.setRefreshViewHolder(refreshHolder);
        lowerPromotionMemberRefresh.setDelegate(this);
        lowerPromotionMemberRecyclerView.setHasFixedSize(true);
        lowerPromotionMemberRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Keeps an existing list if initView runs again, so the new adapter is built on the same
        // backing list.
        if (mSubordDatas == null) {
            mSubordDatas = new ArrayList<>();
        }
        subordinatePromoterAdapter = new SubordinatePromoterAdapter(R.layout.subord_item, mSubordDatas);
        lowerPromotionMemberRecyclerView.setAdapter(subordinatePromoterAdapter);
    }

    @Override
    protected void initData() {
        showLoadingView();
        subordinatePromoterPresenter.queryChildAgentUserList(String.valueOf(agentId), String.valueOf(currentPage));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subordinate_promoter;
    }

    @Override
    public void showDataSuccess(BaseBean<AgentUserListBean> userListBeanBaseBean) {
        // Shows the total in parentheses, e.g. a total of 12 becomes "(12)".
        lowerPromotionMemberNum.setText("(" + userListBeanBaseBean.getEntity().getTotalCount() + ")");
        // Page 1 replaces the shown items, so a pull-down refresh drops earlier pages; page 2
        // onward appends to them.
        if (currentPage == 1) {
            subordinatePromoterAdapter.setNewData(userListBeanBaseBean.getEntity().getList());
        } else {
            subordinatePromoterAdapter.addData(userListBeanBaseBean.getEntity().getList());
        }
        // A success clears the retry mark so that the next load-more moves on to the following
        // page.
        loadMoreFailed = false;
        lowerPromotionMemberRefresh.endRefreshing();
        lowerPromotionMemberRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String e) {
        super.showDataError(e);
        // Example: if page 3 fails, the mark is set and the next load-more asks for page 3 again;
        // a failure on page 1 leaves the mark clear.
        loadMoreFailed = currentPage > 1;
        lowerPromotionMemberRefresh.endRefreshing();
        lowerPromotionMemberRefresh.endLoadingMore();
    }

    @OnClick(R.id.lower_promotion_member_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        subordinatePromoterPresenter.queryChildAgentUserList(String.valueOf(agentId), String.valueOf(currentPage));
        // Clearing the flag re-enables load-more after applyResult had blocked it.
        isLoadMore = false;
    }

    /**
     * Returning false tells the layout no load is started. currentPage advances before the
     * request unless the last page failed, so page 2 is asked for after page 1.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isLoadMore) {
            return false;
        }
        if (!loadMoreFailed) {
            currentPage++;
        }
        subordinatePromoterPresenter.queryChildAgentUserList(String.valueOf(agentId), String.valueOf(currentPage));
        return true;
    }
}
