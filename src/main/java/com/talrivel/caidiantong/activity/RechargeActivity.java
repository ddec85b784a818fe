/*
 * Builds an account-recharge order and sends the user on to order confirmation. The chosen amount
 * is encoded as the shop-data string "0-ACCOUNT-<amount>", which is sent to the presenter, and the
 * returned real price is shown in all four price views. Picking another amount in the popup
 * rebuilds that string and fetches the data again. A coupon chosen on the coupon screen comes back
 * through onActivityResult and triggers a price refresh that fills the discount row. Pressing pay
 * creates the order with the checked pay method and the stored coupon code, and the result is
 * passed to SureOrderActivity.
 */
package com.talrivel.caidiantong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.AddressBean;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.SubmitOrderContract;
import com.talrivel.caidiantong.entity.CreatOrderEntity;
import com.talrivel.caidiantong.entity.GoToPayEntity;
import com.talrivel.caidiantong.entity.PayAgainEnity;
import com.talrivel.caidiantong.entity.PaySuccessEntity;
import com.talrivel.caidiantong.entity.QueryPayTypeEntity;
import com.talrivel.caidiantong.entity.RefreshPriceEntity;
import com.talrivel.caidiantong.entity.SubmitOrderEntity;
import com.talrivel.caidiantong.presenter.SubmitOrderPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.widget.RechargePop;

import java.io.Serializable;
import java.util.List;

