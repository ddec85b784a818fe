/*
 * Shows one settlement's summary amounts and a paged list of its income records, with
 * pull-to-refresh and load-more. initData and reloadActivity each send two requests keyed by the
 * settlement id. The findSettlementById reply fills the labels in showDataSuccess, and the
 * settlementInfoList reply fills the list in showSettlementListData. currentPage decides whether a
 * list reply replaces or appends rows. isLoadMore is set by applyResult and cleared by refresh,
 * and while it is set, further load-more attempts are blocked. showDataError shows the message and
 * rolls back a failed page.
 */
package com.talrivel.caidiantong.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.TotalIncomeCenterAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.SettlementIntervalContract;
import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.entity.InComeListBean;
import com.talrivel.caidiantong.entity.InComeListEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.presenter.SettlementIntervalPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;

import java.util.ArrayList;

public class SettlementIntervalActivity extends BaseActivity<SettlementIntervalPresenter, PublicEntity> implements SettlementIntervalContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.settlement_total_income)
    TextView settlementTotalIncome;
    @BindView(R.id.popularize_income)
    TextView popularizeIncome;
    @BindView(R.id.reward_income)
    TextView rewardIncome;
    @BindView(R.id.settlement_des)
    TextView settlementDes;
    @BindView(R.id.settlemnent_detail_recyclerView)
    RecyclerView settlemnentDetailRecyclerView;
    @BindView(R.id.settlemnent_detail_refresh)
    BGARefreshLayout settlemnentDetailRefresh;
    private SettlementIntervalPresenter settlementIntervalPresenter;
    /**
     * Read from the intent in initView; -1 when the extra is absent.
     */
    private int settlementId;
    private ArrayList<InComeListEntity.EntityBean> mIncomeDatas;
    private TotalIncomeCenterAdapter totalIncomeCenterAdapter;
    private int currentPage = 1;
    private boolean isLoadMore;

    @Override
    public void applyResult() {
        // Once set, every later load-more returns false until a pull-to-refresh clears it. Both
        // spinners stop here as well.
        isLoadMore = true;
        settlemnentDetailRefresh.endRefreshing();
        settlemnentDetailRefresh.endLoadingMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_interval;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.settlemnent_detail_refresh);
    }

    @Override
    protected void reloadActivity() {
        // Both requests are resent with the current page, not page 1. If currentPage is 3, the
        // list reply is appended rather than replacing the rows.
        settlementIntervalPresenter.findSettlementById(String.valueOf(settlementId));
        settlementIntervalPresenter.settlementInfoList(String.valueOf(settlementId), String.valueOf(currentPage));
    }

    @Override
    public SettlementIntervalPresenter getPresenter() {
        // Must run before initView, which attaches the presenter through this field.
        settlementIntervalPresenter = new SettlementIntervalPresenter(this);
        return settlementIntervalPresenter;
    }

    @Override
    protected void initView() {
        settlementIntervalPresenter.attachView(this, this);
        settlementId = getIntent().getIntExtra(Constant.SETTLEMENTID, -1);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        settlemnentDetailRefresh.setRefreshViewHolder(refreshViewHolder);
        settlemnentDetailRefresh.setDelegate(this);
        settlemnentDetailRecyclerView.setHasFixedSize(true);
        settlemnentDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (mIncomeDatas == null) {
            mIncomeDatas = new ArrayList<>();
        }
        totalIncomeCenterAdapter = new TotalIncomeCenterAdapter(R.layout.earing_item, mIncomeDatas);
        settlemnentDetailRecyclerView.setAdapter(totalIncomeCenterAdapter);
    }

    @Override
    protected void initData() {
        showLoadingView();
        settlementIntervalPresenter.findSettlementById(String.valueOf(settlementId));
        settlementIntervalPresenter.settlementInfoList(String.valueOf(settlementId), String.valueOf(currentPage));
    }

    @Override
    public void showDataSuccess(PublicEntity o) {
        settlementTotalIncome.setText("\u327f" + o.getEntity().getBalancePrice());
        popularizeIncome.setText("\u327f" + o.getEntity().getSpreadPrice());
        rewardIncome.setText("\u327f" + o.getEntity().getRewardPrice());
        settlementDes.setText("申请结算时间" + o.getEntity().getCreateTime() + ",结算周期" + o.getEntity().getCycleNum() + "期");
    }

    /**
     * Only a short toast is shown here; the base class's showDataError is not called, unlike on
     * the center screen.
     */
    @Override
    public void showDataError(String error) {
        showShortToast(error);
        // For example, a failed load-more of page 4 lowers currentPage to 3, so the next attempt
        // asks for page 4 again.
        if (settlemnentDetailRefresh.isLoadingMore() && currentPage > 1) {
            currentPage--;
        }
        settlemnentDetailRefresh.endRefreshing();
        settlemnentDetailRefresh.endLoadingMore();
    }

    @Override
    public void showSettlementListData(BaseBean<InComeListBean> o) {
        // Page 1 replaces the rows and later pages append to them, matching the page that was
        // requested last.
        if (currentPage == 1) {
            totalIncomeCenterAdapter.setNewData(o.getEntity().getList());
        } else {
            totalIncomeCenterAdapter.addData(o.getEntity().getList());
        }
        settlemnentDetailRefresh.endRefreshing();
        settlemnentDetailRefresh.endLoadingMore();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh reloads only the income list; the summary labels keep their last values.
        // Clearing isLoadMore re-enables load-more after applyResult has blocked it.
        currentPage = 1;
        settlementIntervalPresenter.settlementInfoList(String.valueOf(settlementId), String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // True after applyResult, so the layout gets false and no request is sent.
        if (isLoadMore) {
            return false;
        } else {
            // The page advances before the request and is rolled back in showDataError if it fails.
            currentPage++;
            settlementIntervalPresenter.settlementInfoList(String.valueOf(settlementId), String.valueOf(currentPage));
            return true;
        }
    }
}
