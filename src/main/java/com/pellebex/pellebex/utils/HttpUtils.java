/*
 * Builds Volley string requests for POST and GET. Each one logs its URL, hands the response text
 * or the error message to an HttpCallBack as a success flag plus a string, and carries the
 * caller's tag. Neither method queues the request: the caller must add the returned request to a
 * RequestQueue, and the shared tag lets it cancel every request built under that tag.
 */
package com.pellebex.pellebex.utils;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pellebex.ewhale.callback.HttpCallBack;

import java.util.Map;

public class HttpUtils {

    private HttpUtils() {

    }

    /**
     * Returns an unqueued POST request whose form body comes from params. Either params or
     * callBack may be null: a null params skips the body logging, and a null callBack drops the
     * result.
     */
    public static StringRequest postRequest(final String TAG, String url, final Map<String, String> params, final HttpCallBack callBack) {
        Log.e(TAG, "发送请求:" + url);
        Log.e(TAG, "requestParams: ↓");
        if (params != null) {
            String format = "";
            // Each entry becomes one "key = value" line, so {a=1, b=2} logs two lines.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                format += entry.getKey() + " = " + entry.getValue() + "\n";
            }
            Log.e(TAG, format);
        }

        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "url:" + url);
                android.utils.Log.allInfo(TAG, "result:" + response);
                // Volley delivers this callback on the main thread by default, so the callback may
                // touch UI.
                if (callBack != null) {
                    callBack.result(true, response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "url:" + url);
                String msg = "";
                if (error != null && error.getMessage() != null) {
                    msg = error.getMessage();
                }
                // Failures report false, with the error message, or "" when there is none.
                if (callBack != null) {
                    callBack.result(false, msg);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The caller's map is returned itself, so entries it changes before Volley builds
                // the body are still sent.
                return params;
            }
        };
        // The tag is the same string as the log tag, so RequestQueue.cancelAll(TAG) cancels every
        // request built with it.
        postRequest.setTag(TAG);
        return postRequest;
    }

    /**
     * Same contract as postRequest, but with no body and logging at info level. Errors call back
     * with false and the message or "".
     */
    public static StringRequest getRequest(final String TAG, final String url, final HttpCallBack callBack) {
        Log.i(TAG, "发送请求:" + url);
        StringRequest getRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "url:" + url);
                Log.i(TAG, "result:" + response);
                if (callBack != null) {
                    callBack.result(true, response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "url:" + url);
                String msg = "";
                if (error != null && error.getMessage() != null) {
                    msg = error.getMessage();
                }
                if (callBack != null) {
                    callBack.result(false, msg);
                }
            }
        }) {
        };
        getRequest.setTag(TAG);
        return getRequest;
    }
}
