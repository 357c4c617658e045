/*
 * Shows a local .txt, .rar or .zip file for confirmation and publishes it, with an optional
 * description, as a multipart upload. startActivity passes the path and an isSave flag as extras,
 * and initActivity reads them to fill in the icon and file name. Tapping the header's tip button
 * calls uploadFile, which sends the file part, the account's session id and the description. On
 * success it posts PUBLISH_FILE_SUCCESS, may record the file as a LocalBook, then returns
 * RESULT_OK and closes. Tapping the file row previews the file instead of uploading it.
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

import com.http.JsonUtil;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.dialog.MYUnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.PelleBexApplication;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.dto.PublishFileDto;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.SubcriberTag;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.FileUtil;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.util.ToastHelper;
import com.pellebex.qmlibrary.utils.CheckUtil;
import android.activity.BaseActivity;

import com.pellebex.qmlibrary.http.HttpConfig;

import java.io.File;
import java.io.FileNotFoundException;

public class FbFileComfirmActivity extends BaseActivity {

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
     * Created on the first archive preview and reused for later ones.
     */
    private MYUnZipDialog zipDialog;
    private File file;
    private String filePath;
    /**
     * When true, a successful upload also stores the file as a LocalBook; it defaults to true if
     * the extra is absent.
     */
    private boolean isSave;

    public static void startActivity(Context context, String filePath, boolean isSave) {
        if (context != null) {
            Intent intent = new Intent(context, FbFileComfirmActivity.class);
            intent.putExtra("filePath", filePath);
            intent.putExtra("isSave", isSave);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(savedInstanceState);
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fb_wenjian_confirm;
    }

    public void initActivity(Bundle savedInstanceState) {
        // filePath must be present in the intent, because endsWith below is called on it directly.
        this.filePath = getIntent().getStringExtra("filePath");
        this.isSave = getIntent().getBooleanExtra("isSave", true);
        // Matching is case-sensitive, so a name ending in .TXT, or in any other extension, leaves
        // the icon unchanged.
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

    public void initListener() {
        head.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFile(filePath);
            }
        });
    }

    public void uploadFile(String picPath) {
        try {
            showLoadingDialog();
            // The text is trimmed, and a description that CheckUtil reports as null is replaced
            // with an empty one, so the descrip part is still sent.
            String descip = etContent.getText().toString().trim();
            if (CheckUtil.isNull(descip)) {
                descip = "";
            }
            uploadFile(this, new File(picPath), descip, new GsonHttpConnection.OnResultListener<String>() {
                @Override
                public void onSuccess(String msg) {
                    LogUtil.e("fasdfdas", msg);
                    dismissLoadingsDialog();
                    // Posted before the response is parsed, so subscribers hear of success even
                    // when the save below returns early.
                    EventBusManager.postEvent(true, SubcriberTag.PUBLISH_FILE_SUCCESS);
                    if (isSave) {
                        PublishFileDto dto = JsonUtil.fromJson(msg, PublishFileDto.class);
                        // An unparsable response leaves the activity open with no toast, even
                        // though the upload itself succeeded.
                        if (dto == null) {
                            return;
                        }
                        PublishFileDto.DataBean response = dto.getData();
                        LocalBook book;
                        // Takes everything from the last dot, e.g. /sdcard/a.b/novel.zip gives
                        // .zip, which the branches below compare exactly.
                        String fileType = filePath.substring(filePath.lastIndexOf("."));
                        book = new LocalBook();
                        // The server returns a relative attachurl; with attachurl files/1.zip the
                        // stored URL becomes BASE_URL/files/1.zip.
                        book.bookUrl = HttpConfig.BASE_URL + "/" + response.getAttachurl();
                        book.bookZip = filePath;
                        book.bookName = file.getName();
                        book.aid = dto.getData().getAid();
                        if (".zip".equals(fileType) || ".rar".equals(fileType)) {
                            // A zero-sized archive is reported as damaged, and the method returns
                            // before the success toast, so the screen stays open.
                            if (FileUtil.getFileSize(book.getZip()) == 0) {
                                ToastHelper.showToast("文件已损坏");
                                return;
                            }
                            DbLocalBookDao.getInstance().saveLocalBook(book);

                        } else if (".txt".equals(fileType)) {
                            // For text files bookPath is the local file itself, and it is set
                            // before the getBook size check.
                            book.bookPath = filePath;
                            if (FileUtil.getFileSize(book.getBook()) == 0) {
                                ToastHelper.showToast("文件已损坏");
                                return;
                            }
                            DbLocalBookDao.getInstance().saveLocalBook(book);
                        }
                    }
                    // Reached without saving a record when isSave is false or the extension is
                    // neither an archive nor .txt.
                    showToast("发布成功");
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    // The activity stays open so the user can tap the tip button again.
                    dismissLoadingsDialog();
                    showToast(errorMsg);
                }
            });

        } catch (FileNotFoundException e) {
            // When the file cannot be opened for the part, the error is only logged and no request
            // is queued.
            e.printStackTrace();
        }

    }

    private void showZipDialog(LocalBook book) {
        // Creates one dialog lazily and reuses it for every later preview.
        if (zipDialog == null) {
            zipDialog = new MYUnZipDialog(this);
        }
        zipDialog.show(book);
    }

    @OnClick({R.id.ll_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_file:
                if (filePath.endsWith(".txt")) {
                    FileReaderUI.openReaderUI(mContext, filePath);
                } else {
                    // Every path that is not .txt is treated as an archive, and its path, URL and
                    // zip all point at the same local file.
                    LocalBook book = new LocalBook();
                    book.bookName = file.getName();
                    book.bookPath = filePath;
                    book.bookUrl = filePath;
                    book.bookZip = filePath;
                    showZipDialog(book);
                }
                break;
        }
    }

    /**
     * 上传文件及其描述
     */
    public static void uploadFile(Object tag, File file, String descip, GsonHttpConnection.OnResultListener<String> listener) throws FileNotFoundException {
        // Sends the file under the form field attach, with content type multipart/form-data and
        // charset ISO-8859-1.
        FilePart filePart = new FilePart("attach", new FilePartSource(file), "multipart/form-data", "ISO-8859-1");
        uploadFile(tag, filePart, descip, listener);
    }

    public static void uploadFile(Object tag, FilePart filePart, String descip, GsonHttpConnection.OnResultListener<String> listener) throws FileNotFoundException {
        // The session id is read from the current account at call time and sent as the sessionid
        // field; the description is encoded as UTF-8.
        Part part = new StringPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        Part part1 = new StringPart("descrip", descip, "UTF-8");
        Part[] parts = new Part[]{filePart, part, part1};
        LogUtil.e("Afadsf", com.pellebex.pellebex.util.JsonUtil.toJson(parts));
        MultipartEntity entity = new MultipartEntity(parts);
        String url = "https://www.upload-site.example/m/api.php?action=attach&job=add&sign=YOUR_SIGN";
        MultipartRequest request = new MultipartRequest<String>(url, listener, entity, GsonHttpConnection.getInstance().getGson(), String.class);
        // Tags the request with the caller, which is the activity in this class's own use, before
        // adding it to the application's shared queue.
        request.setTag(tag);
        PelleBexApplication.mQueue.add(request);
    }
}
