/*
 * Pages through hot class topics and a user's own topics, both parsed as ClassTopicListEntity.
 * Both run on the io scheduler and deliver on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.ClassTopicListEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassHotModel {
    /**
     * Argument order differs from getMyTopic: here currentPage is a String placed before userId,
     * while getMyTopic puts userId first and takes an int page.
     */
    public Observable<ClassTopicListEntity> getHotClassList(String privateKey, String sign, String timestamps, String currentPage, String userId) {
        return RetrofitUtil.getDemoApi().getHotClassList(privateKey, sign, timestamps, currentPage, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ClassTopicListEntity> getMyTopic(String privateKey, String sign, String timestamps, String userId, String which, int currentPage) {
        return RetrofitUtil.getDemoApi().getMyTopic(privateKey, sign, timestamps, userId, which, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
