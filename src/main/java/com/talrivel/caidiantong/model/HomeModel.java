/*
 * Supplies the home screen with user profile, banner, announcements, unread message count,
 * recommended courses, activity info, free live courses and student showcase, each as an
 * Observable on the IO scheduler delivered to the Android main thread. The first three methods
 * forward a privateKey, sign and timestamp supplied by the caller. The other five sign their own
 * requests through the static ParameterUtils state: they reset it, fill it, read the map and sign
 * it, in that order, with Address.AUTHORIZATION_CODE as the key.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.added.bean.HomeCourseBean;
import com.talrivel.caidiantong.added.bean.HomeFreeBean;
import com.talrivel.caidiantong.added.bean.HomeInfoBean;
import com.talrivel.caidiantong.added.bean.HomeStudentBean;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.entity.BaseListEntity;
import com.talrivel.caidiantong.entity.MsgEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.UserUnreadMsgEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 首页Model
 *
 */
public class HomeModel {
    /**
     * 获取个人信息
     *
     */
    public Observable<PublicEntity> getUserInfo(String privateKey, String sign, String timestamp, String userId) {
        // Results come back on the main thread, so subscribers can update views directly.
        return RetrofitUtil.getDemoApi().getUserInfo(privateKey, sign, timestamp, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 滚动图
     *
     */
    public Observable<BaseListEntity> getBanner(String privateKey, String sign, String timestamp) {
        // The banner request carries no business parameters, only privateKey, sign and timestamp.
        return RetrofitUtil.getDemoApi().getBanner(privateKey, sign, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 首页公告信息
     *
     */
    public Observable<MsgEntity> getAnnouncement(String privateKey, String sign, String timestamp, String userId) {
        // The announcement data comes from the unread-notice list endpoint, which returns a
        // MsgEntity for the given user.
        return RetrofitUtil.getDemoApi().userUnreadAfficheList(privateKey, sign, timestamp, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 返回用户未读的站内信数量(累积到首页头像角标处)
     *
     * @param userId    用户id
     * */
    public Observable<UserUnreadMsgEntity> getUserUnreadMsg(String userId) {
        // Clearing the shared static parameters first keeps a previous request's fields out of
        // this signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // userId is both signed in the map and sent as its own argument, and the timestamp sent is
        // read back from that same map.
        return RetrofitUtil.getDemoApi().getUserUnreadMsg(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 加载首页推荐课程数据
     *
     * */
    public Observable<HomeCourseBean> getHomeCourseData() {
        ParameterUtils.resetParams();
        // noParams stands in for putParams when the request has no business fields, so the
        // signature still comes from the map after the reset.
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // Only the authorization code, sign and timestamp are sent, and no user id is involved.
        return RetrofitUtil.getDemoApi().getHomeCourseData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 加载首页活动数据
     *
     * */
    public Observable<HomeInfoBean> getHomeInfoData() {
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // Built the same way as the course request: an empty business parameter set is signed, and
        // its timestamp is read back from the map.
        return RetrofitUtil.getDemoApi().getHomeInfoData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 加载首页直播免费课程数据
     *
     * */
    public Observable<HomeFreeBean> getHomeFreeData(String userId) {
        ParameterUtils.resetParams();
        // The free live list depends on the user, so userId is signed and then sent alongside the
        // signature.
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi().getHomeFreeData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 加载学员风采列表
     *
     */
    public Observable<HomeStudentBean> queryCuserStyle() {
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The student showcase list needs no user, so it is signed over the empty parameter set
        // like the course and activity requests.
        return RetrofitUtil.getDemoApi().queryCuserStyle(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
