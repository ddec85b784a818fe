/*
 * Forwards the two password-recovery requests, resetting the password with a mobile verification
 * code and sending that code, as Observables subscribed on the IO scheduler and observed on the
 * Android main thread. The caller supplies every signing value.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 忘记密码界面model
 *
 */
public class ForgetPwdFragmentModel {
    /**
     * 修改密码
     *
     */
    public Observable<PublicEntity> findBackPassword(String privateKey, String sign, String timestamp, String mobile, String mobileCode, String password, String confirmPwd, String
            rsaSign) {
        // password, confirmPwd and rsaSign are forwarded unchanged, and this method does not
        // compare the two passwords.
        return RetrofitUtil.getDemoApi().findBackPassword(privateKey, sign, timestamp, mobile, mobileCode, password, confirmPwd, rsaSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 发送验证码
     *
     */
    public Observable<PublicEntity> sendMobileCode(String privateKey, String sign, String timestamp, String phoneNum, String type) {
        return RetrofitUtil.getDemoApi().sendMobileCode(privateKey, sign, timestamp, phoneNum, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
