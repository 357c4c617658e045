/*
 * Dialog that downloads one file through DownloadUtil while showing its progress and size.
 * setLoadUrl stores the ids, URL, file name and caller listener, and must run before show, which
 * starts the download. Every download callback is forwarded to the caller's listener on the UI
 * thread; success also closes the dialog, and closing cancels the download for that URL.
 */
package com.pellebex.ewhale.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pellebex.ewhale.utils.DownloadUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.utils.FileUtils;

public class DownloadDialog extends Dialog {

    private final Activity activity;
    private ProgressBar progressbar;
    private String mAid;
    private String mCid;
    private String downloadUrl;
    private String fileName;
    private TextView tvMaxSize;
    private TextView tvLoadSize;
    private DownloadUtil.OnDownloadListener listener;

    /**
     * No title bar and no closing by outside touches, so the dialog stays until the download ends
     * or dismiss is called.
     */
    public DownloadDialog(Activity activity) {
        super(activity, R.style.dialogBase);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_download, null);
        progressbar = view.findViewById(R.id.progressbar);
        tvMaxSize = view.findViewById(R.id.tvMaxSize);
        tvLoadSize = view.findViewById(R.id.tvLoadSize);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setCanceledOnTouchOutside(false);
        setContentView(view);
    }

    public void setLoadUrl(String aid,String cid,String url,String fileName,DownloadUtil.OnDownloadListener listener){
        this.mAid = aid;
        this.mCid = cid;
        this.downloadUrl = url;
        this.fileName = fileName;
        this.listener = listener;
    }

    public void setLoadUrl(String aid,String url,String fileName,DownloadUtil.OnDownloadListener listener){
        this.mAid = aid;
        this.downloadUrl = url;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();

        Log.i("DownloadUrl", "DownLoadUrl:" + downloadUrl);
        // Callbacks may arrive off the UI thread, so each one is moved there with runOnUiThread
        // before touching views or the listener.
        DownloadUtil.instance().download(mAid,mCid,downloadUrl, fileName, new DownloadUtil.OnDownloadListener() {
            // Set false after the first progress update, so the bar's maximum and the total size
            // text are written once.
            private boolean isFirst = true;

            @Override
            public void onDownloadSuccess(String aid ,String cid, String url, String fileName, String filePath) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null){
                            listener.onDownloadSuccess(aid,cid,url, fileName, filePath);
                        }
                        dismiss();
                    }
                });
            }

            @Override
            public void onDownloading(final long progress, final long max) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null){
                            listener.onDownloading(progress, max);
                        }
                        if (isFirst) {
                            // Bytes are scaled to KB to fit the int range of ProgressBar, e.g.
                            // 5,242,880 bytes gives a max of 5120.
                            progressbar.setMax((int) (max / 1024));
                            tvMaxSize.setText(FileUtils.getFormatSize(max));
                            isFirst = false;
                        }
                        progressbar.setProgress((int) (progress / 1024));
                        tvLoadSize.setText(FileUtils.getFormatSize(progress));
                    }
                });

            }

            @Override
            public void onDownloadFailed() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null){
                            listener.onDownloadFailed();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, including the one after a successful download.
        DownloadUtil.instance().cancel(downloadUrl);
    }
}
