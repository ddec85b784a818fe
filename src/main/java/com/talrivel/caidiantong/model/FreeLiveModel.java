package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.cacheprovider.CacheProvider;
import com.talrivel.caidiantong.entity.FreeLiveEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

/**
 * 免费的直播页面model
 *
 */
public class FreeLiveModel {
    /**
     * 获取免费直播列表数据
     *
     */
    public Observable<FreeLiveEntity> getFreeLiveListData(String privateKey, String sign, String timestamp, String year, String month, String date, String currentPage) {
        return RetrofitUtil.getDemoApi().getFreeListListData(privateKey, sign, timestamp, year, month, date, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取免费直播列表本地数据
     *
     */
    public Observable<FreeLiveEntity> getLocalFreeLiveListData(Observable<FreeLiveEntity> classListEntityObservable, String currentPage, String userId) {
        // Cached entries are keyed by page and user id, so each user's page is stored
        // separately; EvictDynamicKey(false) keeps an existing entry instead of clearing it.
        return CacheProvider.getUserCache().getFreeListListData(classListEntityObservable, new DynamicKeyGroup(currentPage, userId), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 直播预约
     *
     */
    public Observable<PublicEntity> saveCourseOpenBespeak(String privateKey, String sign, String timestamp, String openId, String courseId, String userId) {
        // courseId is accepted but not passed; only openId and userId follow the timestamp.
        return RetrofitUtil.getDemoApi().saveCourseOpenBespeak(privateKey, sign, timestamp, openId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
