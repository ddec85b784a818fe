/*
 * Lets an agent pick or bind a payout account. It reads the agent id from preferences and asks the
 * presenter for that agent's accounts on first load and again on every restart. showDataSuccess
 * scans the returned map: entries of type 2 fill the WeChat fields, entries of type 1 fill the
 * Alipay fields, and each pair of bind and change-binding views is switched to match. Clicks are
 * honoured only while isClick is true; the last successful query sets it and an error clears it. A
 * bound account opens SettlementAccountActivity with its details, and an unbound one opens
 * WeChatBindingActivity with the requested type.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.PreSettlementAccountContract;
import com.talrivel.caidiantong.entity.CheckAgentAccountEntity;
import com.talrivel.caidiantong.presenter.PreSettlementAccountPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.Collection;

public class PreSettlementAccountActivity extends BaseActivity<PreSettlementAccountPresenter, CheckAgentAccountEntity>
        implements PreSettlementAccountContract.View {

    @BindView(R.id.settlement_binding_wechat)
    TextView settlementBindingWechat;
    @BindView(R.id.settlement_change_binding_wechat)
    TextView settlementChangeBindingWechat;
    @BindView(R.id.settlement_binding_alipay)
    TextView settlementBindingAlipay;
    @BindView(R.id.settlement_change_binding_alipay)
    TextView settlementChangeBindingAlipay;
    private PreSettlementAccountPresenter preSettlementAccountPresenter;
    /**
     * Account text and id of the last type-2 (WeChat fields) and type-1 (Alipay fields) entry
     * seen; startSettlement reads them only after the matching isBinding flag is set.
     */
    private String weChatAccount, alipayAccount;
    private int agentId, accountType, wechatAccountId, alipayAccountId;
    private boolean isBinding,isBindingWechat, isBindingAliPay;
    /**
     * False until a query succeeds and again after any error; while false, every click only
     * re-runs the query.
     */
    private boolean isClick;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.pre_settlement_stateView);
    }

    @Override
    public PreSettlementAccountPresenter getPresenter() {
        preSettlementAccountPresenter = new PreSettlementAccountPresenter(this);
        return preSettlementAccountPresenter;
    }

    @Override
    protected void initView() {
        // initData and onRestart send this id through the attached presenter, so both must be set
        // here first, and getPresenter must already have filled the field.
        agentId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        preSettlementAccountPresenter.attachView(this, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Running the query again on return picks up an account bound on a screen opened from
        // here.
        preSettlementAccountPresenter.queryAgentUserAccount(String.valueOf(agentId));
    }

    @Override
    protected void initData() {
        preSettlementAccountPresenter.queryAgentUserAccount(String.valueOf(agentId));
    }

    @Override
    public void showDataSuccess(CheckAgentAccountEntity checkAgentAccountEntity) {
        isClick = true;
        // With no map at all, both bind views are shown, while the change-binding views and the
        // stored flags keep their previous state.
        if (checkAgentAccountEntity.getEntity() == null) {
            isBinding = false;
            settlementBindingWechat.setVisibility(View.VISIBLE);
            settlementBindingAlipay.setVisibility(View.VISIBLE);
        } else {
            isBinding = true;
            Collection<CheckAgentAccountEntity.EntityBean> entityBeans = checkAgentAccountEntity.getEntity().values();
            // Any type other than 1 or 2 is ignored; with two entries of the same type, the later
            // one in iteration order wins.
            for (CheckAgentAccountEntity.EntityBean entityBean : entityBeans) {
                if (entityBean.getAccountType() == 2) {
                    isBindingWechat = true;
                    weChatAccount = entityBean.getAccount();
                    wechatAccountId = entityBean.getId();
                } else if (entityBean.getAccountType() == 1) {
                    isBindingAliPay = true;
                    alipayAccount = entityBean.getAccount();
                    alipayAccountId = entityBean.getId();
                }
            }
            // isBinding is always true in this branch, so only the per-type flag decides. Example:
            // a map holding just one type-1 entry shows the WeChat bind view and hides its change
            // view, and does the reverse for Alipay.
            if (isBinding && isBindingWechat)   {
                settlementBindingWechat.setVisibility(View.GONE);
                settlementChangeBindingWechat.setVisibility(View.VISIBLE);
            } else {
                settlementBindingWechat.setVisibility(View.VISIBLE);
                settlementChangeBindingWechat.setVisibility(View.GONE);
            }
            if (isBinding && isBindingAliPay) {
                settlementBindingAlipay.setVisibility(View.GONE);
                settlementChangeBindingAlipay.setVisibility(View.VISIBLE);
            } else {
                settlementBindingAlipay.setVisibility(View.VISIBLE);
                settlementChangeBindingAlipay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showDataError(String result) {
        showShortToast(result);
        isClick = false;
    }

    @OnClick({R.id.settlement_account_back, R.id.settlement_change_binding_wechat, R.id.settlement_binding_wechat
            , R.id.settlement_change_binding_alipay, R.id.use_wechat_btn, R.id.settlement_binding_alipay, R.id.use_alipay_btn})
    public void onViewClicked(View view) {
        // The back button is gated too, so until a query succeeds it does nothing but show the
        // toast and query again.
        if (isClick) {
            switch (view.getId()) {
                case R.id.settlement_account_back:
                    finish();
                    break;
                case R.id.settlement_change_binding_wechat:
                // Binding and re-binding open the same binding screen; only accountType tells it
                // which kind.
                case R.id.settlement_binding_wechat:
                    accountType = 2;
                    bindingWeChatAlipay();
                    break;
                case R.id.settlement_change_binding_alipay:
                case R.id.settlement_binding_alipay:
                    accountType = 1;
                    bindingWeChatAlipay();
                    break;
                case R.id.use_wechat_btn:
                    // A bound account goes straight to settlement; otherwise the user is sent to
                    // bind one first.
                    if (isBindingWechat) {
                        startSettlement(weChatAccount,wechatAccountId,2);
                    } else {
                        accountType = 2;
                        bindingWeChatAlipay();
                    }
                    break;
                case R.id.use_alipay_btn:
                    if (isBindingAliPay) {
                        startSettlement(alipayAccount, alipayAccountId,1);
                    } else {
                        accountType = 1;
                        bindingWeChatAlipay();
                    }
                    break;
            }
        }else{
            showShortToast("重新校验中,请稍后~~~");
            preSettlementAccountPresenter.queryAgentUserAccount(String.valueOf(agentId));
        }
    }

    /**
     * The third argument is the account type (2 or 1), passed under ACCOUNT_TYPE along with the
     * agent id, account id and account text.
     */
    private void startSettlement(String account, int accountId,int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.AGENTID, agentId);
        bundle.putInt(Constant.ACCOUNT_ID, accountId);
        bundle.putInt(Constant.ACCOUNT_TYPE, id);
        bundle.putString(Constant.ACCOUNT_OTHER, account);
        startActivity(SettlementAccountActivity.class, bundle);
    }

    /**
     * Reads the accountType field rather than a parameter, so every caller sets it just before the
     * call.
     */
    private void bindingWeChatAlipay() {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.AGENTID, agentId);
        bundle.putInt(Constant.ACCOUNT_TYPE, accountType);
        startActivity(WeChatBindingActivity.class, bundle);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_presettlement_account;
    }

    @Override
    protected void reloadActivity() {

    }
}
