/*
 * An OkHttp interceptor that logs each call after the response arrives. It logs the method, URL
 * and request body at info level, then the method, URL and response body at error level. The
 * response body is read fully into memory for logging and then handed on in a rebuilt response.
 * Because the request is sent first, a failed call throws before anything is logged.
 */
package com.pellebex.qmlibrary.http;

import com.pellebex.qmlibrary.utils.QMLog;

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

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);

        RequestBody requestBody = request.body();
        ResponseBody responseBody = response.body();

        String requestStartMessage = request.method() + ' ' + request.url();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // writeTo copies the request body into the buffer. It is appended after "?" and a
            // newline and always decoded as UTF-8, whatever its content type.
            requestBody.writeTo(buffer);
            requestStartMessage += "?\n";
            requestStartMessage += buffer.readString(UTF8);
        }

        QMLog.i("RequestLogInterceptor", requestStartMessage);
        String body = "";
        // Stays empty only if reading throws. When the response has no body, it becomes the bytes
        // of "null", and the rebuilt response carries them as application/json.
        byte[] bytes = new byte[0];
        try {
            // bytes() reads the whole body into memory and consumes it, so the response must be
            // rebuilt below from the same bytes.
            bytes = responseBody == null ? "null".getBytes(UTF8) : responseBody.bytes();
            MediaType contentType = responseBody == null ? null : responseBody.contentType();
            // Uses the charset named in the Content-Type header, and falls back to UTF-8 when
            // there is no content type or it names no charset.
            body = new String(bytes, contentType == null ? UTF8 : contentType.charset(UTF8));
        } catch (Exception e) {
            QMLog.e("RequestLogInterceptor", "e.getHelpDetail() = " + e.getMessage());
            // The exception is rethrown, so the call fails instead of returning a response whose
            // body was partly read.
            throw e;
        }
        QMLog.e("RequestLogInterceptor", request.method() + ' ' + request.url() + ' ' + body);

        // the response body was consumed above, so rebuild it from the bytes that were read
        return response.newBuilder()
                .body(ResponseBody.create(responseBody == null ? MediaType.parse("application/json") : responseBody.contentType(), bytes))
                .build();
    }

}
