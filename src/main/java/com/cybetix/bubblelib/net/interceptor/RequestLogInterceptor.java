/*
 * An OkHttp interceptor that logs each exchange after it completes through QLog. It logs the
 * method and URL, then the request body twice: raw, then with '&' turned into tabs and '=' spaced.
 * It then logs the response as JSON. Reading a text response consumes its body, so a copy built
 * from the bytes that were read is returned; non-text responses skip the body log.
 */
package com.cybetix.bubblelib.net.interceptor;

import com.cybetix.bubblelib.log.QLog;
import com.cybetix.bubblelib.net.NetConfig;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class RequestLogInterceptor implements Interceptor {

    /**
     * Default charset for request bodies, and for responses whose content type names no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private NetConfig mNetConfig;
    private String mKey = "";


    public RequestLogInterceptor(NetConfig config, String key) {
        mNetConfig = config;
        mKey = key;
    }

    public static RequestLogInterceptor create(NetConfig params, String key) {
        return new RequestLogInterceptor(params, key);
    }

    /**
     * 日志标签
     */
    static final String TAG = "请求";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The call runs before anything is logged. Logs therefore appear only after the response
        // arrives, and not at all if proceed throws.
        Response response = chain.proceed(request);
        RequestBody requestBody = request.body();
        ResponseBody responseBody = response.body();
        QLog.d(TAG + request.url().toString(), "--------------------------------------------请求开始------------------------------------------------");
        StringBuilder sb = new StringBuilder();
        sb.append(request.method());
        sb.append(' ');
        sb.append(request.url());
        QLog.d(TAG, sb.toString());
        QLog.d(TAG, "");
        sb.delete(0, sb.length());
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            sb.append("\n");
            sb.append(buffer.readString(UTF8));
            QLog.d(TAG, sb.toString());
            QLog.d(TAG, "");

            sb.delete(0, sb.length());
            // readString drained the buffer, so the body is written again to get a second copy for
            // the formatted line. For example, a=1&b=2 is logged as 'a = 1', two tabs, then 'b =
            // 2'.
            requestBody.writeTo(buffer);
            sb.append("\n");
            sb.append(buffer.readString(UTF8).replaceAll("&", "\t\t").replaceAll("=", " = "));
        }
        // Logs the formatted body, or an empty line when the request has no body.
        QLog.d(TAG, sb.toString());
        QLog.d(TAG, "");
        sb.delete(0, sb.length());


        // Reading the body consumes it, so it must be rebuilt before returning. Bodies whose type
        // is not text are passed on unread.
        MediaType contentType = responseBody == null ? null : responseBody.contentType();
        if (contentType != null && !isTextType(contentType)) {
            QLog.d(TAG + request.url().toString(), "--------------------------------------------请求结束------------------------------------------------");
            return response;
        }
        // A null response body is logged as the text null. Otherwise bytes() reads the whole body
        // into memory.
        byte[] responseBytes = responseBody == null ? "null".getBytes(UTF8) : responseBody.bytes();
        String responseStr = new String(responseBytes, contentType == null ? UTF8 : contentType.charset(UTF8));
        QLog.printJson(request.url().toString(), new String(responseStr), "");
        QLog.d(TAG, sb.toString());
        QLog.d(TAG, "");
        QLog.d(TAG + request.url().toString(), "--------------------------------------------请求结束------------------------------------------------");

        // A new body is made from the bytes that were read so later readers still get content; it
        // falls back to JSON type when the body was null.
        return response.newBuilder().body(ResponseBody.create(responseBody == null ? MediaType.parse("application/json") : contentType, responseBytes)).build();
    }

    /**
     * Counts as text any top-level type text, or any subtype containing json, xml or
     * x-www-form-urlencoded, ignoring case. For example, application/problem+json is text and
     * image/png is not.
     */
    private static boolean isTextType(MediaType type) {
        String subtype = type.subtype().toLowerCase();
        return "text".equalsIgnoreCase(type.type()) || subtype.contains("json")
                || subtype.contains("xml") || subtype.contains("x-www-form-urlencoded");
    }
}
