/*
 * Drives the account login screen: password login, third-party login through ShareSDK, and a check
 * of third-party sign status, each reporting back to the attached view. Password login chains two
 * signed requests. The first fetches an RSA public key and a sign, and the second sends the
 * password encrypted with that key. Third-party login authorizes on the platform and forwards the
 * listener result through a main-looper Handler into handleMessage. On completion, handleMessage
 * stores the platform's user name, icon and unionid in fields before posting a binding request.
 * tryLoginBinding replays that binding from the stored fields, so it needs a completed
 * authorization first.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.LoginContract;
import com.talrivel.caidiantong.entity.JudgeThirdPartySignEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.RsaEntity;
import com.talrivel.caidiantong.model.LoginModel;
import com.talrivel.caidiantong.model.RsaModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RSAUtils;
import com.talrivel.caidiantong.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * Also acts as the Handler.Callback for its own handler, so authorization results posted from the
 * platform listener come back into handleMessage.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter, Handler.Callback {
    private final Context mContext;
    LoginModel loginModel = new LoginModel();
    /**
     * Bound to the main looper in the constructor, so handleMessage runs on the main thread
     * whichever thread sends the message.
     */
    private Handler handler;
    /**
     * Message codes that the platform listener puts in msg.what; handleMessage acts on the
     * complete and error codes.
     */
    private static final int MSG_CANCEL = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_COMPLETE = 3;
    /**
     * This and the next three fields are filled by loginWith and handleMessage and read again by
     * tryLoginBinding; type holds "QQ" or "WEIXIN", and appId holds the platform unionid.
     */
    private String type;
    private String userIcon;
    private String userName;
    private String appId;
    private RsaModel rsaModel = new RsaModel();

    public LoginPresenter(Context context) {
        mContext = context;
        handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public void login(String account, String pwd) {
        // The offline check comes before the empty-field check, so with no network the user sees
        // the network message even if both fields are blank.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showContentView();
            mView.showDataError("无网络连接!请检查网络!");
            return;
        }
        // TextUtils.isEmpty treats null or zero length as empty, so a string of spaces passes this
        // check.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
            mView.showLoadingView();
            // The first request carries no business parameters: the builder is reset, noParams is
            // applied, and the sign and timestamp are read from the resulting sorted TreeMap.
            ParameterUtils.resetParams();
            ParameterUtils.noParams();
            TreeMap<String, String> map = ParameterUtils.getParamsMap();
            addSubscription(rsaModel.getRsaSgin(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP))
                .flatMap(new Function<RsaEntity, Observable<PublicEntity>>() {
                    @Override
                    public Observable<PublicEntity> apply(RsaEntity rsaEntity) throws Exception {
                        String pwdEncode = RSAUtils.encodePwd(pwd, rsaEntity.getEntity().getPublicKey());
                        String anonymityUserId = SensorsDataAPI.sharedInstance().getAnonymousId();
                        String pageviewJson = SensorsDataAPI.sharedInstance().getPresetProperties().toString();
                        // The parameters are rebuilt from scratch for the second request, so its
                        // sign is computed over this request's values rather than the first
                        // request's.
                        ParameterUtils.resetParams();
                        ParameterUtils.putParams("account",account);
                        ParameterUtils.putParams("userPassword",pwdEncode);
                        ParameterUtils.putParams("rsaSign",rsaEntity.getEntity().getSign());
                        ParameterUtils.putParams("distinct_id",anonymityUserId);
                        ParameterUtils.putParams("pageview",pageviewJson);
                        TreeMap<String, String> map1 = ParameterUtils.getParamsMap();
                        // The same values go both into the signed map and as separate arguments to
                        // logIn, so the two must stay in step if either changes.
                        return loginModel.logIn(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map1),
                            map1.get(Constant.TIME_STAMP),account,pwdEncode, rsaEntity.getEntity().getSign(),anonymityUserId, pageviewJson);
                    }
                })
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity completeBean) {
                        // Both branches end with showContentView to clear the loading view; the
                        // view decides what a failed result means.
                        if (completeBean.isSuccess()) {
                            mView.onLoginSuccess(completeBean);
                            mView.showContentView();
                        } else {
                            mView.onLoginFailure(completeBean);
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from either request in the chain end here.
                        mView.showDataError("登录异常");
                        mView.showContentView();
                        Log.e("zqerror", "登录异常:" + throwable.getMessage());
                    }
                })
            );
        } else {
            // Validation failure only shows an error; no loading view was shown, so none needs
            // clearing.
            mView.showDataError("账号或密码不能为空");
        }
    }

    @Override
    public void loginWith(String name) {
        // Any name other than "QQ" is recorded as "WEIXIN", so passing "Wechat" gives type
        // "WEIXIN"; the name itself still selects the ShareSDK platform.
        if (TextUtils.equals(name, "QQ")) {
            type = "QQ";
        } else {
            type = "WEIXIN";
        }
        Platform platform = ShareSDK.getPlatform(name);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            // Each callback tells the view through loginWithCallback, then posts a message whose
            // arg2 is the action code and whose obj is the platform or the throwable.
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                mView.loginWithCallback();
                Message msg = new Message();
                msg.what = MSG_COMPLETE;
                msg.arg2 = i;
                msg.obj = platform;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                mView.loginWithCallback();
                Message msg = new Message();
                msg.what = MSG_ERROR;
                msg.arg2 = i;
                msg.obj = throwable;
                handler.sendMessage(msg);
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                mView.loginWithCallback();
                Message msg = new Message();
                msg.what = MSG_CANCEL;
                msg.arg2 = i;
                msg.obj = platform;
                handler.sendMessage(msg);
            }
        });
        // Authorization is asynchronous, and its results arrive only through the listener set
        // above.
        platform.authorize();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_COMPLETE: {
                // Profile values are read from the platform's local db after authorization; the
                // unionid becomes appId and is sent as the binding id.
                Platform plat = (Platform) msg.obj;
                Log.e("wtf", "MSG_COMPLETE");
                Log.e("wtf", "getUserId" + plat.getDb().getUserId());
                Log.e("wtf", "getUserName" + plat.getDb().getUserName());
                Log.e("wtf", "getUserIcon" + plat.getDb().getUserIcon());
                Log.e("wtf", "unionid" + plat.getDb().get("unionid"));
                userName = plat.getDb().getUserName();
                userIcon = plat.getDb().getUserIcon();
                appId = plat.getDb().get("unionid");
                // Binding runs right away with the stored fields, which stay set for a later
                // tryLoginBinding.
                loginBinding(type, appId, userName, userIcon);
            }
            break;
            case MSG_ERROR: {
                // An error only shows a toast; no binding request is made.
                Throwable throwable = (Throwable) msg.obj;
                ToastUtil.showLong("登录失败:" + throwable.getMessage());
                throwable.printStackTrace();
            }
            break;
        }
        return false;
    }


    /**
     * Posts the third-party account to the server with a fixed "from" value of "1"; the signed map
     * and the explicit arguments carry the same five values.
     */
    private void loginBinding(String type, String id, String userName, String iconUrl) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("无网络连接!");
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("appType",type);
        ParameterUtils.putParams("appId",id);
        ParameterUtils.putParams("cusName",userName);
        ParameterUtils.putParams("avatar",iconUrl);
        ParameterUtils.putParams("from","1");
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(loginModel.loginBinding(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
            map.get(Constant.TIME_STAMP),type, id, userName, iconUrl, "1")
            .subscribe(completeBean -> {
                mView.showContentView();
                if (completeBean.isSuccess()) {
                    // The view also receives the platform type, so it can tell QQ from WEIXIN.
                    mView.onLoginWithSuccess(completeBean, type);
                } else {
                    mView.showDataError(completeBean.getMessage());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.showDataError("第三方登录异常");
                    mView.showContentView();
                    Log.e("zqerror", "第三方登录异常:" + throwable.getMessage());
                }
            }));
    }

    //捆绑到已有的第三方账号
    public void tryLoginBinding() {
        // Uses whatever the last completed authorization stored; before any authorization, all
        // four values are null.
        loginBinding(type, appId, userName, userIcon);
    }

    /**
     * Sends a signed request with no business parameters to get the third-party sign status.
     */
    public void ThirdPartySign() {
        //判断是否有网络连接
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("无网络连接!");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(loginModel.thirdPartySign(Address.AUTHORIZATION_CODE, ParameterUtils
                .getSign(map), map.get(Constant.TIME_STAMP)).
                subscribe(new Consumer<JudgeThirdPartySignEntity>() {
                    @Override
                    public void accept(JudgeThirdPartySignEntity judgeThirdPartySignEntity) {
                        // Only a success with a non-null entity reaches the view callback; a
                        // success with a null entity and a failure both show the server message.
                        if (judgeThirdPartySignEntity.isSuccess()) {
                            if (judgeThirdPartySignEntity.getEntity() != null) {
                                mView.thridPartySign(judgeThirdPartySignEntity);
                            }else {
                                mView.showDataError(judgeThirdPartySignEntity.getMessage());
                            }
                        } else {
                            mView.showDataError(judgeThirdPartySignEntity.getMessage());
                        }

                    }
                }, e -> {
                    // Request errors are only logged, and no loading view was shown, so nothing
                    // needs resetting.
                    Logger.i(e.getMessage());
                }));
    }
}
