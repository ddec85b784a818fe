/*
 * Wraps the email and phone binding, code-sending and password-setting requests of
 * RetrofitUtil.getDemoApi() as RxJava Observables that subscribe on the io scheduler and emit on
 * the Android main thread. Each method forwards its arguments in order and adds nothing, so any
 * sign and timestamp must come from the caller. The two check methods return PublicStringEntity
 * and the rest return PublicEntity.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.PublicStringEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindingPersonalModel {
    /**
     * Sends both code and oldCode along with email and userId, in the order the API method
     * declares them.
     */
    public Observable<PublicEntity> bindingEmailNum(String privateKey, String sign, String timestamps, String email, String code, String oldCode, String userId) {
        return RetrofitUtil.getDemoApi().bindingEmailNum(privateKey, sign, timestamps, email, code, oldCode, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Identifies the user by sessionId rather than userId, whereas bindingPhoneNumNew below takes
     * userId and a pair of codes.
     */
    public Observable<PublicEntity> bindingPhoneNum(String privateKey, String sign, String timestamps, String sessionId, String mobileCode, String mobile) {
        return RetrofitUtil.getDemoApi().bindingPhoneNum(privateKey, sign, timestamps, sessionId, mobileCode, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicEntity> bindingPhoneNumNew(String privateKey, String sign, String timestamps, String mobile, String code, String oldCode, String userId) {
        return RetrofitUtil.getDemoApi().bindingPhoneNumNew(privateKey, sign, timestamps, mobile, code, oldCode, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicStringEntity> checkBindingEmailNum(String privateKey, String sign, String timestamps, String email, String emailCode) {
        return RetrofitUtil.getDemoApi().checkBindingEmailNum(privateKey, sign, timestamps, email, emailCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicStringEntity> checkBindingPhoneNumUser(String privateKey, String sign, String timestamps, String mobile, String code) {
        return RetrofitUtil.getDemoApi().checkBindingPhoneNumUser(privateKey, sign, timestamps, mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends email and status through the API's checkBinding method, so trace this wrapper by that
     * name rather than by sendEmailCode.
     */
    public Observable<PublicEntity> sendEmailCode(String privateKey, String sign, String timestamps, String email, String status) {
        return RetrofitUtil.getDemoApi().checkBinding(privateKey, sign, timestamps, email, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicEntity> sendMobileCode(String privateKey, String sign, String timestamps, String mobile, String status) {
        return RetrofitUtil.getDemoApi().sendMobileCode(privateKey, sign, timestamps, mobile, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * userPassword, confirmPassword and rsaSign are passed as given; the passwords are not
     * compared or encoded here.
     */
    public Observable<PublicEntity> setPerfectPwd(String privateKey, String sign, String timestamps, String userId, String token, String userPassword, String confirmPassword, String rsaSign) {
        return RetrofitUtil.getDemoApi().setPerfectPwd(privateKey, sign, timestamps, userId, token, userPassword, confirmPassword, rsaSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
