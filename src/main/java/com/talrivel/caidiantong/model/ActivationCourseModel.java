/*
 * Wraps two API calls, each run on the IO scheduler with its results delivered on the Android main
 * thread. Arguments are passed positionally, and their order differs between the two:
 * activationComb takes courseIds, recordId, userId, while getActivationList takes userId,
 * recordId.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.ActivationEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ActivationCourseModel {
    public Observable<ActivationEntity> activationComb(String privateKey, String sign, String timestamps, String courseIds, String recordId, String userId) {
        return RetrofitUtil.getDemoApi().activationComb(privateKey, sign, timestamps, courseIds, recordId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ActivationEntity> getActivationList(String privateKey, String sign, String timestamps, String userId, String recordId) {
        return RetrofitUtil.getDemoApi().getActivationList(privateKey, sign, timestamps, userId, recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
