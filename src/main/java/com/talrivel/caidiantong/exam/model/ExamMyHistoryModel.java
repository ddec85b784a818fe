/*
 * Forwards two reads to the API object from RetrofitUtil.getDemoApi(): the questions of one exam
 * record by page, and the user's exam history list. Both move the upstream subscription to the io
 * scheduler and deliver results on the Android main thread.
 */
package com.talrivel.caidiantong.exam.model;

import com.talrivel.caidiantong.exam.entity.ExamMyHistoryEntity;
import com.talrivel.caidiantong.exam.entity.ExamQuestionEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamMyHistoryModel {
    /**
     * type comes before examRecordId, and currentPage comes last. All are strings passed in the
     * API's order.
     */
    public Observable<ExamQuestionEntity> getExamQuestion(String privateKey, String sign, String timestamps, String userId, String type, String examRecordId, String currentPage) {
        return RetrofitUtil.getDemoApi().getExamQuestion(privateKey, sign, timestamps, userId, type, examRecordId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ExamMyHistoryEntity> getExamHistory(String privateKey, String sign, String timestamps, String userId, String currentPage, String order, String type) {
        return RetrofitUtil.getDemoApi().getExamHistory(privateKey, sign, timestamps, userId, currentPage, order, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
