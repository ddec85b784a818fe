/*
 * Wraps two course-list requests, the user's own courses by type and page and a recommended list,
 * each subscribing on the I/O scheduler and emitting on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.MyCourseEntity;
import com.talrivel.caidiantong.entity.RecommendEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyCourseModel {
    /**
     * courseTypeKey and currentPage are forwarded as strings, and the caller signs them along with
     * the rest.
     */
    public Observable<MyCourseEntity> getMyCourseList(String privateKey, String sign, String timestamps, String userId, String courseTypeKey, String currentPage) {
        return RetrofitUtil.getDemoApi().getMyCourseList(privateKey, sign, timestamps, userId, courseTypeKey, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * It takes no page argument, so only userId is sent beside the three signing fields.
     */
    public Observable<RecommendEntity> getRecommendList(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getRecommendList(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
