/*
 * Wraps the order and payment requests of the shared API client from RetrofitUtil.getDemoApi():
 * creating an order, refreshing prices, loading order data, starting payment, re-querying an order
 * and listing pay types. Each method passes its arguments straight through and returns the request
 * as an Observable. That Observable subscribes on the RxJava IO scheduler and delivers on the
 * Android main thread, so a subscriber may update views directly. The first three arguments of
 * every method are the privateKey, sign and timestamps values that callers compute per request,
 * and the class holds no state.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.CreatOrderEntity;
import com.talrivel.caidiantong.entity.GoToPayEntity;
import com.talrivel.caidiantong.entity.PayAgainEnity;
import com.talrivel.caidiantong.entity.QueryPayTypeEntity;
import com.talrivel.caidiantong.entity.RefreshPriceEntity;
import com.talrivel.caidiantong.entity.SubmitOrderEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubmitOrderModel {
    /**
     * Returns the created order as a CreatOrderEntity; addressId and the address text are sent as
     * two separate values.
     */
    public Observable<CreatOrderEntity> createAppOrder(String privateKey, String sign, String timestamps, String userId, String orderSource, String orderType, String shopData, String activityId, String couponCode, String addressId, String address) {
        return RetrofitUtil.getDemoApi().createAppOrder(privateKey, sign, timestamps, userId, orderType, shopData, activityId, couponCode, addressId, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same order type, shop data, activity and coupon values as createAppOrder, without
     * the address, and returns a RefreshPriceEntity.
     */
    public Observable<RefreshPriceEntity> getCommodityPrice(String privateKey, String sign, String timestamps, String userId, String orderType, String shopData, String activityId, String couponCode) {
        return RetrofitUtil.getDemoApi().getCommodityPrice(privateKey, sign, timestamps, userId, orderType, shopData, activityId, couponCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SubmitOrderEntity> getOrderData(String privateKey, String sign, String timestamps, String userId, String orderType, String shopData, String type) {
        return RetrofitUtil.getDemoApi().getOrderData(privateKey, sign, timestamps, userId, orderType, shopData, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the order number together with the pay type and client marker and returns a
     * GoToPayEntity for the payment step.
     */
    public Observable<GoToPayEntity> gotoPay(String privateKey, String sign, String timestamps, String userId, String shopData, String shareKey, String orderNo, String orderType, String payType, String payFormClient) {
        return RetrofitUtil.getDemoApi().gotoPay(privateKey, sign, timestamps, userId, shopData, shareKey, orderNo, orderType, payType, payFormClient)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PayAgainEnity> queryOrderData(String privateKey, String sign, String timestamps, String orderId) {
        return RetrofitUtil.getDemoApi().queryOrderData(privateKey, sign, timestamps, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<QueryPayTypeEntity> queryPayTypeList(String privateKey, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().queryPayTypeList(privateKey, sign, timestamps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
