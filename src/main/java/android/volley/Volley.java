package android.volley;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * 创建并启动 Volley 请求队列
 */
public class Volley {

    public static RequestQueue newRequestQueue(Context context) {
        return com.android.volley.toolbox.Volley.newRequestQueue(context);
    }
}
