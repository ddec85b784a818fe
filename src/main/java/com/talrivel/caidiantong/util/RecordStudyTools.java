/*
 * Reports study activity to the server: play progress, local play records and page visits. Each
 * report resets the shared ParameterUtils map, fills it with the same fields it sends, signs it,
 * and sends the call through RetrofitUtil's API on the IO scheduler without waiting. The
 * synchronized methods keep two reports from this instance from interleaving on that shared map.
 */
package com.talrivel.caidiantong.util;

import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.constant.Address;

import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class RecordStudyTools {
    private static final String SOURCE = "ANDROID";
    private static final RecordStudyTools INSTANCE = new RecordStudyTools();

    public static RecordStudyTools getInstance() {
        return INSTANCE;
    }

    private String userId() {
        // Reads the stored user id as an int; when none is stored it is Constant.USERDEFAULTID,
        // sent as a string.
        return String.valueOf(PreferencesUtils.getInt(DemoApplication.getAppContext(), Constant.USERIDKEY));
    }

    private void send(Observable<?> observable) {
        // Fire and forget: results and errors are both ignored. The empty error handler keeps a
        // failed request from reaching RxJava's global error handler.
        observable.subscribeOn(Schedulers.io()).subscribe(result -> {
        }, throwable -> {
        });
    }

    public synchronized void savePlayRecordFlow(String courseId, String catalogId, String duration, String materialTypeKey, String finish, String buyCourseId) {
        String userId = userId();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("duration", duration);
        ParameterUtils.putParams("buyCourseId", buyCourseId);
        ParameterUtils.putParams("materialTypeKey", materialTypeKey);
        ParameterUtils.putParams("finish", finish);
        ParameterUtils.putParams("source", SOURCE);
        ParameterUtils.putParams("userId", userId);
        // getParamsMap adds the timestamp, since resetParams left none. That same timestamp value
        // is passed along with the sign computed over it.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        send(RetrofitUtil.getDemoApi().savePlayRecordFlow(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP),
                courseId, catalogId, duration, buyCourseId, materialTypeKey, finish, SOURCE, userId));
    }

    public synchronized void saveLocalPlayRecord(String courseId, String videoCode, String duration) {
        String userId = userId();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("videoCode", videoCode);
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("duration", duration);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        send(RetrofitUtil.getDemoApi().saveLocalPlayRecord(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP),
                courseId, videoCode, userId, duration));
    }

    public synchronized void savePageCount(String key) {
        // Unlike the play records, this sign covers no userId and sends the source value under the
        // key fromSource.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("key", key);
        ParameterUtils.putParams("fromSource", SOURCE);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        send(RetrofitUtil.getDemoApi().savePageCount(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP),
                key, SOURCE));
    }
}
