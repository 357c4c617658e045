/*
 * Dialog that extracts a downloaded archive into a cache folder, saves each readable file as a
 * child LocalBook and opens the result. It reuses the download layout with the size row hidden.
 * show(LocalBook) clears any old folder for the archive, extracts on a new thread, then on the UI
 * thread saves the books and picks what to open from how many were found; the dialog is dismissed
 * at the end of every path.
 */
package com.pellebex.ewhale.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.utils.Toast;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.qmlibrary.utils.FileUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.ui.common.activity.BooksActivity;
import com.pellebex.pellebex.utils.CheckUtils;
import com.pellebex.pellebex.utils.FileUtils;
import com.pellebex.pellebex.utils.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UnZipDialog extends Dialog {

    private final Activity activity;
    private ProgressBar progressbar;
    private OnUnZipListener mOnUnZipListener;

    public UnZipDialog(Context context) {
        super(context, R.style.dialogBase);
        // The context must be an Activity, because results are posted with runOnUiThread and
        // screens are started from it.
        activity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        progressbar = view.findViewById(R.id.progressbar);

        view.findViewById(R.id.sizeLayout).setVisibility(View.GONE);
        TextView tvHint = view.findViewById(R.id.tvHint);
        tvHint.setText("正在解压附件...");

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setCanceledOnTouchOutside(false);
        setContentView(view);
    }

    /**
     * Extraction runs on a worker thread, so the dialog shows its progress meanwhile; the books
     * are saved and opened on the UI thread. bookZip must contain both a '/' and a '.' after it.
     * Example: ".../a/book.zip" gives tempName "book".
     */
    public void show(LocalBook book) {
        if (activity == null){
            return;
        }
        super.show();
        String zipPath = book.bookZip;
        int sub = zipPath.lastIndexOf("/");
        int point = zipPath.lastIndexOf(".");
        String tempName = zipPath.substring(sub + 1, point);
        String tempPath = FileUtils.getSdCacheFilePath(FileUtils.ZIP, tempName);
        File rm = new File(tempPath);
        if (rm.exists()){
            rm.delete();
        }
        File file = FileUtils.getSdCacheFileFolder(FileUtils.ZIP, tempName);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The suffix is taken from the last '.', e.g. ".rar" picks unRarFile and ".zip"
                // picks unZipFile.
                String suffix = zipPath.substring(zipPath.lastIndexOf("."));
                boolean ret;
                if (suffix.contains("rar")){
                    ret = ZipUtils.unRarFile(book.bookZip, file.getPath());
                } else {
                    ret = ZipUtils.unZipFile(book.bookZip, file.getPath());
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ret){
                            if (file.isDirectory()) {
                                List<File> files = getFiles(file);
                                List<LocalBook> books = new ArrayList<>();
                                for (File f : files) {
                                    // Empty files are skipped and never become books.
                                    if (FileUtil.getFileSize(f) == 0){
                                        continue;
                                    }

                                    LocalBook bean = new LocalBook();
                                    bean.aid = book.aid;

                                    // Text files get bookPath so they open directly; any other
                                    // file is recorded as bookZip.
                                    if (CheckUtils.isTxtBook(f)) {
                                        bean.bookPath = f.getPath();
                                    } else {
                                        bean.bookZip = f.getAbsolutePath();
                                    }
                                    bean.bookUrl = book.bookUrl;
                                    bean.cid = "1";
                                    // parentId links each extracted book to the archive book's
                                    // localId.
                                    bean.parentId = book.localId;
                                    bean.bookName = FileUtils.getFileName(f);
                                    books.add(bean);
                                }
                                // All books are saved before anything opens, so the list screen
                                // and reader find them stored.
                                for (LocalBook b : books){
                                    DbLocalBookDao.getInstance().saveLocalBook(b);
                                }
                                // One text book opens in the reader; several open the book list;
                                // none, or one non-text file, gives a toast.
                                if (books.size() == 1){
                                    if (CheckUtils.isTxtBook(books.get(0).bookPath)) {
                                        FileReaderUI.openReaderUI(activity, books.get(0).bookPath);
                                    } else {
                                        Toast.makeText(activity, "附件不包含可阅读文件", Toast.LENGTH_SHORT).show();
                                    }
                                } else if (books.size() > 1){
                                    BooksActivity.start(activity, books);
                                } else {
                                    Toast.makeText(activity, "附件不包含可阅读文件", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // On failed extraction the output folder is removed and the user is
                            // told.
                            file.delete();
                            Toast.makeText(activity, "附件解压失败", Toast.LENGTH_SHORT).show();
                        }
                        dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Walks the tree depth first and returns plain files only; an unlistable folder yields an
     * empty list.
     */
    private List<File> getFiles(File file) {
        List<File> files = new ArrayList<>();
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return files;
        }
        for (File f : listFiles) {
            if (f.isDirectory()) {
                files.addAll(getFiles(f));
            } else {
                files.add(f);
            }
        }
        return files;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    interface OnUnZipListener{
        void onSuccess(File[] files);
        void onError();
    }
}
