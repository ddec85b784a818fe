/*
 * Backs a question detail screen with six requests: the question itself, its comments by page, the
 * list of lookers, a like, a comment, and a follow-up ask. Each one forwards its arguments to the
 * demo API unchanged, subscribes on the I/O scheduler and emits on the Android main thread. They
 * share no state, so the screen can send them independently.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.QuestionAttendEntity;
import com.talrivel.caidiantong.entity.QuestionListEntity;
import com.talrivel.caidiantong.entity.QuestionTeacherDetailEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuestionDetailModel {
    /**
     * Sends the further question text as context, tied to questionId and userId.
     */
    public Observable<PublicEntity> againAsk(String privateKey, String sign, String timestamps, String userId, String questionId, String context) {
        return RetrofitUtil.getDemoApi().againAsk(privateKey, sign, timestamps, userId, questionId, context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * parentId and toUserId are forwarded unchanged, next to the comment text in context.
     */
    public Observable<PublicEntity> comment(String privateKey, String sign, String timestamps, String userId, String questionId, String context, String parentId, String toUserId) {
        return RetrofitUtil.getDemoApi().comment(privateKey, sign, timestamps, userId, questionId, context, parentId, toUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other paged calls in these models, currentPage is an int here rather than a
     * string.
     */
    public Observable<QuestionListEntity> getCommentListByQuestionId(String privateKey, String sign, String timestamps, String questionId, int currentPage) {
        return RetrofitUtil.getDemoApi().getCommentListByQuestionId(privateKey, sign, timestamps, questionId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes only questionId, with no userId and no page.
     */
    public Observable<QuestionAttendEntity> getLookListByQuestionId(String privateKey, String sign, String timestamps, String questionId) {
        return RetrofitUtil.getDemoApi().getLookListByQuestionId(privateKey, sign, timestamps, questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends userId as well as questionId.
     */
    public Observable<QuestionTeacherDetailEntity> getQuestionDetailData(String privateKey, String sign, String timestamps, String userId, String questionId) {
        return RetrofitUtil.getDemoApi().getQuestionDetailData(privateKey, sign, timestamps, userId, questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same questionLike endpoint that QuetionDeatailsModel.addLiked signs and calls
     * itself.
     */
    public Observable<PublicEntity> questionLike(String privateKey, String sign, String timestamps, String userId, String questionId) {
        return RetrofitUtil.getDemoApi().questionLike(privateKey, sign, timestamps, userId, questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
