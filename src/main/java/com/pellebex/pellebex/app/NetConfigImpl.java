/*
 * Builds two NetManager instances that share one base URL and stores them under the keys "v1" and
 * "v2". Each gets header and request-log interceptors bound to this config and its key, plus a
 * Gson converter. configCommonParams adds common form fields for a given key. v1 adds only the
 * session id held in CacheHelper. v2 signs the request with an MD5 over the last two URL path
 * segments, a millisecond timestamp and a salt, then adds the time and the session id of
 * AccountInfoManager's current account.
 */
package com.pellebex.pellebex.app;

import android.text.TextUtils;

import com.cybetix.bubblelib.log.QLog;
import com.cybetix.bubblelib.net.NetConfig;
import com.cybetix.bubblelib.net.NetManager;
import com.cybetix.bubblelib.net.interceptor.HeaderInterceptor;
import com.cybetix.bubblelib.net.interceptor.RequestLogInterceptor;
import com.cybetix.bubblelib.utils.SignUtils;
import com.pellebex.qmlibrary.http.gsonconver.GsonConverterFactory;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.util.Map;

import okhttp3.FormBody;

public class NetConfigImpl implements NetConfig {

    public static final String KEY_V1 = "v1";
    public static final String KEY_V2 = "v2";

    @Override
    public void createNetManager(Map<String, NetManager> map, String baseUrl) {
        map.put(KEY_V1, getNetManagerV1(baseUrl));
        map.put(KEY_V2, getNetManagerV2(baseUrl));
    }

    @Override
    public void configCommonParams(String key, String url, FormBody.Builder formBody) {
        // A key other than KEY_V1 or KEY_V2 adds no fields; a null key throws NullPointerException
        // in the String switch.
        switch (key) {
            case KEY_V1:
                configParamsV1(url, formBody);
                break;
            case KEY_V2:
                configParamsV2(url, formBody);
                break;
        }
    }

    private void configParamsV1(String url, FormBody.Builder formBody) {
        if (!TextUtils.isEmpty(CacheHelper.getSessionId())) {
            formBody.add("sessionid", CacheHelper.getSessionId());
        }
    }

    private void configParamsV2(String url, FormBody.Builder formBody) {
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        String[] items = url.split("/");
        // URLs with two or fewer segments are sent unsigned and carry no time field, but they
        // still get the session id below.
        if (items.length > 2) {
            String method = items[items.length - 2];
            String fun = items[items.length - 1];
            long currentTime = System.currentTimeMillis();
            String salt = "YOUR_SIGN_SALT";
            String log = "用户  " + AccountInfoManager.getInstance().getCurrentAccountUId() + "   加密前:  " + method + "  " + currentTime + "  " + fun;
            QLog.e("请求", log);
            // The hash input order is method, time, salt, fun, and the digest is lower-cased. The
            // same currentTime value is sent as "time", so both fields refer to one instant.
            String encoded = SignUtils.md5(method + currentTime + salt + fun).toLowerCase();
            QLog.e("请求", "加密后:  " + encoded);
            // addEncoded adds the value as already encoded; a lower-case hex digest and a decimal
            // time contain nothing that needs escaping.
            formBody.addEncoded("sign", encoded);
            formBody.addEncoded("time", String.valueOf(currentTime));
        }

        if (!TextUtils.isEmpty(AccountInfoManager.getInstance().getCurrentAccountSessionId())) {
            formBody.addEncoded("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        }
        String log = url + "  formBody   " + formBody.toString();
        QLog.e("请求", log);
    }

    private NetManager getNetManagerV1(String baseUrl) {
        NetManager netManager = new NetManager(baseUrl);
        netManager.addInterceptor(HeaderInterceptor.create(this, KEY_V1))
                .addInterceptor(RequestLogInterceptor.create(this, KEY_V1));
        netManager.addGsonConverterFactory(GsonConverterFactory.create());
        // The built manager returned by create() is what createNetManager stores in the map.
        return netManager.create();
    }

    private NetManager getNetManagerV2(String baseUrl) {
        NetManager netManager = new NetManager(baseUrl);
        netManager.addInterceptor(HeaderInterceptor.create(this, KEY_V2))
                .addInterceptor(RequestLogInterceptor.create(this, KEY_V2));
        netManager.addGsonConverterFactory(GsonConverterFactory.create());
        return netManager.create();
    }
}
