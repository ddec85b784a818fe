/*
 * Loads a live course's details, where the user and course ids are ints, and requests playback
 * data through two calls. One call returns a PlayInfoEntity for a course catalog entry, and the
 * other takes a playSign string and returns a PlayCodeInfoEntity. Each call is an Observable
 * subscribed on the IO scheduler and observed on the Android main thread, with privateKey, sign
 * and timestamp supplied by the caller.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.LiveCourseDetailEntity;
import com.talrivel.caidiantong.entity.PlayCodeInfoEntity;
import com.talrivel.caidiantong.entity.PlayInfoEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 直播详情
 *
 */
public class LiveCourseDetailModel {
    /**
     * 获取直播数据
     *
     */
    public Observable<LiveCourseDetailEntity> getLiveDetailData(String privateKey, String sign, String timestamp, int userId, int courseId) {
        // The ids here are int, unlike most models, which use strings.
        return RetrofitUtil.getDemoApi().getLiveDetailData(privateKey, sign, timestamp, userId, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取保利威聚合sign
     *
     */
    public Observable<PlayInfoEntity> getVideoPlaySign(String privateKey, String sign, String timestamp, String courseId, String catalogId, String userId,
                                                       String buyCourseId, String prevCatalogId) {
        // courseId, catalogId, userId, buyCourseId and prevCatalogId are forwarded unchanged in
        // this order, and the method adds no defaults for empty values.
        return RetrofitUtil.getDemoApi().getVideoPlaySign(privateKey, sign, timestamp, courseId, catalogId, userId, buyCourseId, prevCatalogId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取聚合码
     *
     */
    public Observable<PlayCodeInfoEntity> getVideoPlayCode(String privateKey, String sign, String timestamp, String playSign) {
        // Only playSign selects the code; the signature covers the remaining arguments chosen by
        // the caller.
        return RetrofitUtil.getDemoApi().getVideoPlayCode(privateKey, sign, timestamp, playSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
