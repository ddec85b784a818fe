/*
 * Keeps one process-wide WeChat payment entry point; getInstance returns null until init has run.
 * doPay copies the server's signed order fields into a PayReq, stores the callback and sends the
 * request. onResp then routes the outcome to that callback by error code. Success also posts a
 * sticky EventBus message.
 */
package com.talrivel.caidiantong.wxapi;

import android.content.Context;
import android.os.Message;

import com.talrivel.caidiantong.util.Constant;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;

public class WechatPay implements IWXAPIEventHandler {
    private static WechatPay instance;
    private final IWXAPI api;
    private WXPayResultCallBack callBack;

    private WechatPay(Context context, String appId) {
        api = new IWXAPI(context, appId);
        api.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        // Keeps the application context rather than the caller's, so the instance does not hold a
        // screen. Calling init again replaces the instance.
        instance = new WechatPay(context.getApplicationContext(), appId);
    }

    public static WechatPay getInstance() {
        return instance;
    }

    public void doPay(LinkedHashMap<String, String> payParam, WXPayResultCallBack callBack) {
        // Only the latest callback is kept, so an earlier doPay's result would reach the later
        // caller.
        this.callBack = callBack;
        PayReq req = new PayReq();
        // Keys are the lowercase field names of the order map. A missing key leaves that request
        // field null.
        req.appId = payParam.get("appid");
        req.partnerId = payParam.get("partnerid");
        req.prepayId = payParam.get("prepayid");
        req.packageValue = payParam.get("package");
        req.nonceStr = payParam.get("noncestr");
        req.timeStamp = payParam.get("timestamp");
        req.sign = payParam.get("sign");
        api.sendReq(req, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Code 0 counts as success and -2 as cancelled by the user. Any other code, for example
        // -1, goes to onWechatPayError with that code.
        if (resp.errCode == 0) {
            callBack.onWechatPaySuccess();
            Message msg = new Message();
            msg.what = Constant.WECHAT_SUCCESS;
            // Sticky, so a subscriber that registers after this post still receives the success
            // message.
            EventBus.getDefault().postSticky(msg);
        } else if (resp.errCode == -2) {
            callBack.onWechatPayCancel();
        } else {
            callBack.onWechatPayError(resp.errCode);
        }
    }

    public interface WXPayResultCallBack {
        void onWechatPaySuccess();

        void onWechatPayError(int errorCode);

        void onWechatPayCancel();
    }
}
