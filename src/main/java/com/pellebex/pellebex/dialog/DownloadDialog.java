/*
 * A BaseDialog that downloads one file as soon as it is initialised and shows progress while it
 * runs. The constructor stores the file name, the url and whether the dialog is locked. init sizes
 * the window, applies the lock and starts the task. The task's callbacks update the progress views
 * and notify the optional progress, success and failure listeners. Every task end dismisses the
 * dialog, and dismiss cancels the task if one was started.
 */
package com.pellebex.pellebex.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;
import com.pellebex.pellebex.utils.FileUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;

public class DownloadDialog extends BaseDialog {
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.sizeLayout)
    AutoLinearLayout mSizeLayout;
    /**
     * mFileName must be non-null whenever the url is non-empty, because downloadApk calls endsWith
     * on it after the url check.
     */
    private String mFileName;
    private String mUrl;

    /**
     * Kept so that dismiss can cancel the download. It stays null until downloadApk builds a task.
     */
    private DownloadTask mTask;

    private onDownloadSuccessListener mOnDownloadSuccessListener;
    private onDownloadProgressListener mOnDownloadProgressListener;
    private onDownloadFailListener mOnDownloadFailListener;
    /**
     * When true, the user cannot close the dialog with back or an outside tap.
     */
    private boolean mCancel = false;

    public DownloadDialog() {
    }

    public DownloadDialog(FragmentManager fragmentManager, String fileName, String url) {
        super(fragmentManager);
        mFileName = fileName;
        mUrl = url;
    }

    public DownloadDialog(FragmentManager fragmentManager, String fileName, String url, boolean cancel) {
        super(fragmentManager);
        mFileName = fileName;
        mUrl = url;
        mCancel = cancel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download_apk;
    }

    @Override
    protected void init() {
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The flag is inverted: passing cancel = true makes the dialog non-cancelable, so the user
        // cannot close it before the task ends.
        mDialog.setCancelable(!mCancel);
        mDialog.setCanceledOnTouchOutside(!mCancel);
        // With an empty url no task is created, and the dialog stays open showing no progress.
        downloadApk(mUrl);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void dismiss() {
        // Stops a running download before the dialog closes. It is skipped when no task was ever
        // created.
        if (mTask != null) {
            mTask.cancel();
        }
        super.dismiss();
    }

    private void downloadApk(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Names ending in apk go into an apk subfolder of the download cache, and everything else
        // goes to the cache folder itself. For example, app.apk lands in <cache>/apk and notes.pdf
        // in <cache>. Only the suffix is tested, so a name like myapk also matches.
        String saveDir = mFileName.endsWith("apk") ? FileUtils.getSdCache(FileUtils.DOWNLOAD).getPath() + File.separator + "apk" : FileUtils.getSdCache(FileUtils.DOWNLOAD).getPath();
        File saveFile = new File(saveDir);
        // mkdirs also creates any missing parent folders before the task is built.
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }

        // The task writes to saveFile under mFileName, using the url that init passed in as mUrl.
        mTask = new DownloadTask.Builder(mUrl, saveFile)
                .setFilename(mFileName)
                .build();
        // enqueue returns at once. Connection, progress and the final outcome arrive through this
        // listener.
        mTask.enqueue(new DownloadListener1() {
            @Override
            public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {

            }

            @Override
            public void retry(DownloadTask task, ResumeFailedCause cause) {
                QMLog.e("TAG", "重试");
            }

            @Override
            public void connected(DownloadTask task, int blockCount, long currentOffset, long total) {
                // The bar's maximum comes from the total size once the connection is made, so
                // later progress values scale against it.
                mProgressBar.setMax((int) total);
                QMLog.e("下载app", "pending" + total);
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, long total) {
                // Each tick sets both the bar and the formatted byte counts, such as the current
                // offset and the total passed through FileUtils.getFormatSize. The progress
                // listener gets the raw offset and total.
                mProgressBar.setMax((int) total);
                mProgressBar.setProgress((int) currentOffset);
                mTvProgress.setText(FileUtils.getFormatSize(currentOffset));
                mTvTotal.setText(FileUtils.getFormatSize(total));
                if (mOnDownloadProgressListener != null) {
                    mOnDownloadProgressListener.onProgress(currentOffset, total);
                }

                QMLog.e("下载app", "progress");
                QMLog.e("下载app", currentOffset+"   "+total);
                QMLog.e("下载app", FileUtils.getFormatSize(currentOffset)+"   "+FileUtils.getFormatSize(total));
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, @Nullable Exception realCause, Listener1Assist.Listener1Model model) {
                QMLog.e("TAG", "completed");
                // only a finished download is handed on; errors and cancels must not deliver a partial file
                if (cause == EndCause.COMPLETED && mOnDownloadSuccessListener != null) {
                    mOnDownloadSuccessListener.onSuccess(task.getFile());
                } else if (cause != EndCause.COMPLETED && cause != EndCause.CANCELED && mOnDownloadFailListener != null) {
                    mOnDownloadFailListener.onFail(realCause != null ? realCause.toString() : cause.name());
                }
                // Every outcome closes the dialog, and that also calls cancel on the task that has
                // just ended.
                dismiss();
            }
        });
    }

    public onDownloadSuccessListener getOnDownloadSuccessListener() {
        return mOnDownloadSuccessListener;
    }

    public void setOnDownloadSuccessListener(onDownloadSuccessListener listener) {
        this.mOnDownloadSuccessListener = listener;
    }

    public onDownloadProgressListener getOnDownloadProgressListener() {
        return mOnDownloadProgressListener;
    }

    public void setOnDownloadProgressListener(onDownloadProgressListener listener) {
        this.mOnDownloadProgressListener = listener;
    }

    public onDownloadFailListener getOnDownloadFailListener() {
        return mOnDownloadFailListener;
    }

    public void setOnDownloadFailListener(onDownloadFailListener listener) {
        this.mOnDownloadFailListener = listener;
    }


    /**
     * Each of these listeners may be left null, since every call site checks for null before
     * calling it.
     */
    public interface onDownloadSuccessListener {
        void onSuccess(File file);
    }

    public interface onDownloadProgressListener {
        void onProgress(long currentOffset, long total);
    }

    public interface onDownloadFailListener {
        void onFail(String error);

    }
}
