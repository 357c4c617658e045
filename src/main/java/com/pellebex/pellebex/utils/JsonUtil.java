/*
 * Converts between JSON text and Java objects with Gson, and reads a raw resource as text. Each
 * method builds its own Gson, and most failures become a null return rather than an exception.
 * getBean2 uses a configured builder that registers default adapters for the numeric and String
 * types and maps fields to upper-camel-case keys.
 */
package com.pellebex.pellebex.utils;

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
import com.pellebex.qmlibrary.utils.QMLog;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtil {

	/**
	 * Reads the raw resource into a 256000-byte buffer and decodes it with the platform default
	 * charset. Anything beyond 256000 bytes is not read, and an IOException gives null.
	 */
	public static String doRead(Context context, int resId) {
		// 打开资源获取到InputStream对象
		InputStream is = context.getResources().openRawResource(resId);
		if (is != null) {
			byte[] buf = new byte[256000];
			// 已读入数据的长度
			int len = 0;
			while (true) {
				try {
					// read会相应的返回读取的长度，当文件读取完成时read方法会返回-1
					int read = is.read(buf, len, 256000 - len);
					// A read of -1 ends the loop. A read of 0 ends it only when the buffer is
					// full, because the requested length is then 0.
					if (read >= 0 && (read != 0 || len < 256000)) {
						len += read;
						continue;
					}
				} catch (IOException e) {
					try {
						// After an IOException the stream is closed and null is returned.
						is.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					e.printStackTrace();
					return null;
				}
				// Reached at end of stream or when the buffer is full, and only the len bytes
				// actually read are decoded.
				String result = new String(buf, 0, len);
				return result;
			}
		}
		return null;
	}

	/**
	 * Uses a plain Gson. The error is logged and null is returned, so callers cannot tell bad JSON
	 * from a JSON null.
	 */
	public static <T> T getBean(String requestStr, Class<T> clazz) {
		try {
			Gson gson = new Gson();
			return gson.fromJson(requestStr, clazz);
		} catch (Exception e) {
			QMLog.e("TAG", "解析出错" + e.toString() + "     " + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	public static <T> T getBean2(String jsonStr, Class<T> clazz) {
		try {
			Gson gson = new GsonBuilder()
			.enableComplexMapKeySerialization()
			.serializeNulls()
			.setDateFormat(DateFormat.LONG)
			.registerTypeAdapter(Byte.class,new ByteDefault0Adapter())
			.registerTypeAdapter(byte.class,new ByteDefault0Adapter())
			.registerTypeAdapter(Double.class,new DoubleDefault0Adapter())
			.registerTypeAdapter(double.class,new DoubleDefault0Adapter())
			.registerTypeAdapter(Float.class,new FloatDefault0Adapter())
			.registerTypeAdapter(float.class,new FloatDefault0Adapter())
			.registerTypeAdapter(Integer.class,new IntegerDefault0Adapter())
			.registerTypeAdapter(int.class,new IntegerDefault0Adapter())
			.registerTypeAdapter(Long.class,new LongDefault0Adapter())
			.registerTypeAdapter(long.class,new LongDefault0Adapter())
			.registerTypeAdapter(String.class,new StringDefault0Adapter())
			.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
			.setVersion(1.0)
			.create();
			return gson.fromJson(jsonStr, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The TypeToken carries the element type, so entries are built as T. Parse errors are
	 * swallowed silently and give null.
	 */
	public static <T> List<T> getList(String jsonStr, TypeToken<List<T>> typeToken) {
		try {
			Gson gson = new Gson();
			List<T> t = gson.fromJson(jsonStr, typeToken.getType());
			return t;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Any exception during serialization yields null instead of propagating.
	 */
	public static String toJson(Object object){
		try {
			return new Gson().toJson(object);
		}catch (Exception ex){

		}
		return null;
	}

	/**
	 * Parses a JSON object into a HashMap keyed by its field names; any parse error is swallowed
	 * and returns null.
	 */
	public static <T> Map<String, T> getMap(String jsonStr, Class<T> clazz) {
		try {
			Gson gson = new Gson();
			return gson.fromJson(jsonStr, new TypeToken<HashMap<String, T>>() {}.getType());
		} catch (Exception e) {
		}
		return null;
	}
}
