/*
 * Sends requests through the shared GsonHttpConnection, with Gson parsing into the given Type and
 * a result listener, and adds the logged-in user's session id to each one. The get, post, put and
 * delete overloads put null in for any map they don't take and pass a method code to sendRequest.
 * sendRequest logs the URL, adds sessionid to the body map and hands everything on.
 * sendRequestNoDeal takes a single map, adds sessionid to it and sends it as the body, with no
 * separate params.
 */
package com.pellebex.pellebex.model.net;

import android.volley.GsonHttpConnection;

import androidx.collection.ArrayMap;

import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Static helpers only; it holds no state and reads the session from AccountInfoManager on each
 * call.
 */
public class NetworkUtils {

    // Request methods: 0 = GET, 1 = POST, 2 = PUT, 3 = DELETE

    public static <T> String get(Object tag, String url, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        return get(tag, url, null, type, listener);
    }

    public static <T> String get(Object tag, String url, Map<String, String> params, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        return sendRequest(0, tag, url, params, null, type, listener);
    }

    public static <T> String post(Object tag, String url, Map<String, String> params, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        return post(tag, url, null, params, type, listener);
    }

    public static <T> String post(Object tag, String url, Map<String, String> params, Map<String, String> requestBody, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        return sendRequest(1, tag, url, params, requestBody, type, listener);
    }

    public static <T> String put(Object tag, String url, Map<String, String> params, Type type, GsonHttpConnection.OnResultListener<T> listener){
        return put(tag, url, null, params, type, listener);
    }

    public static <T> String put(Object tag, String url, Map<String, String> params, Map<String, String> requestBodys, Type type, GsonHttpConnection.OnResultListener<T> listener){
        return sendRequest(2, tag, url, params, requestBodys, type, listener);
    }

    public static <T> String delete(Object tag, String url, Map<String, String> params, Type type, GsonHttpConnection.OnResultListener<T> listener){
        return delete(tag, url, null, params, type, listener);
    }

    public static <T> String delete(Object tag, String url, Map<String, String> params, Map<String, String> requestBodys, Type type, GsonHttpConnection.OnResultListener<T> listener){
        return sendRequest(3, tag, url, params, requestBodys, type, listener);
    }

    /**
     * Example: a logged-in post with a null body gets a new ArrayMap holding only sessionid, while
     * a non-null body is changed in place, so the caller's map keeps sessionid afterwards. When no
     * user is logged in, the body is passed on as given, null included, and params is never
     * touched.
     */
    public static <T> String sendRequest(int method, Object tag, String url, Map<String, String> params,Map<String, String> requestBody, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        QMLog.e("Request", url);
        if (AccountInfoManager.getInstance().checkUserIsLogin()) {
            if(requestBody == null){
                requestBody = new ArrayMap<>();
            }
            // Overwrites any sessionid the caller already put in the body.
            requestBody.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        }
        return GsonHttpConnection.getInstance().sendRequest(method, tag, url, params, requestBody, type, listener);
    }

    /**
     * Unlike sendRequest, this skips the URL log and puts sessionid into params, then sends params
     * as the body map with null in the params slot.
     */
    public static <T> String sendRequestNoDeal(int method, Object tag, String url,  Map<String, String> params, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        if (AccountInfoManager.getInstance().checkUserIsLogin()) {
            if(params == null){
                params = new ArrayMap<>();
            }
            params.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        }
        return GsonHttpConnection.getInstance().sendRequest(method, tag, url, null, params, type, listener);
    }
}
