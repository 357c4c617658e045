/*
 * Downloads URLs asynchronously on one shared OkHttp client, streams each response into fileName
 * inside the download cache folder, and reports progress, success or failure to a listener.
 * In-flight calls are kept in a map keyed by URL and guarded by its own lock, from the moment they
 * are enqueued until they finish or are cancelled; cancel looks them up there. A second download
 * of the same URL replaces the first in the map, so cancel then reaches only the newer call.
 */
package com.pellebex.ewhale.utils;

import com.pellebex.pellebex.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载附件到下载目录，进度和结果在下载线程回调；同一地址可以用 cancel 取消
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    private final Map<String, Call> calls = new HashMap<>();

    public interface OnDownloadListener {
        /**
         * @param filePath 下载后文件的绝对路径
         */
        void onDownloadSuccess(String aid, String cid, String url, String fileName, String filePath);

        /**
         * @param progress 已下载的字节数
         * @param max      文件总字节数，服务器没有给出时为 -1
         */
        void onDownloading(long progress, long max);

        void onDownloadFailed();
    }

    public static DownloadUtil instance() {
        if (downloadUtil == null) {
            synchronized (DownloadUtil.class) {
                if (downloadUtil == null) {
                    downloadUtil = new DownloadUtil();
                }
            }
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    public void download(final String aid, final String cid, final String url, final String fileName, final OnDownloadListener listener) {
        Request request;
        try {
            // An unparsable or non-http(s) URL throws here, and that failure is reported on the
            // caller's thread, not on a network thread.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            // 地址不合法
            listener.onDownloadFailed();
            return;
        }
        Call call = okHttpClient.newCall(request);
        synchronized (calls) {
            calls.put(url, call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A call stopped by cancel before its response arrives also ends here, so that
                // cancel is reported as a failure.
                remove(url, call);
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(FileUtils.getSdCache(FileUtils.DOWNLOAD), fileName);
                boolean success = false;
                // Closing the body on every path releases the connection; a non-2xx status or a
                // missing body leaves success false.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        save(body, file, listener);
                        success = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Removed before the listener runs, so a cancel issued from inside the callback
                // finds no call.
                remove(url, call);
                if (success) {
                    listener.onDownloadSuccess(aid, cid, url, fileName, file.getAbsolutePath());
                } else {
                    file.delete();
                    listener.onDownloadFailed();
                }
            }
        });
    }

    private void save(ResponseBody body, File file, OnDownloadListener listener) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long total = body.contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
                sum += len;
                // Called once per read chunk of up to 8192 bytes: a 20000-byte body takes at least
                // three calls, and the last one reports 20000.
                listener.onDownloading(sum, total);
            }
            os.flush();
        }
    }

    private void remove(String url, Call call) {
        synchronized (calls) {
            // Removes the entry only if it still holds this call, so a finished older download
            // cannot drop a newer one for the same URL.
            if (calls.get(url) == call) {
                calls.remove(url);
            }
        }
    }

    /**
     * 取消这个地址上正在进行的下载
     */
    public void cancel(String url) {
        Call call;
        synchronized (calls) {
            call = calls.remove(url);
        }
        if (call != null) {
            // Cancelled outside the lock, so the map is not held while OkHttp stops the call.
            call.cancel();
        }
    }
}
