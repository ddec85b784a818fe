/*
 * Pages through a user's own classes via the API's getMyClassList. The result is parsed as
 * ClassAllEntity like the all-class list, subscribed on the io scheduler and emitted on the
 * Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.ClassAllEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassMyModel {
    public Observable<ClassAllEntity> getMyClassList(String privateKey, String sign, String timestamps, String userId, int currentPage) {
        return RetrofitUtil.getDemoApi().getMyClassList(privateKey, sign, timestamps, userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
