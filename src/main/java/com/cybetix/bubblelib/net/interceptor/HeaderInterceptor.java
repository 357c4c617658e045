/*
 * An OkHttp interceptor that handles POST requests with a form body. It copies every field into a
 * new form builder, lets NetConfig.configCommonParams add shared parameters using the key and the
 * request URL, and sends the rebuilt request on. Other POST bodies are reattached unchanged, and
 * non-POST requests pass through as they are.
 */
package com.cybetix.bubblelib.net.interceptor;

import com.cybetix.bubblelib.net.NetConfig;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 拦截处理公共参数
 */
public class HeaderInterceptor implements Interceptor {

    /**
     * Stays null when the key-only constructor is used, and then no common parameters are added to
     * any request.
     */
    public NetConfig mNetConfig;
    private static final String TAG = "请求";
    private static final String POST = "POST";
    private String mKey = "";

    public HeaderInterceptor(String key) {
        mKey = key;
    }

    public HeaderInterceptor(NetConfig config, String key) {
        mNetConfig = config;
        mKey = key;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(dealRequest(chain.request()));
    }

    public static HeaderInterceptor create(NetConfig params, String key) {
        return new HeaderInterceptor(params, key);
    }


    private Request dealRequest(Request request) {
        if (POST.equals(request.method())) {
            return dealPost(request);
        }
        return request;
    }

    private Request dealPost(Request request) {
        RequestBody requestBody = request.body();
        if (requestBody instanceof FormBody) {
            FormBody body = (FormBody) requestBody;
            int bodySize = body.size();
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            // Fields are copied by index, so their order and any duplicate names are kept before
            // configCommonParams receives the builder.
            for (int i = 0; i < bodySize; i++) {
                bodyBuilder.add(body.name(i), body.value(i));
            }
            String url = request.url().toString();
            if (mNetConfig != null) {
                mNetConfig.configCommonParams(mKey, url, bodyBuilder);
            }
            FormBody formBody = bodyBuilder.build();
            return request.newBuilder().method(request.method(), formBody).build();
        } else {
            return request.newBuilder().method(request.method(), requestBody).build();
        }
    }
}
