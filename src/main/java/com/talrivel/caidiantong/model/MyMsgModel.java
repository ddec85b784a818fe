/*
 * Wraps three message requests, a status change, a paged list and a removal, each subscribing on
 * the I/O scheduler and delivering a MsgEntity on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.MsgEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyMsgModel {
    /**
     * Calls the API method ChangeMsgStatus and sends both the message id and the userId.
     */
    public Observable<MsgEntity> changeMsgStatus(String privateKey, String sign, String timestamps, String id, String userId) {
        return RetrofitUtil.getDemoApi().ChangeMsgStatus(privateKey, sign, timestamps, id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The page number is passed as a string in currentPage.
     */
    public Observable<MsgEntity> getMsgList(String privateKey, String sign, String timestamps, String userId, String currentPage) {
        return RetrofitUtil.getDemoApi().getMsgList(privateKey, sign, timestamps, userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Removal sends only the message id, with no userId.
     */
    public Observable<MsgEntity> removeMsg(String privateKey, String sign, String timestamps, String id) {
        return RetrofitUtil.getDemoApi().removeMsg(privateKey, sign, timestamps, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
