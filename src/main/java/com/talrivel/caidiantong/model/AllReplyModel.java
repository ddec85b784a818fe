/*
 * Fetches the child replies of a reply page by page from the API, and can put such a fetch behind
 * the user cache. Both methods subscribe on the IO scheduler and deliver on the Android main
 * thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.cacheprovider.CacheProvider;
import com.talrivel.caidiantong.entity.AllReplyEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

public class AllReplyModel {
    public Observable<AllReplyEntity> getChildReplyListByReplyId(String privateKey, String sign, String timestamps, String replyId, String currentPage) {
        return RetrofitUtil.getDemoApi().getChildReplyListByReplyId(privateKey, sign, timestamps, replyId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AllReplyEntity> getLocalChildReplyListByReplyId(Observable<AllReplyEntity> observable, String currentPage, String userId) {
        // The observable passed in supplies the data. The cache entry is keyed by page and user
        // id, and EvictDynamicKey(false) asks RxCache to keep any existing entry rather than evict
        // it.
        return CacheProvider.getUserCache().getChildReplyListByReplyId(observable, new DynamicKeyGroup(currentPage, userId), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
