/*
 * Backs the self-evaluation screen: it submits a finished self-marked exam, records each
 * per-question score as it is entered, and pages through question analyses. Each call rereads the
 * user id from preferences, rebuilds and signs the shared ParameterUtils parameter set, and passes
 * signature and timestamp to a model. Scoring and submission go to ExamSelfEvalModel, while
 * questions come from ExamMyHistoryModel. Results reach the view through
 * ExamSelfEvalContract.View, except score updates, which are only logged.
 */
package com.talrivel.caidiantong.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.exam.contract.ExamSelfEvalContract;
import com.talrivel.caidiantong.exam.model.ExamMyHistoryModel;
import com.talrivel.caidiantong.exam.model.ExamSelfEvalModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamSelfEvalPresenter extends BasePresenter<ExamSelfEvalContract.View> implements ExamSelfEvalContract.Presenter {
    private Context mContext;
    private ExamSelfEvalModel examSelfEvalModel;
    private ExamMyHistoryModel examMyHistoryModel;
    /**
     * Not final: overwritten at the start of every request, so a user id stored after construction
     * is picked up by the next call.
     */
    private String userId;

    public ExamSelfEvalPresenter(Context context) {
        mContext = context;
        examSelfEvalModel = new ExamSelfEvalModel();
        examMyHistoryModel = new ExamMyHistoryModel();
    }

    @Override
    public void examMark(String examRecordId) {
        // Read before the network check, so even an offline attempt refreshes the field.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("您已与互联网断开连接,请检查网络!");
            return;
        }
        // Reset first so that keys from another request, such as the score fields of
        // examMarkScore, are not folded into this signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", examRecordId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examSelfEvalModel.examMark(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP), userId, examRecordId)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        mView.showDataSuccess(entity);
                        mView.showContentView();
                    } else {
                        mView.showDataError(entity.getMessage());
                        mView.showContentView();
                    }
                }, throwable -> {
                    // A thrown error is treated like a non-success reply: its message is shown and
                    // the content view restored.
                    Log.e("zqerror", "自评完成提交异常:" + throwable.getMessage());
                    mView.showDataError(throwable.getMessage());
                    mView.showContentView();
                }));
    }

    @Override
    public void examMarkScore(String id, String type, String index, String score) {
        // No connectivity check and no view calls: a score update is sent in the background and
        // its outcome, whether success, failure message or error, is only written to the log, so
        // the screen never learns whether a score was saved.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("id", id);
        ParameterUtils.putParams("type", type);
        ParameterUtils.putParams("index", index);
        ParameterUtils.putParams("score", score);
        // The signed set holds userId, id, type, index and score, the same five values passed
        // positionally to the model.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examSelfEvalModel.examMarkScore(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP), userId, id, type, index, score)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        Log.e("zqerror", "自评完成提交成功");
                    } else {
                        Log.e("zqerror", "自评完成提交失败:" + entity.getMessage());
                    }
                }, throwable -> {
                    Log.e("zqerror", "自评提交异常:" + throwable.getMessage());
                }));
    }

    @Override
    public void getExamQuestion(int type, int examRecordId, int currentPage) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        Log.i("wtf", "examRecordId:" + examRecordId);
        Log.i("wtf", "type:" + type);
        // The loading view is shown only after the network check passes, so going offline moves
        // straight to the network-error view.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The int arguments are converted with String.valueOf for both the signed set and the
        // model call; type 2, record 105 and page 1 become the strings 2, 105 and 1 in both.
        ParameterUtils.putParams("type", String.valueOf(type));
        ParameterUtils.putParams("examRecordId", String.valueOf(examRecordId));
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examMyHistoryModel.getExamQuestion(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP), userId, String.valueOf(type), String.valueOf(examRecordId), String.valueOf(currentPage))
                .subscribe(entity -> {
                    // A non-success reply reports its message and switches to content, as a
                    // thrown error does.
                    if (entity.isSuccess()) {
                        mView.setExamQuestion(entity);
                    } else {
                        mView.showDataError(entity.getMessage());
                        mView.showContentView();
                    }
                }, throwable -> {
                    // Unlike a non-success reply, a thrown error shows no message; it only leaves
                    // the loading view and logs.
                    mView.showContentView();
                    Log.i("zqerror", "获取试题解析异常" + throwable.getMessage());
                }));
    }

}
