/*
 * Declares one factory hook that builds a Retrofit converter from an OkHttp ResponseBody, given
 * the Gson instance, a TypeAdapter, the target type and the call's annotations.
 */
package com.http.gsonconver;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * gson解析器接口.
 */
public interface IGsonResponseBodyConverter {

    Converter<ResponseBody, ?> responseBodyConverter(Gson mGson, TypeAdapter<?> adapter, Type type,
                                          Annotation[] annotations);
}
