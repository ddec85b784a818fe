/*
 * Fetches one page of a user's play history through the API's getPlayHisTory, subscribing on the
 * I/O scheduler and emitting MyPlayHistoryEntity on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.MyPlayHistoryEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyPlayHistoryModel {
    /**
     * The arguments reach the API in the same order they are received.
     */
    public Observable<MyPlayHistoryEntity> getDataList(String privateKey, String sign, String timestamps, String userId, String currentPage) {
        return RetrofitUtil.getDemoApi().getPlayHisTory(privateKey, sign, timestamps, userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
