/*
 * Wraps three account-binding requests from RetrofitUtil.getDemoApi() as RxJava Observables. Each
 * method passes its arguments through unchanged, subscribes on the io scheduler and delivers
 * results on the Android main thread. The class keeps no state.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.BindingEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindingModel {
    /**
     * The caller supplies privateKey, sign and timestamps already prepared; this method computes
     * none of them.
     */
    public Observable<PublicEntity> loginBinding(String privateKey, String sign, String timestamps, String appType, String appId, String cusName, String avatar, String from) {
        return RetrofitUtil.getDemoApi().loginBinding(privateKey, sign, timestamps, appType, appId, cusName, avatar, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BindingEntity> queryUserBundling(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().queryUserBundling(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * passWord and userId go unchanged to the API's unbinding call, and the reply is parsed as
     * BindingEntity, as in queryUserBundling.
     */
    public Observable<BindingEntity> unBinding(String privateKey, String sign, String timestamps, String appType, String passWord, String userId) {
        return RetrofitUtil.getDemoApi().unbinding(privateKey, sign, timestamps, appType, passWord, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
