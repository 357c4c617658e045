/*
 * Shows a dialog that runs one download through DownloadUtil and shows its progress as a bar and
 * two size labels. setLoadUrl must be called before show, because show starts the download with
 * the stored id, URL and name. Callbacks are moved onto the Activity's UI thread and forwarded to
 * the caller's listener. Success dismisses the dialog, and dismiss cancels the download by URL; a
 * failure only toasts and forwards, leaving the dialog open.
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
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pellebex.ewhale.utils.DownloadUtil;
import com.pellebex.pellebex.utils.FileUtils;
import com.pellebex.pellebex.R;

public class MyDownloadDialog extends Dialog {
  private ProgressBar progressbar;
  private TextView tvMaxSize, tvLoadSize;
  private Activity activity;
  private String downloadUrl;
  private String fileName;
  private String mAid;
  /**
   * The caller's listener; it may be null, and each callback checks it before forwarding.
   */
  private DownloadUtil.OnDownloadListener listener;

  public MyDownloadDialog(@NonNull Activity activity) {
    super(activity, R.style.dialogBase);
    this.activity = activity;
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_download, null);//获取自定义布局
    progressbar = view.findViewById(R.id.progressbar);
    tvMaxSize = view.findViewById(R.id.tvMaxSize);
    tvLoadSize = view.findViewById(R.id.tvLoadSize);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.setCanceledOnTouchOutside(false);
    this.setContentView(view);
  }

  public void setLoadUrl(String aid, String downloadUrl, String fileName, DownloadUtil.OnDownloadListener listener) {
    this.downloadUrl = downloadUrl;
    this.mAid = aid;
    this.fileName = fileName;
    this.listener = listener;
  }

  /**
   * Each call starts a new download with the values last given to setLoadUrl.
   */
  @Override
  public void show() {
    super.show();

    Log.i("DownloadUrl", "DownLoadUrl:" + downloadUrl);
    DownloadUtil.instance().download(mAid, downloadUrl, fileName, new DownloadUtil.OnDownloadListener() {
      // Belongs to this one callback object, so the bar maximum and total label are set only on
      // the first progress report.
      private boolean isFirst = true;

      @Override
      public void onDownloadSuccess(String aid, String url, String name, String path) {
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (listener != null) {
              listener.onDownloadSuccess(aid, url, name, path);
            }

            dismiss();
          }
        });
      }

      @Override
      public void onDownloading(long progress, long total) {
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (listener != null) {
              listener.onDownloading(progress, total);
            }
            if (isFirst) {
              // Progress is kept in KB so that larger byte counts still fit in an int, e.g. a
              // total of 5242880 bytes gives a maximum of 5120.
              progressbar.setMax((int) (total / 1024));
              tvMaxSize.setText(FileUtils.getFormatSize(total));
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
            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
            if (listener != null) {
              listener.onDownloadFailed();
            }
          }
        });
      }
    });
  }

  /**
   * Cancels by downloadUrl, so it also runs after a successful download and whenever the caller
   * closes the dialog.
   */
  @Override
  public void dismiss() {
    super.dismiss();
    DownloadUtil.instance().cancel(downloadUrl);
  }
}
