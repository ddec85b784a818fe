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
    public Observable<PublicEntity> logIn(String restMethod, String sign, String timestamp, String userName, String password, String sid, String ut, String source) {
        // All login fields, including sid, ut and source, are forwarded unchanged; results arrive
        // on the main thread.
        return RetrofitUtil.getDemoApi()
                .gotoLogin(restMethod, sign, timestamp, userName, password, sid, ut, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户名登录绑定账号
     *
     */
    public Observable<PublicEntity> loginBinding(String restMethod, String sign, String timestamp, String username, String password, String bindingTransId, String bindingUserId, String sid) {
        // Binds an existing username/password account using bindingTransId and bindingUserId from
        // a third-party login.
        return RetrofitUtil.getDemoApi()
                .loginBinding(restMethod, sign, timestamp, username, password, bindingTransId, bindingUserId, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询第三方授权标记
     *
     */
    public Observable<JudgeThirdPartySignEntity> thirdPartySign(String restMethod, String sign, String timestamp) {
        // Takes no user arguments; it returns the flags that show which third-party logins are
        // enabled.
        return RetrofitUtil.getDemoApi()
                .getThirdPartySign(restMethod, sign, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
