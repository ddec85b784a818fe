/*
 * Loads question types for the free exam page and starts a custom free exam from a chosen string.
 * getExamQuestionType drives the page states: the net-error view offline, the loading view while
 * waiting, the content view on a reply, and the retry view on a thrown error. startExamFreeCustom
 * reports every failure through showDataError and passes a successful entity to showExam. Both
 * sign their parameters through ParameterUtils and register their Disposable with addSubscription.
 */
package com.talrivel.caidiantong.exam.presenter;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.exam.contract.ExamFreeNextContract;
import com.talrivel.caidiantong.exam.model.ExamMainModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamFreeNextPresenter extends BasePresenter<ExamFreeNextContract.View> implements ExamFreeNextContract.Presenter {
    private final Context mContext;
    private final ExamMainModel examMainModel = new ExamMainModel();
    /**
     * Fixed at construction with USERDEFAULTID as the fallback.
     */
    private final String userId;

    public ExamFreeNextPresenter(Context context) {
        mContext = context;
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getExamQuestionType() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examMainModel.getExamQuestionType(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId)
                .subscribe(entity -> {
                    // The content view comes back before the success check, so a failed entity
                    // shows its message with the content view rather than the loading view.
                    mView.showContentView();
                    if (entity.isSuccess()) {
                        mView.showDataSuccess(entity);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, e -> mView.showRetryView()));
    }

    @Override
    public void startExamFreeCustom(String custom) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // custom is the only signed parameter besides userId, and it is passed on unparsed.
        ParameterUtils.putParams("custom", custom);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examMainModel.startExamFreeCustom(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId, custom)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        mView.showExam(entity);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, e -> mView.showDataError(e.getMessage())));
    }
}
