/*
 * Wraps Gson for converting between JSON and objects, and reads a raw resource into a string. Each
 * conversion method builds its own Gson per call and returns null instead of throwing when
 * conversion fails, so callers must null-check results. Only getBean2 uses a configured builder,
 * with default-zero adapters for numeric and String types, upper-camel-case field names and
 * version 1.0.
 */
package com.pellebex.pellebex.util;

import android.content.Context;
import android.volley.json.ByteDefault0Adapter;
import android.volley.json.DoubleDefault0Adapter;
import android.volley.json.FloatDefault0Adapter;
import android.volley.json.IntegerDefault0Adapter;
import android.volley.json.LongDefault0Adapter;
import android.volley.json.StringDefault0Adapter;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Json工具
 */
public class JsonUtil {

    /**
     * Reads a raw resource into a fixed 256,000-byte buffer and decodes it with the platform
     * default charset; only the first 256,000 bytes are kept.
     */
    public static String doRead(Context context,int id) {
        InputStream is = context.getResources().openRawResource(id);
        if (is != null) {
            byte[] buff = new byte[256 * 1000];
            int offset = 0;
            while (true) {
                int remlen = buff.length - offset;
                try {
                    int count = is.read(buff, offset, remlen);
                    // Reading continues while data arrives and the buffer has room. read returns
                    // -1 at end of stream, or 0 once remlen reaches 0, and either case falls
                    // through to build the string. Example: a 1,000-byte resource reads 1,000
                    // bytes, then gets -1, giving a 1,000-byte string.
                    if (count >= 0 && (count != 0 || offset < buff.length)) {
                        offset += count;
                        continue;
                    }
                } catch (IOException e) {
                    try {
                        is.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                    return null;
                }
                return new String(buff, 0, offset);
            }
        }
        // Returned when no stream is obtained or when reading fails.
        return null;
    }
    /**
     * 从json字符串中构造对象
     *
     * @param <T>
     * @param json
     * @param c    要构造的类的泛型面Class对象
     * @return 通过json构造好的javabean对象
     */
    public static <T> T getBean(String json, Class<T> c) {
        // Parse errors are logged and give null; a null json string also makes Gson return null.
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(json, c);
        } catch (Exception e) {
            LogUtil.e("TAG", "解析出错" + e.toString() + "     " + e.getMessage());
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 从json字符串中构造对象，数值和字符串字段缺省时取默认值
     *
     * @param <T>
     * @param json
     * @param c    要构造的类的泛型面Class对象
     * @return 通过json构造好的javabean对象
     */
    public static <T> T getBean2(String json, Class<T> c) {
        T t = null;
        Gson mGson;
        try {
            GsonBuilder newGsonBuilder = new GsonBuilder();
            // Each adapter is registered for both the boxed and the primitive type because Gson
            // matches adapters by exact type. UPPER_CAMEL_CASE maps a JSON key such as "UserName"
            // to the field userName. setVersion(1.0) drops fields marked @Since with a higher
            // version.
            mGson = newGsonBuilder.enableComplexMapKeySerialization().serializeNulls().setDateFormat(DateFormat.LONG)
                    .registerTypeAdapter(Byte.class, new ByteDefault0Adapter())
                    .registerTypeAdapter(byte.class, new ByteDefault0Adapter())
                    .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                    .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                    .registerTypeAdapter(Float.class, new FloatDefault0Adapter())
                    .registerTypeAdapter(float.class, new FloatDefault0Adapter())
                    .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                    .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                    .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                    .registerTypeAdapter(long.class, new LongDefault0Adapter())
                    .registerTypeAdapter(String.class, new StringDefault0Adapter())
                    .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).setVersion(1.0).create();
            t = mGson.fromJson(json, c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 从json数组字符串中构造对象集合
     *
     * @param <T>
     * @param jsonArray json数组字符串
     * @param typetoken 类似 new TypeToken<List<String>>() {};
     * @return 装有javabean对象的list集合
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getList(String jsonArray, TypeToken<List<T>> typetoken) {
        List<T> t = null;
        try {
            Gson gson = new Gson();
            // The cast is unchecked, and any exception is swallowed without a log, leaving null.
            t = (List<T>) gson.fromJson(jsonArray, typetoken.getType());
        } catch (Exception e) {
        }
        return t;
    }

    /**
     * 将Obj转化为json字符串
     *
     * @param obj
     * @return
     */
    public static String toJson(Object obj) {
        // Serialization errors are swallowed and give null rather than a string.
        String s = null;
        try {
            Gson gson = new Gson();
            s = gson.toJson(obj);
        } catch (Exception e) {
        }
        return s;
    }

    /**
     * Map形式的json转Map
     *
     * @param json
     * @param valueType String.class or Object.class...
     */
    public static <T> Map<String, T> getMap(String json, Class<T> valueType) {
        Map<String, T> map = null;
        try {
            Gson gson = new Gson();
            // Any parse error is swallowed and the method returns null.
            map = gson.fromJson(json, new TypeToken<HashMap<String, T>>() {
            }.getType());
        } catch (Exception e) {
        }
        return map;
    }
}
