/*
 * Sends the two promoter requests of the pre-promotion screen and reports each outcome to the
 * view. Both check connectivity first and show the network-error view without sending a request
 * when offline. Each then rebuilds and signs its parameters through ParameterUtils and registers
 * the subscription with addSubscription, using lambdas as consumers. A stream error in either
 * request shows a message and restores the content view.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.PrePromotionCenterContract;
import com.talrivel.caidiantong.model.PrePromotionCenterModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.TreeMap;

public class PrePromotionCenterPresenter extends BasePresenter<PrePromotionCenterContract.View>
        implements PrePromotionCenterContract.Presenter {
    private Context mContext;
    private PrePromotionCenterModel prePromotionCenterModel;
    private String userId;

    public PrePromotionCenterPresenter(Context mContext) {
        this.mContext = mContext;
        prePromotionCenterModel = new PrePromotionCenterModel();
    }

    @Override
    public void openExtension() {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        // No request-specific key is added: the signed set is whatever noParams puts in after the
        // reset. Only key, sign and timestamp go to the model.
        ParameterUtils.noParams();
        TreeMap<String, String> parameterMap = ParameterUtils.getParamsMap();
        addSubscription(prePromotionCenterModel.openExtension(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(parameterMap), parameterMap.get(Constant.TIME_STAMP)).subscribe(bean -> {
            // On success the whole reply goes to showDataSuccess. Neither branch calls
            // showContentView.
            if (bean.isSuccess()) {
                mView.showDataSuccess(bean);
            } else {
                mView.showDataError(bean.getMessage());
            }
        }, throwable -> {
            mView.showDataError("开通推广员异常,请稍后重试");
            Log.e("zqerror", "开通推广员异常:" + throwable.getMessage());
            mView.showContentView();
        }));
    }

    @Override
    public void openAgentUser() {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        // Here the stored user id is both signed and sent, as the string form of the stored int.
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> parameterMap = ParameterUtils.getParamsMap();
        addSubscription(prePromotionCenterModel.openAgentUser(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(parameterMap), parameterMap.get(Constant.TIME_STAMP), userId)
                .subscribe(entity -> {
                    // Success triggers only applyResult; the reply itself is not passed to the
                    // view.
                    if (entity.isSuccess()) {
                        mView.applyResult();
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> {
                    mView.showDataError("申请成为推广员异常,请稍后重试");
                    Log.e("zqerror", "申请成为推广员异常:" + throwable.getMessage());
                    mView.showContentView();
                }));

    }
}
