/*
 * Lazily builds one shared Retrofit API on first use, under the class lock, with Gson for bodies
 * and RxJava 2 call adapters. Its HTTP client passes every request through two interceptors in
 * order: the first redirects it to Address.HOST, and the second is DuipiBaseUrlInterceptor.
 */
package com.talrivel.caidiantong.util;

import com.talrivel.caidiantong.api.DemoApi;
import com.talrivel.caidiantong.constant.Address;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    private static final String HOST_HEADER = "268xue";
    private static DemoApi demoApi;

    public static synchronized DemoApi getDemoApi() {
        if (demoApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // Every host (the 268xue header's OLScool, social, exam and img, and the base) is the one setting, read at each request.
                        Request request = chain.request();
                        HttpUrl host = HttpUrl.get(Address.HOST);
                        // Only scheme, host and port are replaced; the path and query stay as
                        // built from the API method.
                        HttpUrl url = request.url().newBuilder()
                                .scheme(host.scheme()).host(host.host()).port(host.port()).build();
                        // The 268xue header is dropped here, so later interceptors and the server
                        // never see it.
                        return chain.proceed(request.newBuilder().removeHeader(HOST_HEADER).url(url).build());
                    })
                    .addInterceptor(new DuipiBaseUrlInterceptor())
                    .build();
            demoApi = new Retrofit.Builder()
                    .baseUrl(Address.HOST)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(DemoApi.class);
        }
        return demoApi;
    }
}
