/*
 * Wraps the requests around a settlement account: looking up the agent user's account, saving or
 * updating it, and sending a binding message to a mobile number. Each one forwards its arguments
 * unchanged, subscribes on the I/O scheduler and emits on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.CheckAgentAccountEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PreSettlementAccountModel {
    public Observable<CheckAgentAccountEntity> queryAgentUserAccount(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().queryAgentUserAccount(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A single call handles both save and update, and account, accountType and realName are sent
     * exactly as given.
     */
    public Observable<PublicEntity> saveOrUpdateAccount(String privateKey, String sign, String timestamps, String userId, String account, String accountType, String realName) {
        return RetrofitUtil.getDemoApi().saveOrUpdateAccount(privateKey, sign, timestamps, userId, account, accountType, realName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicEntity> sendBindingMsg(String privateKey, String sign, String timestamps, String mobile) {
        // Takes a mobile number and no userId.
        return RetrofitUtil.getDemoApi().sendBindingMsg(privateKey, sign, timestamps, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
