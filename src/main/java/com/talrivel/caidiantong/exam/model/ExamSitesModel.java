/*
 * Forwards four calls to the API object from RetrofitUtil.getDemoApi(): getExamSubject,
 * setSubject, getTestSite and startPointExam. Each uses the io scheduler for the subscription and
 * the Android main thread for results.
 */
package com.talrivel.caidiantong.exam.model;

import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.ExamSelectSubject;
import com.talrivel.caidiantong.exam.entity.ExamSitesEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamSitesModel {
    public Observable<ExamSelectSubject> getExamSubject(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getExamSubject(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * setSubject returns the same ExamSelectSubject type as getExamSubject, with subjectIds added
     * after userId.
     */
    public Observable<ExamSelectSubject> setSubject(String privateKey, String sign, String timestamps, String userId, String subjectIds) {
        return RetrofitUtil.getDemoApi().setSubject(privateKey, sign, timestamps, userId, subjectIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This is the only method here without userId; the call is keyed by subjectIds alone.
     */
    public Observable<ExamSitesEntity> getTestSite(String privateKey, String sign, String timestamps, String subjectIds) {
        return RetrofitUtil.getDemoApi().getTestSite(privateKey, sign, timestamps, subjectIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * pointId comes before subjectIds, and both follow userId.
     */
    public Observable<CreateCustomExamEntity> startPointExam(String privateKey, String sign, String timestamps, String userId, String pointId, String subjectIds) {
        return RetrofitUtil.getDemoApi().startPointExam(privateKey, sign, timestamps, userId, pointId, subjectIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
