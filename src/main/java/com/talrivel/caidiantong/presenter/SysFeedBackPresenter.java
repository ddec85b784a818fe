/*
 * Validates and submits a feedback message together with a contact field. putSysFeedback checks
 * the network first, then the content, then the contact. It reports the first problem through
 * showDataError and returns without sending anything. Input that passes every check goes into the
 * static ParameterUtils map, is signed, and is sent through SysFeedBackModel, whose result is
 * reported to the view.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.SysFeedBackContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.model.SysFeedBackModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 描述:系统反馈
 */

public class SysFeedBackPresenter extends BasePresenter<SysFeedBackContract.View> implements SysFeedBackContract.Presenter {

    private Context mContext;
    private SysFeedBackModel sysFeedBackModel;
    /**
     * Refreshed from preferences on each submission and sent both in the signed map and as a model
     * argument.
     */
    private String userId;

    public SysFeedBackPresenter(Context mContext) {
        this.mContext = mContext;
        sysFeedBackModel = new SysFeedBackModel();
    }

    @Override
    public void putSysFeedback(String feedBackEmail, String content) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            // Offline is reported as an error message rather than the network error view used by
            // the other presenters.
            mView.showDataError("网络已经断开,请检查网络!");
            return;
        }
        // userId is put before validation; when a check fails and returns, the map stays partly
        // filled until the next resetParams.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // Content is checked before the contact, so empty content with an over-long contact shows
        // only the empty-content message. It is signed under the key "context" but passed to the
        // model as content.
        if (!TextUtils.isEmpty(content)) {
            // The limit is inclusive as measured by StringUtils.signTextLength: a measured length
            // of 150 passes, 151 is rejected.
            if (StringUtils.signTextLength(content) <= 150) {
                ParameterUtils.putParams("context", content);
            } else {
                mView.showDataError("反馈内容不能超过150字");
                return;
            }
        } else {
            mView.showDataError("反馈内容不能为空!");
            return;
        }
        if (!TextUtils.isEmpty(feedBackEmail)) {
            // Same inclusive rule with a limit of 30; an empty or null contact is rejected by the
            // branch below.
            if (StringUtils.signTextLength(feedBackEmail) <= 30) {
                ParameterUtils.putParams("feedBackEmail", feedBackEmail);
            } else {
                mView.showDataError("联系方式超过规定长度!");
                return;
            }
        } else {
            mView.showDataError("联系方式不能为空!");
            return;
        }
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(sysFeedBackModel.putSysFeedback(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, feedBackEmail, content)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            // Success reports only showDataSuccess and does not switch views.
                            mView.showDataSuccess(entity);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A thrown error shows a message, is logged and restores the content view.
                        mView.showDataError("系统反馈异常:" + e.getMessage());
                        Log.e("zqerror", "系统反馈异常:" + e.getMessage());
                        mView.showContentView();
                    }
                }));

    }
}
