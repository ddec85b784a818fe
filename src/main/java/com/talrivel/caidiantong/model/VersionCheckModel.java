/*
 * Asks the shared API client for version information using only the privateKey, sign and
 * timestamps values, running on the IO scheduler and returning the VersionCheckEntity on the
 * Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.VersionCheckEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VersionCheckModel {
    public Observable<VersionCheckEntity> checkVersion(String privateKey, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().checkVersion(privateKey, sign, timestamps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
