package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.JudgeThirdPartySignEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录模型
 */

public class LoginModel {
    /**
     * 登录窗口
     *
     */
    public Observable<PublicEntity> logIn(String privateKey, String sign, String timestamp, String userName, String password, String rsaSign, String distinctId, String pageview) {
        // All login fields, including rsaSign, distinctId and pageview, are forwarded unchanged;
        // results arrive on the main thread.
        return RetrofitUtil.getDemoApi()
                .gotoLogin(privateKey, sign, timestamp, userName, password, rsaSign, distinctId, pageview)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户名登录绑定账号
     *
     */
    public Observable<PublicEntity> loginBinding(String privateKey, String sign, String timestamp, String appType, String appId, String cusName, String avatar, String from) {
        // Binds the third-party account (appType, appId) with its name and avatar; from marks the
        // binding request.
        return RetrofitUtil.getDemoApi()
                .loginBinding(privateKey, sign, timestamp, appType, appId, cusName, avatar, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询第三方授权标记
     *
     */
    public Observable<JudgeThirdPartySignEntity> thirdPartySign(String privateKey, String sign, String timestamp) {
        // Takes no user arguments; it returns the flags that show which third-party logins are
        // enabled.
        return RetrofitUtil.getDemoApi()
                .getThirdPartySign(privateKey, sign, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
