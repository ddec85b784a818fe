/*
 * Fetches vocation data from the network and, as a separate call, routes a given vocation
 * Observable through the user cache keyed by cacheKey and userId. Both calls work on the IO
 * scheduler and deliver results on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.cacheprovider.CacheProvider;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

public class MajorSelectModel {
    /**
     * This is the same request as LiveListNewActModel.getVocationData, and its Observable can be
     * passed to getLocalVocationDataNew to be cached.
     */
    public Observable<VocationNewEntity> getVocationDataNew(String privateKey, String sign, String timestamp){
        return RetrofitUtil.getDemoApi().getVocationDataText(privateKey,sign,timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Cached under cacheKey plus userId; passing the same pair reuses the stored entry,
     * since EvictDynamicKey(false) does not clear it.
     */
    public Observable<VocationNewEntity> getLocalVocationDataNew(Observable<VocationNewEntity> newEntityObservable, String cacheKey, String userId){
        // Subscription moves to the IO scheduler, so the cache read or write runs off the main
        // thread.
        return CacheProvider.getUserCache().getVocationDataNew(newEntityObservable,new DynamicKeyGroup(cacheKey,userId),new EvictDynamicKey
                (false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
