/*
 * Requests an exam start through ExamMainModel.startErrorExam for given subjects and mode, and
 * passes a successful entity to showErrorExam. It follows the shared pattern of a connectivity
 * check, signing through ParameterUtils, then a subscription registered with addSubscription.
 */
package com.talrivel.caidiantong.exam.presenter;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.exam.contract.ExamErrorTestContract;
import com.talrivel.caidiantong.exam.model.ExamMainModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamErrorTestPresenter extends BasePresenter<ExamErrorTestContract.View> implements ExamErrorTestContract.Presenter {
    private final Context mContext;
    private final ExamMainModel examMainModel = new ExamMainModel();
    /**
     * Read once from preferences, with USERDEFAULTID as the fallback.
     */
    private final String userId;

    public ExamErrorTestPresenter(Context context) {
        mContext = context;
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void startErrorExam(String subjectIds, String mode) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("mode", mode);
        ParameterUtils.putParams("subjectIds", subjectIds);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examMainModel.startErrorExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId, mode, subjectIds)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        mView.showErrorExam(entity);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, e -> mView.showDataError(e.getMessage())));
    }
}
