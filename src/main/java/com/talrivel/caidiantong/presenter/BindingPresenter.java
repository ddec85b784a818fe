/*
 * Manages the user's links to third-party accounts. It fetches which accounts are bound, removes a
 * binding, and runs a QQ or WeChat authorization through ShareSDK, then sends the resulting
 * identity to the server as a bind request. Every server call follows one pattern: reset the
 * shared ParameterUtils parameters, add the request fields, sign the map, and pass the sign and
 * the map's timestamp to BindingModel, registering the subscription through addSubscription.
 * Authorization results become Messages that handleMessage processes on the main looper, and those
 * results end in loginBinding. The type field set by bindingWith carries the platform label to
 * that later bind call, so bindingWith has to run before a completion is handled.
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

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.BindingContract;
import com.talrivel.caidiantong.entity.BindingEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.model.BindingModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * description ：第三方登录、绑定
 */

public class BindingPresenter extends BasePresenter<BindingContract.View> implements BindingContract.Presenter, Handler.Callback {
    /**
     * Event codes for the authorization listener; handleMessage switches on them to pick the
     * cancel, error or complete branch.
     */
    private static final int MSG_CANCEL = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_COMPLETE = 3;
    private BindingModel bindingModel = new BindingModel();
    private String userId;
    /**
     * Platform label, either "QQ" or "WEIXIN", chosen in bindingWith and read in handleMessage
     * when authorization completes; each bindingWith call overwrites it.
     */
    private String type;
    private Context mContext;
    private Handler handler;

    public BindingPresenter(Context context) {
        mContext = context;
        // The handler uses the main looper with this presenter as its callback, so listener
        // results are handled where view and toast calls run, whatever thread they arrive on.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    // 获取用户已绑定的信息
    @Override
    public void queryUserBundling() {
        // The stored int user id becomes its decimal text, e.g. 1024 becomes "1024", and is kept
        // in the field for this request.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        // Every request here is gated by NetWorkUtils.isNetworkConnected, so when that check fails no
        // request is made and the view gets an error instead of a loading state.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showContentView();
            mView.showDataError("无网络连接!");
            return;
        }
        mView.showLoadingView();
        // The parameter helper is called statically and shared across requests, so it is reset
        // before this request's fields are added and signed.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The sign is computed over this map, and the TIME_STAMP entry of the same map is sent
        // with it, so both come from one snapshot.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(bindingModel.queryUserBundling(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                userId
        )
                .subscribe(new Consumer<BindingEntity>() {
                    @Override
                    public void accept(BindingEntity entity) throws Exception {
                        // Only a successful response moves the view out of the loading state here;
                        // a failed one shows its message without calling showContentView.
                        if (entity.isSuccess()) {
                            mView.showDataSuccess(entity);
                            mView.showContentView();
                            mView.applyResult();
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", " 获取用户绑定信息异常:" + throwable.getMessage());
                        // Request or parsing failures switch to the retry view instead of showing
                        // a message.
                        mView.showRetryView();
                    }
                }));
    }

    //绑定操作
    @Override
    public void bindingWith(String name) {
        // Any name other than "QQ", null included, is treated as WeChat for the server type, while
        // the raw name is still what ShareSDK.getPlatform receives.
        if (TextUtils.equals(name, "QQ")) {
            type = "QQ";
        } else {
            type = "WEIXIN";
        }
        Platform platform = ShareSDK.getPlatform(name);
        platform.SSOSetting(false);  //设置false表示使用SSO授权方式
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int arg0, HashMap<String, Object> arg1) {
                // Each callback packs its result into a Message: what holds the event code, arg2
                // the action code, and obj the platform or throwable, which handleMessage casts
                // according to what.
                Message msg = new Message();
                msg.what = MSG_COMPLETE;
                msg.arg2 = arg0;
                msg.obj = platform;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                Message msg = new Message();
                msg.what = MSG_ERROR;
                msg.arg2 = arg1;
                msg.obj = arg2;
                handler.sendMessage(msg);
                arg2.printStackTrace();
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                Message msg = new Message();
                msg.what = MSG_CANCEL;
                msg.arg2 = arg1;
                msg.obj = arg0;
                handler.sendMessage(msg);
            }
        });
        // This only starts authorization; the outcome arrives later through the listener set
        // above.
        platform.authorize();//调用授权
    }

    //解绑
    @Override
    public void unBinding(final String appType, String password) {
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showContentView();
            mView.showDataError("无网络连接!");
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // The same three values are signed through the parameter map and also passed as separate
        // arguments to bindingModel.unBinding.
        ParameterUtils.putParams("appType", appType);
        ParameterUtils.putParams("passWord", password);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(bindingModel.unBinding(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                appType,
                password,
                userId
        )
                .subscribe(new Consumer<BindingEntity>() {
                    @Override
                    public void accept(BindingEntity entity) throws Exception {
                        // Unlike the query, both unbind callbacks restore the content view before
                        // reporting success or failure.
                        mView.showContentView();
                        if (entity.isSuccess()) {
                            // appType is final so this callback can pass it on, telling the view
                            // which binding was removed.
                            mView.onUnBindingSuccess(entity, appType);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", " 解绑信息异常:" + throwable.getMessage());
                        mView.showContentView();
                        mView.showDataError("解绑信息异常" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case MSG_CANCEL: {
                ToastUtil.showShort("取消");
            }
            break;
            case MSG_ERROR: {
                Throwable throwable = (Throwable) msg.obj;
                ToastUtil.showShort("失败:" + throwable.getMessage());
                throwable.printStackTrace();
            }
            break;
            case MSG_COMPLETE: {
                Platform plat = (Platform) msg.obj;
                Log.e("wtf", "MSG_COMPLETE");
                // These values are read from the platform's local user data after authorization;
                // only unionId, userName and icon go to the server, with unionId sent as the app
                // id.
                String userId = plat.getDb().getUserId();
                String userName = plat.getDb().getUserName();
                String icon = plat.getDb().getUserIcon();
                String unionId = plat.getDb().get("unionid");
                String openId = plat.getDb().get("openid");
                Log.e("wtf", "getUserId---" + userId);
                Log.e("wtf", "getUserName---" + userName);
                Log.e("wtf", "getUserIcon---" + icon);
                Log.e("wtf", "getUnionid---" + unionId);
                Log.e("wtf", "getOpenId---" + openId);
                // The empty first argument fills cusPhone, and type comes from the field set by
                // the most recent bindingWith call.
                loginBinding("", type, unionId, userName, icon);  //进行绑定
            }
            break;
        }
        // Returning false lets Handler fall through to its own handleMessage, which does nothing
        // for a plain Handler.
        return false;
    }

    //进行三方登陆和绑定联合操作（from=1为绑定操作）
    private void loginBinding(String cusPhone, String type, String id, String name, String avatar) {
        // Unlike the other requests, this no-network path reports the error without calling
        // showContentView first.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("无网络连接!");
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("appType", type);
        ParameterUtils.putParams("appId", id);
        ParameterUtils.putParams("cusName", name);
        ParameterUtils.putParams("avatar", avatar);
        ParameterUtils.putParams("from", "1");  //绑定标识
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(bindingModel.loginBinding(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                type,
                id,
                name,
                avatar,
                "1")
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        mView.showContentView();
                        // A successful bind only restores the content view, and only a failure is
                        // reported to the user.
                        if (!entity.isSuccess()) {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("第三方绑定异常" + throwable.getMessage());
                        Log.e("zqerror", " 第三方绑定异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }
}
