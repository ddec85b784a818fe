/*
 * Forwards saveQuestionRecord and saveExamRecord requests to the API object from
 * RetrofitUtil.getDemoApi(). Each returns an Observable whose upstream subscription runs on the io
 * scheduler and whose results arrive on the Android main thread.
 */
package com.talrivel.caidiantong.exam.model;

import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamBeginModel {
    /**
     * Arguments pass straight through in the API's order. The sign and timestamps values are
     * supplied by the caller, not computed here.
     */
    public Observable<PublicEntity> saveQuestionRecord(String privateKey, String sign, String timestamps, String userId, String examRecordId, String questionRecordId, String userAnswer) {
        return RetrofitUtil.getDemoApi().saveQuestionRecord(privateKey, sign, timestamps, userId, examRecordId, questionRecordId, userAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * examTime and status travel as strings, with no parsing or checking in this method.
     */
    public Observable<PublicEntity> saveExamRecord(String privateKey, String sign, String timestamps, String userId, String examRecordId, String examTime, String status) {
        return RetrofitUtil.getDemoApi().saveExamRecord(privateKey, sign, timestamps, userId, examRecordId, examTime, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
