/*
 * Drives the exam-report screen: it loads a finished exam's report and starts retakes, turning
 * each network reply into view calls. Every request follows the same path. It checks connectivity,
 * rebuilds the shared ParameterUtils parameter set and signs the resulting map. It then hands the
 * signature and the map's timestamp to ExamReportModel and registers the subscription through
 * addSubscription. The user id is read once from preferences when the presenter is built, and all
 * three requests reuse it.
 */
package com.talrivel.caidiantong.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.exam.contract.ExamReportContract;
import com.talrivel.caidiantong.exam.entity.SelfEvaluationEntity;
import com.talrivel.caidiantong.exam.model.ExamReportModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ExamReportPresenter extends BasePresenter<ExamReportContract.View> implements ExamReportContract.Presenter {
    private final Context mContext;
    private final ExamReportModel examReportModel;
    /**
     * Fixed at construction, so a different stored user id only takes effect in a new presenter;
     * falls back to Constant.USERDEFAULTID when none is stored.
     */
    private final String userId;

    public ExamReportPresenter(Context context) {
        mContext = context;
        examReportModel = new ExamReportModel();
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getExamReport(String examRecordId) {
        // The check goes through NetWorkUtils.isNetworkConnected, and when it fails the request is never
        // sent and the view gets an error message instead.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("您已与互联网断开连接,请检查网络!");
            return;
        }
        // ParameterUtils holds one shared parameter set, so it is cleared first; without the
        // reset, keys left from an earlier request would enter this signature, which covers
        // exactly the keys put after the reset.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", examRecordId);

        // Signature and timestamp both come from this one map, so the timestamp sent is the one
        // that was signed.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examReportModel.getExamReport(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), examRecordId, userId)
                .subscribe(new Consumer<SelfEvaluationEntity>() {
                    @Override
                    public void accept(SelfEvaluationEntity entity) throws Exception {
                        // Both outcomes end in showContentView; only the success path passes the
                        // entity on for display.
                        if (entity.isSuccess()) {

                            mView.showDataSuccess(entity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(entity.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error, unlike a non-success reply, shows the retry view rather
                        // than a message.
                        Log.e("zqerror", "获取练习报告异常" + throwable.getMessage());
                        mView.showRetryView();
                    }
                }));
    }

    @Override
    public void startAgainExam(String examRecordId) {
        //开始重考 传递考试记录Id
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            // Offline shows the network-error view instead of the text message getExamReport uses,
            // and no request is made.
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", examRecordId);

        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examReportModel.startAgainExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP), userId, examRecordId)
                .subscribe(entity -> {
                    // A successful reply goes straight to showExam; neither branch here switches
                    // to the content view.
                    if (entity.isSuccess()) {
                        mView.showExam(entity);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> {
                    mView.showDataError(throwable.getMessage());
                }));
    }

    @Override
    public void startNumAgainExam(String examRecordId) {
        //开始重考 传递考试记录Id
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        // Same signing steps as startAgainExam, but the id enters the signed set under the key
        // recordId, while the model receives the same value positionally.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("recordId", examRecordId);

        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examReportModel.startNumAgainExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP), userId, examRecordId)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        mView.showExam(entity);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> {
                    mView.showDataError(throwable.getMessage());
                }));
    }
}
