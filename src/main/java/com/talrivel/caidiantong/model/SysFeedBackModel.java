/*
 * Submits a user's feedback email and text through the shared API client and returns the
 * PublicEntity result, subscribing on the IO scheduler and observing on the Android main thread so
 * the caller can react on the UI thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SysFeedBackModel {
    public Observable<PublicEntity> putSysFeedback(String privateKey, String sign, String timestamps, String userId, String feedBackEmail, String context) {
        return RetrofitUtil.getDemoApi().putSysFeedback(privateKey, sign, timestamps, userId, feedBackEmail, context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
