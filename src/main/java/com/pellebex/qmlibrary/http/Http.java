/*
 * Builds one Retrofit instance over an OkHttp client with 30-second connect, read and write
 * timeouts. The static instance uses HttpConfig.BASE_URL. createApi turns an annotated service
 * interface into calls whose bodies are parsed with Gson and whose results come back as RxJava 2
 * types.
 */
package com.pellebex.qmlibrary.http;

import com.pellebex.qmlibrary.http.gsonconver.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit 请求入口：以 HttpConfig.BASE_URL 为根地址，请求先经会话参数拦截再记日志
 */
public class Http {

    public static Http http = new Http(HttpConfig.BASE_URL);

    private static final int TIMEOUT_SECONDS = 30;

    private final Retrofit mRetrofit;

    public Http(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new RequestHeaderInterceptor())
                .addInterceptor(new RequestLogInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T createApi(Class<T> service) {
        return mRetrofit.create(service);
    }
}
