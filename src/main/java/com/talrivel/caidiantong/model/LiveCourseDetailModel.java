package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.LiveCourseDetailEntity;
import com.talrivel.caidiantong.entity.PlayCodeInfoEntity;
import com.talrivel.caidiantong.entity.PlayInfoEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 直播详情
 *
 */
public class LiveCourseDetailModel {
    /**
     * 获取直播数据
     *
     */
    public Observable<LiveCourseDetailEntity> getLiveDetailData(String restMethod, String sign, String timestamp, int id, int userId) {
        // The ids here are int, unlike most models, which use strings; they are passed to the API
        // in the order id, then userId.
        return RetrofitUtil.getDemoApi().getLiveDetailData(restMethod, sign, timestamp, id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取保利威聚合sign
     *
     */
    public Observable<PlayInfoEntity> getVideoPlaySign(String restMethod, String sign, String timestamp, String method, String userIdLong, String userIdStr,
                                                       String vid, String userMoblie) {
        // Both a long-form and a string form of the user id are forwarded, along with vid and the
        // mobile number.
        return RetrofitUtil.getDemoApi().getVideoPlaySign(restMethod, sign, timestamp, method, userIdLong, userIdStr, vid, userMoblie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取聚合码
     *
     */
    public Observable<PlayCodeInfoEntity> getVideoPlayCode(String restMethod, String sign, String timestamp, String vid) {
        // Only vid selects the code; the signature covers the remaining arguments chosen by the
        // caller.
        return RetrofitUtil.getDemoApi().getVideoPlayCode(restMethod, sign, timestamp, vid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
