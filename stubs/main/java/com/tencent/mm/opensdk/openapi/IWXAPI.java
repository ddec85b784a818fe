// Stand-in for the chat-app open SDK's API: answers every pay request as cancelled (errCode -2) on the main looper; only a test's setPaid(true) makes it answer paid (0).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class IWXAPI {
    private static boolean paid;

    public IWXAPI(Context context, String appId) {
    }

    public static void setPaid(boolean paid) {
        IWXAPI.paid = paid;
    }

    public boolean registerApp(String appId) {
        return true;
    }

    /**
     * Unlike the real SDK, req is ignored and no app opens.
     */
    public boolean sendReq(PayReq req, IWXAPIEventHandler handler) {
        final BaseResp resp = new BaseResp();
        resp.errCode = paid ? 0 : -2;
        new Handler(Looper.getMainLooper()).post(() -> handler.onResp(resp));
        return true;
    }
}
