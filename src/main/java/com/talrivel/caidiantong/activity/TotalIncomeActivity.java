/*
 * Shows an agent's income summary and a paged list of income records, and starts settlement from
 * them. Each onResume asks the presenter for the agent's income. showDataSuccess fills the
 * summary, stores the agent id and settlement flag, and requests page 1 of the list, which
 * showIncomeList then displays. Pull-to-refresh and load-more share currentPage: page 1 replaces
 * the list and any later page is appended. The apply button asks the presenter for settlement
 * cycles, and showSettlementDataSuccess shows them with the total in a popup.
 */
package com.talrivel.caidiantong.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.TotalIncomeCenterAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.TotalIncomeContract;
import com.talrivel.caidiantong.entity.AgentUserListBean;
import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.entity.InComeListBean;
import com.talrivel.caidiantong.entity.InComeListEntity;
import com.talrivel.caidiantong.entity.SettlementIncomeEntity;
import com.talrivel.caidiantong.presenter.TotalIncomePresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.widget.SettlementAccountPop;

import java.util.ArrayList;
import java.util.List;

public class TotalIncomeActivity extends BaseActivity<TotalIncomePresenter, BaseBean<AgentUserListBean.AgentUserBean>> implements TotalIncomeContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.total_income_price)
    TextView totalIncomePrice;
    @BindView(R.id.total_order_num)
    TextView totalOrderNum;
    @BindView(R.id.cumulative_billing_cycle)
    TextView cumulativeBillingCycle;
    @BindView(R.id.apply_settlement_btn)
    Button applySettlementBtn;
    @BindView(R.id.settlement_day)
    TextView settlementDay;
    @BindView(R.id.total_income_recyclerView)
    RecyclerView totalIncomeRecyclerView;
    @BindView(R.id.total_income_refresh)
    BGARefreshLayout totalIncomeRefresh;

    /**
     * Starts from the intent extra, or -1 when the extra is absent, and is replaced by the id in
     * each income response; the click handlers ignore clicks while it is 0.
     */
    private int agentId;
    private int accountType;
    /**
     * Page number of the last list request; showIncomeList reads it when the response arrives to
     * choose between replacing and appending.
     */
    private int currentPage = 1;
    /**
     * While true, load-more is refused; applyResult sets it and pull-to-refresh clears it.
     */
    private boolean isLoadMore;
    private TotalIncomePresenter totalIncomePresenter;
    private TotalIncomeCenterAdapter totalIncomeCenterAdapter;
    private ArrayList<InComeListEntity.EntityBean> mIncomeDatas;
    private boolean availabled;    //是否可以申请结算

    @Override
    public int getLayoutId() {
        return R.layout.activity_earing;
    }


    @Override
    protected View injectTarget() {
        return findViewById(R.id.total_income_refresh);
    }

    @Override
    protected void reloadActivity() {
        totalIncomePresenter.queryAgentIncome();
    }

    @Override
    public TotalIncomePresenter getPresenter() {
        // Stored in a field as well as returned, because initView, onResume, reloadActivity and
        // the click handler reach the presenter through totalIncomePresenter, so this must run
        // before initView.
        totalIncomePresenter = new TotalIncomePresenter(this);
        return totalIncomePresenter;
    }

    @Override
    protected void initView() {
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
        totalIncomePresenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        totalIncomeRefresh.setRefreshViewHolder(refreshHolder);
        totalIncomeRefresh.setDelegate(this);
        totalIncomeRecyclerView.setHasFixedSize(true);
        totalIncomeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list is created once and handed to the adapter, which holds it from then on.
        if (mIncomeDatas == null) {
            mIncomeDatas = new ArrayList<>();
        }
        totalIncomeCenterAdapter = new TotalIncomeCenterAdapter(R.layout.earing_item, mIncomeDatas);
        totalIncomeRecyclerView.setAdapter(totalIncomeCenterAdapter);
        settlementAccountPop = new SettlementAccountPop(this);
    }

    @Override
    protected void initData() {
        // Only shows the loading state; the first real request is sent from onResume.
        showLoadingView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        totalIncomePresenter.queryAgentIncome();
    }

    @Override
    public void showDataSuccess(BaseBean<AgentUserListBean.AgentUserBean> data) {
        // Because the id is taken from the response, the list request below and later clicks use
        // the server's agent id rather than the intent extra.
        agentId = data.getEntity().getId();
        totalIncomePrice.setText("\u327f" + data.getEntity().getAgentIncome().getIncomeSumPrice());
        totalOrderNum.setText(String.valueOf(data.getEntity().getAgentIncome().getOrderNum()));
        cumulativeBillingCycle.setText(String.valueOf(data.getEntity().getAgentIncome().getCycleNum()));
        //是否可以申请结算
        availabled = data.getEntity().isHasSettlement();
        // Only the button's look changes here; the click handler checks the same flag before it
        // calls the presenter.
        if(availabled){
            applySettlementBtn.setBackgroundResource(R.drawable.btn_shape_orang);
        }else{
            applySettlementBtn.setBackgroundResource(R.drawable.btn_shape_gray_ee);
            applySettlementBtn.setTextColor(Color.BLACK);
        }
        settlementDay.setText(String.valueOf(data.getEntity().getDays()));
        // Resetting to 1 makes the follow-up response replace the list, so each resume reloads
        // from the first page.
        currentPage = 1;
        mPresenter.queryIncomeInfoList(agentId, currentPage);
    }

    @Override
    public void showIncomeList(BaseBean<InComeListBean> incomeList) {
        // For example, after two load-mores currentPage is 3 and the response is appended after
        // pages 1 and 2; a refresh sets it back to 1, so the next response replaces everything.
        if (currentPage == 1) {
            totalIncomeCenterAdapter.setNewData(incomeList.getEntity().getList());
        } else {
            totalIncomeCenterAdapter.addData(incomeList.getEntity().getList());
        }
        // Both are ended because this response may answer either a refresh or a load-more.
        totalIncomeRefresh.endRefreshing();
        totalIncomeRefresh.endLoadingMore();
    }

    private int startCycleNum,endCycleNum;   //起始和结束周期
    private String price;                    //结算的金额
    private SettlementAccountPop settlementAccountPop;

    @Override
    public void showSettlementDataSuccess(SettlementIncomeEntity data) {
        List<SettlementIncomeEntity.EntityBean> entityBeans = data.getEntity();
        if (entityBeans == null || entityBeans.isEmpty()) {
            return;
        }
        // With cycles 3, 4, 5 the range shown is "3-5".
        startCycleNum = entityBeans.get(0).getCycleNum();
        endCycleNum = entityBeans.get(entityBeans.size() - 1).getCycleNum();
        // The amount is read back from the summary text, so it includes the prefix character added
        // in showDataSuccess.
        price = totalIncomePrice.getText().toString().trim();
        settlementAccountPop.setPopContent(startCycleNum + "-" + endCycleNum, price);
        settlementAccountPop.showPopupWindow();
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
        // Stops both spinners so a failed request does not leave the layout stuck loading.
        totalIncomeRefresh.endRefreshing();
        totalIncomeRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Blocks further load-more until the next pull-to-refresh clears the flag.
        isLoadMore = true;
        totalIncomeRefresh.endRefreshing();
        totalIncomeRefresh.endLoadingMore();
    }

    @OnClick({R.id.income_back, R.id.settlement_blling_btn, R.id.apply_settlement_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.income_back:
                finish();
                break;
            case R.id.settlement_blling_btn:
                if (agentId == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.AGENTID, agentId);
                startActivity(SettlementCenterActivity.class, bundle);

                break;
            case R.id.apply_settlement_btn:
                if (agentId == 0) {
                    return;
                }
                // Clicks while settlement is not allowed do nothing.
                if(availabled){
                    totalIncomePresenter.settlementIncomeInfo(2);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        mPresenter.queryIncomeInfoList(agentId, currentPage);
        // Clearing the flag turns load-more back on after an applyResult.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isLoadMore) {
            // Returning false tells the refresh layout that no load was started.
            return false;
        }
        // Incremented before the request, so showIncomeList sees a page above 1 and appends.
        currentPage++;
        mPresenter.queryIncomeInfoList(agentId, currentPage);
        return true;
    }
}
