/*
 * Builds signed requests for the offline-course favourites endpoints: list a page, add, delete,
 * and ask whether a course is collected. Each method resets the ParameterUtils parameter set, puts
 * its fields, signs the resulting map, and sends the timestamp read from that map. The returned
 * Observable works on the io scheduler and emits on the main thread. These methods are
 * package-private, so only classes in this package can call them.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.CollectionListBean;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class CollectionModel {
    /**
     * The page number stays a string here, and it is signed and sent as given.
     */
    Observable<CollectionListBean> findOfflineCollectionListPage(String userId,String currentPage){
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi()
                .findOfflineCollectionListPage(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map)
                        , map.get(Constant.TIME_STAMP), userId,currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adding uses the singular key courseOfflineId for one course.
     */
    Observable<PublicEntity> saveCollection(String userId,String courseOfflineId){
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseOfflineId", courseOfflineId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi()
                .saveCollection(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map)
                        , map.get(Constant.TIME_STAMP), userId,courseOfflineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletion uses the plural key courseOfflineIds. The string is signed and sent as one value,
     * however the caller joins several ids into it.
     */
    Observable<PublicEntity> deleteCollection(String userId,String courseOfflineIds){
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseOfflineIds", courseOfflineIds);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi()
                .deleteCollection(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map)
                        , map.get(Constant.TIME_STAMP), userId,courseOfflineIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The answer comes back as a generic PublicEntity rather than a dedicated bean.
     */
    Observable<PublicEntity> findOfflineCollectionIsCollection(String userId,String courseOfflineId){
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseOfflineId", courseOfflineId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi()
                .findOfflineCollectionIsCollection(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map)
                        , map.get(Constant.TIME_STAMP), userId,courseOfflineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
