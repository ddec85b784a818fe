package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.InformationListEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 资讯列表fragment界面model
 *
 */
public class InformationListFragmentModel {
    /**
     * 获取某一分类资讯列表数据
     *
     * @param privateKey 授权码
     * @param articleId  资讯Id
     * */
    public Observable<InformationListEntity> getInformationListData(String privateKey, String sign, String timestamp,String articleId){
        // Only the article id selects the data; no paging argument is sent.
        return RetrofitUtil.getDemoApi().getFindInfo(privateKey, sign,timestamp,articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
