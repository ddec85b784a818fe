/*
 * Lists a user's gift cards page by page and activates a card, each as a Retrofit Observable that
 * runs on the IO scheduler and reports on the Android main thread, with privateKey, sign and
 * timestamp supplied by the caller. Both calls return GiftCardEntity, so activation results are
 * read from the same entity type as the list.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.GiftCardEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 礼品卡demo方法
 *
 */
public class GiftCardModel {
    /**
     * 获取礼品卡列表
     *
     */
    public Observable<GiftCardEntity> getGiftCardDatas(String privateKey, String sign, String timestamp, String userId, String currentPage) {
        // currentPage is a string passed straight through, and the caller owns the page numbering.
        return RetrofitUtil.getDemoApi().getGiftCardList(privateKey, sign, timestamp, userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 激活礼品卡
     *
     */
    public Observable<GiftCardEntity> activationCard(String privateKey, String sign, String timestamp, String userId, String id, String
            code, String codePwd) {
        // The card id, code and code password are forwarded unchanged to the activation
        // request.
        return RetrofitUtil.getDemoApi().activationCard(privateKey, sign, timestamp, userId, id, code, codePwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
