/*
 * Converts a JSON string into an instance of the given class using a new default Gson, which fills
 * every field, not only those marked @Expose.
 */
package android.utils;

import com.google.gson.Gson;

/**
 * json 转对象
 */
public class JsonUtil {

    /**
     * Any parse error is logged and gives null.
     */
    public static <T> T getBean(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            Log.error("JsonUtil", "getBean : ", e);
        }
        return null;
    }
}
