/*
 * Loads every information category, and for one category loads a page of its articles, each as an
 * Observable on the IO scheduler delivered to the Android main thread. The caller supplies the
 * signing values.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.InformationDataListEntity;
import com.talrivel.caidiantong.entity.InformationTypeListEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 资讯列表Activity界面Model
 *
 */
public class InformationListModel {
    /**
     * 获取所有资讯的分类列表
     *
     * @param privateKey 授权码
     * */
    public Observable<InformationTypeListEntity> getTypeList(String privateKey, String sign, String timestamp){
        return RetrofitUtil.getDemoApi().getFindType(privateKey, sign,timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取某一分类下的全部资讯列表直接展示在页面中(有分页操作)
     *
     * @param privateKey 授权码
     * @param typeId     资讯分类Id
     * */
    public Observable<InformationDataListEntity> getDataList(String privateKey, String sign, String timestamp, String currentPage,String typeId) {
        // currentPage comes before typeId in the request, the same order as the parameters here,
        // and the caller pages by requesting again with the next page value.
        return RetrofitUtil.getDemoApi().getDataList(privateKey, sign,timestamp,currentPage,typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
