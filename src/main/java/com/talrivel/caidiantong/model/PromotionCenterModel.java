/*
 * Serves the promotion center's main popularize data and its paged extension list. These can be
 * fetched separately with caller-built signatures, or together through getPromotionData. That
 * method signs each request itself through static ParameterUtils calls and zips both replies into
 * one PromotionDataEntity. Every Observable here subscribes on the I/O scheduler and emits on the
 * Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.entity.ExtensionEntity;
import com.talrivel.caidiantong.entity.PromotionDataEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class PromotionCenterModel {
    /**
     * The caller signs this request, and currentPage is passed as a string.
     */
    public Observable<ExtensionEntity> extension(String privateKey, String sign, String timestamps, String userId, String currentPage) {
        return RetrofitUtil.getDemoApi().extension(privateKey, sign, timestamps, userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicEntity> getPopularizeMainData(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().popularizeMain(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the same two requests as getPopularizeMainData and extension, but signs them here and
     * uses Address.AUTHORIZATION_CODE as the private key. currentPage must parse as an int, or the
     * zip function throws and the stream ends in an error.
     */
    public Observable<PromotionDataEntity> getPromotionData(String userId, String currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The sign and timestamp are read from this map before the next reset, so the second
        // parameter set cannot change them.
        Observable<PublicEntity> main = RetrofitUtil.getDemoApi().popularizeMain(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        params = ParameterUtils.getParamsMap();
        Observable<ExtensionEntity> extension = RetrofitUtil.getDemoApi().extension(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, currentPage);
        // zip emits once both replies have arrived, and an error in either one ends the stream;
        // for currentPage "2", the result carries page 2 beside both entities.
        return Observable.zip(main, extension, (p, e) -> {
            PromotionDataEntity data = new PromotionDataEntity();
            data.setPublicEntity(p);
            data.setExtensionEntity(e);
            data.setCurrentPage(Integer.parseInt(currentPage));
            return data;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
