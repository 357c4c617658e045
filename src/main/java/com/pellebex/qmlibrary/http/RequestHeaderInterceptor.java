/*
 * Rewrites outgoing OkHttp requests before they are sent. A POST whose body is a form is rebuilt
 * with all its fields, plus a sessionid field when one is stored in Hawk. The request is then
 * logged. GET and other methods are passed on unchanged.
 */
package com.pellebex.qmlibrary.http;

import com.orhanobut.hawk.Hawk;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class RequestHeaderInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = dealRequest(request);
        return chain.proceed(request);
    }

    private Request dealRequest(Request request) {
        String method = request.method();
        if ("POST".equals(method)) {
            return dealPost(request);
        } else if ("GET".equals(method)) {
            return dealGet(request);
        }
        return request;
    }

    /**
     * Because this method is synchronized, concurrent requests through one interceptor instance
     * are handled one at a time.
     */
    private synchronized Request dealPost(Request request) {
        Map<String, String> fieldMap = new HashMap<>();
        RequestBody requestBody = request.body();

        // Only a FormBody is rebuilt. Any other body, including a null one, is forwarded as it is.
        if (requestBody instanceof FormBody) {
            FormBody formBody = ((FormBody) requestBody);
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            int size = formBody.size();
            for (int i = 0; i < size; i++) {
                formBodyBuilder.add(formBody.name(i), formBody.value(i));
                fieldMap.put(formBody.name(i), formBody.value(i));
            }

            // sessionid is appended after the original fields, and only when StringUtil.checkStr
            // accepts the stored value.
            if (StringUtil.checkStr((String) Hawk.get("sessionId"))) {
                formBodyBuilder.add("sessionid", (String) Hawk.get("sessionId"));
            }

            requestBody = formBodyBuilder.build();
        } else if (requestBody instanceof MultipartBody) {
        }

        // 打印数据（不含会话id）
        StringBuilder data = new StringBuilder();

        //前面是接口地址，后面是参数
        Request.Builder headBuilder = request.newBuilder();
        String method = request.method();
        String url = request.url().toString();
        StringBuilder log = new StringBuilder(method + " " + url);
        try {
            // Reads request.body(), the original body from before sessionid was added. That is why
            // the log leaves out the session id.
            RequestBody logBody = request.body();
            if (logBody != null) {
                Buffer requestBuffer = new Buffer();
                logBody.writeTo(requestBuffer);
                Charset charset = UTF8;
                log.append("?    " + data + " " + requestBuffer.readString(charset));
            }
            // URL-decoding makes percent-encoded form values readable. If writing the body or
            // decoding fails, the catch logs the raw line instead.
            QMLog.e("RequestHeaderInterceptor", URLDecoder.decode(log.toString(), "utf-8"));
        } catch (Exception e) {
            QMLog.e("RequestHeaderInterceptor", "e.getHelpDetail() = " + e.getMessage());
            QMLog.e("RequestHeaderInterceptor", log.toString());
        }

        //创建一个新的请求
        return headBuilder.method(request.method(), requestBody).build();
    }

    private Request dealGet(Request request) {
        return request;
    }
}
