package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.cacheprovider.CacheProvider;
import com.talrivel.caidiantong.entity.AllChildSubjectEntity;
import com.talrivel.caidiantong.entity.AllSubjectEntity;
import com.talrivel.caidiantong.entity.LearningEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

/**
 * 我的学习fragment界面http类
 *
 */
public class LearningModel {
    /**
     * 获取我的学习列表
     *
     */
    public Observable<LearningEntity> myAcademic(String privateKey, String sign, String timestamp, String userId) {
        // Network version of the learning list; pair it with getLocalMyAcademic to cache the
        // result.
        return RetrofitUtil.getDemoApi().myAcademic(privateKey, sign, timestamp, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取我的学习列表
     *
     */
    public Observable<LearningEntity> getLocalMyAcademic(Observable<LearningEntity> learningEntityObservable, String cacheKey,  String userId) {
        // Cached under cacheKey plus userId, so each user gets a separate entry;
        // EvictDynamicKey(false) leaves earlier entries in place.
        return CacheProvider.getUserCache().myAcademic(learningEntityObservable,
                new DynamicKeyGroup(cacheKey,userId),
                new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取全部学科列表
     *
     */
    public Observable<AllSubjectEntity> querySubjectList(String privateKey, String sign, String timestamp, String userId) {
        return RetrofitUtil.getDemoApi().querySubjectList(privateKey, sign, timestamp, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取全部学科列表
     *
     */
    public Observable<AllSubjectEntity> queryLocalSubjectList(Observable<AllSubjectEntity> allSubjectEntityObservable, String cacheKey, String userId) {
        // Cached under cacheKey plus userId; calls sharing both values return the same cached
        // list.
        return CacheProvider.getUserCache().querySubjectList(allSubjectEntityObservable,new DynamicKeyGroup(cacheKey,userId),new
                EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 根据父学科id获取子学科列表
     *
     */
    public Observable<AllChildSubjectEntity> querySubjectByParentIds(String privateKey, String sign, String timestamp, String userId, String parentIds) {
        // userId and parentIds are both sent; the result is delivered on the main thread.
        return RetrofitUtil.getDemoApi().querySubjectByParentIds(privateKey, sign, timestamp, userId, parentIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 根据父学科id获取子学科列表
     *
     */
    public Observable<AllChildSubjectEntity> queryLocalSubjectByParentIds(Observable<AllChildSubjectEntity> childSubjectEntityObservable, String cacheKey, String userId) {
        // The cache key omits the parent ids, so different parents with the same cacheKey and
        // userId share one cache entry.
        return CacheProvider.getUserCache().querySubjectByParentIds(childSubjectEntityObservable,new DynamicKeyGroup(cacheKey,userId),new
                EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 添加学习计划
     *
     */
    public Observable<PublicEntity> userAddSubject(String privateKey, String sign, String timestamp, String subjectIds, String userId) {
        // Adds the subject ids to the user's learning plan; the response is a generic PublicEntity.
        return RetrofitUtil.getDemoApi().userAddSubject(privateKey, sign, timestamp, subjectIds, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
