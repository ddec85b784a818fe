/*
 * Loads the list of subjects a user may take exams in and saves the user's chosen pair of
 * subjects. Both requests share one sequence: connectivity check, loading view, reset and fill of
 * the shared ParameterUtils set, and signing. They then call ExamSitesModel, whose subscription is
 * registered with addSubscription. Replies map to view calls the same way in both, except for the
 * callback used on success.
 */
package com.talrivel.caidiantong.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.exam.contract.ExamSitesContract;
import com.talrivel.caidiantong.exam.model.ExamSitesModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamSitesPresenter extends BasePresenter<ExamSitesContract.View> implements ExamSitesContract.Presenter {
    private final Context mContext;
    private final ExamSitesModel examSitesModel;
    /**
     * Read once in the constructor, with Constant.USERDEFAULTID used when nothing is stored.
     */
    private final String userId;

    public ExamSitesPresenter(Context context) {
        mContext = context;
        examSitesModel = new ExamSitesModel();
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getExamSubject() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        // Shown only after the network check, and every reply or error path below replaces it with
        // the content or retry view.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        addSubscription(examSitesModel.getExamSubject(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP), userId)
                .subscribe(subject -> {
                    if (subject.isSuccess()) {
                        mView.showDataSuccess(subject);
                        mView.showContentView();
                    } else {
                        mView.showDataError(subject.getMessage());
                        mView.showContentView();
                    }
                }, throwable -> {
                    // Errors show a fixed generic message rather than the throwable's text, which
                    // goes only to the log, and then the retry view.
                    mView.showDataError("服务器开小差了~~~");
                    Log.e("zqerror", "获取用户考试可以使用的专业数据列表接口:" + throwable.getMessage());
                    mView.showRetryView();
                }));
    }

    @Override
    public void setSubject(String firstSubjectId, String secondSubjectId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The two ids are joined with a comma, so 12 and 34 become 12,34; the same joined string
        // is signed here and sent to the model. String concatenation turns a null id into the text
        // null.
        ParameterUtils.putParams("subjectIds", firstSubjectId + "," + secondSubjectId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examSitesModel.setSubject(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP), userId, firstSubjectId + "," + secondSubjectId)
                .subscribe(subject -> {
                    if (subject.isSuccess()) {
                        // Content view is restored before showSetSubjectSuccess, the reverse of
                        // the order used on the failure branch.
                        mView.showContentView();
                        mView.showSetSubjectSuccess(subject);
                    } else {
                        mView.showDataError(subject.getMessage());
                        mView.showContentView();
                    }
                }, throwable -> {
                    mView.showDataError("服务器开小差了~~~");
                    // Error handling matches getExamSubject, including its log text.
                    Log.e("zqerror", "获取用户考试可以使用的专业数据列表接口:" + throwable.getMessage());
                    mView.showRetryView();
                }));
    }
}
