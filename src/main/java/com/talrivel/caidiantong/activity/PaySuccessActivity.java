/*
 * Shows a completed payment's order number and a label for the payment method, both taken from the
 * intent. Each of the four clickable views posts a PageRefreshEvent on the default EventBus and
 * then closes the screen. Any subscriber to that event is notified before the user leaves this
 * screen.
 */
package com.talrivel.caidiantong.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.entity.PageRefreshEvent;
import com.talrivel.caidiantong.util.Constant;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {


    @BindView(R.id.finish_order_num)
    TextView finishOrderNum;
    @BindView(R.id.finish_pay_type)
    TextView finishPayType;
    @BindView(R.id.join_class_tv)
    TextView joinClassTv;
    @BindView(R.id.pay_back)
    TextView payBack;
    @BindView(R.id.finish_pay_back)
    TextView finish_pay_back;//支付成功返回上一页
    @BindView(R.id.join_class_lin)
    LinearLayout joinClassLin;
    private String orderNum;
    private String classId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData() {
        classId = getIntent().getStringExtra(Constant.CLASS_ID_KEY);
        // The join-class row is hidden and the finish-back button shown in every case, whatever
        // the intent holds.
        joinClassLin.setVisibility(View.GONE);
        finish_pay_back.setVisibility(View.VISIBLE);
        String payType = getIntent().getStringExtra(Constant.PAY_TYPE);
        orderNum = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
        finishOrderNum.setText(orderNum);
        // payType is matched against three constants. Any other value leaves the payment-type text
        // as the layout set it.
        if (payType.equals(Constant.WEIXIN_TYPE)) {

            finishPayType.setText(getString(R.string.pay_wechat));
        } else if (payType.equals(Constant.ALIPAY_TYPE)) {

            finishPayType.setText(getString(R.string.pay_alipay));
        } else if (payType.equals(Constant.ACCOUNT_TYPE)) {

            finishPayType.setText(getString(R.string.pay_account_way));
        }


    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * my_order_back has no field in this class and is bound only for this handler.
     */
    @OnClick({R.id.join_class_tv, R.id.pay_back, R.id.finish_pay_back, R.id.my_order_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.join_class_tv:
            case R.id.pay_back:
            case R.id.finish_pay_back:
            case R.id.my_order_back:
                // The event is posted before finish() for all four ids. A click from any other id
                // falls through the switch and does nothing.
                EventBus.getDefault().post(new PageRefreshEvent());
                PaySuccessActivity.this.finish();
                break;
        }
    }
}
