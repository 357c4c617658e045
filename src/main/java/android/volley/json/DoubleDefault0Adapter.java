/*
 * Gson adapter, registered by GsonHttpConnection for both Double and double. It reads a value
 * leniently and writes it back as a plain JSON number.
 */
package android.volley.json;

import android.utils.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * 当解析失败时返回默认值
 */
public class DoubleDefault0Adapter implements JsonSerializer<Double> , JsonDeserializer<Double>{
    /**
     * Malformed or non-numeric input, such as a nested object, is logged and becomes 0D. Parsing
     * of the surrounding object carries on.
     */
    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            // A quoted number such as "2.5" also parses. An empty string or "abc" throws
            // NumberFormatException, and a JSON object throws, so both end at 0D below.
            return json.getAsDouble();
        } catch (Exception e) {
            Log.error(getClass().getSimpleName(), "Exception : ", e);
        }
        return 0D;
    }

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        // 简单处理即可
        return new JsonPrimitive(src);
    }
}
