/*
 * Backs a daily check-in screen with four requests: saving a check-in, reading whether the user
 * has checked in, reading accumulated totals and reading one month's check-in days. Each method
 * calls a differently named API method. Each returns an Observable on the io scheduler with
 * delivery on the main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.DataCheckSignInEntity;
import com.talrivel.caidiantong.entity.DateCheckIChectEntity;
import com.talrivel.caidiantong.entity.DateCheckSaveSingInEntity;
import com.talrivel.caidiantong.entity.DateCheckTotalEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DateCheckInActivityModel {
    /**
     * Sends the request through the API's saveSignIn and returns DateCheckSaveSingInEntity.
     */
    public Observable<DateCheckSaveSingInEntity> checkIn(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().saveSignIn(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getDataRecord calls getIsCheckIn, and getDataAccumulative below calls getCheckInTotalData.
     */
    public Observable<DateCheckIChectEntity> getDataRecord(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getIsCheckIn(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DateCheckTotalEntity> getDataAccumulative(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getCheckInTotalData(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * year and month are strings forwarded as given to getCheckInData, with no range check here.
     */
    public Observable<DataCheckSignInEntity> getDataSignIn(String privateKey, String sign, String timestamps, String userId, String year, String month) {
        return RetrofitUtil.getDemoApi().getCheckInData(privateKey, sign, timestamps, userId, year, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
