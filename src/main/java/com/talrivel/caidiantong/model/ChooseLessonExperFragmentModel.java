/*
 * Fetches a page of the expert list and a teacher's question count as Observables that subscribe
 * on the io scheduler and are observed on the Android main thread. The list call uses credentials
 * made by the caller. getTeacherQACount builds its own sign and timestamp through ParameterUtils.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.entity.ExperListEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class ChooseLessonExperFragmentModel {
    public Observable<ExperListEntity> getExperListData(String privateKey, String sign, String timestamps, String currentPage) {
        return RetrofitUtil.getDemoApi().getExperListData(privateKey, sign, timestamps, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicEntity> getTeacherQACount(String teacherId) {
        // ParameterUtils is reached only through static calls, so these steps must stay in this
        // order: reset, add teacherId, then read the map that feeds both the sign and the
        // timestamp.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("teacherId", teacherId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi().getTeacherQACount(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
