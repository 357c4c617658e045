/*
 * Base for response messages that carry a list; subclasses supply getList, setList and isEmpty.
 * The static parse method turns each value of a JSON object into an object of the given type and
 * ignores the keys. It uses a Gson that reads only @Expose fields and falls back to 0 on bad byte,
 * double, float, int and long values. Because of that fallback, a malformed number does not abort
 * the whole list.
 */
package android.volley.msg;

import android.utils.Log;
import android.volley.json.ByteDefault0Adapter;
import android.volley.json.DoubleDefault0Adapter;
import android.volley.json.FloatDefault0Adapter;
import android.volley.json.IntegerDefault0Adapter;
import android.volley.json.LongDefault0Adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ListMsg<T> extends Msg {

	private final static String TAG = "ListMsg";

	public static List parse(JsonElement element, Type type) {
		// A JSON array or primitive gives null, not an empty list.
		if (element == null || !element.isJsonObject())
			return null;
		Set<Map.Entry<String, JsonElement>> set = element.getAsJsonObject()
				.entrySet();
		// An empty object also gives null.
		if (set == null || set.isEmpty())
			return null;
		// A new Gson is built on each call; boxed and primitive types are both registered because
		// Gson looks up adapters by exact type.
		Gson gson = new GsonBuilder()
				.excludeFieldsWithoutExposeAnnotation()
				.registerTypeAdapter(Byte.class, new ByteDefault0Adapter())
				.registerTypeAdapter(byte.class, new ByteDefault0Adapter())
				.registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
				.registerTypeAdapter(double.class, new DoubleDefault0Adapter())
				.registerTypeAdapter(Float.class, new FloatDefault0Adapter())
				.registerTypeAdapter(float.class, new FloatDefault0Adapter())
				.registerTypeAdapter(Integer.class, new IntegerDefault0Adapter
				())
				.registerTypeAdapter(int.class, new IntegerDefault0Adapter())
				.registerTypeAdapter(Long.class, new LongDefault0Adapter())
				.registerTypeAdapter(long.class, new LongDefault0Adapter())
				.create();
		ArrayList list = new ArrayList(set.size());
		for (Map.Entry<String, JsonElement> entry : set) {
			try {
				if (entry != null) {
					// Values are converted independently, in the object's entry order.
					Object result = gson.fromJson(entry.getValue(), type);
					list.add(result);
				}
			} catch (JsonSyntaxException e) {
				// The failing entry is skipped, so the list can be shorter than the object; other
				// exception types propagate.
				Log.error(TAG, "JsonSyntaxException : ", e);
			}
		}
		return list;
	}

	public abstract List<T> getList();

	public abstract void setList(List<T> result);


	public abstract boolean isEmpty();

}
