/*
 * Shows an agent's available income and chosen settlement account, then confirms settlement.
 * initView reads the agent, the account and the account type from the intent and builds the popup.
 * initData asks SettlementAccountPresenter for the available income, which arrives in
 * showDataSuccess and is kept in price. The confirm button requests settlement info, and
 * showSettlementDataSuccess fills the popup with the cycle range and price. Acknowledging the
 * popup opens SettlementCenterActivity and finishes this screen and PreSettlementAccountActivity.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.AppManager;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.SettlementAccountContract;
import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.entity.SettlementIncomeEntity;
import com.talrivel.caidiantong.presenter.SettlementAccountPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.widget.SettlementAccountPop;

import java.util.List;

public class SettlementAccountActivity extends BaseActivity<SettlementAccountPresenter, BaseBean<Double>> implements SettlementAccountContract.View, SettlementAccountPop.OnKnowClickListener {


    @BindView(R.id.wechat_way)
    RelativeLayout wechatWay;
    @BindView(R.id.alipay_way)
    RelativeLayout alipayWay;
    @BindView(R.id.wechat_account_name)
    TextView wechatAccountName;
    @BindView(R.id.alipay_account_name)
    TextView alipayAccountName;
    @BindView(R.id.settlement_price)
    TextView settlementPrice;
    /**
     * Values from the intent. Missing int extras become -1, and a missing account string stays
     * null.
     */
    private String account;
    private int accountType;
    private int agentId;
    private int accountId;
    /**
     * Available income from the latest showDataSuccess. It stays 0.0 until then and is the amount
     * the popup shows.
     */
    private double price;
    private SettlementAccountPresenter settlementAccountPresenter;
    private SettlementAccountPop settlementAccountPop;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.settlement_state_view);
    }

    @Override
    protected void reloadActivity() {
        // Re-issues the same income request as initData.
        settlementAccountPresenter.countAvailableIncome(String.valueOf(agentId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_account;
    }

    /**
     * Creates and keeps the presenter. initView attaches to this field, so this must have run
     * first.
     */
    @Override
    public SettlementAccountPresenter getPresenter() {
        settlementAccountPresenter = new SettlementAccountPresenter(this);
        return settlementAccountPresenter;
    }

    @Override
    protected void initView() {
        settlementAccountPresenter.attachView(this, this);
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
        accountId = getIntent().getIntExtra(Constant.ACCOUNT_ID, -1);
        account = getIntent().getStringExtra(Constant.ACCOUNT_OTHER);
        accountType = getIntent().getIntExtra(Constant.ACCOUNT_TYPE, -1);
        // Type 1 shows the WeChat row and type 2 the Alipay row. Any other value leaves both rows
        // as the layout sets them.
        if (accountType == 1) {
            wechatWay.setVisibility(View.VISIBLE);
            alipayWay.setVisibility(View.GONE);
            wechatAccountName.setText(account);
        } else if (accountType == 2) {
            wechatWay.setVisibility(View.GONE);
            alipayWay.setVisibility(View.VISIBLE);
            alipayAccountName.setText(account);
        }
        //结算账号弹窗
        settlementAccountPop = new SettlementAccountPop(this);
        settlementAccountPop.setOnOnKnowClickListener(this);
    }

    @Override
    protected void initData() {
        settlementAccountPresenter.countAvailableIncome(String.valueOf(agentId));
    }

    @Override
    public void showDataSuccess(BaseBean<Double> entity) {
        price = entity.getEntity();
        // Example: an income of 128.5 shows as "128.5".
        settlementPrice.setText(String.valueOf(price));
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
    }

    @OnClick({R.id.settlement_conform, R.id.settlement_result_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settlement_conform:
                // Does not settle directly. The popup opens only once the presenter returns
                // settlement info.
                settlementAccountPresenter.settlementIncomeInfo(2);
                break;
            case R.id.settlement_result_back:
                finish();
                break;
        }
    }

    /**
     * Cycle numbers of the first and last entries from the latest settlement info.
     */
    private int startCycleNum, endCycleNum;

    @Override
    public void showSettlementDataSuccess(SettlementIncomeEntity entity) {
        List<SettlementIncomeEntity.EntityBean> entityBeans = entity.getEntity();
        // Null or empty settlement info leaves the popup closed.
        if (entityBeans == null || entityBeans.isEmpty()) {
            return;
        }
        // The cycle range comes from the first and last entries, so the list is expected to be
        // in order. Example: cycles 3, 4 and 5 show "3-5".
        startCycleNum = entityBeans.get(0).getCycleNum();
        endCycleNum = entityBeans.get(entityBeans.size() - 1).getCycleNum();
        settlementAccountPop.setPopContent(startCycleNum + "-" + endCycleNum, String.valueOf(price));
        settlementAccountPop.showPopupWindow();
    }

    @Override
    public void onKnowClick() {
        // Only agentId is passed on to the settlement center.
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.AGENTID, agentId);
        startActivity(SettlementCenterActivity.class, bundle);
        // Finishes the earlier PreSettlementAccountActivity through AppManager, and this screen
        // right after.
        AppManager.getAppManager().finishActivity(PreSettlementAccountActivity.class);
        finish();
    }
}
