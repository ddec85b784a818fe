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
    public Observable<FreeLiveEntity> getFreeLiveListData(String restMethod, String sign, String timestamp, String userId, String fetchType, String pageSize, String pageIndex) {
        // Note the argument order: pageSize is passed before pageIndex, matching the API method
        // signature.
        return RetrofitUtil.getDemoApi().getFreeListListData(restMethod, sign, timestamp, userId, fetchType, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取免费直播列表本地数据
     *
     */
    public Observable<FreeLiveEntity> getLocalFreeLiveListData(Observable<FreeLiveEntity> classListEntityObservable, String userId, String pageIndex) {
        // Cached entries are keyed by user id and page index, so each user's page is stored
        // separately; EvictDynamicKey(false) keeps an existing entry instead of clearing it.
        return CacheProvider.getUserCache().getFreeListListData(classListEntityObservable, new DynamicKeyGroup(userId, pageIndex), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 直播预约
     *
     */
    public Observable<PublicEntity> saveCourseOpenBespeak(String restMethod, String sign, String timestamp, String userId, String courseId, String mobile) {
        // courseId is accepted but not passed; only userId and mobile follow the timestamp.
        return RetrofitUtil.getDemoApi().saveCourseOpenBespeak(restMethod, sign, timestamp, userId, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
