/*
 * Forwards three calls keyed by an exam record to the API object from RetrofitUtil.getDemoApi():
 * getExamReport, startAgainExam and startNumAgainExam. Each subscribes on the io scheduler and
 * observes on the Android main thread.
 */
package com.talrivel.caidiantong.exam.model;

import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.SelfEvaluationEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamReportModel {
    /**
     * getExamReport puts examRecordId before userId, the reverse of the other two methods here, so
     * callers must keep that order.
     */
    public Observable<SelfEvaluationEntity> getExamReport(String privateKey, String sign, String timestamps, String examRecordId, String userId) {
        return RetrofitUtil.getDemoApi().getExamReport(privateKey, sign, timestamps, examRecordId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CreateCustomExamEntity> startAgainExam(String privateKey, String sign, String timestamps, String userId, String examRecordId) {
        return RetrofitUtil.getDemoApi().startAgainExam(privateKey, sign, timestamps, userId, examRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * startNumAgainExam has the same parameter list and result type as startAgainExam; only the
     * API method it calls differs.
     */
    public Observable<CreateCustomExamEntity> startNumAgainExam(String privateKey, String sign, String timestamps, String userId, String examRecordId) {
        return RetrofitUtil.getDemoApi().startNumAgainExam(privateKey, sign, timestamps, userId, examRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
