/*
 * Provides one process-wide entry point for Volley requests. A single instance owns the request
 * queue and a Gson that turns bad numbers into 0. initNetWork must run once before sendRequest,
 * because the queue is created there from the application context. sendRequest folds the query
 * parameters into the url, and for GET also the body fields. It then builds a GsonRequest that
 * parses the answer with this Gson into the given Type, tags it and queues it, and results reach
 * the caller through OnResultListener.
 */
package android.volley;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.volley.json.ByteDefault0Adapter;
import android.volley.json.DoubleDefault0Adapter;
import android.volley.json.FloatDefault0Adapter;
import android.volley.json.IntegerDefault0Adapter;
import android.volley.json.LongDefault0Adapter;
import android.volley.request.GsonRequest;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Volley 请求入口：一个全局请求队列，应答用 Gson 解析成指定类型后回调
 */
public class GsonHttpConnection {

    /**
     * Created when the class loads, so getInstance returns the same object on every call.
     */
    private static final GsonHttpConnection sInstance = new GsonHttpConnection();

    /**
     * Null until initNetWork runs.
     */
    public RequestQueue mQueue;

    private Context mApplication;

    /**
     * Only @Expose fields are mapped (Msg keeps its parsed page beside the raw "page" element),
     * and numbers that fail to parse become 0.
     */
    private final Gson mGson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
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
            .create();

    private GsonHttpConnection() {
    }

    public static GsonHttpConnection getInstance() {
        return sInstance;
    }

    public void initNetWork(Context context) {
        // The singleton keeps the application context rather than the one passed in, so it holds
        // no reference to an activity.
        mApplication = context.getApplicationContext();
        // Calling initNetWork again replaces the queue; requests already added stay in the old
        // queue.
        mQueue = Volley.newRequestQueue(mApplication);
    }

    public Context getmApplication() {
        return mApplication;
    }

    public Gson getGson() {
        return mGson;
    }

    /**
     * @param method Request.Method: 0 GET, 1 POST, 2 PUT, 3 DELETE
     * @param params appended to the url as query parameters
     * @param body   form fields; a GET cannot carry a body, so there they join the query too
     * @return the url the request was sent to, which is also the request's getUrl()
     */
    public <T> String sendRequest(int method, Object tag, String url, Map<String, String> params, Map<String, String> body, Type type, OnResultListener<T> listener) {
        // Example: url "list" with params {page=1} gives "list?page=1". For a GET with body
        // {size=20} the next line turns that into "list?page=1&size=20".
        String requestUrl = appendParams(url, params);
        if (method == Request.Method.GET) {
            requestUrl = appendParams(requestUrl, body);
            // With body cleared, a GET carries its fields only once, in the query.
            body = null;
        }
        // The answer is parsed with mGson, so a response class has its fields filled only where
        // they carry @Expose.
        GsonRequest<T> request = new GsonRequest<T>(method, requestUrl, listener, mGson, type, body, null);
        request.setTag(tag);
        // mQueue is null until initNetWork has run, and this line then throws
        // NullPointerException.
        mQueue.add(request);
        return requestUrl;
    }

    private static String appendParams(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        // buildUpon keeps any query already in url, and appendQueryParameter percent-encodes each
        // new key and value.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null or empty key, or a null value, are dropped. An empty-string
            // value is kept and gives "key=".
            if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }

    /**
     * 请求结果回调
     */
    public interface OnResultListener<T> {
        void onSuccess(T t);

        void onFail(int errorNo, String errorMsg);
    }
}
