/*
 * Runs the checkout for an order that needs a delivery address, in two modes chosen by an intent
 * flag. For a new order, the intent's product extras become a goods string, and the presenter
 * sends back order data, then a price. From these the screen shows the totals and picks a default
 * payment checkbox; the pay button then creates the order. For a re-payment, the existing order is
 * queried, and paying calls gotoPay, whose result hands off to WeChat, Alipay or the success page.
 * The two modes share the fields price, balance, shopData, orderNo and payType, and onRestart
 * reloads prices unless the coupon or activity flag says a picker screen just returned.
 */
package com.talrivel.caidiantong.added.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.ACActivity;
import com.talrivel.caidiantong.activity.OrderCouponActivity;
import com.talrivel.caidiantong.activity.PaySuccessActivity;
import com.talrivel.caidiantong.activity.RechargeActivity;
import com.talrivel.caidiantong.activity.SureOrderActivity;
import com.talrivel.caidiantong.adapter.SubmitChildOrderAdapter;
import com.talrivel.caidiantong.added.bean.AddressBean;
import com.talrivel.caidiantong.alipay.tools.AliPayTools;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.SubmitOrderContract;
import com.talrivel.caidiantong.entity.CreatOrderEntity;
import com.talrivel.caidiantong.entity.GoToPayEntity;
import com.talrivel.caidiantong.entity.MyOrderEntity;
import com.talrivel.caidiantong.entity.PayAgainEnity;
import com.talrivel.caidiantong.entity.PaySuccessEntity;
import com.talrivel.caidiantong.entity.QueryPayTypeEntity;
import com.talrivel.caidiantong.entity.RefreshPriceEntity;
import com.talrivel.caidiantong.entity.SubmitOrderEntity;
import com.talrivel.caidiantong.presenter.SubmitOrderPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.MathUtils;
import com.talrivel.caidiantong.widget.RechargePop;
import com.talrivel.caidiantong.wxapi.WechatPay;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the recharge popup's item listener, and the receiver of Alipay and
 * WeChat payment results, so every network and payment outcome lands in this class.
 */
