/*
 * OkHttp interceptor that adds the stored login token, when one is set, as a "token" query
 * parameter on each outgoing request, then passes the request down the chain.
 */
package com.talrivel.caidiantong.util;

import android.text.TextUtils;
import android.util.Log;

import com.talrivel.caidiantong.DemoApplication;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class DuipiBaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        // With an empty or null token, the request goes out unchanged with no token parameter.
        if (TextUtils.isEmpty(DemoApplication.userLoginToken)) {
            request = chain.request().newBuilder().build();
        } else {
            // The token is added as already-encoded text, so OkHttp does not escape its characters
            // again.
            HttpUrl url = chain.request().url().newBuilder()
                    .addEncodedQueryParameter("token", DemoApplication.userLoginToken)
                    .build();
            request = chain.request().newBuilder()
                    .url(url).build();
        }
        try {
            return chain.proceed(request);
        } catch (Exception e) {
            // The error is logged and handed on, so the request fails with its real cause.
            Log.e("lala", "没网异常捕获");
            throw e;
        }
    }
}
