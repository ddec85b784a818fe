/*
 * Builds signed requests for the calendar task endpoints. Each method clears the parameter set
 * held by ParameterUtils, puts its own fields, and takes the resulting TreeMap. It then passes the
 * authorization code, a signature computed from that map, the timestamp read back from the same
 * map, and the raw fields to the API. The returned Observable runs the call on the io scheduler
 * and delivers results on the Android main thread, so presenters can update views directly.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.CalenderDetailBean;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class CalenderTaskModel {

    //获取日程任务详情
    public Observable<CalenderDetailBean> findCusUserCalendarDetail(String id) {
        // Resetting first keeps keys from an earlier request out of this map and its signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("id", id);
        // The map is taken only after every put, so the signature covers each field that is sent.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The timestamp comes from the same map the signature was computed from, so the two sent
        // values belong together.
        return RetrofitUtil.getDemoApi()
                .findCusUserCalendarDetail(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map)
                        , map.get(Constant.TIME_STAMP), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //增加或更新单个日程信息
    public Observable<PublicEntity> saveCusUserCalendar(String userId,
                                                        String id,
                                                        String title,
                                                        String content,
                                                        String remindBeginTime,
                                                        String remindEndTime,
                                                        String remindType) {
        // Seven fields are added, and they are the same seven values passed as separate arguments
        // below. A field added to one list must also be added to the other, or the signature will
        // not match what is sent.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("id", id);
        ParameterUtils.putParams("title", title);
        ParameterUtils.putParams("content", content);
        ParameterUtils.putParams("remindBeginTime", remindBeginTime);
        ParameterUtils.putParams("remindEndTime", remindEndTime);
        ParameterUtils.putParams("remindType", remindType);
        // A TreeMap keeps its keys sorted by name, so the order of the putParams calls above does
        // not change the map.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi()
                .saveCusUserCalendar(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map)
                        , map.get(Constant.TIME_STAMP), userId, id, title, content, remindBeginTime, remindEndTime, remindType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //删除日程任务
    public Observable<PublicEntity> deleteCusUserCalendar(String id) {
        // Only the task id is signed and sent for deletion.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("id", id);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi()
                .deleteCusUserCalendar(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map)
                        , map.get(Constant.TIME_STAMP), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //完成/取消完成任务
    public Observable<PublicEntity> completeCusUserCalendar(String userId, String id, String status) {
        // The status string is signed and sent as given, so its accepted values are set by the
        // caller and the server.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("id", id);
        ParameterUtils.putParams("status", status);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi()
                .completeCusUserCalendar(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map)
                        , map.get(Constant.TIME_STAMP), userId, id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
