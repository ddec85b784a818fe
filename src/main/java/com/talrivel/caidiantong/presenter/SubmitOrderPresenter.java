/*
 * Drives the order confirmation screen. It loads order data, refreshes the final price, creates an
 * order, reloads an existing order, lists payment types, starts payment and fetches the default
 * address. Every method but getDefaultAddress first reads the stored user id and stops with the
 * network error view when offline. It then rebuilds the static ParameterUtils map, signs it, and
 * calls SubmitOrderModel with the signature, the map's timestamp and the request values. Results
 * come back through RxJava consumers that update mView, and each subscription is handed to
 * addSubscription. getDefaultAddress instead sends only the user id through AddressModel.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.added.mvp.AddressModel;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.SubmitOrderContract;
import com.talrivel.caidiantong.entity.CreatOrderEntity;
import com.talrivel.caidiantong.entity.GoToPayEntity;
import com.talrivel.caidiantong.entity.PayAgainEnity;
import com.talrivel.caidiantong.entity.QueryPayTypeEntity;
import com.talrivel.caidiantong.entity.SubmitOrderEntity;
import com.talrivel.caidiantong.model.SubmitOrderModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 描述:确认订单页面
 */

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderContract.View> implements SubmitOrderContract.Presenter {
    private Context mContext;
    /**
     * Overwritten from preferences at the start of every method, so it holds the id stored at the
     * latest call; the int preference becomes its decimal string.
     */
    private String userId;
    private SubmitOrderModel submitOrderModel;
    private AddressModel addressModel;

    /**
     * Keeps the context for preference and network lookups and creates one model of each kind,
     * reused by every request this presenter makes.
     */
    public SubmitOrderPresenter(Context mContext) {
        this.mContext = mContext;
        submitOrderModel = new SubmitOrderModel();
        addressModel = new AddressModel();
    }

    @Override
    public void getOrderData(String shopData) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // Only the result of isNetworkConnected gates the request; when it is false no request is sent
        // and only the network error view is shown.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        // Both values are fixed here; unlike the price and create calls, this method never
        // inspects shopData to choose the order type.
        String type = "1";
        String orderType = "COMMON";//订单类型
        // Parameters live in ParameterUtils' static state, so each request starts with resetParams
        // before its putParams calls and reads the map only after the last put.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("orderType", orderType);
        ParameterUtils.putParams("shopData", shopData);
        ParameterUtils.putParams("type", type);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The signature is computed over the same map the timestamp is read from under
        // Constant.TIME_STAMP, a key this method never puts itself.
        addSubscription(submitOrderModel.getOrderData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, orderType, shopData, type)
                .subscribe(new Consumer<SubmitOrderEntity>() {
                    @Override
                    public void accept(SubmitOrderEntity entity) throws Exception {
                        // Success fills the view and then switches to content; failure shows only
                        // the server message and leaves the current view in place.
                        if (entity.isSuccess()) {
                            mView.showDataSuccess(entity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A thrown error gets a fixed message plus the retry view, so the user can
                        // reload the order data.
                        Log.e("zqerror", "获取订单数据异常:" + e.getMessage());
                        mView.showDataError("服务器开小差了~~~");
                        mView.showRetryView();
                    }
                }));
    }

    /**
     * 描述:更新商品最终价格
     */
    @Override
    public void getCommodityPrice(String shopData, String activityId, String couponCode) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        String orderType = "COMMON";
        //商品的shopData包含“ACCOUNT”，order='ACCOUNT' 否则order='COMMON'
        if (shopData.contains("COMMON")) {
            orderType = "COMMON";
        } else {
            if (shopData.contains("ACCOUNT")) {
                orderType = "ACCOUNT";
            }
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("orderType", orderType);
        ParameterUtils.putParams("shopData", shopData);
        // Optional values are signed only when non-null, but the model always receives both
        // arguments, possibly as null.
        if (activityId != null) //商品活动
            ParameterUtils.putParams("activityId", activityId);
        if (couponCode != null) //优惠码
            ParameterUtils.putParams("couponCode", couponCode);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.getCommodityPrice(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), (String) paramsMap.get(Constant.TIME_STAMP),
                userId, orderType, shopData, activityId, couponCode)
                .subscribe(entity -> {
                    // Both outcomes pass the entity to showRefreshPriceData, leaving the view to
                    // check success; only success also switches to the content view.
                    if (entity.isSuccess()) {
                        mView.showRefreshPriceData(entity);
                        mView.showContentView();
                    } else {
                        mView.showRefreshPriceData(entity);
                    }
                }, e -> {
                    // On error the message is shown and the content view restored, with no retry
                    // view.
                    mView.showDataError("获取页面价格异常:" + e.getMessage());
                    Log.e("zqerror", "获取页面价格异常:" + e.getMessage());
                    mView.showContentView();
                }));
    }

    /**
     * 提交订单
     */
    @Override
    public void createAppOrder(String orderSource, String shopData, String activityId, String couponCode, String addressId, String address) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        // The loading view is shown only after the network check passes; both consumers call
        // showContentView so it never stays up.
        mView.showLoadingView();
        String orderType = "COMMON";
        //商品的shopData包含“ACCOUNT”，order='ACCOUNT' 否则order='COMMON'
        if (shopData.contains("COMMON")) {
            orderType = "COMMON";
        } else {
            if (shopData.contains("ACCOUNT")) {
                orderType = "ACCOUNT";
            }
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("orderType", orderType);
        ParameterUtils.putParams("shopData", shopData);
        // Each of the four optional values is added to the signed map only when non-null; the
        // model still receives all of them, including nulls.
        if (addressId != null) //实体商品
            ParameterUtils.putParams("addressId", addressId);
        if (address != null) //实体商品
            ParameterUtils.putParams("address", address);
        if (activityId != null) //商品活动
            ParameterUtils.putParams("activityId", activityId);
        if (couponCode != null) //优惠码
            ParameterUtils.putParams("couponCode", couponCode);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.createAppOrder(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, orderSource, orderType, shopData, activityId, couponCode, addressId, address)
                .subscribe(new Consumer<CreatOrderEntity>() {
                    @Override
                    public void accept(CreatOrderEntity entity) throws Exception {
                        // Content is restored before branching, so the loading view ends whether
                        // the order was created or refused.
                        mView.showContentView();
                        if (entity.isSuccess()) {
                            mView.showCreatOrderData(entity);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError("提交订单异常:" + e.getMessage());
                        Log.e("zqerror", "提交订单异常:" + e.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    @Override
    public void queryOrderData(String orderId) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        // The signed map and the request carry only orderId.
        ParameterUtils.putParams("orderId", orderId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.queryOrderData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), orderId)
                .subscribe(new Consumer<PayAgainEnity>() {
                    @Override
                    public void accept(PayAgainEnity enity) throws Exception {
                        if (enity.isSuccess()) {
                            mView.showPayAgain(enity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(enity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError("查询订单信息异常:" + e.getMessage());
                        Log.e("zqerror", "查询订单信息异常:" + e.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    @Override
    public void queryPayTypeList() {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        // No request fields are put here; only the signature and timestamp reach the model.
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.queryPayTypeList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP))
                .subscribe(new Consumer<QueryPayTypeEntity>() {
                    @Override
                    public void accept(QueryPayTypeEntity entity) throws Exception {
                        mView.showContentView();
                        if (entity.isSuccess()) {
                            mView.showPayType(entity);
                        } else {
                            // A refused response shows the fixed Constant.ONLY_ACCOUNT message
                            // instead of the server's message.
                            mView.showDataError(Constant.ONLY_ACCOUNT);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError("获取支付类型异常:" + e.getMessage());
                        Log.e("zqerror", "获取支付类型异常:" + e.getMessage());
                        mView.showContentView();
                    }
                }));

    }

    @Override
    public void gotoPay(String shopData, String shareKey, String orderNo, String orderType, String payType) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("shopData", shopData);
        // shareKey is optional; payFormClient is always signed as "ANDROID", and the same literal
        // is passed to the model as its last argument.
        if (shareKey != null)
            ParameterUtils.putParams("shareKey", shareKey);
        ParameterUtils.putParams("orderNo", orderNo);
        ParameterUtils.putParams("orderType", orderType);
        ParameterUtils.putParams("payType", payType);
        ParameterUtils.putParams("payFormClient", "ANDROID");
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.gotoPay(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, shopData, shareKey, orderNo, orderType, payType, "ANDROID")
                .subscribe(new Consumer<GoToPayEntity>() {
                    @Override
                    public void accept(GoToPayEntity entity) throws Exception {
                        // Only success switches to the content view; a refused payment shows the
                        // server message and leaves the view as it was.
                        if (entity.isSuccess()) {
                            mView.showPayResult(entity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError("获取支付信息异常:" + e.getMessage());
                        Log.e("zqerror", "获取支付信息异常:" + e.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    /**
     * 描述:获取默认地址
     */
    @Override
    public void getDefaultAddress() {
        // Unlike the other methods, no network check or signed parameters: only the user id goes
        // to AddressModel.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        addSubscription(addressModel.getDefaultAddress(userId)
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.showDefaultAddress(bean);
                    } else {
                        mView.showDataError(bean.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Errors are only logged; the view is not told and keeps showing whatever
                        // address it had.
                        Log.e("zqerror", "获取默认地址异常:" + e.getMessage());
                    }
                }));
    }

}
