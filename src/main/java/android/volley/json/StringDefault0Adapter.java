/*
 * Gson adapter for String that turns any failed read into an empty string after logging it.
 * Serialization writes the value as a plain JSON primitive.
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
 * 当解析失败时返回空字符串
 */
public class StringDefault0Adapter implements JsonSerializer<String>, JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            // A number primitive yields its text, while a JSON object cannot be read as a string
            // and throws here.
            return json.getAsString();
        } catch (Exception e) {
            Log.error(getClass().getSimpleName(), "Exception : ", e);
        }
        // Reached only after a logged failure, so callers get "" rather than an exception.
        return "";
    }

    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        // 简单处理即可
        return new JsonPrimitive(src);
    }
}
