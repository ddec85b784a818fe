/*
 * Fetches past live sessions filtered by year, month and date, and books a live session, both as
 * Observables on the IO scheduler delivered to the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.FreeLiveEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 历史直播界面model类
 *
 */
public class HistoryLiveModel {
    /**
     * 获取历史直播列表数据
     *
     */
    public Observable<FreeLiveEntity> getHistoryLiveList(String privateKey, String sign, String timestamp, String year, String date, String
            month, String userId, String currentPage) {
        // The service call takes date before month, matching this method's parameter order, so
        // callers must pass date as the fifth argument and month as the sixth.
        return RetrofitUtil.getDemoApi().getHistoryLiveList(privateKey, sign, timestamp, year, date, month, userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 直播预约
     *
     */
    public Observable<PublicEntity> saveCourseOpenBespeak(String privateKey, String sign, String timestamp, String openId, String userId) {
        // Only openId and userId identify the booking.
        return RetrofitUtil.getDemoApi().saveCourseOpenBespeak(privateKey, sign, timestamp, openId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
