/*
 * Builds signed requests for an offline course's comments and returns them as Observables. Each
 * method fills the static parameter set in ParameterUtils, signs the resulting map, and passes the
 * authorization code, sign, timestamp and raw arguments to the API. The network work is subscribed
 * on the IO scheduler and results are delivered on the Android main thread.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.FaceGiveCommentBean;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class FaceGiveCommentModel
{
    /**
     * 获取面授评论列表*/
    public Observable<FaceGiveCommentBean> getOfflineCommentList(String currentPage, String courseOfflineId)
    {
        // Reset first, so the sign covers only this call's keys; the parameter set is static and
        // shared by every model that uses ParameterUtils.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        ParameterUtils.putParams("courseOfflineId", courseOfflineId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The timestamp is read from the same map that was signed, so the sign and timestamp sent
        // together match.
        return RetrofitUtil.getDemoApi()
                .getOfflineCommentList(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(params),
                        params.get(Constant.TIME_STAMP),currentPage,courseOfflineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加面授评论*/
    public Observable<FaceGiveCommentBean> addOfflineComment(String userId, String courseOfflineId,String comment)
    {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseOfflineId", courseOfflineId);
        ParameterUtils.putParams("comment", comment);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi()
                .addOfflineComment(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(params),
                        params.get(Constant.TIME_STAMP),userId,courseOfflineId,comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
