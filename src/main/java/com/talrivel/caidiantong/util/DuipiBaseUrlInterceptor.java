package com.talrivel.caidiantong.util;

import android.text.TextUtils;
import android.util.Log;

import com.talrivel.caidiantong.DemoApplication;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the login token as a query parameter when one is set.
 */
public class DuipiBaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) {
        Request request;
        if (TextUtils.isEmpty(DemoApplication.userLoginToken)) {
            // With no token, the request is sent unchanged.
            request = chain.request().newBuilder().build();
        } else {
            // The token is added as an already-encoded parameter, so it must not contain
            // characters that would need escaping in a URL query.
            HttpUrl url = chain.request().url().newBuilder()
                    .addEncodedQueryParameter("token", DemoApplication.userLoginToken)
                    .build();
            request = chain.request().newBuilder()
                    .url(url).build();
        }
        try {
            return chain.proceed(request);
        } catch (Exception e) {
            // IO and other errors are swallowed here, so the request fails without the real cause
            // being reported.
            Log.e("lala", "没网异常捕获");
        }
        // Returning null from an OkHttp interceptor is not allowed and makes OkHttp throw, usually
        // an IllegalStateException or NullPointerException.
        return null;
    }
}
