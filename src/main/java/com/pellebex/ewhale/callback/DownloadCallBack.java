/*
 * Handles a finished download: it works out the file extension, saves the file as a LocalBook in
 * the local database, then opens plain files in the reader or passes compressed ones to an unzip
 * dialog. Progress and failure events do nothing. On the compressed path, the context must be an
 * Activity because showZipDialog casts it.
 */
package com.pellebex.ewhale.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.ewhale.utils.DownloadUtil;
import com.pellebex.qmlibrary.utils.FileUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.utils.CheckUtils;
import com.pellebex.pellebex.utils.ToastHelper;

public class DownloadCallBack implements DownloadUtil.OnDownloadListener {

    private UnZipDialog zipDialog;
    private final Context context;

    public DownloadCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloading(long progress, long currentSize) {

    }

    @Override
    public void onDownloadSuccess(String aid, String cid, String bookUrl, String bookName, String bookZip) {
        QMLog.e("asdfdfads", bookZip);
        String end;
        // The extension keeps its dot, so "/dl/book.zip" gives ".zip"; a null path or one with no
        // dot throws and falls back to ".txt".
        try {
            int index = bookZip.lastIndexOf(".");
            end = bookZip.substring(index);
        } catch (Exception e) {
            end = ".txt";
            e.printStackTrace();
        }
        LocalBook localBook = new LocalBook();
        localBook.aid = aid;
        localBook.cid = TextUtils.isEmpty(cid) ? "1" : cid;
        localBook.bookUrl = bookUrl;
        localBook.bookZip = bookZip;
        localBook.bookName = bookName;
        boolean open = true;
        if (CheckUtils.isCompressionBook(end)) {
            open = false;
            long size = FileUtil.getFileSize(localBook.getZip());
            // A size of 0 stops here with a toast, before anything is saved.
            if (size == 0) {
                ToastHelper.showToast("文件已损坏");
                return;
            }
        } else {
            localBook.bookPath = bookZip;
            long size = FileUtil.getFileSize(localBook.getBook());
            if (size == 0) {
                ToastHelper.showToast("文件已损坏");
                return;
            }
        }
        // The returned row id becomes localId before the dialog receives the book.
        long row = DbLocalBookDao.getInstance().saveLocalBookDeleteOldFile(localBook);
        localBook.localId = String.valueOf(row);
        if (open) {
            FileReaderUI.openReaderUI(context, bookZip);
        } else {
            showZipDialog(localBook);
        }
    }

    @Override
    public void onDownloadFailed() {

    }

    private void showZipDialog(LocalBook book) {
        // Skips the dialog once the Activity is destroyed; the dialog is built once and reused for
        // later downloads.
        if (context == null || ((Activity) context).isDestroyed()) {
            return;
        }
        if (zipDialog == null) {
            zipDialog = new UnZipDialog(context);
        }
        zipDialog.show(book);
    }
}
