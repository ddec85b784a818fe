/*
 * Loads the test sites for a set of subject ids and starts a practice exam on one site, reporting
 * each result to the practice view. Both calls check connectivity, build the shared ParameterUtils
 * set, sign it, and pass sign and timestamp with the raw arguments to ExamSitesModel. The site
 * list is requested without a user id, while starting an exam adds the id read once from
 * preferences.
 */
package com.talrivel.caidiantong.exam.presenter;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.exam.contract.ExamPracticeContract;
import com.talrivel.caidiantong.exam.model.ExamSitesModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamPracticePresenter extends BasePresenter<ExamPracticeContract.View> implements ExamPracticeContract.Presenter {
    private final Context mContext;
    private final ExamSitesModel examSitesModel = new ExamSitesModel();
    private final String userId;

    public ExamPracticePresenter(Context context) {
        mContext = context;
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getExamPractice(String subjectIds) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        // The loading view appears only after the network check passes. showContentView in the
        // callback replaces it before the result is judged, and a thrown error shows the retry
        // view rather than a message.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("subjectIds", subjectIds);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examSitesModel.getTestSite(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), subjectIds)
                .subscribe(entity -> {
                    mView.showContentView();
                    if (!entity.isSuccess()) {
                        mView.showDataError(entity.getMessage());
                    } else if (entity.getEntity() == null || entity.getEntity().isEmpty()) {
                        // A success whose list is null or empty shows the empty view instead of
                        // showDataSuccess.
                        mView.showEmptyView("暂无考点");
                    } else {
                        mView.showDataSuccess(entity);
                    }
                }, e -> mView.showRetryView()));
    }

    @Override
    public void startPointExam(String pointId, String subjectIds) {
        // Unlike getExamPractice, no loading view is shown here, and being offline, a failed
        // response and a thrown error all end in showDataError.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("pointId", pointId);
        ParameterUtils.putParams("subjectIds", subjectIds);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examSitesModel.startPointExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId, pointId, subjectIds)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        mView.showPointExam(entity);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, e -> mView.showDataError(e.getMessage())));
    }
}
