package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.FreeLiveEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 历史直播界面model类
 *
 */
public class HistoryLiveModel {
    /**
     * 获取历史直播列表数据
     *
     */
    public Observable<FreeLiveEntity> getHistoryLiveList(String restMethod, String sign, String timestamp, String userId, String status, String
            liveType, String pageSize, String pageIndex) {
        // Status and live type filter the list; pageSize again precedes pageIndex in the call.
        return RetrofitUtil.getDemoApi().getHistoryLiveList(restMethod, sign, timestamp, userId, status, liveType, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 直播预约
     *
     */
    public Observable<PublicEntity> saveCourseOpenBespeak(String restMethod, String sign, String timestamp, String userId, String courseId) {
        // Here courseId is sent as the last argument, unlike the booking call in FreeLiveModel,
        // which sends a mobile number.
        return RetrofitUtil.getDemoApi().saveCourseOpenBespeak(restMethod, sign, timestamp, userId, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
