/*
 * Loads banner data and a per-user recommendation list through RetrofitUtil.getDemoApi(). Each
 * call is an Observable that subscribes on the io scheduler and emits on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.BaseListEntity;
import com.talrivel.caidiantong.entity.RecommendEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChooseLessonRecommendModel {
    public Observable<BaseListEntity> getBanner(String privateKey, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().getBanner(privateKey, sign, timestamps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only this call carries userId; getBanner sends just privateKey, sign and timestamps.
     */
    public Observable<RecommendEntity> getRecommendList(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getRecommendList(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