public class RechargeActivity extends BaseActivity<SubmitOrderPresenter, SubmitOrderEntity> implements SubmitOrderContract.View, RechargePop.OnRechargeItemClickLister {

    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.commodity_price)
    TextView commodityPrice;
    @BindView(R.id.commodity_price_1)
    TextView commodityPrice1;
    @BindView(R.id.commodity_price_2)
    TextView commodityPrice2;
    @BindView(R.id.pay_alipay_ckb)
    CheckBox payAlipayCkb;
    @BindView(R.id.pay_wechat_ckb)
    CheckBox payWechatCkb;
    @BindView(R.id.commodity_price_3)
    TextView commodityPrice3;
    @BindView(R.id.has_coupon)
    TextView hasCoupon;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.pay_coupon_btn)
    RelativeLayout payCouponBtn;

    private SubmitOrderPresenter submitOrderPresenter;

    /**
     * Replaced on every showDataSuccess; stays null until the first response, and while it is null
     * or empty the coupon button does nothing.
     */
    private List<SubmitOrderEntity.EntityBean.CouponCodeListBean> couponCodeList;   //优惠券集合
    /**
     * Request code for the coupon screen; onActivityResult also requires result code 702 before it
     * reads the returned extras.
     */
    private int REQUESTCODE = 701;
    /**
     * Order descriptor reused for order data, price refresh and order creation; an amount of 50.0
     * gives "0-ACCOUNT-50.0".
     */
    private String shopData;
    private double price;
    private RechargePop rechargePop;
    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.order_stateView);
    }

    @Override
    public SubmitOrderPresenter getPresenter() {
        // Kept in a field because initView, the click handler and the result callbacks all call
        // this same presenter instance.
        submitOrderPresenter = new SubmitOrderPresenter(this);
        return submitOrderPresenter;
    }

    @Override
    protected void initView() {
        submitOrderPresenter.attachView(this, this);
        // Until a coupon price refresh arrives, the discount amount row is hidden and the label
        // reads "无优惠" (no discount).
        tv2.setVisibility(View.GONE);
        commodityPrice1.setVisibility(View.GONE);
        tv1.setText("无优惠");
        //充值弹框
        rechargePop = new RechargePop(this);
        rechargePop.setOnRechargeItemClickLister(this);

        // Alipay is checked by default, so the pay button always has a method to send.
        payAlipayCkb.setChecked(true);
    }

    @Override
    protected void initData() {
        // With no amount extra, the default of 0.0 yields "0-ACCOUNT-0.0".
        shopData="0-ACCOUNT-"+getIntent().getDoubleExtra(Constant.RECHARGE_PRICE,0.0);
        submitOrderPresenter.getOrderData(shopData);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(SubmitOrderEntity submitOrderEntity) {

        // Fills all four price views with the same real price; commodityPrice1 stays hidden until
        // showRefreshPriceData reveals it with the discount.
        price = submitOrderEntity.getEntity().getSumRealPrice();
        couponCodeList = submitOrderEntity.getEntity().getCouponCodeList();
        commodityPrice.setText(String.valueOf(price));
        commodityPrice1.setText(String.valueOf(price));
        commodityPrice2.setText(String.valueOf(price));
        commodityPrice3.setText(String.valueOf(price));
    }

    @Override
    public void showDataError(String errorMsg) {
        showShortToast(errorMsg);
    }

    @Override
    public void showDefaultAddress(AddressBean addressBean) {

    }

    @Override
    public void showPaySuccess(PaySuccessEntity paySuccessEntity) {

    }

    @Override
    public void showPayType(QueryPayTypeEntity queryPayTypeEntity) {

    }

    @Override
    public void showCreatOrderData(CreatOrderEntity bean) {
        Bundle orderBundle = new Bundle();
        orderBundle.putString(Constant.ORDER_NUM_KEY, bean.getEntity().getOrderNo());
        // The click handlers keep the two boxes exclusive; if neither were checked, an empty pay
        // type would be passed on.
        String payMethodType = "";
        if (payWechatCkb.isChecked()) {
            payMethodType = Constant.WEIXIN_TYPE;
        } else if (payAlipayCkb.isChecked()) {
            payMethodType = Constant.ALIPAY_TYPE;
        }
        orderBundle.putString(Constant.PAY_TYPE, payMethodType);
        orderBundle.putString(Constant.SHOP_DATA, shopData);
        orderBundle.putDouble(Constant.ORDER_PRICE_KEY, bean.getEntity().getRealPrice());
        orderBundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_ACCOUNT_TYPE);
        // Finishing here means going back from the confirmation screen skips this one.
        startActivity(SureOrderActivity.class, orderBundle);
        finish();
    }

    @Override
    public void showPayResult(GoToPayEntity goToPayEntity) {

    }

    @Override
    public void showPayAgain(PayAgainEnity enity) {

    }


    @Override
    public void showRefreshPriceData(RefreshPriceEntity entity) {
        // Shows the discount row, then overwrites the payable prices with the coupon-adjusted
        // totals; the coupon name is the one saved in onActivityResult.
        tv2.setVisibility(View.VISIBLE);
        commodityPrice1.setVisibility(View.VISIBLE);
        tv1.setText("已优惠: ");
        commodityPrice1.setText(String.valueOf(entity.getEntity().getSumDiscountPrice()));
        commodityPrice2.setText(String.valueOf(entity.getEntity().getSumRealPrice()));
        commodityPrice3.setText(String.valueOf(entity.getEntity().getSumRealPrice()));
        hasCoupon.setText(couponName);
    }
    //    优惠券名称

    private String couponName;
    private String couponCode;

    @OnClick({R.id.order_back, R.id.recharge_change_price,R.id.pay_coupon_btn, R.id.pay_alipay_btn, R.id.pay_wechat_btn, R.id.pay_now_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_back:
                finish();
                break;
            //选择支付方式
            case R.id.pay_alipay_btn:
                payAlipayCkb.setChecked(true);
                payWechatCkb.setChecked(false);
                break;
            case R.id.pay_wechat_btn:
                payAlipayCkb.setChecked(false);
                payWechatCkb.setChecked(true);
                break;
            case R.id.pay_coupon_btn:
                // The list is cast to Serializable for the Bundle, so the runtime list type must
                // implement it or the cast throws.
                if (couponCodeList != null && couponCodeList.size() != 0) {
                    Bundle couponBundle = new Bundle();
                    couponBundle.putSerializable(Constant.ORDER_TO_COUPON_DATA, (Serializable) couponCodeList);
                    startActivityForResult(OrderCouponActivity.class, couponBundle, REQUESTCODE);
                }
                break;
            case R.id.pay_now_btn:
                // couponCode is null until a coupon has been returned, so an order without a
                // coupon sends null.
                if (payWechatCkb.isChecked()) {
                    submitOrderPresenter.createAppOrder(Constant.WEIXIN_TYPE, shopData, "0", couponCode, null, null);
                } else if (payAlipayCkb.isChecked()) {
                    submitOrderPresenter.createAppOrder(Constant.ALIPAY_TYPE, shopData, "0", couponCode, null, null);
                }
                break;
            case R.id.recharge_change_price:
             rechargePop.showPopupWindow(line);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes are checked before data is read, so other results never reach the
        // getStringExtra calls.
        if (resultCode == 702 && requestCode == REQUESTCODE) {
            couponCode = data.getStringExtra(Constant.COUPON_CODE);
            couponName = data.getStringExtra(Constant.COUPON_NAME);
            //刷新数据
            submitOrderPresenter.getCommodityPrice(shopData, null, couponCode);
        }
    }
    @Override
    public void onRechargeItemClick(double rechargePrice) {
        // A popup choice of 100.0 gives "0-ACCOUNT-100.0" and refetches order data; the stored
        // coupon code and name are not cleared here.
        shopData="0-ACCOUNT-"+rechargePrice;
        submitOrderPresenter.getOrderData(shopData);
    }


    @Override
    public void applyResult() {

    }
}
