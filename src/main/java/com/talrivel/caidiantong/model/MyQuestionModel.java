/*
 * Fetches one page of a user's questions, filtered by queryType, and emits MyQuestionEntity on the
 * Android main thread after subscribing on the I/O scheduler.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.MyQuestionEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyQuestionModel {
    /**
     * queryType is passed last, after currentPage, which matches the order of the API method.
     */
    public Observable<MyQuestionEntity> getMyQuestionList(String privateKey, String sign, String timestamps, String userId, String currentPage, String queryType) {
        return RetrofitUtil.getDemoApi().getMyQuestionList(privateKey, sign, timestamps, userId, currentPage, queryType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
