/*
 * Volley request that decodes a response body with Gson into a caller-given Type and reports the
 * outcome to an OnResultListener. parseNetworkResponse turns the bytes into text, passes them
 * through IpUtils.comToIp and logs them. It then returns either the raw text (for String.class) or
 * a Gson object, and any Msg result gets the headers set and parase() called. deliverResponse
 * sends strings and successful Msg results to onSuccess and everything else to onFail. Network and
 * parse errors go through the error listener built in the constructor, and getParams and
 * getHeaders supply the form body and headers.
 */
package android.volley.request;

import android.text.TextUtils;
import android.util.Log;
import android.utils.IpUtils;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.pellebex.qmlibrary.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 自定义GsonRequest
 */
public class GsonRequest<T> extends Request<T> {
    private static final String TAG = "GsonRequest";
    /**
     * 解析完成监听
     */
    private GsonHttpConnection.OnResultListener<T> mListener;

    /**
     * Charset for request.
     */
    protected static final String PROTOCOL_CHARSET = "utf-8";
    /**
     * Timeout in milliseconds for the retry policy set in the constructor, which uses 0 retries
     * and backoff multiplier 1.0, so each request gets a single 30 s attempt.
     */
    private static final int DEFAULT_TIMEOUT_MS = 30000;
    /**
     * GSON
     */
    private Gson mGson;
    /**
     * 返回数据 类型
     */
    private Type mType;
    /**
     * post参数
     */
    private Map<String, String> mPost;
    /**
     * 自定义Http Header
     */
    private Map<String, String> mHeader;
    private String url;

    /**
     * @param url       请求URL
     * @param type      返回数据的类型，根据type，使用GSON封装数据
     * @param mListener 返回的结果封装成对应的Bean，并进行回调
     */
    public GsonRequest(String url, GsonHttpConnection.OnResultListener<T> mListener, Gson gson, Type type) {
        // Defaults to GET with no post parameters and no extra headers.
        this(Method.GET, url, mListener, gson, type);
    }

    public GsonRequest(int method, String url, GsonHttpConnection.OnResultListener<T> mListener, Gson gson, Type type) {
        this(method, url, mListener, gson, type, null, null);
    }

    /**
     * @param url       请求URL
     * @param type      返回数据的类型，根据type，使用GSON封装数据
     * @param post      上传的参数
     * @param mListener 返回的结果封装成对应的Bean，并进行回调
     * @param header    自定义Header
     */
    public GsonRequest(int method, String url, GsonHttpConnection.OnResultListener<T> mListener, Gson gson, Type type, Map<String, String> post, Map<String, String> header) {
        // The error listener is created only when mListener is non-null, so with a null listener
        // failures are not reported anywhere.
        super(method, url, mListener == null ? null : new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("JsonResult", "onErrorResponse : ", error);
                // msg stays empty for a ParseError and for any network error other than timeout or
                // no connection.
                String msg = "";
                int code;
                if (error instanceof ParseError) {
                    android.utils.Log.e("数据解析出错", "" + url);
                    code = Msg.NETWORK_ERROR_TYPE_DATA_PRASE;
                } else {
                    if (error instanceof TimeoutError) {
                        msg = "请求连接超时,请检查您的网络是否正常";
                    } else if (error instanceof NoConnectionError) {
                        msg = "请检查您的网络是否连接";
                    }
                    code = Msg.NETWORK_ERROR_TYPE_NETWORK_ERROR;
                }
                mListener.onFail(code, msg);
            }
        });
        // The url is kept because parseNetworkResponse uses it to choose the log tag.
        this.url = url;
        this.mListener = mListener;
        this.mGson = gson;
        this.mType = type;
        this.mPost = post;
        this.mHeader = header;
        setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, 0, 1.0f));

    }


    @Override
    protected void deliverResponse(T response) {
        Log.e(TAG, "deliverResponse : ");
        if (mListener != null) {
            // A String response arises only when mType was String.class, and it skips the Msg
            // success check entirely.
            if (response instanceof String) {
                mListener.onSuccess(response);
                return;
            }
            // A parsed object that is neither String nor Msg leaves isSuccess false and res null,
            // so it ends in onFail(-9999, ...).
            boolean isSuccess = false;
            Msg res = null;
            if (response instanceof Msg) {
                res = (Msg) response;
                isSuccess = res.isSuccessFul();
            }
            if (isSuccess) {
                //成功 回调
                mListener.onSuccess(response);
            } else {
                //失败 回调
                if (res == null) {
                    mListener.onFail(-9999, "数据解析失败");
                    return;
                }
                String resMsg = res.getMessage();
                // A null or empty server message is replaced by the application's unknow_error
                // string, fetched through the GsonHttpConnection singleton.
                resMsg = TextUtils.isEmpty(resMsg) ? GsonHttpConnection.getInstance().getmApplication().getString(R.string.unknow_error) : resMsg;
                mListener.onFail(res.getCode(), resMsg);
            }
        }
    }


    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Log.e(TAG, "parseNetworkResponse : ");
        try {
            // Charset comes from the Content-Type header, falling back to utf-8 when none is
            // given.
            String charSet = HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET);
            String jsonString = new String(response.data, charSet);
            android.utils.Log.e(TAG, "charSet : " + charSet);
            android.utils.Log.e(TAG, "response.headers : " + response.headers);
            // Logging and Gson parsing both see the text after IpUtils.comToIp has rewritten it.
            jsonString = IpUtils.comToIp(jsonString);
            // Responses from the message endpoint are logged under their own tag.
            if (url.contains("/m/api.php?action=message")) {
                Log.e("MessageResult", "requestUrl:" + url);
                android.utils.Log.allInfo("MessageResult", "jsonString : " + jsonString);
            } else {
                Log.e("JsonResult", "requestUrl:" + url);
                android.utils.Log.allInfo("JsonResult", "jsonString : " + jsonString);
            }
            // Identity check: only exactly String.class returns the raw text, via an unchecked
            // cast to T.
            if (mType == String.class) {
                return Response.success((T) jsonString, HttpHeaderParser.parseCacheHeaders(response));
            }
            T jsonvalue = mGson.fromJson(jsonString, mType);
            if (jsonvalue instanceof Msg) {
                Msg msg = (Msg) jsonvalue;
                // A Msg result gets the response headers and then parase() runs before it is
                // returned for delivery.
                msg.setHeaders(response.headers);
                msg.parase();
            }
            return Response.success(jsonvalue, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (com.google.gson.JsonSyntaxException e) {
            android.utils.Log.error(TAG, "JsonSyntaxException : ", e);
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Null for the GET constructors, so those requests carry no form body.
        return mPost;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // The form Content-Type is put first, so a caller header with the same key replaces it
        // through putAll.
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        if (mHeader != null) {
            headers.putAll(mHeader);
        }
        return headers;
    }

}
