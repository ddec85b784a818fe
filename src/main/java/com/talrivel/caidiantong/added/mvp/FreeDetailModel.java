/*
 * Requests free-course detail with no business parameters and returns an Observable that runs on
 * the IO scheduler and emits on the main thread.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.FreeCourseBean;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class FreeDetailModel {
    public Observable<FreeCourseBean> getHomeFreeDetail() {
        ParameterUtils.resetParams();
        // noParams follows the reset, so the map is built for a request with no fields; both the
        // sign and the timestamp are still taken from it.
        ParameterUtils.noParams();
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi().getHomeFreeDetail(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(treeMap), treeMap.get(Constant.TIME_STAMP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
