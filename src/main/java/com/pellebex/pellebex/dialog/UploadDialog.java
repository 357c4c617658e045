/*
 * A centred progress dialog that uploads the file at the path given to its constructor as a
 * multipart form and closes when the request ends. init starts the upload immediately, and the
 * single mObserver is both the progress sink of the request body and the subscriber of the API
 * call. Progress is not written to the views from the observer; it is posted as an
 * UPDATE_UPLOAD_PROGRESS event, which onEventComing picks up and formats into the size labels,
 * with bindEventHere returning true. Success passes the response data to the listener and
 * dismisses; failure shows the message as a toast and dismisses.
 */
package com.pellebex.pellebex.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.net.NetManager;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;
import com.pellebex.pellebex.model.dto.PublishFileDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.utils.FileUtils;
import com.pellebex.pellebex.utils.upload.FileUploadObserver;
import com.pellebex.pellebex.utils.upload.UploadRequestBody;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MultipartBody;

public class UploadDialog extends BaseDialog {
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.tvHint)
    TextView mTvHint;
    @BindView(R.id.tvLoadSize)
    TextView mTvLoadSize;
    @BindView(R.id.sizeLayout)
    AutoLinearLayout mSizeLayout;
    @BindView(R.id.tvMaxSize)
    TextView mTvMaxSize;
    /**
     * Set only by the two-argument constructor; with the no-argument one it stays null and new
     * File(null) in upload throws NullPointerException.
     */
    private String mPath;
    private OnUploadSuccessListener mOnUploadSuccessListener;

    public UploadDialog() {
    }

    public UploadDialog(FragmentManager fragmentManager, String path) {
        super(fragmentManager);
        mPath = path;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void init() {
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
        mTvHint.setText("正在上传附件");
        // The upload starts as soon as the views are set up; there is no separate start call.
        upload();
    }

    private void updateInfo(Info info) {
        QMLog.e("TAG","更新进度");
        // The null check on the bound view guards against a progress event arriving when the view
        // is no longer there.
        if (mTvLoadSize != null) {
            mTvLoadSize.setText(FileUtils.getFormatSize(info.getProgress()));
        }
        if (mTvLoadSize != null) {
            mTvMaxSize.setText(FileUtils.getFormatSize(info.getTotal()));
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        QMLog.e("TAG","进度");
        // Only the key posted by onProgress is handled; the payload is cast to Info, so anything
        // else posted under this key would throw ClassCastException.
        if (event.getKey().equals("UPDATE_UPLOAD_PROGRESS")) {
            updateInfo((Info) event.getData());
        }
    }

    private void upload() {
        File file = new File(mPath);
        file.exists();
        // The name is URL-encoded with UTF-8, a charset every Java platform must support, so the
        // catch branch does not run in practice.
        String relName = "";
        try {
            relName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        QMLog.e("线程",Thread.currentThread().getName());
        // The same observer receives progress from this body as it is written and is also the
        // subscriber below, so it gets both progress and the final result.
        UploadRequestBody body = new UploadRequestBody(file, mObserver);
        // Form parts: attach carries the file under its encoded name, fileType is always image
        // whatever the file is, and sessionid comes from the current account.
        MultipartBody body1 = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("attach", relName, body)
                .addFormDataPart("fileType", "image")
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId()).build();
        // The API comes from NetManager's "v1" instance, and applySchedulers from the base class
        // sets the threads that the observer's callbacks run on.
        NetManager.get("v1").createApi(ApiService.class).uploadFile(body1)
                .compose(applySchedulers())
                .subscribe(mObserver);
    }

    @Override
    protected boolean bindEventHere() {
        return true;
    }

    /**
     * Field initialisers run before the constructor body, so mObserver already exists when init
     * calls upload.
     */
    FileUploadObserver<PublishFileDto.DataBean> mObserver = new FileUploadObserver<PublishFileDto.DataBean>() {
        @Override
        protected void onSuccess(PublishFileDto.DataBean bean) {
            QMLog.e("线程","onSuccess"+Thread.currentThread().getName());
            // The listener is told about the result before the dialog is dismissed.
            if (mOnUploadSuccessListener != null) mOnUploadSuccessListener.onSuccess(bean);
            dismiss();
        }

        @Override
        protected void onFail(int resultCode, String msg) {
            QMLog.e("线程","onFail"+Thread.currentThread().getName());
            showToast(msg);
            dismiss();
        }

        @Override
        protected void onProgress(long progress, long total) {
            QMLog.e("线程","onProgress"+Thread.currentThread().getName());
            // Progress goes through the event bus instead of touching views here; the thread name
            // log above shows which thread calls this.
            EventManager.post(new Event("UPDATE_UPLOAD_PROGRESS", new Info(progress, total)));
        }
    };

    public OnUploadSuccessListener getOnUploadSuccessListener() {
        return mOnUploadSuccessListener;
    }

    public void setOnUploadSuccessListener(OnUploadSuccessListener onUploadSuccessListener) {
        mOnUploadSuccessListener = onUploadSuccessListener;
    }

    public interface OnUploadSuccessListener {
        void onSuccess(PublishFileDto.DataBean bean);
    }

    /**
     * Holds one progress report, the progress and total values exactly as onProgress received
     * them.
     */
    static class Info {
        private long mProgress;
        private long mTotal;

        public Info(long progress, long total) {
            mProgress = progress;
            mTotal = total;
        }

        @Override
        public String toString() {
            return "Info{" +
                    "mProgress=" + mProgress +
                    ", mTotal=" + mTotal +
                    '}';
        }

        public long getProgress() {
            return mProgress;
        }

        public void setProgress(long progress) {
            mProgress = progress;
        }

        public long getTotal() {
            return mTotal;
        }

        public void setTotal(long total) {
            mTotal = total;
        }
    }
}
