/*
 * Gives static access to one private SharedPreferences file. init must be called first: every
 * other method dereferences sPreferences and throws NullPointerException until then. Writes use
 * apply, so the new value is visible in memory at once and reaches disk later. Objects are stored
 * as a Java-serialized byte stream encoded into a Base64 string entry.
 */
package android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 应用级 SharedPreferences 存取；对象以 Java 序列化后 Base64 文本保存
 */
public class UiPreference {

    private static final String NAME = "ui_preference";
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        // Holding the application context keeps the static field from pinning an activity.
        sPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    public static void putLong(String key, long value) {
        sPreferences.edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sPreferences.getLong(key, defValue);
    }

    public static void putInt(String key, int value) {
        sPreferences.edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sPreferences.getInt(key, defValue);
    }

    /**
     * The object must be Serializable; null removes the entry.
     */
    public static void saveObject(String key, Object object) {
        if (object == null) {
            sPreferences.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the object stream's buffered data into bytes, so the array read next
            // is complete.
            out.close();
            sPreferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // A failure, such as an object that is not Serializable, is only logged, and the
            // previous value under the key stays.
            Log.error("UiPreference", "saveObject : " + key, e);
        }
    }

    /**
     * Returns null for a missing entry or one that no longer reads back.
     */
    public static Object getObject(String key) {
        // A null default tells a missing entry apart from a stored one.
        String text = sPreferences.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            Log.error("UiPreference", "getObject : " + key, e);
            return null;
        }
    }
}
