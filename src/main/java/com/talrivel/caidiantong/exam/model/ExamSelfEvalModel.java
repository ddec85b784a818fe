/*
 * Forwards three calls that each yield a PublicEntity to the API object from
 * RetrofitUtil.getDemoApi(): examMark, examMarkScore and errorCurrection. Each moves the
 * subscription to the io scheduler and delivers on the Android main thread.
 */
package com.talrivel.caidiantong.exam.model;

import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamSelfEvalModel {
    public Observable<PublicEntity> examMark(String privateKey, String sign, String timestamps, String userId, String examRecordId) {
        return RetrofitUtil.getDemoApi().examMark(privateKey, sign, timestamps, userId, examRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * id, type, index and score are all strings. This method does no parsing or range check, so
     * any check of score must happen before the call.
     */
    public Observable<PublicEntity> examMarkScore(String privateKey, String sign, String timestamps, String userId, String id, String type, String index, String score) {
        return RetrofitUtil.getDemoApi().examMarkScore(privateKey, sign, timestamps, userId, id, type, index, score)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * ErrorCorrectionPresenter may pass images as null; the value is forwarded exactly as given.
     */
    public Observable<PublicEntity> errorCurrection(String privateKey, String sign, String timestamps, String userId, String questionId, String content, String images) {
        return RetrofitUtil.getDemoApi().errorCurrection(privateKey, sign, timestamps, userId, questionId, content, images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
