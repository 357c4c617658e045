/*
 * Funnels GET, POST, PUT and DELETE calls into one request method that attaches the logged-in
 * user's session ID and hands the request to the shared GsonHttpConnection. Overloads without a
 * query map pass null for it, GET passes a null body, and each verb maps to its numeric method
 * code. The Type and listener are passed through unchanged.
 */
package com.pellebex.pellebex.network;

import android.volley.GsonHttpConnection;

import androidx.collection.ArrayMap;

import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.lang.reflect.Type;
import java.util.Map;

public class NetworkUtils {

    // Request methods: 0 = GET, 1 = POST, 2 = PUT, 3 = DELETE

    public static <T> String get(Object tag, String url, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        return get(tag, url, null, type, listener);
    }

    public static <T> String get(Object tag, String url, Map<String, String> param, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        return sendRequest(0, tag, url, param, null, type, listener);
    }

    public static <T> String post(Object tag, String url, Map<String, String> body, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        return post(tag, url, null, body, type, listener);
    }

    public static <T> String post(Object tag, String url, Map<String, String> param, Map<String, String> body, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        return sendRequest(1, tag, url, param, body, type, listener);
    }

    public static <T> String put(Object tag, String url, Map<String, String> body, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        return put(tag, url, null, body, type, listener);
    }

    public static <T> String put(Object tag, String url, Map<String, String> param, Map<String, String> body, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        return sendRequest(2, tag, url, param, body, type, listener);
    }

    public static <T> String delete(Object tag, String url, Map<String, String> body, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        return delete(tag, url, null, body, type, listener);
    }

    public static <T> String delete(Object tag, String url, Map<String, String> param, Map<String, String> body, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        return sendRequest(3, tag, url, param, body, type, listener);
    }

    /**
     * Logs the URL. Then, only when a user is logged in, it adds a sessionid entry to the body. A
     * null body becomes a new map first, so a logged-in GET is sent with a body that holds just
     * the session ID.
     */
    public static <T> String sendRequest(int method, Object tag, String url, Map<String, String> param, Map<String, String> body, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        QMLog.e("Request", url);
        if (AccountInfoManager.getInstance().checkUserIsLogin()) {
            if (body == null) {
                body = new ArrayMap<>();
            }
            // When the caller passes a map, this writes into that same map, so the sessionid key
            // stays in it after the call and overwrites any sessionid the caller set.
            body.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        }
        return GsonHttpConnection.getInstance().sendRequest(method, tag, url, param, body, type, listener);
    }

    /**
     * Same session handling as sendRequest, but it does not log and always passes a null query
     * map.
     */
    public static <T> String sendRequestNoDeal(int method, Object tag, String url, Map<String, String> body, Type type, GsonHttpConnection.OnResultListener<T> listener) {
        if (AccountInfoManager.getInstance().checkUserIsLogin()) {
            if (body == null) {
                body = new ArrayMap<>();
            }
            body.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        }
        return GsonHttpConnection.getInstance().sendRequest(method, tag, url, null, body, type, listener);
    }
}
