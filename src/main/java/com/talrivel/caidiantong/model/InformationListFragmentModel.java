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
     * @param methodStr 请求方法类型
     * @param typeId    资讯分类Id
     * */
    public Observable<InformationListEntity> getInformationListData(String methodStr, String sign, String timestamp,String typeId){
        // Only the category id selects the list; no paging argument is sent.
        return RetrofitUtil.getDemoApi().getFindInfo(methodStr, sign,timestamp,typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
