/*
 * Builder collects a base URL and a Call.Factory, defaulting to a new OkHttpClient. create returns
 * a JDK dynamic proxy for a service interface, and every call on that proxy goes to loadServices
 * with the invoked Method and its arguments. Lookups use the Method as the key in a HashMap of
 * MethodService.
 */
package com.cybetix.bubblelib.net.retrofit;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class Retrofit {


    private Map<Method, MethodService> mMethodServiceMap;
    private Builder mBuilder;

    private Retrofit(Builder builder) {
        mMethodServiceMap = new HashMap<>();
        mBuilder = builder;
    }


    public <T> T create(final Class<T> service) {
        // Proxy.newProxyInstance accepts only interfaces, so passing a class as service throws
        // IllegalArgumentException. Calls to toString, equals and hashCode also reach the handler.
        return (T) Proxy.newProxyInstance(
                service.getClassLoader(),
                new Class[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        return loadServices(method, args);
                    }
                }
        );

    }

    private MethodService<?> loadServices(Method method, Object[] args) {
        MethodService methodService = mMethodServiceMap.get(method);
        if (methodService == null) {
            methodService = new MethodService();
            methodService.parseAnnotations(method);
        }


        // The proxied call returns null, which Proxy turns into a NullPointerException for methods
        // with a primitive return type.
        return null;
    }


    public static class Builder {
        private String mBaseUrl;
        private Call.Factory mClient;

        public Retrofit build() {
            if (mClient == null) {
                mClient = new OkHttpClient();
            }
            return new Retrofit(this);
        }

        public Builder baseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        public <T extends Call.Factory> Builder client(T client) {
            mClient = client;
            return this;
        }
    }
}
