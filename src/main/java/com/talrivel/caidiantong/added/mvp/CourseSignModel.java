/*
 * Builds the signed sign-in request for one catalog entry of an offline course. It resets the
 * ParameterUtils parameters, adds the user, course and catalog ids, and signs the resulting map.
 * The request runs on the io scheduler and emits on the main thread.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.CourseSignBean;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class CourseSignModel {
    public Observable<CourseSignBean> catalogOfflineSign(String userId,String courseOfflineId,String catalogId){
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseOfflineId", courseOfflineId);
        ParameterUtils.putParams("catalogId", catalogId);
        // The map is read after all three puts, so the signature covers each id that is sent.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi()
                .catalogOfflineSign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map)
                        , map.get(Constant.TIME_STAMP), userId,courseOfflineId,catalogId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
