/*
 * Wraps two user requests, an agent-user check and a user-info fetch, each subscribing on the I/O
 * scheduler and emitting on the Android main thread; they share no state and can be called in any
 * order.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MeFragmentModel {
    /**
     * The reply arrives as BaseBean<Integer>, and the Integer payload is passed on without being
     * interpreted.
     */
    public Observable<BaseBean<Integer>> checkAgentUser(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().checkAgentUser(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Named getPersonalData, but it calls the getUserInfo endpoint.
     */
    public Observable<PublicEntity> getPersonalData(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getUserInfo(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
