/*
 * Binds a phone number or email to the account, checks codes sent to them and sets a login
 * password, turning view requests into signed network calls and their results into view updates.
 * Each public method that gets past its input checks resets the static ParameterUtils parameter
 * set, fills it with the request fields, signs the sorted map and passes the signature, the map's
 * timestamp and the same fields to a model call. The returned stream goes to addSubscription, and
 * its two consumers call the view: the entity's success flag picks between a result callback and
 * showDataError, and a thrown error is reported as no network or with its message. Password
 * setting chains two calls, first fetching an RSA public key and sign, then sending the encrypted
 * passwords. A successful phone binding with isAdministrator() true also stores the login data in
 * preferences and posts a page refresh event.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.BindingPersonalContract;
import com.talrivel.caidiantong.entity.PageRefreshEvent;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.PublicStringEntity;
import com.talrivel.caidiantong.entity.RsaEntity;
import com.talrivel.caidiantong.model.BindingPersonalModel;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Every method and callback calls mView without a null check, so a view must be attached through
 * BasePresenter before any of these methods run.
 */
public class BindingPersonalPresenter extends BasePresenter<BindingPersonalContract.View> implements BindingPersonalContract.Presenter{
    /**
     * Issues the binding, code checking and password requests; one instance is made in the
     * constructor and shared by all methods.
     */
    private BindingPersonalModel bindingPersonalModel;

    /**
     * Fetches the RSA public key and sign that setPerfectPwd needs before it can encrypt the
     * passwords.
     */
    private RsaModel rsaModel;
    /**
     * Text form of the user id from preferences, written by bindingPhoneNumNew, bindingEmailNum
     * and setPerfectPwd; the flatMap function in setPerfectPwd reads it from this field when the
     * key response arrives.
     */
    private String userId;

    /**
     * Used in the callbacks for network status checks and for preference reads and writes.
     */
    private Context mContext;
    public BindingPersonalPresenter(Context context) {
        this.mContext=context;
        bindingPersonalModel=new BindingPersonalModel();
        rsaModel=new RsaModel();
    }



