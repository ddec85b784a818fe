/*
 * Fetches one page of the settlement list for an agent, keyed by agentId rather than userId,
 * subscribing on the I/O scheduler and emitting on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.SettlementListEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettlementCenterModel {
    public Observable<SettlementListEntity> querySettlementList(String privateKey, String sign, String timestamps, String agentId, String currentPage) {
        return RetrofitUtil.getDemoApi().querySettlementList(privateKey, sign, timestamps, agentId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
