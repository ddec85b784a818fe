/*
 * Wraps two requests about a single settlement, its record by ID and a paged list of its income
 * entries, each subscribing on the I/O scheduler and emitting on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.entity.InComeListBean;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettlementIntervalModel {
    public Observable<PublicEntity> findSettlementById(String privateKey, String sign, String timestamps, String settlementId) {
        return RetrofitUtil.getDemoApi().findSettlementById(privateKey, sign, timestamps, settlementId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both this method and findSettlementById are keyed by settlementId, so one ID drives the
     * record and its list pages.
     */
    public Observable<BaseBean<InComeListBean>> settlementInfoList(String privateKey, String sign, String timestamps, String settlementId, String currentPage) {
        return RetrofitUtil.getDemoApi().settlementInfoList(privateKey, sign, timestamps, settlementId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
