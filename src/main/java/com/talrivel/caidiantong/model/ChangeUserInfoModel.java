/*
 * Wraps two user-profile requests from RetrofitUtil.getDemoApi() as RxJava Observables. They run
 * on the io scheduler, deliver on the Android main thread and forward every argument unchanged.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.PublicStringEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeUserInfoModel {
    public Observable<PublicStringEntity> checkBindingPhoneNum(String privateKey, String sign, String timestamps, String mobile, String mobileCode) {
        return RetrofitUtil.getDemoApi().checkBindingPhoneNum(privateKey, sign, timestamps, mobile, mobileCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Every profile field, gender and birthday included, travels as a string, and none is
     * formatted or validated before the API call.
     */
    public Observable<PublicEntity> updateUserInfo(String privateKey, String sign, String timestamps, String userId, String nickname, String realName, String gender, String birthday, String userInfo) {
        return RetrofitUtil.getDemoApi().updateUserInfo(privateKey, sign, timestamps, userId, nickname, realName, gender, birthday, userInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
