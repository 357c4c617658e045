/*
 * Builds and holds one Retrofit client per base URL and keeps instances in a static map by key.
 * NetManager.init hands that map to a NetConfig, which creates and stores managers; get(key) reads
 * them back. On a manager, addInterceptor and addGsonConverterFactory must run before create(),
 * which builds the OkHttp client and the Retrofit instance; createApi then caches one service
 * proxy per interface.
 */
package com.cybetix.bubblelib.net;

import android.os.Environment;

import androidx.collection.ArrayMap;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit网络请求管理器
 */
public class NetManager {

    public static final String ERROR_TIPS = "网络请求失败!";
    /**
     * Shared by all instances; filled only through init's NetConfig callback and read by get,
     * which returns null for an unregistered key.
     */
    private static volatile Map<String, NetManager> sManagers = new HashMap<>();
    private ArrayMap<String, Api> mApis = new ArrayMap<>();
    private Retrofit mRetrofit;
    /**
     * Despite the prefix this list is per instance; interceptors added after create() do not reach
     * the client already built.
     */
    private List<Interceptor> sInterceptors = new ArrayList<>();
    /**
     * Static, so successCode changes the success check for every manager.
     */
    private static int sSuccessCode = 1;
    private String mBaseUrl;
    private Converter.Factory mGsonConverterFactory;

    public NetManager(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    /**
     * 设置成功码
     */
    public static void successCode(int code) {
        sSuccessCode = code;
    }

    public static void init(String key, NetConfig config) {
        config.createNetManager(sManagers, key);
    }

    /**
     * 创建请求管理器
     */
    public NetManager create() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // mTrustManager is the system default obtained by systemDefaultTrustManager.
        builder.sslSocketFactory(new SSLSocketFactoryCompat(mTrustManager), mTrustManager);

        for (Interceptor interceptor : sInterceptors) {
            builder.addInterceptor(interceptor);
        }

        // Cache size is 1024 * 1024 * 2 = 2,097,152 bytes, kept in a "net" folder under the device
        // data directory.
        builder.cache(new Cache(new File(Environment.getDataDirectory().getAbsolutePath() + File.separator + "net"), 1024 * 1024 * 2));

        builder.build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(mGsonConverterFactory)
                .build();

        return this;
    }

    /**
     * 重新更改baseUrl
     */
    public void newBuilder(String baseUrl) {
        //清空已生成的ApiService
        mApis.clear();
        //重新赋值
        mRetrofit = mRetrofit.newBuilder().baseUrl(baseUrl).build();
    }

    /**
     * The initializer runs on each construction, so the constructor throws IllegalStateException
     * when no default X509 trust manager exists.
     */
    final X509TrustManager mTrustManager = systemDefaultTrustManager();

    /**
     * 获取系统默认的证书校验器
     */
    private static X509TrustManager systemDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager");
    }

    /**
     * 判断返回码是否成功
     */
    public static boolean isSuccess(int code) {
        // Accepts either the configured code or 20000; e.g. after successCode(200), codes 200 and
        // 20000 pass and 1 fails.
        return sSuccessCode == code || code == 20000;
    }

    public NetManager addInterceptor(Interceptor interceptor) {
        sInterceptors.add(interceptor);
        return this;
    }

    public NetManager addGsonConverterFactory(Converter.Factory factory) {
        mGsonConverterFactory = factory;
        return this;
    }

    /**
     * 创建请求api(Api的类型需为ApiService接口)
     */
    public <T extends Api> T createApi(Class<T> clz) {
        if (mRetrofit == null) {
            throw new RuntimeException("未初始化网络请求框架");
        }

        // Proxies are cached by fully qualified class name, so repeated calls return the same
        // instance until newBuilder clears the map.
        if (mApis.containsKey(clz.getName())) {
            return (T) mApis.get(clz.getName());
        }

        T api = mRetrofit.create(clz);
        mApis.put(clz.getName(), api);
        return api;
    }

    public static NetManager get(String key) {
        return sManagers.get(key);
    }

    /**
     * Returns the constructor's URL; newBuilder does not update it.
     */
    public String getBaseUrl() {
        return mBaseUrl;
    }
}
