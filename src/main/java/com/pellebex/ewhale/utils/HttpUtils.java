/*
 * Builds Volley string requests for POST and GET that log the URL and result and report through
 * one HttpCallBack, passing a success flag and either the response text or the error message. The
 * requests are only built and tagged, not sent: a caller must add them to a RequestQueue, and the
 * shared TAG lets them be cancelled together. A null callback simply drops the result.
 */
package com.pellebex.ewhale.utils;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pellebex.ewhale.callback.HttpCallBack;

import java.util.Map;

public class HttpUtils {

    /**
     * Private so the class is used only through its static factory methods.
     */
    private HttpUtils() {

    }

    public static StringRequest postRequest(final String TAG, final String url, final Map<String, String> params, final HttpCallBack callBack){

        Log.e(TAG, "发送请求:" + url);
        Log.e(TAG, "requestParams: ↓");
        // Parameters are joined one per line as key = value, for the log only; with null params
        // nothing is logged after the header line.
        String paramString = "";
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                paramString = paramString + entry.getKey() + " = " + entry.getValue() + "\n";
            }
            Log.e(TAG, paramString);
        }
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.e(TAG, "url:" + url);
                android.utils.Log.allInfo(TAG, "result:" + s);
                if (callBack != null) {
                    // true marks success, and s is the raw response body passed through unchanged.
                    callBack.result(true, s);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "url:" + url);
                String message = "";
                if (volleyError != null && volleyError.getMessage() != null) {
                    message = volleyError.getMessage();
                }
                if (callBack != null) {
                    // Passes false here, with the error message or an empty string as the
                    // payload.
                    callBack.result(false, message);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        // The tag is the same string used for logging, so one TAG value groups both the log lines
        // and the requests for cancellation.
        request.setTag(TAG);
        return request;
    }

    /**
     * GET counterpart with no body. It follows the same tagging and null-callback rules, and
     * errors are reported with false.
     */
    public static StringRequest getRequest(final String TAG, final String url, final HttpCallBack callBack){

        Log.i(TAG, "发送请求:" + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i(TAG, "url:" + url);
                Log.i(TAG, "result:" + s);
                if (callBack != null) {
                    callBack.result(true, s);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "url:" + url);
                String message = "";
                if (volleyError != null && volleyError.getMessage() != null) {
                    message = volleyError.getMessage();
                }
                if (callBack != null) {
                    callBack.result(false, message);
                }
            }
        }) {
        };
        request.setTag(TAG);
        return request;
    }
}
