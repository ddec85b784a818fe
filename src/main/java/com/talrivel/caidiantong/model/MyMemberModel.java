/*
 * Wraps three membership requests: the user's current membership, the general member list, and a
 * paged purchase record. Each one forwards its arguments unchanged, subscribes on the I/O
 * scheduler and emits on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.UserMemberBuyRecord;
import com.talrivel.caidiantong.entity.UserMemberEntity;
import com.talrivel.caidiantong.entity.UserMemberListEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyMemberModel {
    /**
     * Returns the membership of the user given by userId.
     */
    public Observable<UserMemberEntity> queryMyMember(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().queryMyMember(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no userId, so the returned list is not tied to a user; only privateKey, sign and
     * timestamps are sent.
     */
    public Observable<UserMemberListEntity> queryUserMemberList(String privateKey, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().queryUserMemberList(privateKey, sign, timestamps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The purchase record is paged by currentPage, which is passed as a string.
     */
    public Observable<UserMemberBuyRecord> userMemberBuyRecord(String privateKey, String sign, String timestamps, String userId, String currentPage) {
        return RetrofitUtil.getDemoApi().userMemberBuyRecord(privateKey, sign, timestamps, userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
