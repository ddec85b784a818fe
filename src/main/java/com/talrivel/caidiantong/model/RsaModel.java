/*
 * Fetches an RSA signing key through the API's getSignKey, subscribing on the I/O scheduler and
 * emitting RsaEntity on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.RsaEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RsaModel {
    public Observable<RsaEntity> getRsaSgin(String privateKey, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().getSignKey(privateKey, sign, timestamps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
