/*
 * Builds the two signed calendar requests in the same way as the other models: reset the static
 * parameter map, put the parameters, sign the map, and pass the authorization code, signature,
 * timestamp and raw arguments. The result is subscribed on io and observed on the main thread.
 */
package com.talrivel.caidiantong.added.mvp;

import android.text.TextUtils;

import com.talrivel.caidiantong.added.bean.CalenderBean;
import com.talrivel.caidiantong.added.bean.CalenderTaskListBean;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 日历任务数据
 */
public class CalenderListModel {


    /**
     * All three parameters are always signed; the user argument is sent under the key "userId".
     */
    public Observable<CalenderTaskListBean> getCalenderTaskList(String user,String type, String newDate) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",user);
        ParameterUtils.putParams("type", type);
        ParameterUtils.putParams("newDate", newDate);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi().getCalenderTaskList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                user,type,newDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    // type 为空时不参与签名，但仍传给接口
    public Observable<CalenderBean> getCusUserCalendarMonth(String user,String remindBeginTime, String type) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",user);
        ParameterUtils.putParams("remindBeginTime", remindBeginTime);
        // For example, with type null or "", the signed map holds only userId and remindBeginTime,
        // while the request still passes that type argument.
        if (!TextUtils.isEmpty(type)) {
            ParameterUtils.putParams("type", type);
        }
        // The map is read only after the optional put, so the signature matches whichever keys
        // were added.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi().getCusUserCalendarMonth(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                user,remindBeginTime,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

}
