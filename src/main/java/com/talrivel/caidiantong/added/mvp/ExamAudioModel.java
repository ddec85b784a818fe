/*
 * Builds the signed request that checks preview listening for one material and one user. The
 * result is observed on the main thread.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.ExamAudioBean;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class ExamAudioModel {
    /**
     * The material id comes before the user id here, and callers must pass them in this order. The
     * values are signed under their named keys, then sent in the same order to the API.
     */
    Observable<ExamAudioBean> checkPreviewListen(String materialId,String userId){
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("materialId", materialId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi()
                .checkPreviewListen(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map)
                        , map.get(Constant.TIME_STAMP), materialId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