    /**
     * 绑定手机号
     * @param mobile              手机号
     * @param mobileCode          手机验证码
     * @param oldCode             旧验证码
     */
    @Override
    public void bindingPhoneNumNew(String mobile, String mobileCode, String oldCode) {
        // The stored id is read as an int and turned into text, so 1024 becomes "1024"; that text
        // is both signed and sent.
        userId=String.valueOf(PreferencesUtils.getInt(context,Constant.USERIDKEY));
        // ParameterUtils keeps static state shared by every method here, so it is cleared first;
        // otherwise fields from an earlier request would be signed along with these.
        ParameterUtils.resetParams();

        ParameterUtils.putParams("mobile",mobile);
        ParameterUtils.putParams("code",mobileCode);
        ParameterUtils.putParams("oldCode",oldCode);
        ParameterUtils.putParams("userId",userId);

        // getParamsMap gives the fields sorted by key; the timestamp is read from this same map,
        // so the value sent is the one that was signed.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(bindingPersonalModel.bindingPhoneNumNew(Address.AUTHORIZATION_CODE, ParameterUtils
                .getSign(map), map.get(Constant.TIME_STAMP),
                mobile,mobileCode,oldCode,userId).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                // A request can reach the server and still fail; the success flag decides, and on
                // failure the server's message is shown as an error.
                if (publicEntity.isSuccess()){
                    mView.showContentView();
                    mView.applyResult(publicEntity.getMessage());
                }else {
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // When the device has no network connection, every failure is reported as "no
                // network", whatever the real cause. Only when connected does the throwable's
                // message reach the user and the log.
                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                }else {
                    mView.showDataError("绑定手机号异常:" + throwable.getMessage());
                    Log.e("zqerror", "绑定手机号异常:" + throwable.getMessage());
                }
                // Runs after either branch, so the loading state ends whatever the cause of the
                // error.
                mView.showContentView();
            }
        }));
    }


    /**
     * 发送手机验证码
     * @param phone             手机号
     * @param ctrl              状态
     */
    @Override
    public void sendMobileCode(String phone, final String ctrl) {
        // An empty or null number stops here, before the loading view is shown, so only the error
        // message appears.
        if (TextUtils.isEmpty(phone)){
            mView.showDataError("手机号码不能为空!");
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();

        ParameterUtils.putParams("mobile",phone);
        // ctrl is sent under the key "status"; the signed map and the model call get the same
        // value.
        ParameterUtils.putParams("status",ctrl);

        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(bindingPersonalModel.sendMobileCode(Address.AUTHORIZATION_CODE, ParameterUtils
                .getSign(map), map.get(Constant.TIME_STAMP),
                phone,ctrl).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {

                if (publicEntity.isSuccess()){
                    mView.showContentView();
                    // The whole entity goes to the view, not just its message as in sendEmailCode.
                    mView.sendCodeNum(publicEntity);
                }else {
                    mView.showDataError(publicEntity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                }else {
                    mView.showDataError("发送手机验证码异常:" + throwable.getMessage());
                    Log.e("zqerror", "发送手机验证码异常:" + throwable.getMessage());
                }
                mView.showContentView();
            }
        }));
    }


    /**
     * 绑定手机号
     * @param sessionId         用户登录标识
     * @param mobileCode        手机验证码
     * @param mobile            手机号
     */
    @Override
    public void bindingPhoneNum(String sessionId, String mobileCode, String mobile) {
        // No userId is added in this request; the session id passed in is signed and sent instead.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("sessionId",sessionId);
        ParameterUtils.putParams("mobileCode",mobileCode);
        ParameterUtils.putParams("mobile",mobile);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(bindingPersonalModel.bindingPhoneNum(Address.AUTHORIZATION_CODE, ParameterUtils
                .getSign(map), map.get(Constant.TIME_STAMP), sessionId,mobileCode,mobile).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                if (publicEntity.isSuccess()){
                    mView.showContentView();
                    // With isAdministrator() false only the session is kept and a result is shown;
                    // with it true the full login data is saved and the view moves on to setting a
                    // password.
                    if (!publicEntity.isAdministrator()){
                        // An empty status falls back to the message: status "" with message "ok"
                        // shows "ok", while status "x" shows "x".
                        if (TextUtils.isEmpty(publicEntity.getStatus())){
                            mView.applyResult(publicEntity.getMessage());
                        }else {
                            mView.applyResult(publicEntity.getStatus());
                        }
                        // Only the session id is stored on this branch; the user id, name, token
                        // and avatar in preferences are left as they were.
                        PreferencesUtils.putString(mContext,Constant.SESSIONID,publicEntity.getSessionId());
                        Log.i("wtf","手机号绑定成功");
                    }else{//不需要选择专业,直接保存登录信息
                        PreferencesUtils.putString(mContext,Constant.SESSIONID,publicEntity.getSessionId());
                        // getEntity() must be non-null on this branch; an exception thrown inside
                        // this consumer is routed by RxJava to the error consumer below.
                        PreferencesUtils.putInt(mContext,Constant.USERIDKEY,publicEntity.getEntity().getId());
                        int userId = publicEntity.getEntity().getId();
                        // Ties the analytics session to the user id in text form.
                        SensorsDataAPI.sharedInstance().login(String.valueOf(userId));
                        PreferencesUtils.putString(mContext,Constant.USER_NAME_KEY,publicEntity.getEntity().getNickname());
                        // The session id is saved a second time, under USER_LOGIN_TOKEN, and also
                        // copied into the static DemoApplication.userLoginToken for in-memory
                        // reads.
                        PreferencesUtils.putString(mContext,Constant.USER_LOGIN_TOKEN,publicEntity.getSessionId());
                        DemoApplication.userLoginToken = publicEntity.getSessionId();
                        PreferencesUtils.putString(mContext,Constant.USER_HEAD_URL,publicEntity.getEntity().getAvatar());

                        Log.i("wtf","不需要选择专业");

                        // Posted only after all preferences are written, so subscribers that
                        // refresh on this event read the new login data.
                        EventBus.getDefault().post(new PageRefreshEvent());

                        // Called last, after the stored data and the event, to hand the flow back
                        // to the view.
                        mView.setLoginPwd();

                    }
                }else {
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // In this handler showContentView runs only in the connected branch; with no
                // network only the error message is shown.
                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                }else {
                    mView.showDataError("绑定手机号异常:" + throwable.getMessage());
                    mView.showContentView();
                    Log.e("zqerror", "绑定手机号异常:" + throwable.getMessage());
                }
            }
        }));
    }



    /**
     * 校验绑定手机号验证码
     * @param mobile
     * @param mobileCode
     * @param ctrl
     */
    @Override
    public void checkBindingPhoneNum(String mobile, String mobileCode, final String ctrl) {

        // Both checks run before the loading view and the request; each shows its own message and
        // restores the content view.
        if ((TextUtils.isEmpty(mobile))){
            mView.showDataError("手机号码不正确!");
            mView.showContentView();
            return;
        }
        if(TextUtils.isEmpty(mobileCode)){
            mView.showDataError("验证码不能为空!");
            mView.showContentView();
            return;
        }

        // The loading view is shown only after both fields pass, and every later branch calls
        // showContentView to end it.
        mView.showLoadingView();
        ParameterUtils.resetParams();

        ParameterUtils.putParams("mobile",mobile);
        ParameterUtils.putParams("mobileCode",mobileCode);

        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The result is a PublicStringEntity rather than a PublicEntity; only its success flag and
        // message are used.
        addSubscription(bindingPersonalModel.checkBindingPhoneNumUser(Address.AUTHORIZATION_CODE, ParameterUtils
                .getSign(map), map.get(Constant.TIME_STAMP),
                mobile,mobileCode).subscribe(new Consumer<PublicStringEntity>() {
            @Override
            public void accept(PublicStringEntity publicStringEntity) throws Exception {

                if (publicStringEntity.isSuccess()){
                    mView.showContentView();
                    mView.applyResult(publicStringEntity.getMessage());
                }else {
                    mView.showContentView();
                    mView.showDataError(publicStringEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                    mView.showContentView();
                }else {
                    mView.showDataError("检查绑定手机号异常:" + throwable.getMessage());
                    mView.showContentView();
                    Log.e("zqerror", "检查绑定手机号异常:" + throwable.getMessage());
                }
            }
        }));
    }




    /**
     * 发送邮箱验证码
     * @param email             邮箱账号
     * @param ctrl              状态
     */
    @Override
    public void sendEmailCode(String email, String ctrl) {
        // The empty check comes first so an empty address gets its own message instead of the
        // format error from PhoneUtil.isEmail.
        if (TextUtils.isEmpty(email)){
            mView.showDataError("邮箱不能为空!");
            return;
        }
        if (!PhoneUtil.isEmail(email)){
            mView.showDataError("邮箱格式错误!");
            return;
        }
        // Reached only after both checks pass; neither early return shows the loading view.
        mView.showLoadingView();
        ParameterUtils.resetParams();

        // The address is signed under "email", and the model receives the same value.
        ParameterUtils.putParams("email",email);
        ParameterUtils.putParams("status",ctrl);

        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(bindingPersonalModel.sendEmailCode(Address.AUTHORIZATION_CODE, ParameterUtils
                .getSign(map), map.get(Constant.TIME_STAMP),
                email,ctrl).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {

                if (publicEntity.isSuccess()){
                    mView.showContentView();
                    // Only the message text is passed to the view on success.
                    mView.sendEmailCodeNum(publicEntity.getMessage());
                }else {
                    mView.showDataError(publicEntity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                    mView.showContentView();
                }else {
                    mView.showDataError("发送邮箱验证码异常:" + throwable.getMessage());
                    mView.showContentView();
                    Log.e("zqerror", "发送邮箱验证码异常:" + throwable.getMessage());
                }
            }
        }));
    }



    /**
     * 绑定邮箱
     * @param email             邮箱账号
     * @param emailCode         邮箱验证码
     * @param oldCode           旧验证码,可为空
     */
    @Override
    public void bindingEmailNum(String email, String emailCode, String oldCode) {
        // The id is re-read from preferences on each call, so a change stored since the last call
        // is picked up here.
        userId=String.valueOf(PreferencesUtils.getInt(context,Constant.USERIDKEY));
        mView.showLoadingView();
        ParameterUtils.resetParams();

        ParameterUtils.putParams("email",email);
        ParameterUtils.putParams("code",emailCode);

        // oldCode is left out of the signed map when it is null, yet it is still passed to the
        // model. The signature therefore covers only the fields that are present.
        if (oldCode!=null){
            ParameterUtils.putParams("oldCode",oldCode);
        }

        // userId is added after oldCode, but the map is sorted by key, so the order of putParams
        // calls does not change the signature.
        ParameterUtils.putParams("userId",userId);

        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(bindingPersonalModel.bindingEmailNum(Address.AUTHORIZATION_CODE, ParameterUtils
                .getSign(map), map.get(Constant.TIME_STAMP),
                email,emailCode,oldCode,userId).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {

                if (publicEntity.isSuccess()){
                    mView.showContentView();
                    mView.applyResult(publicEntity.getMessage());
                }else {
                    mView.showContentView();
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                    mView.showContentView();
                }else {
                    mView.showDataError("绑定邮箱异常:" + throwable.getMessage());
                    mView.showContentView();
                    Log.e("zqerror", "绑定邮箱异常:" + throwable.getMessage());
                }
            }
        }));
    }




    /**
     * 校验绑定邮箱
     * @param email             邮箱账号
     * @param emailCode         邮箱验证码
     */
    @Override
    public void checkBindingEmailNum(String email, String emailCode) {

        // Unlike checkBindingPhoneNum, no empty-field checks run here; the email and code are
        // signed and sent as given.
        mView.showLoadingView();
        ParameterUtils.resetParams();

        ParameterUtils.putParams("email",email);
        ParameterUtils.putParams("emailCode",emailCode);

        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(bindingPersonalModel.checkBindingEmailNum(Address.AUTHORIZATION_CODE, ParameterUtils
                .getSign(map), map.get(Constant.TIME_STAMP),
                email,emailCode).subscribe(new Consumer<PublicStringEntity>() {
            @Override
            public void accept(PublicStringEntity publicStringEntity) throws Exception {

                if (publicStringEntity.isSuccess()){
                    mView.showContentView();
                    mView.applyResult(publicStringEntity.getMessage());
                }else {
                    mView.showContentView();
                    mView.showDataError(publicStringEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                    mView.showContentView();
                }else {
                    mView.showDataError("检查绑定邮箱异常:" + throwable.getMessage());
                    mView.showContentView();
                    Log.e("zqerror", "检查绑定邮箱异常:" + throwable.getMessage());
                }
            }
        }));
    }





    /**
     * 完善步骤设置密码
     * @param userPassword      用户密码
     * @param confirmPassword   确认密码
     */
    @Override
    public void setPerfectPwd(final String userPassword, final String confirmPassword) {
        // Stored in the field because the flatMap function below runs later and reads userId from
        // there.
        userId=String.valueOf(PreferencesUtils.getInt(context,Constant.USERIDKEY));
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // The key request carries no fields of its own, so noParams is called and only what the
        // map then holds is signed.
        ParameterUtils.noParams();
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The two requests run in sequence: flatMap starts the password request only after the key
        // request emits an RsaEntity, and an error in either one reaches the same error consumer
        // at the end.
        addSubscription(rsaModel.getRsaSgin(Address.AUTHORIZATION_CODE, ParameterUtils
                .getSign(map), map.get(Constant.TIME_STAMP))
                .flatMap(new Function<RsaEntity, Observable<PublicEntity>>() {
                    @Override
                    public Observable<PublicEntity> apply(RsaEntity rsaEntity) throws Exception {

                        // Both passwords are encrypted with the public key just received before
                        // they go into the map, so the signature covers the ciphertexts, not the
                        // plain text.
                        String  userPassword1 = RSAUtils.encodePwd(userPassword, rsaEntity.getEntity().getPublicKey());
                        String  confirmPassword1 = RSAUtils.encodePwd(confirmPassword, rsaEntity.getEntity().getPublicKey());

                        // The shared parameters still hold the key request's fields, so they are
                        // cleared again and rebuilt for this second request.
                        ParameterUtils.resetParams();
                        ParameterUtils.putParams("userId",userId);
                        // The token is the session id stored in preferences, which bindingPhoneNum
                        // writes; it is read again for the model call below.
                        ParameterUtils.putParams("token",PreferencesUtils.getString(mContext,Constant.SESSIONID));
                        ParameterUtils.putParams("userPassword",userPassword1);
                        ParameterUtils.putParams("confirmPassword",confirmPassword1);
                        // The sign from the key response is both put into this signed map and
                        // passed to the model as its last argument.
                        ParameterUtils.putParams("rsaSign",rsaEntity.getEntity().getSign());

                        // This local map shadows the outer one; the signature and timestamp for
                        // the password request come from it alone.
                        TreeMap<String, String> map = ParameterUtils.getParamsMap();
                        return bindingPersonalModel.setPerfectPwd(Address.AUTHORIZATION_CODE, ParameterUtils
                                .getSign(map), map.get(Constant.TIME_STAMP),
                                userId,PreferencesUtils.getString(mContext,Constant.SESSIONID),userPassword1,confirmPassword1,rsaEntity.getEntity().getSign());
                    }
                })
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {

                        // Success and failure both end the loading state; only success calls
                        // setPerfectPwdSuccess with the server message.
                        if (publicEntity.isSuccess()){
                            mView.showContentView();
                            mView.setPerfectPwdSuccess(publicEntity.getMessage());
                        }else {
                            mView.showContentView();
                            mView.showDataError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Covers errors from either request in the chain, so a failed key fetch is
                        // also reported as a password setting error.
                        if (!NetWorkUtils.isNetworkConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                            mView.showContentView();
                        }else {
                            mView.showDataError("设置登录密码异常:" + throwable.getMessage());
                            mView.showContentView();
                            Log.e("zqerror", "设置登录密码异常:" + throwable.getMessage());
                        }
                    }
                }));
    }

}
