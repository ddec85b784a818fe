/*
 * Runs account registration. getVerificationCode asks the server to send a registration code, and
 * registerAccountId validates the form, fetches an RSA public key, encrypts the password with it
 * and submits the registration as one chained request. Both methods build signed parameters
 * through the static ParameterUtils, which must be reset and filled before each sign, and both
 * report through mView from BasePresenter. A successful registration stores the returned session
 * id in preferences.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.RegisterAccountContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.RsaEntity;
import com.talrivel.caidiantong.model.RegisterAccountModel;
import com.talrivel.caidiantong.model.RsaModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PhoneUtil;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RSAUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.TreeMap;

/**
 * 描述：注册账号逻辑层
 */
public class RegisterAccountPresenter extends BasePresenter<RegisterAccountContract.View> implements RegisterAccountContract.Presenter {

    RegisterAccountModel registerAccountModel;
    private Context mContext;
    private RsaModel rsaModel;


    public RegisterAccountPresenter(Context mContext) {
        this.mContext = mContext;
        this.registerAccountModel = new RegisterAccountModel();
        rsaModel = new RsaModel();
    }


    /**
     * 发送验证码接口
     *
     * @param mobileStr 手机号码
     */
    @Override
    public void getVerificationCode(String mobileStr) {
        //判断网络连接
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            // Offline restores the content view before showing the message, while the later
            // validation failures only show a message.
            mView.showContentView();
            mView.showDataError("无网络连接!请检查网络!");
            return;
        }

        //校验手机号
        if (TextUtils.isEmpty(mobileStr)) {
            mView.showDataError("手机号不能为空!");
            return;
        }
        // PhoneUtil.isMobile runs only after the empty check, so a null or empty number gets its
        // own message.
        if (!PhoneUtil.isMobile(mobileStr)) {
            mView.showDataError("手机号码不正确!");
            return;
        }

        //重置
        ParameterUtils.resetParams();
        //加入参数
        ParameterUtils.putParams("mobile", mobileStr);
        // The same Constant.SENDREGISTERCODE value is signed under status and passed to the model,
        // so the map and the call agree.
        ParameterUtils.putParams("status", Constant.SENDREGISTERCODE);
        //获取参数
        TreeMap<String, String> sendCodeMap = ParameterUtils.getParamsMap();

        // 添加订阅
        addSubscription(registerAccountModel.sendMobileCode(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(sendCodeMap),
                sendCodeMap.get(Constant.TIME_STAMP),
                mobileStr,
                Constant.SENDREGISTERCODE
        )
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {

                        // The content view is restored only on success; a server failure just
                        // shows its message.
                        if (publicEntity.isSuccess()) {
                            mView.VerificationCodeSuccess(publicEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取验证码异常:" + throwable.getMessage());
                        Log.e("zqerror", "获取验证码异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );
    }


    /**
     * @param mobile 手机号
     * @param code   验证码
     */
    @Override
    public void registerAccountId(final String mobile, final String code, final String pwd, boolean flag) {
        //判断网络连接
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showContentView();
            mView.showDataError("无网络连接!请检查网络!");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            mView.showDataError("手机号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mView.showDataError("验证码不能为空!");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            mView.showDataError("密码不能为空!");
            return;
        }
        // Checks run in a fixed order (network, mobile, code, password, agreement flag), and the
        // first one that fails is the only message shown.
        if (!flag) {
            mView.showDataError("请同意示例学堂用户协议");
            return;
        }
        // The loading view appears only after every check passes. The subscriber later restores
        // the content view on success, on failure and on error.
        mView.showLoadingView();
        //重置
        ParameterUtils.resetParams();
        //不加参
        ParameterUtils.noParams();
        //获取参数
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // 添加订阅：先取RSA公钥，再加密密码注册
        addSubscription(rsaModel.getRsaSgin(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP))
                .flatMap(new Function<RsaEntity, Observable<PublicEntity>>() {
                    @Override
                    public Observable<PublicEntity> apply(RsaEntity rsaEntity) throws Exception {

                        // The key and sign come from the first response. A null entity here would
                        // throw inside apply, and RxJava routes that to the error consumer below.
                        String st = rsaEntity.getEntity().getPublicKey();

                        // Only the RSA-encoded password is put into the map and passed to the
                        // model; pwd itself is not sent.
                        String finalPwd = RSAUtils.encodePwd(pwd, st);

                        // The Sensors Data anonymous id and the preset properties, serialized with
                        // toString, are sent as distinct_id and pageview.
                        String distinct_id = SensorsDataAPI.sharedInstance().getAnonymousId();
                        String attribute = SensorsDataAPI.sharedInstance().getPresetProperties().toString();

                        // The shared map still holds the parameters of the key request, so it is
                        // reset again. The sign computed from it below then covers exactly the
                        // values passed to registerAccount.
                        ParameterUtils.resetParams();
                        ParameterUtils.putParams("mobile", mobile);
                        ParameterUtils.putParams("code", code);
                        ParameterUtils.putParams("userPassword", finalPwd);
                        ParameterUtils.putParams("from", "1");
                        ParameterUtils.putParams("rsaSign", rsaEntity.getEntity().getSign());
                        ParameterUtils.putParams("distinct_id", distinct_id);
                        ParameterUtils.putParams("pageview",attribute);
                        TreeMap<String, String> params = ParameterUtils.getParamsMap();
                        // flatMap makes this request start only after the key response arrives,
                        // and its result replaces the key response in the stream.
                        return registerAccountModel.registerAccount(
                                Address.AUTHORIZATION_CODE,
                                ParameterUtils.getSign(params),
                                params.get(Constant.TIME_STAMP),
                                mobile,
                                code,
                                finalPwd,
                                "1",
                                rsaEntity.getEntity().getSign(),
                                distinct_id,
                                attribute
                        );
                    }
                })
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        mView.showContentView();
                        // On success the session id is written under Constant.SESSIONID before
                        // showDataSuccess is called; otherwise the message goes to
                        // VerificationCodeError.
                        if (publicEntity.isSuccess()) {
                            //存储sessionId
                            PreferencesUtils.putString(mContext, Constant.SESSIONID, publicEntity.getSessionId());
                            mView.showDataSuccess(publicEntity);
                        } else {
                            mView.VerificationCodeError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from either request, including ones thrown inside apply, end
                        // here. They are logged, and the view receives only showContentView.
                        Log.e("zqerror", "注册账号异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                })

        );

    }

}
