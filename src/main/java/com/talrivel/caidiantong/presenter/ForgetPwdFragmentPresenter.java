/*
 * Runs the forgot-password flow: it asks the server for an SMS code, checks locally that a code
 * was typed before going to the next page, verifies the code with the server, and resets the
 * password. Each network method first checks connectivity, then builds the shared ParameterUtils
 * map, signs it and subscribes through addSubscription, sending the result to the view. The reset
 * chains two requests with flatMap. The first fetches an RSA public key and sign, and the second
 * sends both passwords encrypted with that key, together with the sign.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ForgetPwdFragmentContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.PublicStringEntity;
import com.talrivel.caidiantong.entity.RsaEntity;
import com.talrivel.caidiantong.model.ChangeUserInfoModel;
import com.talrivel.caidiantong.model.ForgetPwdFragmentModel;
import com.talrivel.caidiantong.model.RsaModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RSAUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.TreeMap;

public class ForgetPwdFragmentPresenter extends BasePresenter<ForgetPwdFragmentContract.View> implements ForgetPwdFragmentContract.Presenter {

    /**
     * Model for the SMS-code and password-reset endpoints. Code verification uses
     * changeUserInfoModel, and the RSA key comes from rsaModel.
     */
    ForgetPwdFragmentModel forgetPwdFragmentModel = new ForgetPwdFragmentModel();
    private Context mContext;
    private ChangeUserInfoModel changeUserInfoModel = new ChangeUserInfoModel();
    private RsaModel rsaModel = new RsaModel();

    /**
     * The context is kept only for the NetWorkUtils connectivity checks done before requests.
     */
    public ForgetPwdFragmentPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getVerificationCode(String mobileNum) {
        // Returns before any request when offline, so the view only gets the error text and no
        // loading state is touched.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("没有互联网连接!请检查网络!");
            return;
        }

        //接口请求参数Map
        ParameterUtils.resetParams();
        // The sign is computed over this map, and the timestamp sent is read back from the same
        // map, so sign and timestamp describe the same parameter set.
        ParameterUtils.putParams("mobile", mobileNum);
        ParameterUtils.putParams("status", Constant.SENDFINDPWDCODE);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        /**
         * @param authorization  验证码
         * @param sign 签名
         * @param timestamp  时间戳
         * @param mobile  手机号
         * @param status  请求验证码的原因
         */
        addSubscription(forgetPwdFragmentModel.sendMobileCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                mobileNum, Constant.SENDFINDPWDCODE).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                // On success the view gets the entity and then its content view. A server-side
                // failure only shows the server's message.
                if (publicEntity.isSuccess()) {
                    mView.showDataSuccess(publicEntity);
                    mView.showContentView();
                } else {
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The error handler also restores the content view, so a failed send does not
                // leave the screen stuck in another state.
                mView.showDataError("获取手机验证码异常:" + throwable.getMessage());
                mView.showContentView();
                Log.e("zqerror", "获取手机验证码异常:" + throwable.getMessage());
            }
        }));

    }

    /**
     * This is a purely local check that makes no request. An empty code stops here, and any
     * non-empty code advances through applyResult. Server verification is done by checkVercation.
     */
    @Override
    public void moveToPageTwo(String mobileNum, String verifitionCode) {
        if (TextUtils.isEmpty(verifitionCode)) {
            mView.showDataError("验证码不能为空!");
            return;
        }

        mView.applyResult();
    }

    @Override
    public void findBackPassword(final String mobileNum, final String verifitionCode, String newPwd, String againPwd) {

    }

    @Override
    public void resetAccountPwd(final String mobileNum, final String verifitionCode, final String newPwd, final String againPwd) {
        // The checks run in order: network, new password, confirmation, then equality. The first
        // one that fails shows its message and returns, so no request is made. For example, "abc"
        // and "abd" pass both empty checks but fail the equals test.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("没有互联网连接!请检查网络!");
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            mView.showDataError("新密码不得为空");
            return;
        }

        if (TextUtils.isEmpty(againPwd)) {
            mView.showDataError("确认密码不得为空");
            return;
        }

        if (!newPwd.equals(againPwd)) {
            mView.showDataError("两次输入的密码不一致,请检查后重新输入");
            return;
        }
        // The loading view is shown only after every local check has passed.
        mView.showLoadingView();
        /**
         *
         * 1.首先请求RSA签名类
         *
         * 2.接着把密码加密
         *
         * 3.组装最后密码修改接口请求参数
         *
         * 4.校验签名等参数并且修改密码
         *
         */
        ParameterUtils.resetParams();
        // The first request carries no business parameters, so its sign covers only what noParams
        // and getParamsMap leave in the map.
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(rsaModel.getRsaSgin(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP))
                .flatMap(new Function<RsaEntity, Observable<PublicEntity>>() {
                    // Runs only after the RSA request emits. Both passwords are encrypted with the
                    // same public key from that response before the second request is built.
                    @Override
                    public Observable<PublicEntity> apply(RsaEntity rsaEntity) throws Exception {

                        //加密密码
                        String resetPwd = RSAUtils.encodePwd(newPwd, rsaEntity.getEntity().getPublicKey());
                        String resetAgainPwd = RSAUtils.encodePwd(againPwd, rsaEntity.getEntity().getPublicKey());

                        //接口请求参数Map
                        ParameterUtils.resetParams();
                        ParameterUtils.putParams("mobile", mobileNum);
                        ParameterUtils.putParams("mobileCode", verifitionCode);
                        ParameterUtils.putParams("password", resetPwd);
                        ParameterUtils.putParams("confirmPwd", resetAgainPwd);
                        // The RSA sign from the first response is both signed into the map and
                        // passed to the model as its own argument.
                        ParameterUtils.putParams("rsaSign", rsaEntity.getEntity().getSign());
                        // This local map shadows the outer params, so the sign and timestamp below
                        // come from the second request's map.
                        TreeMap<String, String> params = ParameterUtils.getParamsMap();

                        /**
                         * @param authorization  验证码
                         * @param sign 签名
                         * @param timestamp  时间戳
                         * @param mobile     手机号
                         * @param password  加密后的密码
                         * @param rsaSign  加密RSA签名密码
                         */
                        return forgetPwdFragmentModel.findBackPassword(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                                params.get(Constant.TIME_STAMP), mobileNum, verifitionCode, resetPwd, resetAgainPwd, rsaEntity.getEntity().getSign());
                    }
                }).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                // A successful reset reports through applyResult, the same callback moveToPageTwo
                // uses to advance.
                if (publicEntity.isSuccess()) {
                    mView.applyResult();
                    mView.showContentView();
                } else {
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error in either request, including the key fetch or the encryption inside
                // flatMap, ends up in this handler.
                mView.showDataError("重置密码异常:" + throwable.getMessage());
                mView.showContentView();
                Log.e("zqerror", "重置密码异常:" + throwable.getMessage());
            }
        }));

    }

    @Override
    public void checkVercation(final String mobileNum, final String verifitionCode) {
        // Unlike moveToPageTwo, this checks the code with the server, through the binding-phone
        // check endpoint. The reply is a PublicStringEntity.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("没有互联网连接!请检查网络!");
            return;
        }

        if (TextUtils.isEmpty(verifitionCode)) {
            mView.showDataError("验证码不能为空!");
            return;
        }

        //接口请求参数Map
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", mobileNum);
        ParameterUtils.putParams("mobileCode", verifitionCode);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        /**
         * @param mobile         手机号码
         * @param mobileCode    手机验证码
         */
        addSubscription(changeUserInfoModel.checkBindingPhoneNum(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                mobileNum, verifitionCode).subscribe(new Consumer<PublicStringEntity>() {
            @Override
            public void accept(PublicStringEntity publicStringEntity) throws Exception {
                // The entity is passed to checkVercationSuccess only when the server reports
                // success.
                if (publicStringEntity.isSuccess()) {
                    mView.checkVercationSuccess(publicStringEntity);
                    mView.showContentView();
                } else {
                    mView.showDataError(publicStringEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("校验验证码异常:" + throwable.getMessage());
                mView.showContentView();
                Log.e("zqerror", "校验验证码异常:" + throwable.getMessage());
            }
        }));

    }
}
