/*
 * Each call builds and starts a separate RequestQueue with its own dispatcher threads over the
 * same cache folder. The queue is returned ready for requests; nothing here keeps or stops it.
 */
package android.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * 创建并启动 Volley 请求队列：HttpURLConnection 网络层，应答缓存在应用缓存目录的 volley 文件夹
 */
public class Volley {

    private static final String CACHE_DIR = "volley";

    public static RequestQueue newRequestQueue(Context context) {
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
