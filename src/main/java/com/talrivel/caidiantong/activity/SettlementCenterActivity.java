/*
 * Shows one agent's settlement periods as a paged list with pull-to-refresh and load-more, and
 * opens the detail screen for a tapped period. getPresenter creates the presenter, initView
 * attaches it and builds the list, and initData requests page 1. Replies arrive in showDataSuccess
 * or showDataError. currentPage is shared by all of these: refresh resets it to 1, load-more
 * raises it, and showDataSuccess reads it to decide between replacing and appending rows. Every
 * request sends the agent id from the intent as a string.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.SettlenmentCenterAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.SettlementCenterContract;
import com.talrivel.caidiantong.entity.SettlementListEntity;
import com.talrivel.caidiantong.presenter.SettlementCenterPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class SettlementCenterActivity extends BaseActivity<SettlementCenterPresenter, SettlementListEntity>
        implements SettlementCenterContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.total_cycle)
    TextView totalCycle;
    @BindView(R.id.settlemnent_recyclerView)
    RecyclerView settlemnentRecyclerView;
    @BindView(R.id.settlemnent_refresh)
    BGARefreshLayout settlemnentRefresh;
    private SettlementCenterPresenter settlementCenterPresenter;

    /**
     * Page number of the latest list request; it starts at 1 and only drops back after a failed
     * load-more.
     */
    private int currentPage = 1;
    /**
     * While true, load-more is refused; refresh sets it back to false.
     */
    private boolean isLoadMore;

    private SettlenmentCenterAdapter settlenmentCenterAdapter;
    private ArrayList<SettlementListEntity.EntityBean.SettlementListBean> mSettlementDatas;
    private int agentId;

    @Override
    public void applyResult() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.settlemnent_refresh);
    }

    @Override
    protected void reloadActivity() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_center;
    }

    @Override
    public SettlementCenterPresenter getPresenter() {
        // The presenter is kept in a field as well as returned, because initView and the refresh
        // callbacks use the field; this must run before initView.
        settlementCenterPresenter = new SettlementCenterPresenter(this);
        return settlementCenterPresenter;
    }

    @Override
    protected void initView() {
        settlementCenterPresenter.attachView(this, this);
        // If the intent has no agent id, -1 is kept and sent as "-1".
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        settlemnentRefresh.setRefreshViewHolder(refreshViewHolder);
        settlemnentRefresh.setDelegate(this);
        settlemnentRecyclerView.setHasFixedSize(true);
        settlemnentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (mSettlementDatas == null) {
            mSettlementDatas = new ArrayList<>();
        }
        // The adapter gets the list created just above as its starting data.
        settlenmentCenterAdapter = new SettlenmentCenterAdapter(R.layout.settlement_item, mSettlementDatas);
        settlenmentCenterAdapter.setOnItemClickListener(this);
        settlemnentRecyclerView.setAdapter(settlenmentCenterAdapter);
    }

    @Override
    protected void initData() {
        showLoadingView();
        settlementCenterPresenter.querySettlementList(String.valueOf(agentId), String.valueOf(currentPage));
    }

    @Override
    public void showDataSuccess(SettlementListEntity o) {
        List<SettlementListEntity.EntityBean.SettlementListBean> settlementList = o.getEntity().getSettlementList();
        // The count comes from the server total, not from the number of rows loaded so far.
        totalCycle.setText("共(" + o.getEntity().getTotalCount() + ")期");
        // After pages 1 to 3 have loaded, a refresh sets currentPage to 1, so its reply replaces
        // every shown row instead of being appended to them.
        if (currentPage == 1) {
            settlenmentCenterAdapter.setNewData(settlementList);
        } else {
            settlenmentCenterAdapter.addData(settlementList);
        }
        // Both end calls run whichever gesture started the request, so the active spinner stops in
        // every case.
        settlemnentRefresh.endRefreshing();
        settlemnentRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String error) {
        super.showDataError(error);
        // For example, with pages 1 and 2 shown, load-more raises currentPage to 3; if that fails
        // it drops back to 2, so the next load-more asks for page 3 again.
        if (settlemnentRefresh.isLoadingMore() && currentPage > 1) {
            currentPage--;
        }
        settlemnentRefresh.endRefreshing();
        settlemnentRefresh.endLoadingMore();
    }

    @OnClick(R.id.settlement_cycle_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Old rows stay on screen until the reply for page 1 replaces them.
        currentPage = 1;
        settlementCenterPresenter.querySettlementList(String.valueOf(agentId), String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false stops the layout from entering its loading-more state.
        if (isLoadMore) {
            return false;
        }
        // The page is raised before the request and is lowered again in showDataError if it fails.
        currentPage++;
        settlementCenterPresenter.querySettlementList(String.valueOf(agentId), String.valueOf(currentPage));
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's own data, which is the list set or extended in
        // showDataSuccess.
        SettlementListEntity.EntityBean.SettlementListBean settlementBean = (SettlementListEntity.EntityBean.SettlementListBean) adapter.getData().get(position);
        int settlementId = settlementBean.getId();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.SETTLEMENTID, settlementId);
        // The id goes under Constant.SETTLEMENTID, the key SettlementIntervalActivity reads in
        // initView.
        startActivity(SettlementIntervalActivity.class, bundle);
    }
}
