/*
 * Lets an agent bind a payout account. The account type from the intent picks WeChat or Alipay
 * labels and hints. The confirm button sends the entered mobile number, the type and the account
 * number to the presenter. On success the presenter calls applyResult, which shows a toast and
 * closes the screen; errors are shown as a toast and the screen stays open.
 */
package com.talrivel.caidiantong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.WeChatBindingContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.presenter.WeChatBindingPresenter;
import com.talrivel.caidiantong.util.Constant;

public class WeChatBindingActivity extends BaseActivity<WeChatBindingPresenter, PublicEntity> implements WeChatBindingContract.View {
    @BindView(R.id.accountType_name)
    TextView accountTypeName;
    @BindView(R.id.binding_mobile_num)
    EditText bindingMobileNum;
    @BindView(R.id.binding_other_num)
    EditText bindingOtherNum;
    @BindView(R.id.binding_title)
    TextView bindingTitle;

    private int agentId;
    private WeChatBindingPresenter weChatBindingPresenter;
    /**
     * Read from the intent, or -1 when the extra is absent; it is sent as a string with each save
     * request.
     */
    private int accountType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat_binding;
    }

    @Override
    public void showDataSuccess(PublicEntity data) {

    }

    @Override
    public void applyResult() {
        showShortToast("绑定成功");
        finish();
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.binding_stateView);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public WeChatBindingPresenter getPresenter() {
        weChatBindingPresenter = new WeChatBindingPresenter(this);
        return weChatBindingPresenter;
    }

    @Override
    protected void initView() {
        // Uses the field set in getPresenter, so getPresenter must have run first.
        weChatBindingPresenter.attachView(this, this);
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
        accountType = getIntent().getIntExtra(Constant.ACCOUNT_TYPE, -1);
        // Type 2 selects the WeChat texts and type 1 the Alipay texts; any other value, including
        // the -1 default, keeps the layout's own texts and hints.
        if (accountType == 2) {
            accountTypeName.setText(getResources().getString(R.string.wechat));
            bindingTitle.setText(getResources().getString(R.string.binding_wechat));
            bindingOtherNum.setHint(getResources().getString(R.string.please_input_wechat_num));
        } else if (accountType == 1) {
            accountTypeName.setText(getResources().getString(R.string.alipay));
            bindingTitle.setText(getResources().getString(R.string.binding_alipay));
            bindingOtherNum.setHint(getResources().getString(R.string.please_input_alipay_num));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }

    @OnClick({R.id.binding_ok, R.id.binding_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.binding_ok:
                // Both inputs are trimmed before sending; empty input is passed on as an empty
                // string.
                weChatBindingPresenter.saveOrUpdateAccount(bindingMobileNum.getText().toString().trim(), String.valueOf(accountType), bindingOtherNum.getText().toString().trim());
                break;
            case R.id.binding_back:
                finish();
                break;
        }
    }
}
