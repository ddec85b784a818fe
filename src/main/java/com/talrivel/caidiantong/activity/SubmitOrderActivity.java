/*
 * Runs the checkout screen either for a new purchase or for paying an existing order again,
 * depending on the IS_PAY_AGAIN extra. For a new purchase, it builds a shopData string from the
 * intent, loads order data, and then asks for a price with no coupon or activity. Choosing a
 * coupon or activity re-prices the order through onActivityResult, and the pay button creates the
 * order; the reply opens either the success screen or SureOrderActivity. For a repayment, it loads
 * the order by number, takes shopData, order type, balance and price from it, and the pay button
 * calls gotoPay, whose reply starts WeChat, Alipay or account payment. The presenter callbacks
 * share the fields price, balance, payType, orderNo and shopData, and the click handler keeps the
 * three payment check boxes acting as one exclusive choice.
 */
package com.talrivel.caidiantong.activity;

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
 * 提交订单界面
 */
public class SubmitOrderActivity extends BaseActivity<SubmitOrderPresenter, SubmitOrderEntity> implements SubmitOrderContract.View, RechargePop.OnRechargeItemClickLister, AliPayTools.OnRequestListener, WechatPay.WXPayResultCallBack {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.order_toolbar)
    Toolbar orderToolbar;
    @BindView(R.id.submit_order_title)
    TextView submitOrderTitle;
    @BindView(R.id.has_activity)
    TextView hasActivity;
    @BindView(R.id.pay_account_banlance)
    TextView payAccountBanlance;
    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.commodity_price)
    TextView commodityPrice;
    @BindView(R.id.commodity_price_1)
    TextView commodityPrice1;
    @BindView(R.id.commodity_price_2)
    TextView commodityPrice2;
    @BindView(R.id.commodity_price_3)
    TextView commodityPrice3;
    @BindView(R.id.pay_account_ckb)
    CheckBox payAccountCkb;
    @BindView(R.id.pay_wechat_ckb)
    CheckBox payWechatCkb;
    @BindView(R.id.pay_alipay_ckb)
    CheckBox payAlipayCkb;
    @BindView(R.id.pay_activity_btn)
    RelativeLayout payActivityBtn;
    @BindView(R.id.pay_coupon_btn)
    RelativeLayout payCouponBtn;
    @BindView(R.id.pay_account_recharge_btn)
    LinearLayout payAccountRechargeBtn;
    @BindView(R.id.pay_alipay_btn)
    LinearLayout payAlipayBtn;
    @BindView(R.id.pay_wechat_btn)
    LinearLayout payWechatBtn;
    @BindView(R.id.again_pay_recyclerView)
    RecyclerView againPayRecyclerView;
    @BindView(R.id.single_rl)
    RelativeLayout singleRl;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.member_price)
    TextView memberPrice;
    @BindView(R.id.member_layout)
    LinearLayout memberLayout;
    @BindView(R.id.activity_submit_order)
    LinearLayout activitySubmitOrder;
    @BindView(R.id.has_coupon)
    TextView hasCoupon;
    private SubmitOrderPresenter submitOrderPresenter;
    /**
     * Request code for the coupon page; onActivityResult accepts it only together with result code
     * 702.
     */
    private int REQUESTCODE = 701;
    private String couponCode;
    private String couponName;
    private String classId;
    private int courseId;
    private int questionId;
    private int attendId;
    private int memberId;
    private int examId;
    /**
     * Has the form "id-type-count", with comma-separated entries in repayment mode; see handleData
     * and handlePayAgainData.
     */
    private String shopData; //当前商品
    private long activityId;
    private String payType;
    private double price; //商品最终所需付款价格=商品价格+运费
    private double freightPrice;
    private double realPrice; //商品最终价格
    /**
     * Account balance from the server, compared with price to decide whether account payment can
     * cover the order.
     */
    private double balance;
    private RechargePop rechargePop;
    private String orderNo;
    private boolean isPayAgain;
    private List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean> childOrderData;
    private String orderType;
    private String orderName;
    private boolean canAlipay; //是否可用支付宝支付
    private boolean canWechat; //是否可用微信支付
    /**
     * Both flags are set just before opening the coupon or activity page so that onRestart keeps
     * the current selection; onRestart and every re-price clear them.
     */
    private boolean isToCoupon;//是否跳转到优惠券页面
    private boolean isToActivity;//是否跳转到优惠活动页面
    private List<SubmitOrderEntity.EntityBean.CouponCodeListBean> couponCodeList;
    private List<SubmitOrderEntity.EntityBean.ActivityBean> activityList;
    private String activityName;
    /**
     * Request code for the activity page, matched with result code 602.
     */
    private int ACREQUESTCODE = 601;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.order_stateView);
    }

    @Override
    public SubmitOrderPresenter getPresenter() {
        // Keeps the created presenter in a field; initView and initData call it directly, so this
        // must have run before them.
        submitOrderPresenter = new SubmitOrderPresenter(this);
        return submitOrderPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initView() {
        submitOrderPresenter.attachView(this, this);
        // Starts with the saving row hidden and the no-discount label; showRefreshPriceData or
        // showPayAgain reveal the row when there is a saving.
        tv2.setVisibility(View.GONE);
        commodityPrice1.setVisibility(View.GONE);
        tv1.setText("无优惠");
        // A single pop-up serves both the recharge button and the low-balance case on pay; its
        // item clicks come back to onRechargeItemClick.
        rechargePop = new RechargePop(this);
        rechargePop.setOnRechargeItemClickLister(this);
    }

    @Override
    protected void initData() {
        isPayAgain = getIntent().getBooleanExtra(Constant.IS_PAY_AGAIN, false);
        classId = getIntent().getStringExtra(Constant.CLASS_ID_KEY);
        // Payment-method availability is fetched alongside the order data; the defaults chosen in
        // showRefreshPriceData and showPayAgain read canAlipay and canWechat, so they depend on
        // whether this reply has already arrived.
        submitOrderPresenter.queryPayTypeList();
        showLoadingView();
        if (isPayAgain) {
            singleRl.setVisibility(View.GONE);
            againPayRecyclerView.setVisibility(View.VISIBLE);
            submitOrderTitle.setText("重新支付订单");
            // Vertical scrolling is turned off so the child-order list does not scroll on its own.
            againPayRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
            // Unchecked cast; the extra is expected to hold the serialized child-order list put
            // there by the caller.
            childOrderData = (List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean>) getIntent().getSerializableExtra(Constant.ORDER_CHILD_DATA_KEY);
            // Coupons and activities are not offered when paying again; the price comes from
            // showPayAgain instead.
            payCouponBtn.setVisibility(View.GONE);
            payActivityBtn.setVisibility(View.GONE);
            commodityName.setText(orderName);
            SubmitChildOrderAdapter adapter = new SubmitChildOrderAdapter(R.layout.item_submit_child_order, childOrderData);
            againPayRecyclerView.setAdapter(adapter);
            // The reply arrives in showPayAgain, which also sets shopData for this mode.
            submitOrderPresenter.queryOrderData(orderNo);
        } else {
            singleRl.setVisibility(View.VISIBLE);
            againPayRecyclerView.setVisibility(View.GONE);
            // handleData calls equals on the type, so ORDER_TYPE_KEY must be present; a type that
            // matches no branch gives an empty shopData.
            shopData = handleData(getIntent().getStringExtra(Constant.ORDER_TYPE_KEY));
            submitOrderPresenter.getOrderData(shopData);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the coupon or activity page keeps the selection, since onActivityResult
        // re-prices it. Returning from any other page, such as RechargeActivity, clears the
        // payment boxes and reloads order data, which refreshes balance and price through
        // showDataSuccess.
        if (isToCoupon || isToActivity) {
            //如果跳转到优惠券页面/优惠活动页面
            isToCoupon = false;
            isToActivity = false;
        } else {
            payAccountCkb.setChecked(false);
            payAlipayCkb.setChecked(false);
            payWechatCkb.setChecked(false);
            submitOrderPresenter.getOrderData(shopData);
        }
    }

    /**
     * Builds shopData for a single item as "id-type-1"; for example, a course with id 12 gives
     * "12-" plus ORDER_COURSE plus "-1". The id comes from the extra for that type and is -1 if
     * the extra is missing. The offline-course branch writes ORDER_OFFINE as the type segment, and
     * the attend branch reads its id from QUESTIONID_KEY.
     */
    private String handleData(String orderType) {
        StringBuilder shopData = new StringBuilder();
        //处理shopData字段
        if (orderType.equals(Constant.ORDER_COURSE)) {
            courseId = getIntent().getIntExtra(Constant.COURSEID, -1);
            shopData.append(courseId);
            shopData.append("-");
            shopData.append(orderType);
            shopData.append("-");
            shopData.append("1");
        } else if (orderType.equals(Constant.ORDER_EXAM)) {
            examId = getIntent().getIntExtra(Constant.EXAM_TRUE_ID, -1);
            shopData.append(examId);
            shopData.append("-");
            shopData.append(orderType);
            shopData.append("-");
            shopData.append("1");
        } else if (orderType.equals(Constant.ORDER_MEMBER)) {
            memberId = getIntent().getIntExtra(Constant.MEMBER_ID_KEY, -1);
            shopData.append(memberId);
            shopData.append("-");
            shopData.append(orderType);
            shopData.append("-");
            shopData.append("1");
        } else if (orderType.equals(Constant.ORDER_QA)) {
            questionId = getIntent().getIntExtra(Constant.QUESTIONID_KEY, -1);
            shopData.append(questionId);
            shopData.append("-");
            shopData.append(orderType);
            shopData.append("-");
            shopData.append("1");
        } else if (orderType.equals(Constant.ORDER_ATTEND)) {
            attendId = getIntent().getIntExtra(Constant.QUESTIONID_KEY, -1);
            shopData.append(attendId);
            shopData.append("-");
            shopData.append(orderType);
            shopData.append("-");
            shopData.append("1");

        } else if (orderType.equals(Constant.ORDER_OFFLINE_COURSE)) {
            courseId = getIntent().getIntExtra(Constant.COURSEID, -1);
            shopData.append(courseId);
            shopData.append("-");
            shopData.append(Constant.ORDER_OFFINE);
            shopData.append("-");
            shopData.append("1");
        }
        return shopData.toString();
    }

    @Override
    public void showDataSuccess(SubmitOrderEntity submitOrderEntity) {
        // Only the first shop's name is shown, so this list must not be empty.
        String shopName = submitOrderEntity.getEntity().getShopVoList().get(0).getShopName();
        commodityName.setText(shopName);
        if (submitOrderEntity.getEntity().getCouponCodeList() != null) {
            couponCodeList = submitOrderEntity.getEntity().getCouponCodeList();
            // The coupon label changes only when at least one coupon is offered; otherwise it
            // keeps its layout text.
            if (couponCodeList.size() != 0) {
                hasCoupon.setText("有" + couponCodeList.size() + "张可用");
                hasCoupon.setTextColor(getResources().getColor(R.color.col_f40002));
            }
        }
        if (submitOrderEntity.getEntity().getActivityList() != null) {
            activityList = submitOrderEntity.getEntity().getActivityList();
            if (activityList.size() != 0) {
                hasActivity.setText("选择优惠活动");
                hasActivity.setTextColor(getResources().getColor(R.color.main_color));
            }
        }
        // The member-discount row appears only when the member saving is nonzero.
        if (submitOrderEntity.getEntity().getSumMemberSubPrice() != 0) {
            memberLayout.setVisibility(View.VISIBLE);
            memberPrice.setText("\u327f" + String.valueOf(submitOrderEntity.getEntity().getSumMemberSubPrice()));
        }
        // The balance must be stored before pricing, because showRefreshPriceData compares it with
        // the price.
        balance = submitOrderEntity.getEntity().getUserAccount().getBalance();
        // The first pricing uses no activity and no coupon; the result comes back in
        // showRefreshPriceData.
        submitOrderPresenter.getCommodityPrice(shopData, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 702 and 602 come from the coupon and activity pages. An activityId of 0
        // means no activity was chosen, so null is sent instead of "0". Each re-price keeps
        // whatever the other page chose earlier.
        if (resultCode == 702 && requestCode == REQUESTCODE) {
            couponCode = data.getStringExtra(Constant.COUPON_CODE);
            couponName = data.getStringExtra(Constant.COUPON_NAME);
            hasCoupon.setText(couponName);
            submitOrderPresenter.getCommodityPrice(shopData, activityId == 0 ? null : String.valueOf(activityId), couponCode);
        }
        if (resultCode == 602 && requestCode == ACREQUESTCODE) {
            activityName = data.getStringExtra(Constant.ACTIVITY_NAME);
            hasActivity.setText(activityName);
            // A missing id gives -1, and that value is then sent as the activity id.
            activityId = data.getLongExtra(Constant.ACTIVITY_ID, -1);
            submitOrderPresenter.getCommodityPrice(shopData, String.valueOf(activityId), couponCode);

        }
    }

    @Override
    public void showDataError(String error) {
        // A logout message opens the logout dialog. ONLY_ACCOUNT is not shown to the user; instead
        // it hides the WeChat and Alipay rows so only account payment remains. Any other error is
        // shown as a toast.
        if (getResources().getString(R.string.logout).equals(error)) {
            showLogoutDialog();
        } else {
            if (error.equals(Constant.ONLY_ACCOUNT)) {
                payAlipayBtn.setVisibility(View.GONE);
                payWechatBtn.setVisibility(View.GONE);
            } else {
                showShortToast(error);
            }
        }
    }

    @Override
    protected void reloadActivity() {

    }

    @OnClick({R.id.order_back, R.id.pay_activity_btn, R.id.pay_coupon_btn,
            R.id.pay_now_btn, R.id.pay_account_recharge_btn,
            R.id.pay_account_btn, R.id.pay_wechat_btn, R.id.pay_alipay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_back:
                finish();
                break;
            case R.id.pay_activity_btn:
                // Opens the activity page only when the server offered activities; isToActivity
                // tells onRestart to keep the current state on return.
                if (activityList != null && activityList.size() != 0) {
                    isToActivity = true;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constant.ORDER_TO_ACTIVITY_DATA, (Serializable) activityList);
                    startActivityForResult(ACActivity.class, bundle, ACREQUESTCODE);
                }

                break;
            case R.id.pay_coupon_btn:
                // Same pattern for coupons, using isToCoupon and REQUESTCODE.
                if (couponCodeList != null && couponCodeList.size() != 0) {
                    isToCoupon = true;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constant.ORDER_TO_COUPON_DATA, (Serializable) couponCodeList);
                    startActivityForResult(OrderCouponActivity.class, bundle, REQUESTCODE);
                }
                break;
            case R.id.pay_now_btn:
                // Account payment needs price <= balance; if the account box is checked and the
                // balance is too low, the recharge pop-up opens instead. The checked box decides
                // the method, tested in the order account, WeChat, Alipay, and nothing happens
                // when none is checked. Repayment pays the existing orderNo through gotoPay.
                if (isPayAgain) {
                    if (price > balance && payAccountCkb.isChecked()) {
                        //余额不足
                        rechargePop.showPopupWindow(line);
                    } else if (price <= balance && payAccountCkb.isChecked()) {
                        payType = Constant.ACCOUNT_TYPE;
                        submitOrderPresenter.gotoPay(shopData, null, orderNo, orderType, payType);
                    } else if (payWechatCkb.isChecked()) {
                        payType = Constant.WEIXIN_TYPE;
                        submitOrderPresenter.gotoPay(shopData, null, orderNo, orderType, payType);
                    } else if (payAlipayCkb.isChecked()) {
                        payType = Constant.ALIPAY_TYPE;
                        submitOrderPresenter.gotoPay(shopData, null, orderNo, orderType, payType);
                    }
                } else {
                    // A new order is created through createAppOrder. activityId is sent as text
                    // even when no activity was chosen, which gives "0".
                    if (price > balance && payAccountCkb.isChecked()) {
                        //余额不足
                        rechargePop.showPopupWindow(line);
                    } else if (price <= balance && payAccountCkb.isChecked()) {
                        //余额支付
                        submitOrderPresenter.createAppOrder(Constant.ACCOUNT_TYPE, shopData, String.valueOf(activityId), couponCode, null, null);
                        // payType is stored after the request is sent; the SUCCESS branch of
                        // showCreatOrderData and ToSuccessActivity read it.
                        payType = Constant.ACCOUNT_TYPE;
                    } else if (payWechatCkb.isChecked()) {
                        submitOrderPresenter.createAppOrder(Constant.WEIXIN_TYPE, shopData, String.valueOf(activityId), couponCode, null, null);
                        payType = Constant.WEIXIN_TYPE;
                    } else if (payAlipayCkb.isChecked()) {
                        submitOrderPresenter.createAppOrder(Constant.ALIPAY_TYPE, shopData, String.valueOf(activityId), couponCode, null, null);
                        payType = Constant.ALIPAY_TYPE;
                    }

                }

                break;
            case R.id.pay_account_recharge_btn:
                rechargePop.showPopupWindow(line);
                break;
            case R.id.pay_account_btn:
                // These three handlers keep the payment boxes mutually exclusive by unchecking the
                // other two.
                payAccountCkb.setChecked(true);
                payWechatCkb.setChecked(false);
                payAlipayCkb.setChecked(false);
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
            default:
                break;
        }
    }

    /**
     * 优惠券/价格变化刷新
     */
    @Override
    public void showRefreshPriceData(RefreshPriceEntity refreshPriceEntity) {
        // The total to pay is the real price plus freight, added through MathUtils.add with scale
        // argument 2; for example, 99.5 plus 10 freight gives 109.5.
        realPrice = refreshPriceEntity.getEntity().getSumRealPrice();
        freightPrice = refreshPriceEntity.getEntity().getFreightPrice();
        price = MathUtils.add(realPrice, freightPrice, 2);
        double sumDiscountPrice = refreshPriceEntity.getEntity().getSumDiscountPrice();
        // The displayed saving adds the activity, coupon-discount and member savings, so 5 + 3 + 2
        // shows 10. The row appears only when sumDiscountPrice is above zero.
        double temp = refreshPriceEntity.getEntity().getSumActivityPrice() + sumDiscountPrice + refreshPriceEntity.getEntity().getSumMemberSubPrice();
        if (sumDiscountPrice > 0) {
            tv2.setVisibility(View.VISIBLE);
            commodityPrice1.setVisibility(View.VISIBLE);
            tv1.setText("已优惠");
            commodityPrice1.setText(String.valueOf(temp));
        } else {
            tv2.setVisibility(View.GONE);
            commodityPrice1.setVisibility(View.GONE);
            tv1.setText("无优惠");
        }
        commodityPrice.setText(String.valueOf(price));
        commodityPrice2.setText(String.valueOf(price));
        commodityPrice3.setText(String.valueOf(price));
        payAccountBanlance.setText(String.valueOf(balance));
        // All boxes are cleared first so that exactly one default ends up checked below.
        payAccountCkb.setChecked(false);
        payAlipayCkb.setChecked(false);
        payWechatCkb.setChecked(false);
        // When the balance cannot cover the price, the recharge button appears and the default
        // becomes Alipay if enabled, else WeChat, else account; otherwise account payment is
        // chosen. For example, price 109.5 with balance 50 and only WeChat enabled checks WeChat.
        if (price > balance) {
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
        } else {
            payAccountRechargeBtn.setVisibility(View.GONE);
            payAccountCkb.setChecked(true);
        }
        // Clearing both flags means a later onRestart after any other page reloads the data again.
        isToCoupon = false;
        isToActivity = false;
    }

    /**
     * 创建订单返回参数
     */
    @Override
    public void showCreatOrderData(CreatOrderEntity creatOrderEntity) {
        if ("SUCCESS".equals(creatOrderEntity.getEntity().getOrderStatus())) {
            //开通成功--->跳转到开通成功界面
            Bundle bundle = new Bundle();
            // On SUCCESS the success screen receives the payType and orderType fields as they
            // currently stand; finish removes checkout from the back stack.
            bundle.putString(Constant.ORDER_NUM_KEY, creatOrderEntity.getEntity().getOrderNo());
            bundle.putString(Constant.PAY_TYPE, payType);
            bundle.putString(Constant.CLASS_ID_KEY, classId);
            bundle.putString(Constant.ORDER_TYPE_KEY, orderType);
            startActivity(PaySuccessActivity.class, bundle);
            finish();
        } else {
            //需要用户自己支付,跳转到确认订单界面付款
            orderNo = creatOrderEntity.getEntity().getOrderNo();
            Log.i("zq", "初始化获取订单号" + orderNo);
            Bundle bundle = new Bundle();
            // The balance is passed as its displayed text, not as the numeric field.
            bundle.putString(Constant.ACCOUNT_BANLANCE, payAccountBanlance.getText().toString());
            bundle.putString(Constant.ORDER_NUM_KEY, orderNo);
            bundle.putString(Constant.SHOP_DATA, shopData);
            // This local payType shadows the field and is worked out again from the checked box,
            // testing WeChat before account and Alipay; it stays empty if no box is checked.
            String payType = "";
            if (payWechatCkb.isChecked()) {
                payType = Constant.WEIXIN_TYPE;
            } else if (payAccountCkb.isChecked()) {
                payType = Constant.ACCOUNT_TYPE;
            } else if (payAlipayCkb.isChecked()) {
                payType = Constant.ALIPAY_TYPE;
            }
            bundle.putString(Constant.CLASS_ID_KEY, classId);
            bundle.putString(Constant.PAY_TYPE, payType);
            bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_COMMON_TYPE);
            bundle.putDouble(Constant.ORDER_PRICE_KEY, price);
            startActivity(SureOrderActivity.class, bundle);
            finish();
        }

    }

    /**
     * 重新支付返回参数
     */
    @Override
    public void showPayAgain(PayAgainEnity payAgainEnity) {
        // shopData is rebuilt from the order's detail list so that gotoPay and onRestart have it
        // in this mode.
        shopData = handlePayAgainData(payAgainEnity.getEntity().getOrder().getOrderDetailsList());
        orderNo = payAgainEnity.getEntity().getOrder().getOrderNo();
        orderType = payAgainEnity.getEntity().getOrder().getOrderType();
        balance = payAgainEnity.getEntity().getUserAccount().getBalance();
        payAccountBanlance.setText(String.valueOf(balance));
        // Here the total is a plain double sum of real price and freight, without MathUtils
        // rounding.
        price = payAgainEnity.getEntity().getOrder().getRealPrice() + payAgainEnity.getEntity().getOrder().getFreightPrice();
        // Picks the default method by the same rule as showRefreshPriceData: when the balance is
        // short, Alipay first, then WeChat, then account.
        if (price > balance) {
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
        } else {
            payAccountRechargeBtn.setVisibility(View.GONE);
            payAccountCkb.setChecked(true);
        }
        // A yhPrice above zero is shown as the order's saving, unchanged.
        if (payAgainEnity.getEntity().getOrder().getYhPrice() > 0) {
            tv2.setVisibility(View.VISIBLE);
            commodityPrice1.setVisibility(View.VISIBLE);
            tv1.setText("已优惠");
            commodityPrice1.setText(payAgainEnity.getEntity().getOrder().getYhPrice() + "");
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
     * Joins each detail as "shopId-shopType-buyNum" followed by a comma, so the result ends with a
     * comma; details (5, T, 1) and (8, U, 2) give "5-T-1,8-U-2,". An empty list gives an empty
     * string, and shopNum is cleared and reused as a buffer each round.
     */
    private String handlePayAgainData(List<PayAgainEnity.EntityBean.OrderBean.OrderDetailsListBean> orderDetailsList) {
        StringBuilder shopNum = new StringBuilder();
        StringBuilder data = new StringBuilder();
        for (PayAgainEnity.EntityBean.OrderBean.OrderDetailsListBean orderDetailsListBean : orderDetailsList) {
            shopNum.setLength(0);
            shopNum.append(String.valueOf(orderDetailsListBean.getShopId()));
            shopNum.append("-");
            shopNum.append(orderDetailsListBean.getShopType());
            shopNum.append("-");
            shopNum.append(orderDetailsListBean.getBuyNum());
            data.append(shopNum);
            data.append(",");
        }
        return data.toString();
    }

    /**
     * 判断是否调用支付接口成功
     */
    @Override
    public void showPaySuccess(PaySuccessEntity paySuccessEntity) {
        ToSuccessActivity();
    }

    /**
     * Uses the orderNo and payType fields as they are when called, always with ORDER_COMMON_TYPE,
     * and then finishes so the back key does not return to checkout.
     */
    private void ToSuccessActivity() {
        //跳转到支付成功界面
        Bundle bundle = new Bundle();
        bundle.putString(Constant.ORDER_NUM_KEY, orderNo);
        bundle.putString(Constant.PAY_TYPE, payType);
        bundle.putString(Constant.CLASS_ID_KEY, classId);
        bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_COMMON_TYPE);
        startActivity(PaySuccessActivity.class, bundle);
        finish();
    }

    /**
     * 获取支付状态
     */
    @Override
    public void showPayType(QueryPayTypeEntity queryPayTypeEntity) {
        // Only the exact value "on" enables a method; the buttons are made visible here, and
        // nothing here hides them when the value differs.
        if (TextUtils.equals("on", queryPayTypeEntity.getEntity().getAlipayStatus())) {
            canAlipay = true;
            payAlipayBtn.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals("on", queryPayTypeEntity.getEntity().getWeixinStatus())) {
            canWechat = true;
            payWechatBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPayResult(GoToPayEntity goToPayEntity) {
        if (payWechatCkb.isChecked()) {
            payType = Constant.WEIXIN_TYPE;
            LinkedHashMap<String, String> map = goToPayEntity.getWeixinInfo();
            // WeChat is initialised before each payment with the request map from the server
            // reply; success reaches the success screen through wechatPayEvent.
            WechatPay.init(SubmitOrderActivity.this, "YOUR_WECHAT_APP_ID");
            WechatPay.getInstance().doPay(map, this);
        } else if (payAccountCkb.isChecked()) {
            // Account payment needs no third-party step, so it goes straight to the success
            // screen.
            payType = Constant.ACCOUNT_TYPE;
            ToSuccessActivity();
        } else if (payAlipayCkb.isChecked()) {
            payType = Constant.ALIPAY_TYPE;
            // The order string comes from the server reply and is passed to AliPayTools with this
            // activity as the listener, so success arrives in onAlipaySuccess.
            String orderInfo = goToPayEntity.getOrderInfo();
            AliPayTools.aliPay(SubmitOrderActivity.this, orderInfo, this);
        }
    }

    @Override
    public void onRechargeItemClick(double price) {
        // Passes on the amount picked in the pop-up; returning from RechargeActivity triggers
        // onRestart, which reloads the data and with it the balance.
        Bundle bundle = new Bundle();
        bundle.putDouble(Constant.RECHARGE_PRICE, price);
        startActivity(RechargeActivity.class, bundle);
    }

    /**
     * 请求支付宝接口成功,并且支付成功
     */
    @Override
    public void onAlipaySuccess(String s) {
        ToSuccessActivity();
    }

    @Override
    public void onAlipayError(String error) {

    }

    /**
     * A sticky event is delivered even if it was posted before this activity registered. A message
     * with what equal to WECHAT_SUCCESS counts as WeChat payment success and leads to the success
     * screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void wechatPayEvent(Message msg) {
        // 微信支付成功
        if (msg.what == Constant.WECHAT_SUCCESS) {
            // Relies on orderNo and payType having been set already by showPayAgain and
            // showPayResult.
            ToSuccessActivity();
        }
    }

    @Override
    public void onWechatPaySuccess() {
        // Only logs the result; after a WeChat success, wechatPayEvent handles the move to the
        // success screen.
        Log.i("wechat", "支付成功!---");
    }

    @Override
    public void onWechatPayError(int i) {
        Log.i("wechat", "支付失败!---" + i);
    }

    @Override
    public void onWechatPayCancel() {
        Log.i("wechat", "支付取消!---");
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDefaultAddress(AddressBean addressBean) {

    }
}