public class SubmitOrderAddressActivity extends BaseActivity<SubmitOrderPresenter, SubmitOrderEntity> implements SubmitOrderContract.View, RechargePop.OnRechargeItemClickLister
        , AliPayTools.OnRequestListener, WechatPay.WXPayResultCallBack {
    @BindView(R.id.order_toolbar)
    Toolbar orderToolbar;
    @BindView(R.id.single_rl)
    RelativeLayout singleRl;
    @BindView(R.id.has_coupon)
    TextView hasCoupon;
    @BindView(R.id.has_activity)
    TextView hasActivity;
    @BindView(R.id.pay_coupon_btn)
    RelativeLayout payCouponBtn;
    @BindView(R.id.pay_activity_btn)
    RelativeLayout payActivityBtn;
    @BindView(R.id.submit_order_title)
    TextView submitOrderTitle;
    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.pay_account_ckb)
    CheckBox payAccountCkb;
    @BindView(R.id.pay_account_banlance)
    TextView payAccountBanlance;
    @BindView(R.id.pay_account_recharge_btn)
    LinearLayout payAccountRechargeBtn;
    @BindView(R.id.pay_wechat_btn)
    LinearLayout payWechatBtn;
    @BindView(R.id.pay_wechat_ckb)
    CheckBox payWechatCkb;
    @BindView(R.id.pay_alipay_btn)
    LinearLayout payAlipayBtn;
    @BindView(R.id.pay_alipay_ckb)
    CheckBox payAlipayCkb;
    @BindView(R.id.activity_submit_order)
    LinearLayout activitySubmitOrder;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.commodity_price_1)
    TextView commodityPrice1;
    @BindView(R.id.commodity_price_2)
    TextView commodityPrice2;
    @BindView(R.id.commodity_price_3)
    TextView commodityPrice3;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.again_pay_recyclerView)
    RecyclerView againPayRecyclerView;
    @BindView(R.id.commodity_price)
    TextView commodityPrice;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.member_layout)
    LinearLayout memberLayout;
    @BindView(R.id.member_price)
    TextView memberPrice;

    /**
     * Assigned in getPresenter; initView and initData dereference it, so they rely on getPresenter
     * having run before them.
     */
    private SubmitOrderPresenter submitOrderPresenter;
    /**
     * Both lists stay null until showDataSuccess fills them, and the click handler checks for null
     * before opening the picker screens.
     */
    private List<SubmitOrderEntity.EntityBean.CouponCodeListBean> couponCodeList;
    private List<SubmitOrderEntity.EntityBean.ActivityBean> activityList;
    private List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean> childOrderData;
    /**
     * addressId 0 means no address is chosen, and the pay button refuses to go on while it is 0;
     * the ids before it hold the product id read by handleData.
     */
    private int courseId, examId, memberId, questionId, attendId, addressId;
    /**
     * shopData holds goods as "id-type-count" groups, for example "12-<type>-1" for a new order or
     * comma-ended groups in pay-again mode; orderType is set only by showPayAgain.
     */
    private String shopData, classId, orderType, payType;
    /**
     * isToCoupon and isToActivity are raised just before opening a picker screen so onRestart
     * skips its full reload when that screen returns.
     */
    private boolean isToActivity, isToCoupon, isPayAgain;
    /**
     * price is what the user pays (realPrice plus freight) and is compared with balance to decide
     * whether the balance can cover it.
     */
    private double balance, price, realPrice, freightPrice;
    private String couponCode, couponName, activityName, orderNo, orderName;
    /**
     * 0 means no activity is chosen, and the coupon result path then sends null instead of "0".
     */
    private long activityId;
    /**
     * Each request code is paired with a result code in onActivityResult: 702 from the coupon
     * screen, 602 from the activity screen, RESULT_OK from the address list.
     */
    private int REQUESTCODE = 701, ACREQUESTCODE = 601, ADDRESSCODE = 801;
    private RechargePop rechargePop;
    /**
     * Set only by showPayType and never reset; while both are false the short-balance default
     * falls back to the balance checkbox.
     */
    private boolean canAlipay, canWechat;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.order_stateView);
    }

    @Override
    public SubmitOrderPresenter getPresenter() {
        // Keeps the presenter in a field as well as returning it, because later methods call it
        // through the field.
        submitOrderPresenter = new SubmitOrderPresenter(this);
        return submitOrderPresenter;
    }

    @Override
    protected void initView() {
        submitOrderPresenter.attachView(this, this);
        // Starts with the no-discount display; showRefreshPriceData or showPayAgain switches it
        // once prices arrive.
        tv2.setVisibility(View.GONE);
        commodityPrice1.setVisibility(View.GONE);
        tv1.setText("无优惠");
        // The popup calls back into onRechargeItemClick with the amount the user picked.
        rechargePop = new RechargePop(this);
        rechargePop.setOnRechargeItemClickLister(this);
    }

    @Override
    protected void initData() {
        isPayAgain = getIntent().getBooleanExtra(Constant.IS_PAY_AGAIN, false);//是否重新支付
        classId = getIntent().getStringExtra(Constant.CLASS_ID_KEY);
        // Issued before the order requests; its answer, showPayType, sets canAlipay and canWechat,
        // which the price callbacks read when they pick a default checkbox.
        submitOrderPresenter.queryPayTypeList();
        showLoadingView();
        if (isPayAgain) {
            singleRl.setVisibility(View.GONE);
            againPayRecyclerView.setVisibility(View.VISIBLE);
            submitOrderTitle.setText("重新支付订单");
            // Turns off vertical scrolling for the child-order list, so its rows do not scroll
            // inside the list.
            againPayRecyclerView.setLayoutManager(new LinearLayoutManager(SubmitOrderAddressActivity.this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
            childOrderData = (List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean>) getIntent()
                    .getSerializableExtra(Constant.ORDER_CHILD_DATA_KEY);
            // The coupon and activity entries are hidden here, so on a re-payment the discount
            // can't be changed on this screen.
            payCouponBtn.setVisibility(View.GONE);
            payActivityBtn.setVisibility(View.GONE);
            commodityName.setText(orderName);
            SubmitChildOrderAdapter submitChildOrderAdapter = new SubmitChildOrderAdapter(R.layout.item_submit_child_order, childOrderData);
            againPayRecyclerView.setAdapter(submitChildOrderAdapter);
            // The answer arrives in showPayAgain, which rebuilds shopData, orderNo, orderType,
            // balance and price from the stored order.
            submitOrderPresenter.queryOrderData(orderNo);
        } else {
            singleRl.setVisibility(View.VISIBLE);
            againPayRecyclerView.setVisibility(View.GONE);
            // For example, a course with id 12 gives "12-<course type>-1"; getOrderData then leads
            // to showDataSuccess, which asks for the price.
            shopData = handleData(getIntent().getStringExtra(Constant.ORDER_TYPE_KEY));
            submitOrderPresenter.getOrderData(shopData);
            // Answered by showDefaultAddress, which sets addressId when the user has a default
            // address.
            submitOrderPresenter.getDefaultAddress();
        }

    }

    @Override
    protected void onRestart() {//不是从优惠券或优惠活动界面返回时 重新加载订单数据
        super.onRestart();
        // A coupon or activity result has already refreshed the price through onActivityResult, so
        // a reload here would throw away the chosen discount. Otherwise, for example after
        // recharging, the checkboxes are cleared and the order data reloaded, which also refreshes
        // balance.
        if (isToCoupon == false && isToActivity == false) {
            payAccountCkb.setChecked(false);
            payAlipayCkb.setChecked(false);
            payWechatCkb.setChecked(false);
            submitOrderPresenter.getOrderData(shopData);
        }
        // Both flags are lowered after every restart so the next restart reloads again unless a
        // picker is opened anew.
        isToCoupon = false;
        isToActivity = false;
    }

    /**
     * Builds a single "id-type-1" group with a quantity of 1. A missing int extra gives -1 as the
     * id, and a type matching none of the branches returns an empty string. The type argument must
     * be non-null, since equals is called on it.
     */
    private String handleData(String orderData) {
        StringBuilder goodData = new StringBuilder();
        if (orderData.equals(Constant.ORDER_COURSE)) {//课程
            courseId = getIntent().getIntExtra(Constant.COURSEID, -1);
            goodData.append(courseId).append("-").append(orderData).append("-").append("1");
        } else if (orderData.equals(Constant.ORDER_EXAM)) {//试卷
            examId = getIntent().getIntExtra(Constant.EXAM_TRUE_ID, -1);
            goodData.append(examId).append("-").append(orderData).append("-").append("1");
        } else if (orderData.equals(Constant.ORDER_MEMBER)) {//会员
            memberId = getIntent().getIntExtra(Constant.MEMBER_ID_KEY, -1);
            goodData.append(memberId).append("-").append(orderData).append("-").append("1");
        } else if (orderData.equals(Constant.ORDER_QA)) {//问答
            questionId = getIntent().getIntExtra(Constant.QUESTIONID_KEY, -1);
            goodData.append(questionId).append("-").append(orderData).append("-").append("1");
        } else if (orderData.equals(Constant.ORDER_ATTEND)) {//听课证
            // Reads its id from the same extra key as the question branch.
            attendId = getIntent().getIntExtra(Constant.QUESTIONID_KEY, -1);
            goodData.append(attendId).append("-").append(orderData).append("-").append("1");
        } else if (orderData.equals(Constant.ORDER_OFFLINE_COURSE)) {//课程
            courseId = getIntent().getIntExtra(Constant.COURSEID, -1);
            // The type part here is the ORDER_OFFINE constant, not the string that was passed in.
            goodData.append(courseId).append("-").append(Constant.ORDER_OFFINE).append("-").append("1");
        }
        return goodData.toString();
    }

    /**
     * @param entity come from network request
     */
    @Override
    public void showDataSuccess(SubmitOrderEntity entity) {
        // Takes the first shop's name, so the response must hold at least one shop.
        String shopName = entity.getEntity().getShopVoList().get(0).getShopName();
        commodityName.setText(shopName);
        if (entity.getEntity().getCouponCodeList() != null) {
            couponCodeList = entity.getEntity().getCouponCodeList();
            // With an empty list the coupon label keeps its layout text and colour.
            if (couponCodeList.size() != 0) {
                hasCoupon.setText("有" + couponCodeList.size() + "张可用");
                hasCoupon.setTextColor(getResources().getColor(R.color.col_f40002));
            }
        }
        if (entity.getEntity().getActivityList() != null) {
            activityList = entity.getEntity().getActivityList();
            if (activityList.size() != 0) {
                hasActivity.setText("选择优惠活动");
                hasActivity.setTextColor(getResources().getColor(R.color.main_color));
            }
        }
        // The member-discount row appears only when the saving is nonzero; otherwise it keeps its
        // layout visibility.
        if (entity.getEntity().getSumMemberSubPrice() != 0) {
            memberLayout.setVisibility(View.VISIBLE);
            memberPrice.setText("\u327f" + String.valueOf(entity.getEntity().getSumMemberSubPrice()));
        }
        // balance is stored before the price request because showRefreshPriceData compares the new
        // price against it.
        balance = entity.getEntity().getUserAccount().getBalance();//账户余额
        // Null activity and coupon ask for the price with no discount selected; the pickers later
        // call the same method with their choices.
        submitOrderPresenter.getCommodityPrice(shopData, null, null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon screen must return an Intent with the code and name, as data is read without
        // a null check. The refresh keeps any activity already chosen and sends null when
        // activityId is still 0.
        if (resultCode == 702 && requestCode == REQUESTCODE) {
            couponCode = data.getStringExtra(Constant.COUPON_CODE);
            couponName = data.getStringExtra(Constant.COUPON_NAME);
            hasCoupon.setText(couponName);
            //根据优惠券 刷新 商品价格和订单信息  使用优惠券后的价格
            submitOrderPresenter.getCommodityPrice(shopData, activityId == 0 ? null : String.valueOf(activityId), couponCode);
        }
        if (resultCode == 602 && requestCode == ACREQUESTCODE) {
            activityName = data.getStringExtra(Constant.ACTIVITY_NAME);
            hasActivity.setText(activityName);
            // With the extra missing, activityId becomes -1 and is sent as "-1" in the refresh
            // below, together with the current coupon code.
            activityId = data.getLongExtra(Constant.ACTIVITY_ID, -1);
            //根据优惠活动 刷新 商品价格和订单信息 使用优惠活动后的价格
            submitOrderPresenter.getCommodityPrice(shopData, String.valueOf(activityId), couponCode);
        }
        // The full address is joined as province, city, town and detail with no separators; that
        // text is later sent with the order.
        if (resultCode == RESULT_OK && requestCode == ADDRESSCODE) {
            if (data != null) {
                AddressBean.EntityBean addressBean = data.getParcelableExtra("addressBean");
                // A nonzero id here unlocks the pay button's address check.
                addressId = addressBean.getId();
                tvAddressName.setText(addressBean.getReceiver());
                tvAddressPhone.setText(addressBean.getMobile());
                tvAddress.setText(addressBean.getProvince().getAreaName() + addressBean.getCity().getAreaName()
                        + addressBean.getTown().getAreaName() + addressBean.getAddress());
                llAddAddress.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showDataError(String msg) {
        // The logout text is compared with a string resource, so the server message must match it
        // exactly to trigger the logout dialog.
        if (getResources().getString(R.string.logout).equals(msg)) {
            showLogoutDialog();
        } else if (msg.equals(Constant.ONLY_ACCOUNT)) {
            payAlipayBtn.setVisibility(View.GONE);
            payWechatBtn.setVisibility(View.GONE);
        } else {
            showShortToast(msg);
        }
    }

    @OnClick({R.id.order_back, R.id.pay_coupon_btn, R.id.pay_activity_btn, R.id.pay_account_btn,
            R.id.pay_account_recharge_btn, R.id.pay_wechat_btn, R.id.pay_alipay_btn, R.id.pay_now_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_back:
                finish();
                break;
            case R.id.pay_coupon_btn://优惠券入口
                // The picker opens only when there is at least one coupon; the flag stops
                // onRestart from reloading over the result.
                if (couponCodeList != null && couponCodeList.size() != 0) {
                    isToCoupon = true;
                    Bundle data = new Bundle();
                    data.putSerializable(Constant.ORDER_TO_COUPON_DATA, (Serializable) couponCodeList);
                    startActivityForResult(OrderCouponActivity.class, data, REQUESTCODE);
                }
                break;
            case R.id.pay_activity_btn://优惠活动入口
                // Same rule as coupons: no activities, no picker, and the flag guards the result
                // against the onRestart reload.
                if (activityList != null && activityList.size() != 0) {
                    isToActivity = true;
                    Bundle data = new Bundle();
                    data.putSerializable(Constant.ORDER_TO_ACTIVITY_DATA, (Serializable) activityList);
                    startActivityForResult(ACActivity.class, data, ACREQUESTCODE);
                }
                break;
            case R.id.pay_account_btn:
                // The three payment checkboxes act as one radio group: each button checks its own
                // box and clears the other two.
                payAccountCkb.setChecked(true);
                payWechatCkb.setChecked(false);
                payAlipayCkb.setChecked(false);
                break;
            case R.id.pay_account_recharge_btn://账户充值
                // The popup is anchored at the divider view.
                rechargePop.showPopupWindow(line);
                break;
            case R.id.pay_wechat_btn:
                payWechatCkb.setChecked(true);
                payAccountCkb.setChecked(false);
                payAlipayCkb.setChecked(false);
                break;
            case R.id.pay_alipay_btn:
                payAlipayCkb.setChecked(true);
                payWechatCkb.setChecked(false);
                payAccountCkb.setChecked(false);
                break;
            case R.id.pay_now_btn:
                // An address is required in both modes, even though re-payment does not send it.
                if (addressId == 0){
                    showShortToast("请选择收货地址");
                    return;
                }
                String address = tvAddress.getText().toString();
                if (isPayAgain) {
                    // A short balance with the balance box checked opens the recharge popup rather
                    // than paying. If no box is checked, nothing happens.
                    if (price > balance && payAccountCkb.isChecked()) {//充值
                        rechargePop.showPopupWindow(line);
                    } else if (price <= balance && payAccountCkb.isChecked()) {
                        payType = Constant.ACCOUNT_TYPE;
                        // Pays the existing order by its number and the orderType from
                        // showPayAgain; showPayResult handles the answer.
                        submitOrderPresenter.gotoPay(shopData, null,orderNo,orderType,payType);
                    } else if (payWechatCkb.isChecked()) {
                        payType = Constant.WEIXIN_TYPE;
                        submitOrderPresenter.gotoPay(shopData, null,orderNo,orderType,payType);
                    } else if (payAlipayCkb.isChecked()) {
                        payType = Constant.ALIPAY_TYPE;
                        submitOrderPresenter.gotoPay(shopData, null,orderNo,orderType,payType);
                    }
                } else {
                    // For a new order, the order is created first and showCreatOrderData decides
                    // where to go. With no activity chosen, activityId 0 is sent as "0", unlike
                    // the price refresh, which sends null.
                    if (price > balance && payAccountCkb.isChecked()) {//充值
                        rechargePop.showPopupWindow(line);
                    } else if (price <= balance && payAccountCkb.isChecked()) {
                        submitOrderPresenter.createAppOrder(Constant.ACCOUNT_TYPE, shopData, String.valueOf(activityId), couponCode,String.valueOf(addressId),address);
                        payType = Constant.ACCOUNT_TYPE;
                    } else if (payWechatCkb.isChecked()) {
                        submitOrderPresenter.createAppOrder(Constant.WEIXIN_TYPE, shopData, String.valueOf(activityId), couponCode,String.valueOf(addressId),address);
                        payType = Constant.WEIXIN_TYPE;
                    } else if (payAlipayCkb.isChecked()) {
                        submitOrderPresenter.createAppOrder(Constant.ALIPAY_TYPE, shopData, String.valueOf(activityId), couponCode,String.valueOf(addressId),address);
                        payType = Constant.ALIPAY_TYPE;
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_address, R.id.ll_add_address})
    public void selectAddress(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
            case R.id.ll_add_address:
                // Both the filled address row and the empty add row open the same list, whose
                // RESULT_OK answer is read under ADDRESSCODE.
                startActivityForResult(AddressListActivity.class, ADDRESSCODE);
                break;
        }

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showRefreshPriceData(RefreshPriceEntity entity) {
        // The discount shown is the sum of the discount, activity and member savings, but whether
        // the row appears depends on discountPrice alone, so an activity or member saving with
        // zero discountPrice leaves it hidden.
        double discountPrice = entity.getEntity().getSumDiscountPrice();
        realPrice = entity.getEntity().getSumRealPrice();
        double sumActivityPrice = entity.getEntity().getSumActivityPrice();
        double sumMemberSubPrice = entity.getEntity().getSumMemberSubPrice();
        //优惠价格合计 =  商品总优惠特价 + 商品总优惠活动价 + 商品总会员优惠价
        double hasYhPrice = discountPrice + sumActivityPrice + sumMemberSubPrice;

        freightPrice = entity.getEntity().getFreightPrice();
        // Adds freight and rounds to 2 decimal places through MathUtils, for example 99.9 plus
        // 10.0 gives 109.9; all three price labels show this figure.
        price = MathUtils.add(realPrice, freightPrice, 2);
        if (discountPrice > 0) {
            tv2.setVisibility(View.VISIBLE);
            commodityPrice1.setVisibility(View.VISIBLE);
            tv1.setText("已优惠");
            commodityPrice1.setText(String.valueOf(hasYhPrice));
        } else {
            tv2.setVisibility(View.GONE);
            commodityPrice1.setVisibility(View.GONE);
            tv1.setText("无优惠");
        }
        //价格
        commodityPrice.setText(String.valueOf(price));
        commodityPrice2.setText(String.valueOf(price));
        commodityPrice3.setText(String.valueOf(price));
        // The balance label is refreshed from the value stored by showDataSuccess or showPayAgain,
        // not from this response.
        payAccountBanlance.setText(String.valueOf(balance));
        // When the balance is short, the default is Alipay, then WeChat, then balance as a last
        // resort. On that path the other checkboxes are not cleared here, because onRestart cleared
        // them before the reload.
        if (price > balance) {//需要充值
            payAccountRechargeBtn.setVisibility(View.VISIBLE);
            if (canAlipay && canWechat) {
                payAlipayCkb.setChecked(true);
            } else if (canAlipay && !canWechat) {
                payAlipayCkb.setChecked(true);
            } else if (!canAlipay && canWechat) {
                payWechatCkb.setChecked(true);
            } else {
                payAccountCkb.setChecked(true);
            }
        } else {//满足支付
            // When the balance covers the price, balance payment is preselected and both other
            // boxes are cleared, and the recharge entry is hidden.
            payAccountRechargeBtn.setVisibility(View.GONE);
            payAccountCkb.setChecked(true);
            payWechatCkb.setChecked(false);
            payAlipayCkb.setChecked(false);
        }
        // Lowered here as well, so a restart after this refresh reloads the data.
        isToCoupon = false;
        isToActivity = false;
    }


    @Override
    public void showCreatOrderData(CreatOrderEntity entity) {
        // The status "SUCCESS" means the order was settled when it was created, and the user goes
        // straight to the success page with the order number from the response. In new-order mode,
        // orderType is still null here, since only showPayAgain sets it.
        if ("SUCCESS".equals(entity.getEntity().getOrderStatus())) {
            Bundle data = new Bundle();
            data.putString(Constant.ORDER_NUM_KEY, entity.getEntity().getOrderNo());
            data.putString(Constant.PAY_TYPE, payType);
            data.putString(Constant.CLASS_ID_KEY, classId);
            data.putString(Constant.ORDER_TYPE_KEY, orderType);
            startActivity(PaySuccessActivity.class, data);
            finish();
        } else {
            // Otherwise the new order number is kept, and the confirm screen gets the balance
            // text, price, shop data and the pay type read again from the checkboxes.
            orderNo = entity.getEntity().getOrderNo();
            Log.i("zq", "初始化获取订单号" + orderNo);
            Bundle toSureOrderData = new Bundle();
            toSureOrderData.putString(Constant.ACCOUNT_BANLANCE, payAccountBanlance.getText().toString());
            toSureOrderData.putString(Constant.ORDER_NUM_KEY, orderNo);
            toSureOrderData.putString(Constant.SHOP_DATA, shopData);
            // This local variable hides the field, so the field keeps the value set in
            // onViewClicked.
            String payType = "";
            if (payWechatCkb.isChecked()) {
                payType = Constant.WEIXIN_TYPE;
            } else if (payAccountCkb.isChecked()) {
                payType = Constant.ACCOUNT_TYPE;
            } else if (payAlipayCkb.isChecked()) {
                payType = Constant.ALIPAY_TYPE;
            }
            toSureOrderData.putString(Constant.CLASS_ID_KEY, classId);
            toSureOrderData.putString(Constant.PAY_TYPE, payType);
            toSureOrderData.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_COMMON_TYPE);
            toSureOrderData.putDouble(Constant.ORDER_PRICE_KEY, price);
            //跳转到确认订单页面
            startActivity(SureOrderActivity.class, toSureOrderData);
            finish();
        }
    }

    @Override
    public void showPayAgain(PayAgainEnity enity) {
        // Replaces the intent-built shopData with one group per order line, for example a line
        // with shop 5, type t and quantity 2 gives "5-t-2,".
        shopData = handlePayAgainData(enity.getEntity().getOrder().getOrderDetailsList());
        orderNo = enity.getEntity().getOrder().getOrderNo();
        orderType = enity.getEntity().getOrder().getOrderType();
        balance = enity.getEntity().getUserAccount().getBalance();//账户余额
        payAccountBanlance.setText(String.valueOf(balance));
        double realPrice = enity.getEntity().getOrder().getRealPrice();
        double freightPrice = enity.getEntity().getOrder().getFreightPrice();
        // Plain addition here, without the two-decimal rounding used in showRefreshPriceData.
        price = realPrice + freightPrice;
        // Same short-balance default as the new-order path. In the covered branch below, only the
        // balance box is checked and the others are not cleared.
        if (price > balance) {//需要充值
            payAccountRechargeBtn.setVisibility(View.VISIBLE);
            if (canAlipay && canWechat) {
                payAlipayCkb.setChecked(true);
            } else if (canAlipay) {
                payAlipayCkb.setChecked(true);
            } else if (canWechat) {
                payWechatCkb.setChecked(true);
            } else {
                payAccountCkb.setChecked(true);
            }
        } else {//满足支付
            payAccountRechargeBtn.setVisibility(View.GONE);
            payAccountCkb.setChecked(true);
        }
        //是否存在优惠
        double yhPrice = enity.getEntity().getOrder().getYhPrice();
        // The discount row uses the order's stored saving directly rather than summing the parts.
        if (yhPrice > 0) {
            tv2.setVisibility(View.VISIBLE);
            commodityPrice1.setVisibility(View.VISIBLE);
            tv1.setText("已优惠");
            commodityPrice1.setText("" + yhPrice);
        } else {
            tv2.setVisibility(View.GONE);
            commodityPrice1.setVisibility(View.GONE);
            tv1.setText("无优惠");
        }
        commodityPrice.setText(String.valueOf(price));
        commodityPrice2.setText(String.valueOf(price));
        commodityPrice3.setText(String.valueOf(price));
        payAccountBanlance.setText(String.valueOf(balance));
    }

    /**
     * One builder is cleared with setLength(0) and reused per line, and each group is followed by
     * a comma, including the last; an empty list returns "".
     */
    private String handlePayAgainData(List<PayAgainEnity.EntityBean.OrderBean.OrderDetailsListBean> orderData) {
        StringBuilder goodData = new StringBuilder();
        StringBuilder result = new StringBuilder();
        for (PayAgainEnity.EntityBean.OrderBean.OrderDetailsListBean order : orderData) {
            goodData.setLength(0);
            goodData.append(order.getShopId()).append("-").append(order.getShopType()).append("-").append(order.getBuyNum());
            result.append(goodData).append(",");
        }
        return result.toString();
    }

    @Override
    public void showPaySuccess(PaySuccessEntity enity) {
        // Called by the presenter when payment succeeds on its side; it goes to the same page as
        // the other success paths.
        ToSuccessActivity();
    }

    /**
     * Passes the field orderNo and payType, so whichever path sets them last decides what the
     * success page shows. This is reached from balance payment, Alipay success, the WeChat event
     * and the presenter.
     */
    private void ToSuccessActivity() {
        //支付成功！转向支付成功页面
        Bundle data = new Bundle();
        data.putString(Constant.ORDER_NUM_KEY, orderNo);
        data.putString(Constant.PAY_TYPE, payType);
        data.putString(Constant.CLASS_ID_KEY, classId);
        data.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_COMMON_TYPE);
        startActivity(PaySuccessActivity.class, data);
        finish();
    }


    @Override
    public void showPayType(QueryPayTypeEntity enity) {
        // Only the exact value "on" shows a method. Any other value leaves its button and flag as
        // they were, so a later "off" does not hide it again.
        if (TextUtils.equals("on", enity.getEntity().getAlipayStatus())) {
            canAlipay = true;
            payAlipayBtn.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals("on", enity.getEntity().getWeixinStatus())) {
            canWechat = true;
            payWechatBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPayResult(GoToPayEntity enity) {
        // Which handler runs depends on the checkbox that is checked now, and payType is set again
        // to match. WeChat is set up and started with the server's parameters, and success comes
        // back as the sticky event.
        if (payWechatCkb.isChecked()) {//微信支付
            payType = Constant.WEIXIN_TYPE;
            LinkedHashMap<String, String> weixinInfo = enity.getWeixinInfo();
            WechatPay.init(SubmitOrderAddressActivity.this, "YOUR_WECHAT_APP_ID");
            WechatPay.getInstance().doPay(weixinInfo, this);
        } else if (payAccountCkb.isChecked()) {//余额支付
            // Balance payment is complete once the server answers, so the success page opens at
            // once.
            payType = Constant.ACCOUNT_TYPE;
            ToSuccessActivity();
        } else if (payAlipayCkb.isChecked()) {//支付宝支付
            payType = Constant.ALIPAY_TYPE;
            // Alipay reports back through onAlipaySuccess or onAlipayError.
            AliPayTools.aliPay(this, enity.getOrderInfo(), this);
        }

    }

    /**
     * 默认地址
     *
     * @param bean
     */
    @Override
    public void showDefaultAddress(AddressBean bean) {
        // With no default address the add row is shown and addressId stays 0, so the pay button
        // asks the user to pick one.
        if (bean.getEntity() != null) {
            llAddAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            addressId = bean.getEntity().getId();
            tvAddressName.setText(bean.getEntity().getReceiver());
            tvAddressPhone.setText(bean.getEntity().getMobile());
            // The address is joined the same way as in onActivityResult so both sources show the
            // same text.
            tvAddress.setText(bean.getEntity().getProvince().getAreaName() + bean.getEntity().getCity().getAreaName()
                    + bean.getEntity().getTown().getAreaName() + bean.getEntity().getAddress());
        } else {
            llAddAddress.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
        }
    }

    /**
     * 充值
     *
     * @param price
     */
    @Override
    public void onRechargeItemClick(double price) {
        // Opens the recharge screen with the chosen amount. On return, onRestart reloads the order
        // data, which refreshes balance and the default checkbox.
        Bundle bundle = new Bundle();
        bundle.putDouble(Constant.RECHARGE_PRICE, price);
        startActivity(RechargeActivity.class, bundle);
    }

    @Override
    public void onAlipaySuccess(String resultStatus) {
        // resultStatus is not examined; every call here goes to the success page.
        ToSuccessActivity();
    }

    @Override
    public void onAlipayError(String err) {

    }

    /**
     * A sticky event is delivered even if it was posted before this screen registered. The code
     * WECHAT_SUCCESS marks a successful WeChat payment, and that leads to the success page. The
     * WeChat callbacks below only log.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void wechatPayEvent(Message messageEvent) {
        if (messageEvent.what == Constant.WECHAT_SUCCESS) {
            ToSuccessActivity();
        }
    }

    @Override
    public void onWechatPaySuccess() {
        Log.i("wechat", "支付成功!---");
    }

    @Override
    public void onWechatPayError(int ordinal) {
        Log.i("wechat", "支付失败!---" + ordinal);
    }

    @Override
    public void onWechatPayCancel() {
        Log.i("wechat", "支付取消!---");
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every view bound above and the state view returned by
        // injectTarget.
        return R.layout.activity_submit_address_order;
    }
}
