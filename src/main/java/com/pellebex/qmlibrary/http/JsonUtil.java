/*
 * Wraps one shared Gson instance, built once in a static block, to convert between objects, JSON
 * strings and JSON trees. The fromJson overloads return null for empty input, a null target or
 * malformed JSON instead of throwing. fromObject and toMap convert by going through a JSON tree.
 * The get helpers read typed values out of the loosely typed maps that toMap produces, and
 * findObject reads one top-level key with org.json.
 */
package com.pellebex.qmlibrary.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Assigned once in the static initializer and shared by every method here.
     */
    private static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // For targets of type JsonObject, the element is returned as it is, so such fields keep
        // the raw subtree. getAsJsonObject throws if the element is not a JSON object.
        gsonBuilder.registerTypeAdapter(JsonObject.class, new JsonDeserializer<Object>() {

            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                return json.getAsJsonObject();
            }
        });
        gson = gsonBuilder.disableHtmlEscaping().create();
    }

    /**
     * 解析出json字串
     *
     * @param obj 对象
     * @return json 字串
     */
    public static String toJson(Object obj) {
        // A null input gives null, not the string "null".
        return obj == null ? null : gson.toJson(obj);
    }

    /**
     * 把json字串 解析成想要的 对象
     *
     * @param json json字串
     * @param cls  对象Class
     * @return json字串解析成对象
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        if (!StringUtil.isEmpty(json) && cls != null) {
            try {
                T t;
                // Only JsonSyntaxException is caught; any other runtime exception from Gson
                // reaches the caller.
                t = gson.fromJson(json, cls);
                return t;
            } catch (JsonSyntaxException e) {
                QMLog.e("Sdfa", "解析异常");
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        if (!StringUtil.isEmpty(json) && typeToken != null) {
            T t;
            try {
                // The TypeToken keeps generic arguments. For example, new TypeToken<List<Foo>>(){}
                // yields Foo objects rather than maps.
                t = gson.fromJson(json, typeToken.getType());
                return t;
            } catch (JsonSyntaxException e) {
                return null;
            }
        }
        return null;
    }

    public static <T> T fromJson(String json, Type type) {
        if (!StringUtil.isEmpty(json) && type != null) {
            T t;
            try {
                t = gson.fromJson(json, type);
                return t;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 把对象转换成Map<String, Object>
     *
     * @param obj 对象
     * @return Map<String, Object>
     */
    public static Map<String, Object> toMap(Object obj) {
        JsonElement element = gson.toJsonTree(obj);
        // Parsing into a raw Map makes Gson return nested maps and lists, with every number as a
        // Double. An int field 5 comes back as 5.0, which is why getLong and getLongList accept
        // any Number.
        Map<String, Object> map = gson.fromJson(element, Map.class);
        return map;
    }

    /**
     * 把对象转换成另个对象
     *
     * @param obj 对象
     * @return Other
     */
    public static <T> T fromObject(Object obj, Class<T> cls) {
        // The copy goes through a JSON tree, so fields are matched by their serialized names.
        // Fields that cls lacks are dropped, and fields that are missing keep their default
        // values.
        JsonElement element = gson.toJsonTree(obj);
        T t = gson.fromJson(element, cls);
        return t;
    }

    /**
     * 把对象转换成另个对象
     *
     * @param obj 对象
     * @return Other
     */
    public static <T> T fromObject(Object obj, TypeToken<T> typeToken) {
        JsonElement element = gson.toJsonTree(obj);
        // Unlike fromJson, this method does not check for null, so typeToken must be non-null.
        T t = gson.fromJson(element, typeToken.getType());
        return t;
    }

    public static Map<String, Object> getMap(Map<String, Object> map, String key) {
        if (map != null && key != null) {
            Object value = map.get(key);
            // Returns null when the key is missing or when its value is not a map, for example a
            // list or a string.
            if (value instanceof Map) {
                return (Map<String, Object>) value;
            }
        }
        return null;
    }

    public static Long getLong(Map<String, Object> map, String key) {
        if (map != null && key != null) {
            Object value = map.get(key);
            if (value == null) {
                return null;
            }
            if (value instanceof Number) {
                // This covers the Doubles that toMap produces. longValue truncates, so 5.0 becomes
                // 5 and 5.9 also becomes 5.
                return ((Number) value).longValue();
            }
            try {
                // Any other value is parsed from its string form. "42" gives 42, while "42.0"
                // throws and yields null.
                return Long.parseLong(value.toString());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static List<Long> getLongList(Map<String, Object> map, String key) {
        if (map != null && key != null) {
            Object value = map.get(key);
            if (value == null) {
                // A missing key, a value that is not a list, or a null map or key all give an
                // immutable empty list, so callers must not add to the result.
                return Collections.emptyList();
            }
            if (value instanceof List) {
                List<Object> objects = (List<Object>) value;
                List<Long> longList = new ArrayList<>();
                for (Object object : objects) {
                    // Elements that are not numbers are skipped, so ["1", 2.0] yields [2].
                    if (object instanceof Number) {
                        longList.add(((Number) object).longValue());
                    }
                }
                return longList;
            } else {
                return Collections.emptyList();
            }
        }
        return Collections.emptyList();
    }

    public static Object findObject(String json, String key) {
        if (StringUtil.isEmpty(json) || StringUtil.isEmpty(key)) {
            return null;
        }
        try {
            // Only the top level is searched. Invalid JSON or text that is not an object is
            // printed and yields null. An explicit JSON null comes back as JSONObject.NULL, not as
            // Java null.
            JSONObject jsonObject = new JSONObject(json);
            Object result = null;
            if (jsonObject.has(key)) {
                result = jsonObject.get(key);
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


}
