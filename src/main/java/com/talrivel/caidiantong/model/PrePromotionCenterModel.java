/*
 * Wraps two promotion requests, opening an agent user for a given user and an extension query that
 * needs no user, each subscribing on the I/O scheduler and emitting on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PrePromotionCenterModel {
    public Observable<PublicEntity> openAgentUser(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().openAgentUser(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the three signing fields are sent, and the reply comes back as BaseBean<Integer>.
     */
    public Observable<BaseBean<Integer>> openExtension(String privateKey, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().openExtension(privateKey, sign, timestamps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
