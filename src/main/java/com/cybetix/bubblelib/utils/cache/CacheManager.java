/*
 * Persists key-value pairs in one MMKV store named "qmCache", opened in multi-process mode so the
 * app's processes share the same data. Typed put methods encode values, and the matching get
 * methods decode them. The one-argument getters fall back to 0, false or an empty string when a
 * key is absent. Parcelable objects are written with putObject and read back with getObject, given
 * their class.
 */
package com.cybetix.bubblelib.utils.cache;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class CacheManager {

    private final static String CACHE_NAME = "qmCache";
    /**
     * Opened in the static initializer, so MMKV must be initialized before this class is first
     * used.
     */
    private static MMKV sKv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, CACHE_NAME);

    public  static void putString(String key, String value) {
        sKv.encode(key, value);
    }

    public  static void putInteger(String key, Integer value) {
        // The Integer is unboxed to reach MMKV's int overload, so a null value throws
        // NullPointerException; the other boxed put and get overloads behave the same way.
        sKv.encode(key, value);
    }

    public  static void putBoolean(String key, Boolean value) {
        sKv.encode(key, value);
    }

    public  static void putFloat(String key, Float value) {
        sKv.encode(key, value);
    }

    public  static void putLong(String key, Long value) {
        sKv.encode(key, value);
    }

    public  static void putObject(String key, Parcelable value) {
        sKv.encode(key, value);
    }

    public  static  String getString(String key, String defValue) {
        return sKv.decodeString(key, defValue);
    }

    public  static  String getString(String key) {
        return sKv.decodeString(key, "");
    }

    public  static  Boolean getBoolean(String key, Boolean defValue) {
        return sKv.decodeBool(key, defValue);
    }

    public  static  Boolean getBoolean(String key) {
        return sKv.decodeBool(key, false);
    }

    public  static  Integer getInt(String key, Integer defValue) {
        return sKv.decodeInt(key, defValue);
    }

    public  static  Integer getInt(String key) {
        return sKv.decodeInt(key, 0);
    }

    public  static  Float getFloat(String key, Float defValue) {
        return sKv.decodeFloat(key, defValue);
    }

    public  static  Float getFloat(String key) {
        return sKv.decodeFloat(key, 0f);
    }

    public  static  Long getLong(String key, Long defValue) {
        return sKv.decodeLong(key, defValue);
    }

    public  static  Long getLong(String key) {
        return sKv.decodeLong(key, 0L);
    }

    public  static   <T extends Parcelable> T getObject(String key, Class<T> tClass){
        // Passes null as the default, so a key with nothing stored yields null.
        return sKv.decodeParcelable(key, tClass, null);
    }

    public static void clearAll(){
        sKv.clearAll();
    }

    public static void clearValueForKey(String key){
        sKv.removeValueForKey(key);
    }

    public static void clearForKey(String key){
        sKv.remove(key);
    }
}
