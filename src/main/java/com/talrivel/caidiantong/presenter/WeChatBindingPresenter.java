/*
 * Drives binding of a payment account: sending a verification text to a phone number and saving
 * the account, each only while the device reports a network connection. Each call resets the
 * ParameterUtils set, puts its fields and signs the resulting map. It passes the same values to
 * the PreSettlementAccountModel request and hands the outcome to the View.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.WeChatBindingContract;
import com.talrivel.caidiantong.model.PreSettlementAccountModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.TreeMap;

public class WeChatBindingPresenter extends BasePresenter<WeChatBindingContract.View> implements WeChatBindingContract.Presenter {
    private final Context mContext;
    private final PreSettlementAccountModel model = new PreSettlementAccountModel();

    public WeChatBindingPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void sendBindingMsg(String phone) {
        // Without a connection no request is built; the View gets an error message and no
        // subscription is added.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", phone);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.sendBindingMsg(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), phone)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        mView.showDataSuccess(entity);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, e -> mView.showDataError("发送短信异常")));
    }

    @Override
    public void saveOrUpdateAccount(String phone, String weChat, String shortMsg) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            return;
        }
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The signed keys pair shortMsg with account, weChat with accountType and phone with
        // realName, and the model call receives them in that same order after userId.
        ParameterUtils.putParams("account", shortMsg);
        ParameterUtils.putParams("accountType", weChat);
        ParameterUtils.putParams("realName", phone);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.saveOrUpdateAccount(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId, shortMsg, weChat, phone)
                .subscribe(entity -> {
                    // Success here calls applyResult instead of showDataSuccess, so the View
                    // learns only that the save worked, not the entity.
                    if (entity.isSuccess()) {
                        mView.applyResult();
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, e -> mView.showDataError("绑定账号异常")));
    }
}
