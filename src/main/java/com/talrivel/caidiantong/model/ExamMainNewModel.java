/*
 * Fetches a user's major data through the demo API and returns an Observable that subscribes on an
 * I/O thread and delivers its result on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.ExamMajorTvEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamMainNewModel {
    public Observable<ExamMajorTvEntity> getMajorTv(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getMajorTv(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
