/*
 * Builds a signed request for one user's offline-course entry and returns it as an Observable that
 * does the network work on the IO scheduler and delivers results on the Android main thread.
 * Parameters are built through static ParameterUtils calls, so within one call the reset, the puts
 * and the map read must run in this order.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.MyFaveGiveCatalogBean;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class FaveGiveCatalogModel {

    public Observable<MyFaveGiveCatalogBean> queryUserOffline(String userid, String courseOfflineId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userid);
        ParameterUtils.putParams("courseOfflineId", courseOfflineId);
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        // The sign is computed over the map holding both ids, and the timestamp is read from that
        // same map, so the sign and the timestamp describe one parameter set.
        return RetrofitUtil.getDemoApi().queryUserOffline(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(treeMap), treeMap.get(Constant.TIME_STAMP), userid, courseOfflineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
