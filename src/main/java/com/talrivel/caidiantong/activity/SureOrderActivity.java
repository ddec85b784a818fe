/*
 * Shows an order confirmation page for either a course purchase or an account recharge, fills its
 * fields from the launching Intent, and starts payment through the presenter when pay-now is
 * tapped. initData reads the pay type and the order type once, and every later handler branches on
 * those same two strings. The presenter's reply reaches showPayResult, which routes by payType to
 * WeChat, to Alipay, or straight to the success page for account-balance payment. Presenter data,
 * the Alipay success callback and the sticky WeChat event all end in ToPaySuccessActivity, which
 * forwards the order details and closes this page. The back view and the back key open an exit
 * popup whose choice either closes the page or retries payment.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.alipay.tools.AliPayTools;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.SureOrderContract;
import com.talrivel.caidiantong.entity.GoToPayEntity;
import com.talrivel.caidiantong.entity.PaySuccessEntity;
import com.talrivel.caidiantong.presenter.SureOrderPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.widget.ExitOrderPop;
import com.talrivel.caidiantong.widget.ExitRechargePop;
import com.talrivel.caidiantong.wxapi.WechatPay;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title:确认订单页面
 */
public class SureOrderActivity extends BaseActivity<SureOrderPresenter, PaySuccessEntity> implements SureOrderContract.View,
        ExitOrderPop.OnOrderExitClickListener, AliPayTools.OnRequestListener, WechatPay.WXPayResultCallBack,
        ExitRechargePop.OnRechargeExitClickListener {
    @BindView(R.id.sure_order_num)
    TextView sureOrderNum;
    @BindView(R.id.sure_order_price)
    TextView sureOrderPrice;
    @BindView(R.id.sure_account_price)
    TextView sureAccountPrice;
    @BindView(R.id.sure_still_price)
    TextView sureStillPrice;
    @BindView(R.id.sure_account_layout)
    LinearLayout sureAccountLayout;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    /**
     * Kept so that initData and the click handlers call attachView and gotoPay on the instance
     * getPresenter built.
     */
    private SureOrderPresenter sureOrderPresenter;
    /**
     * Popup for leaving a course order; the recharge popup below is used instead when orderType is
     * the recharge type, and both are dismissed in onDestroy.
     */
    private ExitOrderPop exitOrderPop;
    private ExitRechargePop exitRechargePop;
    //支付信息
    private String orderInfo;
    private String wechatInfo;
    /**
     * Read from the Intent in initData and its helpers, then resent to gotoPay and forwarded to
     * the success page, so they must be set before any click.
     */
    private String classId, payType, orderNo, shopData, orderType;
    /**
     * Falls back to -1 when the Intent carries no price extra; it is only displayed, never sent to
     * the presenter.
     */
    private double realPrice;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.order_pay_now);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_order;
    }

    @Override
    public SureOrderPresenter getPresenter() {
        // A fresh presenter is built on each call, and the field keeps the latest one.
        sureOrderPresenter = new SureOrderPresenter(this);
        return sureOrderPresenter;
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    protected void initData() {
        // Must run before any gotoPay call from the click or popup handlers.
        sureOrderPresenter.attachView(this, this);

        exitOrderPop = new ExitOrderPop(this);
        exitOrderPop.setOnExamExitClickListener(this);
        exitRechargePop = new ExitRechargePop(this);
        exitRechargePop.setOnExamExitClickListener(this);

        classId = getIntent().getStringExtra(Constant.CLASS_ID_KEY);
        payType = getIntent().getStringExtra(Constant.PAY_TYPE);

        // A payType matching none of the three constants leaves the label with its layout text,
        // and showPayResult then does nothing with the reply.
        if (payType.equals(Constant.WEIXIN_TYPE)) {
            payTypeTv.setText(getString(R.string.pay_wechat));
        } else if (payType.equals(Constant.ACCOUNT_TYPE)) {
            payTypeTv.setText(getString(R.string.pay_account_way));
        } else if (payType.equals(Constant.ALIPAY_TYPE)) {
            payTypeTv.setText(getString(R.string.pay_alipay));
        }

        //判断是购买课程还是充值
        orderType = getIntent().getStringExtra(Constant.ORDER_TYPE_KEY);
        // An orderType matching neither constant fills no fields, so orderNo and shopData stay
        // null for later gotoPay calls.
        if (orderType.equals(Constant.ORDER_COMMON_TYPE)) { //购买课程
            commonOrderEvent();
        } else if (orderType.equals(Constant.ORDER_ACCOUNT_TYPE)) { //充值
            accountOrderEvent();
        }
    }

    /**************************************** 充值  ****************************************************************************/
    private void accountOrderEvent() {
        // Recharge hides the balance row, and both price fields show the full amount; for example
        // 30.0 shows "30.0" twice, and a missing price shows "-1.0".
        sureAccountLayout.setVisibility(View.GONE);
        shopData = getIntent().getStringExtra(Constant.SHOP_DATA);
        orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
        realPrice = getIntent().getDoubleExtra(Constant.ORDER_PRICE_KEY, -1);
        sureOrderNum.setText(orderNo);
        sureOrderPrice.setText(String.valueOf(realPrice));
        sureStillPrice.setText(String.valueOf(realPrice));
    }

    /**************************************** 普通支付  ****************************************************************************/
    private void commonOrderEvent() {
        // The balance is shown exactly as the string passed in; the still-to-pay field shows the
        // full price, not the price minus the balance.
        String accountPrice = getIntent().getStringExtra(Constant.ACCOUNT_BANLANCE);
        sureAccountPrice.setText(accountPrice);
        orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
        realPrice = getIntent().getDoubleExtra(Constant.ORDER_PRICE_KEY, -1);
        shopData = getIntent().getStringExtra(Constant.SHOP_DATA);
        sureOrderNum.setText(orderNo);
        sureOrderPrice.setText(String.valueOf(realPrice));
        sureStillPrice.setText(String.valueOf(realPrice));
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void showDataSuccess(PaySuccessEntity entity) {
        ToPaySuccessActivity();
    }

    /**
     * Passes orderNo, payType, classId and orderType on to PaySuccessActivity; classId is whatever
     * initData read, possibly null for a recharge.
     */
    private void ToPaySuccessActivity() {
        Bundle bundle = new Bundle();
        bundle.putString(Constant.ORDER_NUM_KEY, orderNo);
        bundle.putString(Constant.PAY_TYPE, payType);
        bundle.putString(Constant.CLASS_ID_KEY, classId);
        bundle.putString(Constant.ORDER_TYPE_KEY, orderType);
        startActivity(PaySuccessActivity.class, bundle);
        // Closing here keeps the user from returning to an order that is already paid.
        finish();
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }

    @OnClick({R.id.my_order_back, R.id.order_pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_order_back:
                if (orderType.equals(Constant.ORDER_COMMON_TYPE)) {
                    exitOrderPop.showPopupWindow();
                } else if (orderType.equals(Constant.ORDER_ACCOUNT_TYPE)) {
                    exitRechargePop.showPopupWindow();
                }
                break;
            case R.id.order_pay_now:
                // The two branches differ only in the order-type constant; the second gotoPay
                // argument is always null.
                if (orderType.equals(Constant.ORDER_COMMON_TYPE)) {
                    sureOrderPresenter.gotoPay(shopData, null, orderNo, Constant.ORDER_COMMON_TYPE, payType);
                } else if (orderType.equals(Constant.ORDER_ACCOUNT_TYPE)) {
                    sureOrderPresenter.gotoPay(shopData, null, orderNo, Constant.ORDER_ACCOUNT_TYPE, payType);
                }
                break;
        }
    }

    @Override
    public void showPayResult(GoToPayEntity entity) {
        // Logs the whole reply serialized to JSON.
        Log.e("------", new Gson().toJson(entity));
        if (payType.equals(Constant.WEIXIN_TYPE)) {
            LinkedHashMap<String, String> weixinInfo = entity.getWeixinInfo();
            // init must come before getInstance; the outcome arrives through the callbacks below
            // and the sticky Message event.
            WechatPay.init(this, "YOUR_WECHAT_APP_ID");
            WechatPay.getInstance().doPay(weixinInfo, this);
        } else if (payType.equals(Constant.ACCOUNT_TYPE)) {
            // For balance payment, a successful presenter reply already means the order is paid.
            ToPaySuccessActivity();
        } else if (payType.equals(Constant.ALIPAY_TYPE)) {
            orderInfo = entity.getOrderInfo();
            Log.e("---orderinfo---", orderInfo);
            Log.i("alipay", "点击支付!");
            // This activity is the listener, so the result comes back through onAlipaySuccess or
            // onAlipayError.
            AliPayTools.aliPay(this, orderInfo, this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reuses the same popup choice as the on-screen back view; super.onKeyDown is never
        // called, for any key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (orderType.equals(Constant.ORDER_COMMON_TYPE)) {
                exitOrderPop.showPopupWindow();
            } else if (orderType.equals(Constant.ORDER_ACCOUNT_TYPE)) {
                exitRechargePop.showPopupWindow();
            }
        }
        return false;
    }

    @Override
    public void onOrderExitClick(int value) {
        // Value 1 leaves the page, value 2 retries the payment as a course order, and any other
        // value is ignored.
        switch (value) {
            case 1:
                finish();
                break;
            case 2:
                sureOrderPresenter.gotoPay(shopData, null, orderNo, Constant.ORDER_COMMON_TYPE, payType);
                break;
        }
    }

    /**
     * Value 1 leaves the page; value 2 retries the payment as a recharge order.
     */
    @Override
    public void onRechargeExitClick(int value) {
        switch (value) {
            case 1:
                finish();
                break;
            case 2:
                sureOrderPresenter.gotoPay(shopData, null, orderNo, Constant.ORDER_ACCOUNT_TYPE, payType);
                break;
        }
    }

    /**************************************** 支付宝支付  ****************************************************************************/
    @Override
    public void onAlipaySuccess(String resultInfo) {
        Log.i("alipay", "支付成功!---" + resultInfo);
        ToPaySuccessActivity();
    }

    @Override
    public void onAlipayError(String resultInfo) {
        // Failure is only logged; the page stays open so pay-now can be tapped again.
        Log.i("alipay", "支付失败!---" + resultInfo);
    }

    /**************************************** 微信支付  ****************************************************************************/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void wechatPayEvent(Message msg) {
        // 微信支付成功
        if (msg.what == Constant.WECHAT_SUCCESS) {
            // WECHAT_SUCCESS marks WeChat success; the event is sticky, so a success posted before
            // this page subscribed is still delivered.
            ToPaySuccessActivity();
        }
    }

    @Override
    public void onWechatPaySuccess() {
        // Only logs; the success page is opened from wechatPayEvent, so it is not started twice.
        Log.i("wechat", "支付成功!---");

    }

    @Override
    public void onWechatPayError(int resultInfo) {
        // Unlike an Alipay failure, the user sees a toast; the page stays open so payment can be
        // retried.
        showShortToast("支付失败");
        Log.i("wechat", "支付失败!---" + resultInfo);
    }

    @Override
    public void onWechatPayCancel() {
        showShortToast("取消支付");
        Log.i("wechat", "支付取消!---");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The checks cover the case where initData never ran, so the popups were never created.
        if (exitOrderPop != null) {
            exitOrderPop.dismiss();
        }
        if (exitRechargePop != null) {
            exitRechargePop.dismiss();
        }
    }

}
