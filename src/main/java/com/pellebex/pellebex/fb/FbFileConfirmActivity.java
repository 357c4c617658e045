/*
 * Shows the file chosen on the previous screen and publishes it with an optional description. init
 * reads the path from the intent, picks an icon by file extension and shows the file name. Tapping
 * the head bar's tip builds a multipart request and adds it to the app-wide Volley queue. On
 * success the screen posts PUBLISH_FILE_SUCCESS. When isSave is true it also turns the server's
 * response into a LocalBook and saves it, then finishes with RESULT_OK. Tapping the file row
 * previews the file. filePath and file are set in init and read by every later handler.
 */
package com.pellebex.pellebex.fb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.part.FilePart;
import android.volley.part.FilePartSource;
import android.volley.part.MultipartEntity;
import android.volley.part.MultipartRequest;
import android.volley.part.Part;
import android.volley.part.StringPart;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.FileUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.PelleBexApplication;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.dto.PublishFileDto;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.utils.CheckUtils;
import com.pellebex.pellebex.utils.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 发布文件
 */
public class FbFileConfirmActivity extends BaseActivity {
    @BindView(R.id.head)
    HeadView head;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    /**
     * Required intent extra, read in init; the endsWith calls there dereference it, so it must be
     * present.
     */
    private String filePath;
    /**
     * When true, a successful upload also stores a LocalBook record. It defaults to true if the
     * extra is missing.
     */
    private boolean isSave;
    private File file;
    private UnZipDialog zipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fb_wenjian_confirm;
    }

    /**
     * A null context is ignored. The extras set here are the only way filePath and isSave reach
     * init.
     */
    public static void startActivity(Context context, String filePath, boolean isSave) {
        if (context != null) {
            Intent intent = new Intent(context, FbFileConfirmActivity.class);
            intent.putExtra("filePath", filePath);
            intent.putExtra("isSave", isSave);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        filePath = getIntent().getStringExtra("filePath");
        isSave = getIntent().getBooleanExtra("isSave", true);
        // Only the .txt, .rar and .zip suffixes change the icon; any other suffix keeps the
        // layout's default image.
        if (filePath.endsWith(".txt")) {
            ivIcon.setImageResource(R.drawable.c_2_ic_txt);
        } else if (filePath.endsWith(".rar")) {
            ivIcon.setImageResource(R.drawable.c_2_ic_rar);
        } else if (filePath.endsWith(".zip")) {
            ivIcon.setImageResource(R.drawable.c_2_ic_zip);
        }
        file = new File(filePath);
        tvName.setText(file.getName());
    }

    @Override
    public void initListener() {
        // Publishing starts from the head bar's tip action; no layout button does it.
        head.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFile(filePath);
            }
        });
    }

    /**
     * 文件发布
     */
    public void uploadFile(String path) {
        try {
            // The loading dialog is dismissed in both onSuccess and onFail below.
            showLoadingDialog();
            String trim = etContent.getText().toString().trim();
            if (CheckUtil.isNull(trim)) {
                trim = "";
            }
            uploadFile(this, new File(path), trim, new GsonHttpConnection.OnResultListener<String>() {
                @Override
                public void onSuccess(String result) {
                    QMLog.e("fasdfdas", result);
                    dismissLoadingsDialog();
                    // The event is posted before the optional save, so listeners hear of the
                    // publish even if a check below returns early.
                    EventManager.post(new Event("PUBLISH_FILE_SUCCESS"));
                    if (isSave) {
                        PublishFileDto publishFileDto = JsonUtil.fromJson(result, PublishFileDto.class);
                        // If the response cannot be parsed, this returns before the success toast
                        // and finish(), so the screen stays open.
                        if (publishFileDto == null)
                            return;
                        PublishFileDto.DataBean data = publishFileDto.getData();
                        // The extension keeps its dot: "/sdcard/book.zip" gives ".zip", which the
                        // CheckUtils tests below receive.
                        String ext = filePath.substring(filePath.lastIndexOf("."));
                        LocalBook localBook = new LocalBook();
                        // The remote address is BASE_URL, then "/", then the attachurl returned by
                        // the server.
                        localBook.bookUrl = HttpConfig.BASE_URL + "/" + data.getAttachurl();
                        localBook.bookZip = filePath;
                        localBook.bookName = file.getName();
                        localBook.aid = publishFileDto.getData().getAid();
                        localBook.cid = "1";
                        // Archives are checked through the zip path, and text books through
                        // bookPath once it is set. A zero size shows a toast and returns, which
                        // skips the save, the success toast and finish().
                        if (CheckUtils.isCompressionBook(ext)) {
                            long fileSize = FileUtil.getFileSize(localBook.getZip());
                            if (fileSize == 0) {
                                ToastHelper.showToast("\u6587\u4ef6\u5df2\u635f\u574f");
                                return;
                            }
                        } else if (CheckUtils.isTxtBook(ext)) {
                            localBook.bookPath = filePath;
                            long fileSize = FileUtil.getFileSize(localBook.getBook());
                            if (fileSize == 0) {
                                ToastHelper.showToast("\u6587\u4ef6\u5df2\u635f\u574f");
                                return;
                            }
                        }
                        // Reached only when the matching size check passed, or when the extension
                        // matched neither test.
                        DbLocalBookDao.getInstance().saveLocalBookDeleteOldFile(localBook);
                    }
                    showToast("\u53d1\u5e03\u6210\u529f");
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFail(int code, String error) {
                    dismissLoadingsDialog();
                    showToast(error);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * The dialog is created on first use and reused on later taps.
     */
    private void showZipDialog(LocalBook localBook) {
        if (zipDialog == null)
            zipDialog = new UnZipDialog(this);
        zipDialog.show(localBook);
    }


    @OnClick(R.id.ll_file)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_file) {
            // Text files open directly in the reader. Any other file is wrapped in a LocalBook
            // whose path, URL and zip fields all point at the local file, and is passed to the
            // unzip dialog.
            if (filePath.endsWith(".txt")) {
                FileReaderUI.openReaderUI(mContext, filePath);
            } else {
                LocalBook localBook = new LocalBook();
                localBook.bookName = file.getName();
                localBook.bookPath = filePath;
                localBook.bookUrl = filePath;
                localBook.bookZip = filePath;
                showZipDialog(localBook);
            }
        }
    }

    /**
     * Wraps the file in a form part named "attach". The declared FileNotFoundException propagates
     * to the instance uploadFile, which catches it.
     */
    public static void uploadFile(Object tag, File file, String descrip, GsonHttpConnection.OnResultListener<String> onResultListener) throws FileNotFoundException {
        Part filePart = new FilePart("attach",
                new FilePartSource(file),
                "multipart/form-data",
                "ISO-8859-1");
        uploadFile(tag, (FilePart) filePart, descrip, onResultListener);
    }

    /**
     * Sends three parts: the file, the current account's session id, and the description encoded
     * as UTF-8. They go to the attach/add endpoint with categoryid 8, and the raw response string
     * is delivered to the listener.
     */
    public static void uploadFile(Object tag, FilePart filePart, String descrip, GsonHttpConnection.OnResultListener<String> onResultListener) throws FileNotFoundException {
        Part[] parts = {
                filePart,
                new StringPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId()),
                new StringPart("descrip", descrip, "UTF-8")
        };
        MultipartEntity entity = new MultipartEntity(parts);
        String url = HttpConfig.BASE_URL + "/m/api.php?action=attach&job=add&sign=YOUR_API_SIGN&categoryid=8";
        MultipartRequest<?> request = new MultipartRequest<String>(url, onResultListener,
                entity, GsonHttpConnection.getInstance().getGson(), String.class);
        // The tag (the activity, when called from the instance method) lets Volley cancel the
        // request by tag.
        request.setTag(tag);
        PelleBexApplication.mQueue.add(request);
    }
}
