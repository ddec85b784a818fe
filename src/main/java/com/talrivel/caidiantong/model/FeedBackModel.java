/*
 * Sends a course rating and comment through the demo API, subscribing on the I/O scheduler and
 * delivering the PublicEntity reply on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedBackModel {
    /**
     * All ten arguments are forwarded in the same order and unchanged, so the caller must already
     * have computed privateKey, sign and timestamps.
     */
    public Observable<PublicEntity> commentCourse(String privateKey, String sign, String timestamps, String courseId, String catalogId, String userId, String quality, String teach, String comment, String feel) {
        return RetrofitUtil.getDemoApi().commentCourse(privateKey, sign, timestamps, courseId, catalogId, userId, quality, teach, comment, feel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
