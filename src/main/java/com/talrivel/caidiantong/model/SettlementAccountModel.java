/*
 * Wraps two settlement requests, the available income as a BaseBean<Double> and the settlement
 * income details, each subscribing on the I/O scheduler and emitting on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.entity.SettlementIncomeEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettlementAccountModel {
    /**
     * The Double payload is passed on without rounding or checks.
     */
    public Observable<BaseBean<Double>> countAvailableIncome(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().countAvailableIncome(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * settlementFrom is an int and is forwarded as it is, alongside userId.
     */
    public Observable<SettlementIncomeEntity> settlementIncomeInfo(String privateKey, String sign, String timestamps, String userId, int settlementFrom) {
        return RetrofitUtil.getDemoApi().settlementIncomeInfo(privateKey, sign, timestamps, userId, settlementFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
