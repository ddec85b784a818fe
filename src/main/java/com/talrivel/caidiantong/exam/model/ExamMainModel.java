/*
 * Forwards six exam-start and exam-listing requests to the API object from
 * RetrofitUtil.getDemoApi(), each with the privateKey, sign and timestamps triple first. Every
 * method applies subscribeOn(Schedulers.io()), so the upstream subscription runs on the io pool.
 * It also applies observeOn(AndroidSchedulers.mainThread()), so subscribers can update views
 * directly. The signature is not computed here. The presenters in this document build sign and
 * timestamps from one parameter map.
 */
package com.talrivel.caidiantong.exam.model;

import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.ExamListEntity;
import com.talrivel.caidiantong.exam.entity.MyExamCountEntity;
import com.talrivel.caidiantong.exam.entity.QuestionType;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamMainModel {
    public Observable<MyExamCountEntity> getExamData(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getExamData(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * startErrorExam takes mode before subjectIds, matching the API call. ExamErrorTestPresenter
     * passes them in this order even though its own method receives subjectIds first.
     */
    public Observable<CreateCustomExamEntity> startErrorExam(String privateKey, String sign, String timestamps, String userId, String mode, String subjectIds) {
        return RetrofitUtil.getDemoApi().startErrorExam(privateKey, sign, timestamps, userId, mode, subjectIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<QuestionType> getExamQuestionType(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getExamQuestionType(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The whole choice travels as a single custom string. Both free-exam presenters call this
     * method.
     */
    public Observable<CreateCustomExamEntity> startExamFreeCustom(String privateKey, String sign, String timestamps, String userId, String custom) {
        return RetrofitUtil.getDemoApi().startExamFreeCustom(privateKey, sign, timestamps, userId, custom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * currentPage, order, subjectIds and year are all strings and come before userId, which is
     * last here unlike in the other methods.
     */
    public Observable<ExamListEntity> getExamListData(String privateKey, String sign, String timestamps, String currentPage, String order, String subjectIds, String year, String userId) {
        return RetrofitUtil.getDemoApi().getExamListData(privateKey, sign, timestamps, currentPage, order, subjectIds, year, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Besides userId, this start call takes only an examId.
     */
    public Observable<CreateCustomExamEntity> startTrueExam(String privateKey, String sign, String timestamps, String userId, String examId) {
        return RetrofitUtil.getDemoApi().startTrueExam(privateKey, sign, timestamps, userId, examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
