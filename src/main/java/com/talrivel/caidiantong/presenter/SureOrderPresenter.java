/*
 * Starts payment for an order that has already been confirmed. gotoPay reads the stored user id
 * and shows the network error view and returns when offline. Otherwise it shows a loading view,
 * signs the payment fields through the static ParameterUtils state and calls
 * SubmitOrderModel.gotoPay. Both consumers restore the content view before reporting the outcome,
 * so the loading view ends on success, refusal or error.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.SureOrderContract;
import com.talrivel.caidiantong.entity.GoToPayEntity;
import com.talrivel.caidiantong.model.SubmitOrderModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class SureOrderPresenter extends BasePresenter<SureOrderContract.View> implements SureOrderContract.Presenter {
    private Context mContext;
    /**
     * Refreshed from preferences on each gotoPay call; the stored int becomes its decimal string.
     */
    private String userId;
    private SubmitOrderModel submitOrderModel;


    public SureOrderPresenter(Context mContext) {
        this.mContext = mContext;
        submitOrderModel = new SubmitOrderModel();
    }


    @Override
    public void gotoPay(String shopData, String shareKey, String orderNo, String orderType, String payType) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        // The loading view appears only after the network check passes, so the offline path never
        // leaves it showing.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("shopData", shopData);
        // shareKey is signed only when non-null, but the model receives it either way, possibly as
        // null.
        if (shareKey != null)
            ParameterUtils.putParams("shareKey", shareKey);
        ParameterUtils.putParams("orderNo", orderNo);
        ParameterUtils.putParams("orderType", orderType);
        ParameterUtils.putParams("payType", payType);
        // The client marker is signed as "ANDROID", and the same literal is passed to the model,
        // so the sent value matches the signed one.
        ParameterUtils.putParams("payFormClient", "ANDROID");
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.gotoPay(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, shopData, shareKey, orderNo, orderType, payType, "ANDROID")
                .subscribe(new Consumer<GoToPayEntity>() {
                    @Override
                    public void accept(GoToPayEntity entity) throws Exception {
                        // Content is restored first, ending the loading view before the result is
                        // shown or the server message reported.
                        mView.showContentView();
                        if (entity.isSuccess()) {
                            mView.showPayResult(entity);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors are shown to the user but, unlike the other presenters' handlers,
                        // not logged.
                        mView.showDataError("获取支付信息异常:" + e.getMessage());
                        mView.showContentView();
                    }
                }));


    }
}
