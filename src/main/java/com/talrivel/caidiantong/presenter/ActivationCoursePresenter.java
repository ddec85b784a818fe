/*
 * Loads the courses a user can activate under a record, and activates chosen courses, through
 * ActivationCourseModel requests whose results go to the attached view. Each call re-reads the
 * stored user id and stops early when offline. It then rebuilds the shared ParameterUtils
 * parameter set and signs it, sending the signature with the timestamp taken from that same map.
 * Subscriptions are handed to addSubscription, and outcomes are reported through mView callbacks
 * or the log.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ActivationCourseContract;
import com.talrivel.caidiantong.entity.ActivationEntity;
import com.talrivel.caidiantong.model.ActivationCourseModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ActivationCoursePresenter extends BasePresenter<ActivationCourseContract.View> implements ActivationCourseContract.Presenter {
    private Context mContext;
    private String userId;
    private ActivationCourseModel activationCourseModel;

    public ActivationCoursePresenter(Context mContext) {
        this.mContext = mContext;
        activationCourseModel = new ActivationCourseModel();
    }

    @Override
    public void getActivationList(String courseId, final String recordId) {
        // The user id is read on every request rather than stored at construction. The loading
        // view is shown before the network check, so the offline branch replaces it with the net
        // error view.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        mView.showLoadingView();
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        // ParameterUtils holds one shared parameter set, so it is reset before this request's keys
        // go in. The map returned afterwards is both what gets signed and where the timestamp sent
        // with the call comes from.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("recordId", recordId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        Disposable disposable = activationCourseModel.getActivationList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap)
                , paramsMap.get(Constant.TIME_STAMP), userId, recordId).subscribe(entity -> {
            if (entity.isSuccess()) {
                // Exceptions thrown by the view while rendering are caught and logged here, so
                // they do not reach the error consumer and switch to the retry view.
                try {
                    mView.showDataSuccess(entity);
                    mView.showContentView();
                } catch (Exception e) {
                    Log.e("zqerror", "获取激活课程列表p层异常" + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                // An unsuccessful response shows the empty placeholder and also passes the server
                // message to the view.
                mView.showEmptyView("暂无激活课程");
                mView.showDataError(entity.getMessage());
            }
        }, e -> {
            Log.e("zqerror", "获取激活套餐下课程列表异常----" + e.getMessage());
            mView.showRetryView();
        });
        addSubscription(disposable);
    }

    /**
     * 激活课程
     */
    @Override
    public void activationComb(String courseIds, String recordId) {
        // Unlike the list request, no loading view is shown here, and being offline only reports a
        // message instead of switching screens.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("当前无网络");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseIds", courseIds);
        ParameterUtils.putParams("recordId", recordId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        Disposable disposable = activationCourseModel.activationComb(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), courseIds, recordId,
                userId).subscribe(new Consumer<ActivationEntity>() {
            @Override
            public void accept(ActivationEntity entity) throws Exception {
                if (entity.isSuccess()) {
                    try {
                        mView.onActivationSuccess(entity.getMessage());
                    } catch (Exception e) {
                        Log.e("zqerror", "激活课程异常:" + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // A transport failure only restores the content view and logs the error; no
                // message is shown to the user.
                mView.showContentView();
                Log.e("zqerror", "激活课程异常:" + e.getMessage());
            }
        });
        addSubscription(disposable);
    }
}
