/*
 * Sends two exam-taking calls, saveQuestionRecord and saveExamRecord, both signed through
 * ParameterUtils. It inherits context, mView and addSubscription from ExamSelfEvalPresenter and
 * uses its own ExamBeginModel. Unlike the other presenters here, it reads the user id from
 * preferences on every call and makes no connectivity check.
 */
package com.talrivel.caidiantong.exam.presenter;

import android.content.Context;

import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.exam.model.ExamBeginModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamBeginPresenter extends ExamSelfEvalPresenter {
    private ExamBeginModel examBeginModel = new ExamBeginModel();

    public ExamBeginPresenter(Context context) {
        super(context);
    }

    public void saveQuestionRecord(String examRecordId, String questionRecordId, String userAnswer) {
        // Uses the two-argument getInt, without USERDEFAULTID. Because the id is fetched per call,
        // a changed stored id is picked up.
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", examRecordId);
        ParameterUtils.putParams("questionRecordId", questionRecordId);
        ParameterUtils.putParams("userAnswer", userAnswer);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examBeginModel.saveQuestionRecord(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP),
                userId, examRecordId, questionRecordId, userAnswer)
                .subscribe(entity -> {
                    // A successful save is silent; only a failed entity or a thrown error reaches
                    // the view, and no loading view is shown.
                    if (!entity.isSuccess()) {
                        mView.showDataError(entity.getMessage());
                    }
                }, e -> mView.showDataError("保存答案异常:" + e.getMessage())));
    }

    public void saveExamRecord(String examRecordId, String examTime, String status) {
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", examRecordId);
        ParameterUtils.putParams("examTime", examTime);
        ParameterUtils.putParams("status", status);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examBeginModel.saveExamRecord(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP),
                userId, examRecordId, examTime, status)
                .subscribe(entity -> {
                    // Unlike saveQuestionRecord, a successful save is passed to showDataSuccess. A
                    // thrown error shows a fixed prefix followed by the exception message.
                    if (entity.isSuccess()) {
                        mView.showDataSuccess(entity);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, e -> mView.showDataError("交卷异常:" + e.getMessage())));
    }
}
