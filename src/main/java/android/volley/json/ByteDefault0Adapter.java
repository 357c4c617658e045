/*
 * Gson adapter for Byte that turns any failed read into 0 after logging it, so one bad field does
 * not abort parsing. Serialization writes the value as a plain JSON primitive.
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
public class ByteDefault0Adapter implements JsonSerializer<Byte>, JsonDeserializer<Byte> {
    @Override
    public Byte deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            // Non-numeric text, objects and arrays make getAsByte throw; every exception type is
            // caught below.
            return json.getAsByte();
        } catch (Exception e) {
            Log.error(getClass().getSimpleName(), "Exception : ", e);
        }
        // Reached only after a logged failure; for example "abc" becomes 0.
        return 0;
    }

    @Override
    public JsonElement serialize(Byte src, Type typeOfSrc, JsonSerializationContext context) {
        // 简单处理即可
        return new JsonPrimitive(src);
    }
}
