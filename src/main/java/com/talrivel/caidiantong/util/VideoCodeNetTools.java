/*
 * Asks the server whether a course catalog entry may be played and, if so, fetches its play code,
 * reporting results through one registered listener. Each request resets the shared ParameterUtils
 * parameters, signs them, and sends the sign and the map's timestamp. getVideoPlayCode chains the
 * sign request and the play-code request in one stream. checkPlay makes the sign request, handles
 * purchase and lesson-order cases itself, and only then calls getPlayCode. The listener must be
 * set before any result arrives, because the callbacks call it directly.
 */
package com.talrivel.caidiantong.util;

import android.util.Log;

import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.entity.AudioPayEvent;
import com.talrivel.caidiantong.entity.PlayCodeInfoEntity;
import com.talrivel.caidiantong.model.CourseDirPlayModel;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 请求服务器接口获取反馈类
 * */
public class VideoCodeNetTools {
    /**
     * One shared instance; getInstance creates it under the class lock so only one instance is
     * ever made.
     */
    private static VideoCodeNetTools instance;
    private CourseDirPlayModel courseDetailModel = new CourseDirPlayModel();
    private String userId;
    private String TAG = "zqservice";
    private NetCheckPlayDataListener listener;

    public static VideoCodeNetTools getInstance() {
        synchronized (VideoCodeNetTools.class) {
            if (instance == null) {
                instance = new VideoCodeNetTools();
            }
        }
        return instance;
    }

    /**
     * 只管请求服务器地址
     * */
    public void getVideoPlayCode(final String courseId,
                                 final String catalogId,
                                 final String buyCourseId,
                                 final String preCatalogId) {
        // The user id is stored as an int preference and read again on every call, then sent as a
        // string.
        userId = String.valueOf(PreferencesUtils.getInt(DemoApplication.getAppContext(), Constant.USERIDKEY));
        // Clears parameters left from an earlier request so they are not included in this
        // signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("buyCourseId", buyCourseId);
        ParameterUtils.putParams("prevCatalogId", preCatalogId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The signature and timestamp come from the same map, so both describe the same parameter
        // set.
        courseDetailModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), courseId, catalogId, userId, buyCourseId, preCatalogId)
                .flatMap(playEntity -> {
                    // A missing entity or sign becomes an exception, which skips the second
                    // request and reaches the error handler below.
                    if (playEntity.getEntity() == null) throw new Exception(playEntity.getMessage());
                    String sign = playEntity.getEntity().getSign();
                    if (sign == null) throw new Exception(playEntity.getMessage());
                    // The second request signs only the play sign, under the key "palySign"
                    // exactly as the server call uses it.
                    ParameterUtils.resetParams();
                    ParameterUtils.putParams("palySign", sign);
                    TreeMap<String, String> paramsMap1 = ParameterUtils.getParamsMap();
                    return courseDetailModel.getVideoPlayCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap1),
                            paramsMap1.get(Constant.TIME_STAMP), sign);
                }).subscribe(playCodeEntity -> {
            if (playCodeEntity.isSuccess()) {
                listener.checkPlaySuccess(playCodeEntity);

            } else {
                listener.checkPlayFailed(playCodeEntity.getMessage());
            }
        }, throwable -> listener.checkPlayFailed("服务器播放地址错误! 错误代码:" + throwable.getMessage()));
    }

    /**
     * Makes the same first request as getVideoPlayCode but decides locally what to do with the
     * reply.
     */
    public void checkPlay(String courseId, String catalogId, String buyId, String prevCatalogId) {
        userId = String.valueOf(PreferencesUtils.getInt(DemoApplication.getAppContext(), Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("buyCourseId", buyId);
        ParameterUtils.putParams("prevCatalogId", prevCatalogId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        courseDetailModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), courseId, catalogId, userId, buyId, prevCatalogId)
                .subscribe(dirPlayEntity -> {
                    if (dirPlayEntity.isSuccess()) {
                        boolean isPlay = dirPlayEntity.getEntity().isPlay();
                        boolean isAudition = dirPlayEntity.getEntity().isAudition();
                        int needBuy = dirPlayEntity.getEntity().getNeedBuy();


                        // Purchase takes priority: with needBuy 1, the listener is told and an
                        // AudioPayEvent carrying 1 is posted, even if isPlay is true.
                        if (needBuy != 0) { //当前课程需要付费购买
                            listener.needBuy();
                            EventBus.getDefault().post(new AudioPayEvent(needBuy));
                        } else if (!(isPlay || isAudition)) {
                            // Neither playable nor an audition means the previous lesson is
                            // unfinished; only a toast is shown and the listener is not called.
                            ToastUtil.showShort("请先完成上一节的学习");
                        } else {
                            String sign = dirPlayEntity.getEntity().getSign();
                            getPlayCode(sign);
                        }
                    } else {
                        // Here and in the error handler the listener is not notified; the user
                        // sees only a toast, or nothing beyond a log line.
                        ToastUtil.showShort(dirPlayEntity.getMessage());
                    }
                }, throwable -> Log.i("wtf", "检查播放异常"));
    }


    /**
     * Second step on its own: exchanges a play sign for the play code; network errors are only
     * logged.
     */
    public void getPlayCode(String sign) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("palySign", sign);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        courseDetailModel.getVideoPlayCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), sign).subscribe(playCodeEntity -> {
            if (playCodeEntity.isSuccess()) {
                listener.checkPlaySuccess(playCodeEntity);
            } else {
                listener.checkPlayFailed(playCodeEntity.getMessage());
            }
        }, throwable -> Log.i("wtf", "检查播放异常"));
    }

    public void setNetCheckPlayDataListener(NetCheckPlayDataListener listener) {
        this.listener = listener;
    }

    public interface NetCheckPlayDataListener {
        void checkPlaySuccess(PlayCodeInfoEntity entity);

        void checkPlayFailed(String error);

        void needBuy();
    }
}
