/*
 * Wraps two registration requests, sending a mobile verification code and registering the account;
 * each forwards its arguments unchanged, subscribes on the I/O scheduler and emits on the Android
 * main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterAccountModel {
    /**
     * rsaSign is sent separately from sign, and both, along with userPassword, are passed exactly
     * as the caller supplies them.
     */
    public Observable<PublicEntity> registerAccount(String privateKey, String sign, String timestamps, String mobile, String code, String userPassword, String from, String rsaSign, String distinct_id, String pageview) {
        return RetrofitUtil.getDemoApi().registerAccount(privateKey, sign, timestamps, mobile, code, userPassword, from, rsaSign, distinct_id, pageview)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * status is forwarded exactly as given.
     */
    public Observable<PublicEntity> sendMobileCode(String privateKey, String sign, String timestamps, String mobile, String status) {
        return RetrofitUtil.getDemoApi().sendMobileCode(privateKey, sign, timestamps, mobile, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
