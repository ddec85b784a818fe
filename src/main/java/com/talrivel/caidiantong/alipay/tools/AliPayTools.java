/*
 * Runs an Alipay payment and reports the outcome to a listener on the main thread.
 */
package com.talrivel.caidiantong.alipay.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayTools {

    /**
     * context must be an Activity, because the cast happens on the worker thread and any other
     * Context throws a ClassCastException there.
     */
    public static void aliPay(final Context context, final String orderInfo, final OnRequestListener listener) {
        // payV2 blocks until the payment finishes, so it runs on a new thread rather than the
        // caller's thread.
        new Thread(() -> {
            final Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
            // The result is posted to the main looper, so both listener methods run on the UI
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                // Only a resultStatus of exactly "9000" counts as success. Any other value,
                // including a missing one (TextUtils.equals accepts null), goes to onAlipayError
                // with the memo entry.
                if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                    listener.onAlipaySuccess(result.get("result"));
                } else {
                    listener.onAlipayError(result.get("memo"));
                }
            });
        }).start();
    }

    public interface OnRequestListener {
        void onAlipaySuccess(String s);

        void onAlipayError(String error);
    }
}
